package com.market.fruitcrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.market.fruitcrush.activities.AppActivity;
import com.market.fruitcrush.fragments.BalanceFragment;
import com.market.fruitcrush.fragments.HelpFragment;
import com.market.fruitcrush.fragments.HistoryFragment;
import com.market.fruitcrush.fragments.HomeFragment;
import com.market.fruitcrush.fragments.PaymentFragment;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.PreferenceStore;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends WithStandIn {
    private AccountData user;
    private AppActivity app;

    @Before
    public void setUp() throws Exception {
        server.news.clear();
        user = signIn("Asha", "9876543210", "");
    }

    /** Opens the app on Home and taps one of its entries. */
    private View openFromHome(int entry) {
        // A new AppActivity is built on every call and kept in app, which the later pops and reads
        // act on.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        shown(app).getView().findViewById(entry).performClick();
        return shown(app).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void completeTasks(String... taskIds) throws IOException {
        for (String taskId : taskIds) {
            AppController.apiService.completeTask(user.getSecret(), user.getId(), taskId).execute();
        }
    }

    private void requestPayment(String methodId, String amount) throws IOException {
        AppController.apiService.requestPayment(user.getSecret(), user.getId(), methodId, user.getMobile(), amount).execute();
    }

    /** Touches the amount field's history icon. */
    private static void touchHistoryIcon(EditText amount) {
        // A single ACTION_UP at x = getRight(), y = 1 aims at the end of the field, where the
        // history icon sits; no ACTION_DOWN is sent.
        long now = SystemClock.uptimeMillis();
        amount.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, amount.getRight(), 1, 0));
    }

    /** Opens a Home entry and goes back before its reply is delivered, then lets the reply arrive. */
    private void leaveBeforeTheReply(int entry) {
        shown(app).getView().findViewById(entry).performClick();
        // Runs the transaction now, so the new screen's loading dialog exists before it is taken
        // as the latest dialog.
        app.getFragmentManager().executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen is left while its call is out; the wait below passes once the late reply or
        // failure has hidden the dialog with the screen already gone.
        app.getFragmentManager().popBackStackImmediate();
        idleUntil(() -> !loading.isShowing());
    }

    @Test
    public void homeShowsTheProductPagesAndTheTeam() throws Exception {
        // Ravi joins on Asha's code and Meena on Ravi's; Asha signs in last, so the activity opens
        // as her.
        String ravi = signIn("Ravi", "9000000001", user.getReferralCode()).getReferralCode();
        signIn("Meena", "9000000002", ravi);
        signIn("Asha", "9876543210", "");
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        View home = shown(app).getView();

        ViewPager pager = home.findViewById(R.id.vp_home);
        assertEquals(5, pager.getAdapter().getCount());
        ImageView page = (ImageView) pager.getChildAt(0);
        assertEquals(R.drawable.product_0, shadowOf(page.getDrawable()).getCreatedFromResId());

        RecyclerView team = home.findViewById(R.id.rv_team);
        idleUntil(() -> team.getAdapter() != null);
        // Only Asha's direct referral is listed; Ravi's total of 1 is Meena.
        assertEquals(1, team.getAdapter().getItemCount());
        View row = laidOut(team).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Ravi", text(row, R.id.tv_team_name));
        assertEquals("1", text(row, R.id.tv_team_total));
    }

    @Test
    public void balanceShowsTheFiveAmountsAndBackReturnsHome() throws Exception {
        signIn("Ravi", "9000000001", user.getReferralCode());
        signIn("Asha", "9876543210", "");
        user = signIn("Asha", "9876543210", "");
        completeTasks("1", "5");
        requestPayment("1", "5");
        requestPayment("2", "2");
        // setPaymentStatus takes the request number, the status code and a title. Here request 2,
        // the 2.00 one, gets status 1 and request 1, the 5.00 one, stays requested.
        server.setPaymentStatus("2", "1", "Paid");

        View balance = openFromHome(R.id.btn_balance);
        assertTrue(shown(app) instanceof BalanceFragment);
        idleUntil(() -> text(balance, R.id.tv_total_balance).length() > 0);
        // Total = current 5.25 + paid 2.00 + requested 5.00 = 12.25. The referral 10.00 comes from
        // Ravi joining on Asha's code.
        assertEquals("₹ 12.25", text(balance, R.id.tv_total_balance));
        assertEquals("₹ 5.25", text(balance, R.id.tv_current_balance));
        assertEquals("₹ 10.00", text(balance, R.id.tv_reffrel_balance));
        assertEquals("₹ 2.00", text(balance, R.id.tv_paid_balance));
        assertEquals("₹ 5.00", text(balance, R.id.tv_request_balance));

        // On a phone, back reaches Activity.onBackPressed, which pops this back stack entry;
        // Robolectric's Activity shadow finishes there instead, so the pop is done here.
        assertTrue(app.getFragmentManager().popBackStackImmediate());
        assertTrue(shown(app) instanceof HomeFragment);
    }

    @Test
    public void aPaymentRequestIsRecordedAndItsHistoryShows() throws Exception {
        // The tasks give the wallet enough for the 2.00 request; with an empty wallet the server
        // answers with insufficient balance, as the refused test shows.
        completeTasks("1", "2", "5");
        View payment = openFromHome(R.id.btn_payment);
        assertTrue(shown(app) instanceof PaymentFragment);
        RadioGroup methods = payment.findViewById(R.id.rg_button);
        // The three method buttons come with the reply. Each button's id equals its method id, so
        // 1 is Paytm here and 3 is Bank in the history test.
        idleUntil(() -> methods.getChildCount() == 3);
        RadioButton paytm = methods.findViewById(1);
        // Index 2 is the end drawable; waiting for it lets the icon load finish before the request
        // is made.
        idleUntil(() -> paytm.getCompoundDrawables()[2] != null);
        EditText number = payment.findViewById(R.id.et_payment_number);
        assertEquals(user.getMobile(), number.getText().toString());
        assertFalse(number.isEnabled());

        paytm.setChecked(true);
        ((EditText) payment.findViewById(R.id.et_amount)).setText("2");
        payment.findViewById(R.id.btn_request).performClick();
        idleUntil(() -> snackbar(app) != null);
        assertEquals("Payment request sent", snackbar(app));

        EditText amount = payment.findViewById(R.id.et_amount);
        touchHistoryIcon(amount);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_help_details);
        View row = laidOut(rows).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(row, R.id.tv_req_no));
        assertEquals("Paytm", text(row, R.id.tv_req_method));
        assertEquals("1", text(row, R.id.tv_req_count));
        assertEquals("2.00", text(row, R.id.tv_req_amount));
    }

    @Test
    public void historyShowsEachRequestWithItsStatus() throws Exception {
        // Ravi's referral funds the five 1.00 requests, since no task is completed in this test.
        signIn("Ravi", "9000000001", user.getReferralCode());
        user = signIn("Asha", "9876543210", "");
        String[] colours = {"#FFE0B2", "#AED582", "#F9BBD0", "#FFCCBB", "#B2EBF2"};
        int[] icons = {R.drawable.ic_pause_black_24dp, R.drawable.ic_check_black_24dp, R.drawable.ic_warning_black_24dp,
                R.drawable.ic_sentiment_satisfied_black_24dp, R.drawable.ic_cached_black_24dp};
        // Request n gets status n - 1 and title "Title n-1", so row position, status, colour and
        // icon index all line up.
        for (int status = 0; status < 5; status++) {
            requestPayment("3", "1");
            server.setPaymentStatus(String.valueOf(status + 1), String.valueOf(status), "Title " + status);
        }

        View history = openFromHome(R.id.btn_history);
        assertTrue(shown(app) instanceof HistoryFragment);
        RecyclerView list = history.findViewById(R.id.rv_contact);
        idleUntil(() -> list.getAdapter() != null);
        laidOut(list);
        for (int status = 0; status < 5; status++) {
            View row = list.findViewHolderForAdapterPosition(status).itemView;
            assertEquals("1.00", text(row, R.id.tv_history_amount));
            assertEquals("Bank", text(row, R.id.tv_history_method));
            // Only the date is shown, as four, two and two digits.
            assertTrue(text(row, R.id.tv_history_time).matches("\\d{4}-\\d{2}-\\d{2}"));
            assertEquals(Color.parseColor(colours[status]), ((ColorDrawable) row.findViewById(R.id.rl_icon).getBackground()).getColor());
            ImageView icon = row.findViewById(R.id.iv_history_status);
            assertEquals(icons[status], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Row 2's status icon opens a popup whose text is that request's title.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_history_status).performClick();
        PopupWindow tooltip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tooltip.isShowing());
        assertEquals("Title 2", ((TextView) tooltip.getContentView()).getText().toString());

        requestPayment("1", "1");
        // A refresh builds a new adapter instead of updating the old one, so the wait compares
        // identity; the sixth row is the request just made.
        RecyclerView.Adapter<?> before = list.getAdapter();
        refreshListener(history.findViewById(R.id.sf_layout)).onRefresh();
        idleUntil(() -> list.getAdapter() != before);
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void howToUseAppendsTheDecodedEntriesInOrder() {
        View help = openFromHome(R.id.btn_help);
        assertTrue(shown(app) instanceof HelpFragment);
        // Entries are appended one by one, so the wait is for the third.
        idleUntil(() -> text(help, R.id.tv_howTo).contains("3."));
        String text = text(help, R.id.tv_howTo);
        int first = text.indexOf("1. Open Job and press Start.");
        int second = text.indexOf("2. Finish every task of a level to be credited.");
        int third = text.indexOf("3. Ask for a payment from Home.");
        assertTrue(text, first >= 0 && first < second && second < third);
    }

    @Test
    public void leavingAScreenBeforeItsReplyIsSafe() throws Exception {
        completeTasks("1", "2", "5");
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        int[] entries = {R.id.btn_balance, R.id.btn_history, R.id.btn_payment, R.id.btn_help};
        // Each of the four entries is opened and left before its load returns; the test fails if a
        // late reply throws.
        for (int entry : entries) {
            leaveBeforeTheReply(entry);
        }

        View payment = openFromHome(R.id.btn_payment);
        RadioGroup methods = payment.findViewById(R.id.rg_button);
        idleUntil(() -> methods.getChildCount() == 3);
        ((RadioButton) methods.findViewById(1)).setChecked(true);
        ((EditText) payment.findViewById(R.id.et_amount)).setText("2");
        Dialog progress = ShadowDialog.getLatestDialog();
        payment.findViewById(R.id.btn_request).performClick();
        // Left while the payment request is out, then below while the history lookup is out;
        // neither late reply may open the history dialog.
        app.getFragmentManager().popBackStackImmediate();
        idleUntil(() -> !progress.isShowing());
        payment = openFromHome(R.id.btn_payment);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        touchHistoryIcon(payment.findViewById(R.id.et_amount));
        app.getFragmentManager().popBackStackImmediate();
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("no history dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // With the server stopped, every load fails, and those failures also arrive after each
        // screen is gone.
        stopServer();
        for (int entry : entries) {
            leaveBeforeTheReply(entry);
        }
        assertTrue(shown(app) instanceof HomeFragment);
    }

    @Test
    public void anErrorStatusShowsTheConnectionError() throws Exception {
        completeTasks("1", "2", "5");
        View payment = openFromHome(R.id.btn_payment);
        RadioGroup methods = payment.findViewById(R.id.rg_button);
        idleUntil(() -> methods.getChildCount() == 3);
        // All three icons load before maintenance starts, so only the calls made after it meet the
        // error status.
        for (int i = 0; i < 3; i++) {
            RadioButton method = (RadioButton) methods.getChildAt(i);
            idleUntil(() -> method.getCompoundDrawables()[2] != null);
        }
        server.maintenance = true;
        ((RadioButton) methods.findViewById(1)).setChecked(true);
        EditText amount = payment.findViewById(R.id.et_amount);
        amount.setText("2");
        payment.findViewById(R.id.btn_request).performClick();
        idleUntil(() -> snackbar(app) != null);
        assertEquals(app.getString(R.string.connection_error), snackbar(app));
        // Under maintenance the history lookup fails too and opens no dialog.
        touchHistoryIcon(amount);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("no history dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The first pop leaves Payment. Each pass then opens one entry under maintenance and waits
        // until its loading dialog is dismissed, so an error status does not leave it showing.
        for (int entry : new int[]{R.id.btn_payment, R.id.btn_balance, R.id.btn_history, R.id.btn_help}) {
            app.getFragmentManager().popBackStackImmediate();
            shown(app).getView().findViewById(entry).performClick();
            shown(app);
            Dialog loading = ShadowDialog.getLatestDialog();
            idleUntil(() -> !loading.isShowing());
        }
    }

    @Test
    public void refusedRequestsShowTheServersMessage() throws Exception {
        View payment = openFromHome(R.id.btn_payment);
        RadioGroup methods = payment.findViewById(R.id.rg_button);
        idleUntil(() -> methods.getChildCount() == 3);
        EditText amount = payment.findViewById(R.id.et_amount);
        // An empty amount only sets the field's error; with an amount, the missing method is
        // reported in the snackbar.
        payment.findViewById(R.id.btn_request).performClick();
        assertEquals(app.getString(R.string.amount_message), amount.getError());
        amount.setText("5");
        payment.findViewById(R.id.btn_request).performClick();
        idleUntil(() -> snackbar(app) != null);
        assertEquals("Please select Payment Method", snackbar(app));

        ((RadioButton) methods.findViewById(2)).setChecked(true);
        payment.findViewById(R.id.btn_request).performClick();
        idleUntil(() -> snackbar(app).startsWith("Insufficient"));
        assertEquals("Insufficient balance: your wallet holds ₹ 0.00", snackbar(app));
        assertEquals(0, AppController.apiService.getHistory(user.getSecret(), user.getId()).execute().body().getData().size());

        // The new stored secret is used by the next call without restarting the activity, and the
        // calls made with it are refused.
        PreferenceStore.getInstance().setSecret("refused");
        Dialog progress = ShadowDialog.getLatestDialog();
        touchHistoryIcon(amount);
        idleUntil(() -> !progress.isShowing());
        assertFalse("no history dialog", ShadowDialog.getLatestDialog() instanceof AlertDialog);

        app.getFragmentManager().popBackStackImmediate();
        // Home reports the expired session after the pop; Balance still opens afterwards and
        // reports it again.
        idleUntil(() -> "Session expired, please log in again".equals(snackbar(app)));
        // The snackbar is dismissed within these 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(null, snackbar(app));
        shown(app).getView().findViewById(R.id.btn_balance).performClick();
        assertTrue(shown(app) instanceof BalanceFragment);
        idleUntil(() -> "Session expired, please log in again".equals(snackbar(app)));
    }
}
