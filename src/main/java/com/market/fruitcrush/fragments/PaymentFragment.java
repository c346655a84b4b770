/*
 * Lets the user request a payout. It loads the payment methods into a radio group, each with a
 * logo fetched by ImageLoadTask, prefills the number from the session, and submits the amount,
 * number and chosen method. A non-cancelable progress dialog wraps each request. That dialog is
 * shared with AmountTouchListener and PaymentDialogCallback, which use it for the history shown
 * when the amount field's icon is tapped. The callbacks check getView() before touching views,
 * since replies can arrive after the view is destroyed.
 */
package com.market.fruitcrush.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class PaymentFragment extends Fragment implements View.OnClickListener {
    Unbinder unbinder;
    /**
     * Built once in onCreateView and reused for the submit request and by AmountTouchListener,
     * which only changes its message before showing it.
     */
    ProgressDialog progressDialog;
    PreferenceStore session;
    @BindView(R.id.rg_button)
    RadioGroup rg_button;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_payment_number)
    EditText et_payment_number;
    @BindView(R.id.btn_request)
    Button btn_request;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.request, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = PreferenceStore.getInstance();
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // Requests the payment methods as soon as the view is created. The button and touch
        // listener below are attached before the reply, so they can be used while the radio group
        // is still empty.
        AppController.apiService.getPaymentMethods(session.getSecret()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                progressDialog.dismiss();
                ItemListResponse responseData = response.body();
                if (getView() == null) {
                    return;
                }
                if (responseData == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<AccountData> data = responseData.getData();
                for (int i = 0; i < data.size(); i++) {
                    AccountData model = data.get(i);
                    RadioButton radioButton = new RadioButton(getActivity());
                    // The method id becomes the radio button's view id, so
                    // getCheckedRadioButtonId() later yields it for the request. The id must parse
                    // as an int, e.g. "3" gives 3, and anything else throws NumberFormatException.
                    radioButton.setId(Integer.parseInt(model.getId()));
                    // The logo URL is the response's base URL joined directly to the logo path,
                    // with no separator added.
                    String imageUrl = responseData.getBaseUrl() + model.getLogo();
                    // The number field is locked to the session's mobile number. Because this
                    // happens inside the loop, an empty method list leaves the field editable and
                    // empty.
                    et_payment_number.setEnabled(false);
                    et_payment_number.setText(session.getMobile());
                    // The logo downloads in the background and is later set as the button's right
                    // drawable.
                    new ImageLoadTask(imageUrl, radioButton).execute();
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // These margins are raw pixels, unlike the logo size, which is converted from
                    // dp.
                    llp.setMargins(10, 10, 10, 10);
                    radioButton.setLayoutParams(llp);
                    rg_button.addView(radioButton);
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });
        btn_request.setOnClickListener(this);
        et_amount.setOnTouchListener(new AmountTouchListener(this, view));
        return view;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_request:
                final String amountStr = et_amount.getText().toString();
                String number = et_payment_number.getText().toString();
                // The checks stop at the first failure: an empty amount, then a number shorter
                // than 10 characters, then no chosen method. The request is sent only when all
                // three pass.
                if (TextUtils.isEmpty(amountStr)) {
                    et_amount.requestFocus();
                    et_amount.setError(getString(R.string.amount_message));
                    break;
                } else
                    et_amount.setError(null);
                if (TextUtils.isEmpty(number) || number.length() < 10) {
                    et_payment_number.requestFocus();
                    et_payment_number.setError(getString(R.string.userName_error));
                    break;
                } else
                    et_payment_number.setError(null);
                // -1 is RadioGroup's value for no checked button.
                if (rg_button.getCheckedRadioButtonId() == -1) {
                    rg_button.requestFocus();
                    AppUtils.showSnackbar(v, "Please select Payment Method");
                    break;
                }
                progressDialog.show();
                // The checked button's id, which is the payment method id, is sent as a string.
                AppController.apiService.requestPayment(session.getSecret(), session.getId(), rg_button.getCheckedRadioButtonId() + "", number, amountStr).enqueue(new Callback<ItemListResponse>() {
                    @Override
                    public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                        progressDialog.dismiss();
                        ItemListResponse responseData = response.body();
                        if (getView() == null) {
                            return;
                        }
                        if (responseData == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        // After any reply with a body, only the amount is cleared, whatever the
                        // message says; the number and method stay for another request.
                        et_amount.setText(null);
                        AppUtils.showSnackbar(v, responseData.getMessage());
                    }

                    @Override
                    public void onFailure(Call<ItemListResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        if (getView() == null) {
                            return;
                        }
                        AppUtils.showSnackbar(v, getString(R.string.connection_error));
                    }
                });
                break;
        }
    }

    /**
     * Downloads one logo for one radio button. A new task is made per method because an AsyncTask
     * instance can execute only once.
     */
    private class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
        String url;
        RadioButton button;

        public ImageLoadTask(String url, RadioButton button) {
            this.url = url;
            this.button = button;
        }

        // Runs on a background thread, so the network call is safe here.
        @Override
        protected Bitmap doInBackground(Void... nothing) {
            InputStream in = null;
            try {
                HttpURLConnection connection = (HttpURLConnection)
                        new URL(url).openConnection();
                connection.setRequestProperty("User-agent", "Mozilla/4.0");

                connection.connect();
                in = connection.getInputStream();

            } catch (IOException e) {
                e.printStackTrace();
            }
            return BitmapFactory.decodeStream(in);
        }

        // Runs on the UI thread and shows the downloaded image on the radio button.
        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            showBitmap(bitmap);
        }

        protected void showBitmap(final Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The download may have failed, or the user may have left the screen
            if (bitmap == null || getView() == null) {
                return;
            }
            // Scales the logo to 100 by 30 dp without filtering; at a density of 2.0 that is 200
            // by 60 pixels.
            BitmapDrawable drawable = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, dpToPx(getActivity(), 100), dpToPx(getActivity(), 30), false));
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }

    public static int dpToPx(Activity activity, int dp) {
        Resources r = activity.getResources();
        // Multiplies dp by the display density, and the cast truncates any fraction: 25 dp at
        // density 1.5 is 37.5, which gives 37.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
