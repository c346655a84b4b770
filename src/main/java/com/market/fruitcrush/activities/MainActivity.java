/*
 * Runs the sign-in screen. An account already stored in PreferenceStore skips straight to
 * AppActivity; otherwise the user switches between login, register and resend panels. Login and
 * register check their fields in order, stop at the first bad one, check permissions, then call
 * AppController.apiService and handle the reply in Retrofit callbacks. Registration also needs
 * rb_verify checked, which happens only after a SafetyNet reCAPTCHA token passes captchaService. A
 * good login waits for AppController.loadAds to succeed before saveSessionAndOpen stores the
 * account and opens AppActivity, with the user field carrying the account between those callbacks.
 */
package com.market.fruitcrush.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.market.fruitcrush.R;
import com.market.fruitcrush.listeners.AdLoadListener;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.AccountResponse;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.model.SimpleResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PermissionUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;
    @BindView(R.id.rl_register)
    RelativeLayout rl_register;
    @BindView(R.id.rl_resend)
    RelativeLayout rl_resend;
    @BindView(R.id.et_resendNumber)
    EditText et_resendNumber;

    @BindView(R.id.et_login_number)
    EditText et_login_number;
    @BindView(R.id.et_login_password)
    EditText et_login_password;
    @BindView(R.id.tv_login_forgot)
    TextView tv_login_forgot;

    @BindView(R.id.et_reg_name)
    EditText et_reg_name;
    @BindView(R.id.et_reg_number)
    EditText et_reg_number;
    @BindView(R.id.et_reg_email)
    EditText et_reg_email;
    @BindView(R.id.et_reg_password)
    EditText et_reg_password;
    @BindView(R.id.et_reg_con_password)
    EditText et_reg_con_password;
    @BindView(R.id.et_reg_refferal)
    EditText et_reg_refferal;

    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.ll_verify)
    LinearLayout ll_verify;
    @BindView(R.id.rb_verify)
    RadioButton rb_verify;

    /**
     * changeView sets registerVisible to record which panel, login or register, it showed last.
     */
    private boolean registerVisible = false, busy = false;
    PreferenceStore session;
    /**
     * Created only in the not-logged-in branch of onCreate, so every method that shows it depends
     * on the activity not having forwarded; it is shared by all requests, so each callback must
     * dismiss it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the account from the last successful login until the ad callback calls
     * saveSessionAndOpen, which reads it.
     */
    AccountData user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Every session read and write in this activity goes through this shared PreferenceStore
        // instance.
        session = PreferenceStore.getInstance();

        // a stored secret means the user is already logged in
        if (!(session.getSecret().equals("Invalid"))) {
            Intent intent = new Intent(this, AppActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            // finish removes this screen from the back stack, so Back in AppActivity does not
            // return to the login form.
            finish();
        } else {
            tv_login_forgot.setOnClickListener(this);
            ll_verify.setOnClickListener(this);
            // Not cancellable, so the user cannot dismiss it while a request is still running;
            // only the callbacks close it.
            progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
    }


    /**
     * Checks the number first and then the password, marking only the first failing field. Once
     * both pass and permissions are in place, it logs in over the network.
     */
    @OnClick(R.id.btn_login)
    public void logIn(View view) {

        String number = et_login_number.getText().toString();
        String password = et_login_password.getText().toString();

        // Only length is checked: "98765" (5 characters) is rejected, while any 10 or more
        // characters pass, digits or not.
        if (TextUtils.isEmpty(number) || (number.length() < 10)) {
            et_login_number.requestFocus();
            et_login_number.setError(this.getString(R.string.userName_error));
        } else {
            et_login_number.setError(null);

            if (TextUtils.isEmpty(password)) {
                et_login_password.requestFocus();
                et_login_password.setError(this.getString(R.string.password_error));
            } else if (password.length() < 4) {
                et_login_password.requestFocus();
                et_login_password.setError(this.getString(R.string.min_password_error));
            } else {
                et_login_password.setError(null);

                AppUtils.hideKeyboard(this, container);

                // The SMS check runs only if the phone-state check passes. If either returns
                // false, nothing is sent, and onRequestPermissionsResult clicks btn_login again
                // once codes 102 or 103 are granted.
                if (PermissionUtils.checkPhoneStatePermission(this, 102) &&
                        PermissionUtils.checkSmsPermission(this, 103)) {

                    progressDialog.setMessage(this.getString(R.string.authenticating));
                    progressDialog.show();

                    // Sends the Android ID and device ID with the credentials.
                    AppController.apiService.login(
                            number, password,
                            AppUtils.getAndroidId(this),
                            "1",
                            AppUtils.getDeviceId(this)).enqueue(new Callback<AccountResponse>() {
                        @Override
                        public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                            progressDialog.dismiss();
                            AccountResponse accountResponse = response.body();
                            // Retrofit gives a null body for non-2xx or empty replies; passing it
                            // to onFailure shows the same connection-error snackbar as a network
                            // failure.
                            if (accountResponse == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            // The server message is shown for both success and error replies.
                            AppUtils.showSnackbar(container, accountResponse.getMessage());

                            if (!accountResponse.isError()) {
                                user = accountResponse.getData();
                                // Only the mobile number is saved now. The secret that marks a
                                // user as logged in is written later, in saveSessionAndOpen.
                                session.setMobile(user.getMobile());
                                // Login finishes only when ads load. If they do not, a toast is
                                // shown and the user stays here, with no secret saved, so the next
                                // launch still shows this screen.
                                AppController.loadAds(MainActivity.this,
                                        user.getSecret(), new AdLoadListener() {
                                            @Override
                                            public void onAdsLoaded(boolean isAdsLoaded) {
                                                if (isAdsLoaded) {
                                                    saveSessionAndOpen();
                                                } else {
                                                    Toast.makeText(MainActivity.this,
                                                            "Ads failed to Loaded", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onFailure(Call<AccountResponse> call, Throwable t) {
                            progressDialog.dismiss();
                            AppUtils.showSnackbar(container, MainActivity.this.getString(R.string.connection_error));
                        }
                    });
                }
            }
        }
    }

    /**
     * Writes the secret that onCreate checks on later launches, then replaces this screen with
     * AppActivity the same way onCreate does.
     */
    private void saveSessionAndOpen() {
        session.setId(user.getId());
        session.setUserName(user.getName());
        session.setReferralCode(user.getReferralCode());
        session.setSecret(user.getSecret());

        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    /**
     * Validates name, number, email, password, confirmation and captcha in that order, stopping at
     * the first failure. It then registers and, on success, clears the form and returns to the
     * login panel.
     */
    @OnClick(R.id.btn_register)
    public void register(View view) {
        String name = et_reg_name.getText().toString();
        String number = et_reg_number.getText().toString();
        String email = et_reg_email.getText().toString();
        String password = et_reg_password.getText().toString();
        String confirmPassword = et_reg_con_password.getText().toString();
        String refferal = et_reg_refferal.getText().toString();

        if (TextUtils.isEmpty(name)) {
            et_reg_name.requestFocus();
            et_reg_name.setError(this.getString(R.string.name_message));
        } else {
            et_reg_name.setError(null);
            // Same 10-character minimum as login; the referral field is never checked and is sent
            // even when empty.
            if (TextUtils.isEmpty(number) || (number.length() < 10)) {
                et_reg_number.requestFocus();
                et_reg_number.setError(this.getString(R.string.userName_error));
            } else {
                et_reg_number.setError(null);
                // Checks the email against Android's built-in Patterns.EMAIL_ADDRESS pattern.
                if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    et_reg_email.requestFocus();
                    et_reg_email.setError(this.getString(R.string.email_error));
                } else {
                    et_reg_email.setError(null);

                    if (TextUtils.isEmpty(password)) {
                        et_reg_password.requestFocus();
                        et_reg_password.setError(this.getString(R.string.password_error));
                    } else if (password.length() < 4) {
                        et_reg_password.requestFocus();
                        et_reg_password.setError(this.getString(R.string.min_password_error));
                    } else {
                        et_reg_password.setError(null);

                        // The match is exact and case-sensitive: "abcd" against "ABCD" is
                        // rejected.
                        if (TextUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword)) {
                            et_reg_con_password.requestFocus();
                            et_reg_con_password.setError(this.getString(R.string.repassword_error));
                        } else {
                            et_reg_con_password.setError(null);

                            AppUtils.hideKeyboard(this, container);

                            // rb_verify is checked only by verifyRecaptcha after the captcha
                            // service confirms a token.
                            if (!rb_verify.isChecked()) {
                                rb_verify.requestFocus();
                                rb_verify.setError("Please verifyting with captcha");
                            } else {

                                rb_verify.setError(null);

                                // Only phone-state permission is required here. Code 100 lets
                                // onRequestPermissionsResult click btn_register again once it is
                                // granted.
                                if (PermissionUtils.checkPhoneStatePermission(this, 100)) {

                                    progressDialog.setMessage(this.getString(R.string.authenticating));
                                    progressDialog.show();

                                    AppController.apiService.register(
                                            name, number, email, password, refferal,
                                            AppUtils.getAndroidId(this),
                                            "1",
                                            AppUtils.getDeviceId(this))
                                            .enqueue(new Callback<AccountResponse>() {
                                                @Override
                                                public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                                                    progressDialog.dismiss();
                                                    Log.e("DEBUG", " REG onResponse: " + response.body());
                                                    AccountResponse accountResponse = response.body();
                                                    // A null body goes to onFailure, which closes the
                                                    // dialog and reports a connection error.
                                                    if (accountResponse == null) {
                                                        onFailure(call, new HttpException(response));
                                                        return;
                                                    }
                                                    AppUtils.hideKeyboard(MainActivity.this, view);
                                                    if (accountResponse.isError()) {
                                                        // Any error message containing "IMEI" is replaced
                                                        // with the app's own error_message string; other
                                                        // server messages are shown unchanged.
                                                        if (accountResponse.getMessage().contains("IMEI")) {
                                                            AppUtils.showSnackbar(container, MainActivity.this.getString(R.string.error_message));
                                                        } else {
                                                            AppUtils.showSnackbar(container, accountResponse.getMessage());
                                                        }
                                                    } else {
                                                        // This snackbar is anchored to the clicked button
                                                        // rather than to container.
                                                        AppUtils.showSnackbar(view, accountResponse.getMessage());

                                                        // The header is hidden while the register panel is
                                                        // shown, so it is restored before returning to
                                                        // login.
                                                        header.setVisibility(View.VISIBLE);

                                                        //clear edit text fields for register
                                                        et_reg_name.setText(null);
                                                        et_reg_number.setText(null);
                                                        et_reg_email.setText(null);
                                                        et_reg_password.setText(null);
                                                        et_reg_con_password.setText(null);
                                                        et_reg_refferal.setText(null);
                                                        // Unchecking forces a fresh captcha before another
                                                        // registration can be sent.
                                                        rb_verify.setChecked(false);

                                                        //goto login panel
                                                        rl_register.setVisibility(View.GONE);
                                                        rl_login.setVisibility(View.VISIBLE);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<AccountResponse> call, Throwable t) {
                                                    progressDialog.dismiss();
                                                    Log.e("DEBUG", " REG onError: " + t);
                                                    AppUtils.showSnackbar(container, MainActivity.this.getString(R.string.connection_error));
                                                }
                                            });
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.tv_login_forgot:
                // Hides login and shows the resend-code panel; onSend and onBackPressed lead back
                // to login.
                rl_login.setVisibility(View.GONE);
                rl_resend.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_verify:
                // Asks SafetyNet for a reCAPTCHA token. The listeners are scoped to this activity,
                // so the Tasks API drops them if the activity stops before the result arrives.
                SafetyNet.getClient(MainActivity.this)
                        .verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
                        .addOnSuccessListener(this, new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                            @Override
                            public void onSuccess(SafetyNetApi.RecaptchaTokenResponse recaptchaResult) {
                                String tokenResult = recaptchaResult.getTokenResult();
                                // An empty token is ignored, so rb_verify stays unchecked and
                                // registration stays blocked.
                                if (!tokenResult.isEmpty()) {
                                    rb_verify.setError(null);
                                    verifyRecaptcha(tokenResult);
                                }
                            }
                        })
                        .addOnFailureListener(this, new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // Failures are only logged; the user sees nothing, and rb_verify
                                // stays unchecked.
                                if (e instanceof ApiException) {
                                    ApiException apiException = (ApiException) e;
                                    Log.e("DEBUG", "Error: " +
                                            CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                                } else {
                                    Log.e("DEBUG", "Error: " + e.getMessage());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Sends the SafetyNet token to captchaService. Only a reply with success true checks
     * rb_verify, the flag register needs before it sends anything.
     */
    public void verifyRecaptcha(String tokenResult) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        AppController.captchaService.verify("YOUR_RECAPTCHA_SECRET_KEY", tokenResult)
                .enqueue(new Callback<SimpleResponse>() {
                    @Override
                    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                        progressDialog.dismiss();
                        Log.e("DEBUG", "onResponse: " + response.body());
                        // A null body or success false leaves rb_verify unchanged, so the user
                        // must tap the captcha row again.
                        if (response.body() != null && response.body().getSuccess()) {
                            rb_verify.setChecked(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<SimpleResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // A network failure only closes the dialog and logs, leaving rb_verify
                        // unchecked.
                        Log.e("DEBUG", "onResponse: " + t);
                    }
                });
    }

    /**
     * The toggle depends only on whether rl_login is visible. If it is, the screen switches to
     * register with the header hidden; otherwise login is shown and the header restored.
     */
    public void changeView(View view) {

        if (rl_login.getVisibility() == View.VISIBLE) {
            rl_login.setVisibility(View.GONE);
            rl_register.setVisibility(View.VISIBLE);
            header.setVisibility(View.GONE);
            registerVisible = true;
        } else {
            rl_login.setVisibility(View.VISIBLE);
            rl_register.setVisibility(View.GONE);
            header.setVisibility(View.VISIBLE);
            registerVisible = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100 &&
                EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            // performClick runs register again from the start, so all field checks repeat before
            // the request is sent.
            btn_register.performClick();
        }
        if (requestCode == 101 &&
                EasyPermissions.hasPermissions(this, Manifest.permission.READ_SMS)) {
            btn_register.performClick();
        }

        if (requestCode == 102 &&
                EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            btn_login.performClick();
        }
        if (requestCode == 103 &&
                EasyPermissions.hasPermissions(this, Manifest.permission.READ_SMS)) {
            btn_login.performClick();
        }
    }

    /**
     * Sends a resend-code request for the entered number after the same 10-character check; no
     * progress dialog is shown for it.
     */
    public void onSend(View view) {
        String number = et_resendNumber.getText().toString();
        if (TextUtils.isEmpty(number) || (number.length() < 10)) {
            et_resendNumber.requestFocus();
            et_resendNumber.setError(this.getString(R.string.userName_error));
        } else {
            et_resendNumber.setError(null);

            AppUtils.hideKeyboard(this, container);

            AppController.apiService.resendOtp(number).enqueue(new Callback<ItemListResponse>() {
                @Override
                public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                    ItemListResponse itemResponse = response.body();
                    if (itemResponse == null) {
                        // A missing body is treated as a connection failure, like the other
                        // requests.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    AppUtils.showSnackbar(container, itemResponse.getMessage());
                    // Only an error-free reply returns to the login panel; an error keeps the
                    // resend panel open with the server message shown.
                    if (!itemResponse.getError()) {
                        rl_resend.setVisibility(View.GONE);
                        rl_login.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<ItemListResponse> call, Throwable t) {
                    // The dialog was not shown for this request, so dismissing it here only
                    // matters if another request left it open.
                    progressDialog.dismiss();
                    AppUtils.showSnackbar(container, MainActivity.this.getString(R.string.connection_error));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (rl_resend.getVisibility() == View.VISIBLE) {
            rl_resend.setVisibility(View.GONE);
            rl_login.setVisibility(View.VISIBLE);
        } else if (rl_register.getVisibility() == View.VISIBLE) {
            rl_register.setVisibility(View.GONE);
            rl_login.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
