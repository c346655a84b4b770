package com.market.fruitcrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.market.fruitcrush.activities.AppActivity;
import com.market.fruitcrush.activities.MainActivity;
import com.market.fruitcrush.fragments.ContactFragment;
import com.market.fruitcrush.fragments.HomeFragment;
import com.market.fruitcrush.fragments.JobFragment;
import com.market.fruitcrush.fragments.ShareFragment;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.utilities.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends WithStandIn {
    private AccountData user;

    @Before
    public void setUp() throws Exception {
        user = signIn("Asha", "9876543210", "");
    }

    private static AppActivity open() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static AlertDialog dialogTitled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView titleView = dialog.findViewById(R.id.tv_title_dialog);
            if (dialog.isShowing() && titleView != null && title.equals(titleView.getText().toString())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static void tapDrawerRow(AppActivity app, int position) {
        laidOut((RecyclerView) app.findViewById(R.id.rv_drawer)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(AppActivity app) {
        return ((Toolbar) app.findViewById(R.id.toolbar)).getTitle().toString();
    }

    @Test
    public void theNewsDialogShowsTheFirstItemDecoded() {
        AppActivity app = open();
        idleUntil(() -> dialogTitled("News") != null);
        AlertDialog news = dialogTitled("News");

        assertEquals("Welcome! New tasks every day.", ((TextView) news.findViewById(R.id.tv_news)).getText().toString());
        assertEquals("https://video.example/welcome",
                PreferenceManager.getDefaultSharedPreferences(app).getString("videoId", null));
        news.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(news.isShowing());
    }

    @Test
    public void aNewVersionAsksForTheUpdate() {
        server.versionId = "2";
        AppActivity app = open();
        idleUntil(() -> dialogTitled("Update Available") != null && dialogTitled("News") != null);
        dialogTitled("News").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog update = dialogTitled("Update Available");
        assertNotNull("the update prompt stays up", update);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.market.fruitcrush", store.getDataString());
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isFinishing());
    }

    @Test
    public void aSecretNoLongerValidLogsOut() throws Exception {
        AppController.apiService.login("9876543210", "secret1", "other", "1", "other").execute();
        AppActivity app = open();
        idleUntil(app::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
    }

    @Test
    public void theDrawerRowsDoTheirCases() {
        server.news.clear();
        AppActivity app = open();
        assertTrue(shown(app) instanceof HomeFragment);
        Class<?>[] screens = {HomeFragment.class, JobFragment.class, ShareFragment.class, null, ContactFragment.class};
        String[] titles = {"Home", "Job", "Share", null, "Contact"};
        for (int position : new int[]{1, 2, 4, 0}) {
            tapDrawerRow(app, position);
            assertEquals(screens[position], shown(app).getClass());
            assertEquals(titles[position], title(app));
        }

        tapDrawerRow(app, 3);
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.market.fruitcrush", rate.getDataString());
        assertEquals("Home", title(app));

        // back with the drawer open closes it and leaves the back stack (Job's entry) alone
        assertEquals(1, app.getFragmentManager().getBackStackEntryCount());
        ((DrawerLayout) app.findViewById(R.id.drawerLayout)).openDrawer(GravityCompat.START, false);
        app.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, app.getFragmentManager().getBackStackEntryCount());
        assertFalse(app.isFinishing());

        tapDrawerRow(app, 5);
        assertTrue(app.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getAll().isEmpty());
        Intent login = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
    }

    @Test
    public void shareCopiesAndSendsTheReferralCode() {
        server.news.clear();
        AppActivity app = open();
        tapDrawerRow(app, 2);
        View share = shown(app).getView();
        assertEquals(user.getReferralCode(), ((TextView) share.findViewById(R.id.tv_coupon)).getText().toString());

        share.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.getReferralCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(user.getReferralCode()));
    }

    @Test
    public void contactLoadsSendsAndReloadsMessages() throws Exception {
        server.news.clear();
        AppController.apiService.sendContactMessage(user.getSecret(), user.getId(), "Where is my payment?").execute();
        server.addSupportReply("9876543210", "It is on its way.");
        AppActivity app = open();
        tapDrawerRow(app, 4);
        View contact = shown(app).getView();
        RecyclerView messages = contact.findViewById(R.id.rv_contact);
        idleUntil(() -> messages.getAdapter() != null);

        laidOut(messages);
        View newest = messages.findViewHolderForAdapterPosition(0).itemView;
        View oldest = messages.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, newest.findViewById(R.id.ll_chat_right).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.ll_chat_left).getVisibility());
        assertEquals("It is on its way.", ((TextView) newest.findViewById(R.id.tv_admin)).getText().toString());
        assertEquals(View.VISIBLE, oldest.findViewById(R.id.ll_chat_left).getVisibility());
        assertEquals("Where is my payment?", ((TextView) oldest.findViewById(R.id.tv_user)).getText().toString());

        ((EditText) contact.findViewById(R.id.et_contact)).setText("Thanks");
        RecyclerView.Adapter<?> before = messages.getAdapter();
        contact.findViewById(R.id.iv_send).performClick();
        idleUntil(() -> messages.getAdapter() != before);
        assertEquals("Message sent Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(3, messages.getAdapter().getItemCount());

        server.addSupportReply("9876543210", "You are welcome.");
        RecyclerView.Adapter<?> sent = messages.getAdapter();
        refreshListener(contact.findViewById(R.id.sf_layout)).onRefresh();
        idleUntil(() -> messages.getAdapter() != sent);
        assertEquals(4, messages.getAdapter().getItemCount());
    }

    @Test
    public void contactSurvivesAnErrorStatusAndLeavingBeforeItsReply() throws Exception {
        server.news.clear();
        AppActivity app = open();
        tapDrawerRow(app, 4);
        View contact = shown(app).getView();
        idleUntil(() -> ((RecyclerView) contact.findViewById(R.id.rv_contact)).getAdapter() != null);
        server.maintenance = true;
        ((EditText) contact.findViewById(R.id.et_contact)).setText("Thanks");
        contact.findViewById(R.id.iv_send).performClick();
        idleUntil(() -> snackbar(app) != null);
        assertEquals(app.getString(R.string.connection_error), snackbar(app));
        settle();

        server.maintenance = false;
        refreshListener(contact.findViewById(R.id.sf_layout)).onRefresh();
        laidOut((RecyclerView) app.findViewById(R.id.rv_drawer)).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.getFragmentManager().executePendingTransactions();
        settle();
        assertTrue(shown(app) instanceof HomeFragment);
    }

    @Test
    public void noNewsOrAFailedCallShowsNoDialogAndAnEmptyMessageIsNotSent() throws Exception {
        server.news.clear();
        AppActivity app = open();
        settle();
        assertNull(dialogTitled("News"));

        tapDrawerRow(app, 4);
        View contact = shown(app).getView();
        idleUntil(() -> ((RecyclerView) contact.findViewById(R.id.rv_contact)).getAdapter() != null);
        contact.findViewById(R.id.iv_send).performClick();
        EditText message = contact.findViewById(R.id.et_contact);
        assertEquals("Please Enter message", message.getError());
        settle();
        assertEquals(0, AppController.apiService.getContactMessages(user.getSecret(), user.getId()).execute().body().getData().size());

        stopServer();
        open();
        settle();
        assertNull(dialogTitled("News"));
    }
}
