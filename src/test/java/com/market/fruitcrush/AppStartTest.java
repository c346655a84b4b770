package com.market.fruitcrush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.market.fruitcrush.activities.AppActivity;
import com.market.fruitcrush.activities.MainActivity;
import com.market.fruitcrush.utilities.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutSecretTheLoginPanelShows() {
        // No secret is stored in this test, so MainActivity stays on its own screen, and of its
        // three panels only the login panel is visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_register).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_resend).getVisibility());
    }

    @Test
    public void withSecretAppActivityOpensWithTheSixDrawerTitles() {
        // Any stored secret makes MainActivity hand over to AppActivity; the started intent is
        // reused below to build that activity.
        PreferenceStore.getInstance().setSecret("stored");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());

        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        RecyclerView drawer = app.findViewById(R.id.rv_drawer);
        List<String> titles = new ArrayList<>();
        // getChildCount covers only attached rows, so this relies on all six entries being laid
        // out. The order is the adapter order, and JobTest uses index 1 of it for Job.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            titles.add(((TextView) drawer.getChildAt(i).findViewById(R.id.iv_header_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Home", "Job", "Share", "Rate", "Contact", "Exit"), titles);
    }
}
