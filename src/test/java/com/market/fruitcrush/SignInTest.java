package com.market.fruitcrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.market.fruitcrush.activities.AppActivity;
import com.market.fruitcrush.activities.MainActivity;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends WithStandIn {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The base class's @Before runs first, so the server is listening before MainActivity is
        // created and resumed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Grants on the application's shadow, so later permission checks in the activity see these
     * permissions as granted.
     */
    private void grant(String... permissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(permissions);
    }

    /** Taps as a user does: ButterKnife's click listener takes one tap a main-looper turn. */
    private void tap(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) main.findViewById(id)).setText(text);
    }

    /**
     * Null when the field shows no error.
     */
    private CharSequence error(int id) {
        return ((TextView) main.findViewById(id)).getError();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Overwrites all five fields on every call, so values from an earlier call never carry into
     * the next.
     */
    private void register(String name, String number, String email, String password, String confirm) {
        type(R.id.et_reg_name, name);
        type(R.id.et_reg_number, number);
        type(R.id.et_reg_email, email);
        type(R.id.et_reg_password, password);
        type(R.id.et_reg_con_password, confirm);
        tap(R.id.btn_register);
    }

    @Test
    public void loginAsksForPermissionsThenOpensTheAppWithTheSession() throws Exception {
        // Registers synchronously through the app's own Retrofit service, so the account exists
        // without going through the captcha screen.
        AppController.apiService.register("Asha", "9876543210", "asha@mail.test", "pass1", "", "a", "1", "d").execute();
        type(R.id.et_login_number, "9876543210");
        type(R.id.et_login_password, "pass1");
        tap(R.id.btn_login);

        ShadowActivity shadow = shadowOf(main);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Login asks for READ_PHONE_STATE first (request 102), and asks for READ_SMS (103) only
        // after that result comes back.
        assertEquals(102, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so both the grant and the result
        // callback are made by hand.
        grant(Manifest.permission.READ_PHONE_STATE);
        main.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs whatever the result posts to the main looper before the next request is read.
        shadowOf(Looper.getMainLooper()).idle();
        request = shadow.getLastRequestedPermission();
        assertEquals(103, request.requestCode);
        grant(Manifest.permission.READ_SMS);
        main.onRequestPermissionsResult(103, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Peek leaves the intent in place for getNextStartedActivity below.
        idleUntil(() -> shadow.peekNextStartedActivity() != null);
        PreferenceStore session = PreferenceStore.getInstance();
        // Each login replaces the server's secret, so the stored secret must match the user's
        // current one.
        assertEquals(server.user("9876543210").secret, session.getSecret());
        // This is the server's default bannerId, so the ad settings were fetched with the new
        // session.
        assertEquals("banner-unit-1", session.getBannerId());
        Intent next = shadow.getNextStartedActivity();
        AppActivity app = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        assertEquals("Asha", ((TextView) app.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("9876543210", ((TextView) app.findViewById(R.id.tv_mobilenumber)).getText().toString());
        // The first registered user gets FC + (1000 + 0 + 1), that is FC1001.
        assertEquals("Code : FC1001", ((TextView) app.findViewById(R.id.tv_reffrel)).getText().toString());
    }

    @Test
    public void registerWithCaptchaThenTheNewUserCanLogIn() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        main.changeView(null);
        assertEquals(View.VISIBLE, visibility(R.id.rl_register));
        // The check completes asynchronously, so the test waits until the button is ticked.
        tap(R.id.ll_verify);
        RadioButton verified = main.findViewById(R.id.rb_verify);
        idleUntil(verified::isChecked);

        register("Ravi", "9000000001", "ravi@mail.test", "pass1", "pass1");
        idleUntil(() -> visibility(R.id.rl_login) == View.VISIBLE);
        assertEquals("Registration successful, please log in", snackbar(main));
        assertEquals(View.GONE, visibility(R.id.rl_register));
        // A successful registration clears the form and the captcha tick.
        assertEquals("", ((EditText) main.findViewById(R.id.et_reg_name)).getText().toString());
        assertFalse(verified.isChecked());
        // Logs in directly to show the account was stored with the typed password.
        assertFalse(AppController.apiService.login("9000000001", "pass1", "a", "1", "d").execute().body().isError());
    }

    @Test
    public void forgotPasswordSendsItToARegisteredNumber() throws Exception {
        AppController.apiService.register("Asha", "9876543210", "asha@mail.test", "pass1", "", "a", "1", "d").execute();
        tap(R.id.tv_login_forgot);
        assertEquals(View.VISIBLE, visibility(R.id.rl_resend));

        type(R.id.et_resendNumber, "9876543210");
        // Calls the click handler directly; it accepts a null view.
        main.onSend(null);
        idleUntil(() -> visibility(R.id.rl_login) == View.VISIBLE);
        assertEquals("Your password has been sent to your mobile number", snackbar(main));
        assertEquals(View.GONE, visibility(R.id.rl_resend));
    }

    @Test
    public void withoutTheServerTheConnectionErrorShows() {
        // Stopped before the tap so the call fails to connect; tearDown then finds no server to
        // stop.
        stopServer();
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS);
        type(R.id.et_login_number, "9876543210");
        type(R.id.et_login_password, "pass1");
        tap(R.id.btn_login);

        idleUntil(() -> snackbar(main) != null);
        assertEquals(main.getString(R.string.connection_error), snackbar(main));
        // The progress dialog must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anErrorStatusShowsTheConnectionError() throws Exception {
        AppController.apiService.register("Asha", "9876543210", "asha@mail.test", "pass1", "", "a", "1", "d").execute();
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS);
        main.changeView(null);
        tap(R.id.ll_verify);
        RadioButton verified = main.findViewById(R.id.rb_verify);
        idleUntil(verified::isChecked);
        // Set only after the captcha has passed, because site-verify is also answered 503 while
        // this is on.
        server.maintenance = true;

        // The 503 reply carries a JSON error body, yet the screen shows the generic connection
        // error and stays on the register panel.
        register("Ravi", "9000000001", "ravi@mail.test", "pass1", "pass1");
        idleUntil(() -> snackbar(main) != null);
        assertEquals(main.getString(R.string.connection_error), snackbar(main));
        assertEquals(View.VISIBLE, visibility(R.id.rl_register));
        tap(R.id.ll_verify);
        // Waits until the latest dialog is closed before leaving the panel.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        main.onBackPressed();
        tap(R.id.tv_login_forgot);
        type(R.id.et_resendNumber, "9876543210");
        main.onSend(null);
        // A failed resend changes nothing on screen, so there is no condition to wait for.
        settle();
        assertEquals(View.VISIBLE, visibility(R.id.rl_resend));

        main.onBackPressed();
        type(R.id.et_login_number, "9876543210");
        type(R.id.et_login_password, "pass1");
        tap(R.id.btn_login);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(main.getString(R.string.connection_error), snackbar(main));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginErrors() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_SMS);
        // Five digits fail the number check before the password is looked at.
        type(R.id.et_login_number, "98765");
        tap(R.id.btn_login);
        assertEquals(main.getString(R.string.userName_error), error(R.id.et_login_number));

        type(R.id.et_login_number, "9876543210");
        tap(R.id.btn_login);
        assertEquals(main.getString(R.string.password_error), error(R.id.et_login_password));
        type(R.id.et_login_password, "abc");
        tap(R.id.btn_login);
        // Three characters are too few, while the five-character pass1 is accepted in the other
        // tests.
        assertEquals(main.getString(R.string.min_password_error), error(R.id.et_login_password));
        // No dialog at all means no request was made: every bad input here is caught on the
        // device.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        // Registered only now, so the wrong password passes the local checks and is refused by the
        // server.
        AppController.apiService.register("Asha", "9876543210", "asha@mail.test", "pass1", "", "a", "1", "d").execute();
        type(R.id.et_login_password, "wrong");
        tap(R.id.btn_login);
        idleUntil(() -> snackbar(main) != null);
        assertEquals("Invalid mobile number or password", snackbar(main));
        assertEquals(View.VISIBLE, visibility(R.id.rl_login));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void registerErrors() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        main.changeView(null);
        // Each call fixes the previous error, so together they check the order: name, email,
        // password length, confirmation, then captcha.
        register("", "9000000001", "ravi@mail.test", "pass1", "pass1");
        assertEquals(main.getString(R.string.name_message), error(R.id.et_reg_name));
        register("Ravi", "9000000001", "ravi-at-mail", "pass1", "pass1");
        assertEquals(main.getString(R.string.email_error), error(R.id.et_reg_email));
        register("Ravi", "9000000001", "ravi@mail.test", "abc", "abc");
        assertEquals(main.getString(R.string.min_password_error), error(R.id.et_reg_password));
        register("Ravi", "9000000001", "ravi@mail.test", "pass1", "pass2");
        assertEquals(main.getString(R.string.repassword_error), error(R.id.et_reg_con_password));
        register("Ravi", "9000000001", "ravi@mail.test", "pass1", "pass1");
        // The captcha error is set on the radio button itself.
        assertEquals("Please verifyting with captcha", error(R.id.rb_verify));
        assertNull("nothing sent", ShadowDialog.getLatestDialog());

        // The same number is registered beforehand so that the server refuses the duplicate.
        AppController.apiService.register("Asha", "9000000001", "asha@mail.test", "pass1", "", "a", "1", "d").execute();
        tap(R.id.ll_verify);
        RadioButton verified = main.findViewById(R.id.rb_verify);
        idleUntil(verified::isChecked);
        register("Ravi", "9000000001", "ravi@mail.test", "pass1", "pass1");
        idleUntil(() -> snackbar(main) != null);
        assertEquals("This mobile number is already registered", snackbar(main));
        assertEquals(View.VISIBLE, visibility(R.id.rl_register));
    }

    @Test
    public void resendErrors() {
        tap(R.id.tv_login_forgot);
        type(R.id.et_resendNumber, "12345");
        main.onSend(null);
        assertEquals(main.getString(R.string.userName_error), error(R.id.et_resendNumber));

        // A well-formed number that nobody registered: the server's refusal shows and the resend
        // panel stays.
        type(R.id.et_resendNumber, "9111111111");
        main.onSend(null);
        idleUntil(() -> snackbar(main) != null);
        assertEquals("This mobile number is not registered", snackbar(main));
        assertEquals(View.VISIBLE, visibility(R.id.rl_resend));
    }
}
