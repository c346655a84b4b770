/*
 * Shows the signed-in user's wallet figures. When the view is created it binds the five balance
 * labels, puts up a modal progress dialog and asks the API for the balance, using the secret and
 * id held in the shared preference store. The asynchronous callback closes the dialog and then
 * takes one of three paths: fill every label with a rupee-prefixed value, show the server's own
 * message in a snackbar, or show a connection error. Labels are touched only while the fragment
 * still has a view, because unbinding on view destruction sets them to null.
 */
package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.AccountResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BalanceFragment extends Fragment
{
    PreferenceStore session;
    ProgressDialog progressDialog;
    Unbinder unbinder;
    @BindView(R.id.tv_total_balance)
    TextView tv_total_balance;

    @BindView(R.id.tv_current_balance)
    TextView tv_current_balance;

    @BindView(R.id.tv_reffrel_balance)
    TextView tv_reffrel_balance;

    @BindView(R.id.tv_paid_balance)
    TextView tv_paid_balance;

    @BindView(R.id.tv_request_balance)
    TextView tv_request_balance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.balance, container, false);
        unbinder = ButterKnife.bind(this, view);

        session = PreferenceStore.getInstance();
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        // The dialog cannot be closed with the back key, so it stays up until one of the callbacks
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // enqueue runs the call in the background, and Retrofit on Android delivers the callback
        // on the main thread, so the labels can be set directly inside it.
        AppController.apiService.getBalance(session.getSecret(), session.getId()).enqueue(new Callback<AccountResponse>()
        {
            @Override
            public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
                // The dialog is dismissed before the view check, so it closes even when the user
                // has already left this screen.
                progressDialog.dismiss();
                AccountResponse items = response.body();
                // After onDestroyView the unbinder has set the labels to null, so the callback
                // must stop here rather than write to them.
                if (getView() == null) {
                    return;
                }
                if (items == null) {
                    // A response with no parsed body, such as one with an HTTP error status, goes
                    // through onFailure so the user sees the same connection-error snackbar.
                    onFailure(call, new HttpException(response));
                    return;
                }
                if (!items.isError()) {
                    AccountData data = items.getData();
                    // %s uses each value's toString. currentWallet is a Double, so a wallet of
                    // 1500 shows as "₹ 1500.0", while the String balances appear exactly as the
                    // server sent them.
                    tv_total_balance.setText(String.format("₹ %s",data.getTotalBalance()));
                    tv_current_balance.setText(String.format("₹ %s",data.getCurrentWallet()));
                    tv_reffrel_balance.setText(String.format("₹ %s",data.getReferralBalance()));
                    tv_paid_balance.setText(String.format("₹ %s",data.getWithdrawalBalance()));
                    tv_request_balance.setText(String.format("₹ %s",data.getRequestBalance()));

                } else {
                    AppUtils.showSnackbar(view, items.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AccountResponse> call, Throwable t)
            {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Sets every bound label back to null. The callbacks' getView() checks keep late responses
        // away from those fields.
        unbinder.unbind();
    }
}
