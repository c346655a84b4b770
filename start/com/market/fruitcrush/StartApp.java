package com.market.fruitcrush;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.market.fruitcrush.activities.MainActivity;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/**
 * The start command's launcher. Robolectric is the host: it creates the real AppController from
 * the manifest and launches the launcher activity, MainActivity; this starts the API stand-in
 * where the api_url setting points and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Runs as a Robolectric test so that the app gets an Android environment.
     */
    @Test
    public void launch() throws Exception {
        // api_url must name its port explicitly; URI.getPort gives -1 when it does not.
        ApiServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView because it is one; it prints its hint. Views with
        // text print that text, groups recurse, and anything else prints nothing.
        if (view instanceof EditText) {
            System.out.println("[ " + ((EditText) view).getHint() + " ]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
