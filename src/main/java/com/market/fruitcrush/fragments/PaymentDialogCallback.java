/*
 * Receives the payment history requested by AmountTouchListener and shows it in a cancelable
 * dialog whose list uses HelpRowAdapter. It reaches the fragment, its progress dialog and the
 * touched view only through the listener. It dismisses the progress dialog on every outcome and
 * reports failures with a snackbar.
 */
package com.market.fruitcrush.fragments;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.market.fruitcrush.R;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

class PaymentDialogCallback implements Callback<ItemListResponse> {
    final AmountTouchListener listener;
    /**
     * Holds the dialog shown by onResponse; it stays null when the error code is not "200".
     */
    public AlertDialog dialog;

    PaymentDialogCallback(AmountTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
        listener.fragment.progressDialog.dismiss();
        ItemListResponse responseData = response.body();
        if (listener.fragment.getView() == null) {
            return;
        }
        if (responseData == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // Only an error code of "200" opens the dialog; any other code shows nothing and gives the
        // user no message.
        if (responseData.getErrorCode().equals("200")) {
            List<AccountData> data = responseData.getData();
            AlertDialog.Builder builder = new AlertDialog.Builder(listener.fragment.getActivity());
            // Inflating with a null parent means the root layout parameters of the help layout are
            // not applied.
            View dialogView = listener.fragment.getActivity().getLayoutInflater().inflate(R.layout.help_dialog, null);
            builder.setView(dialogView);
            builder.setCancelable(true);
            RecyclerView rv_help_details = dialogView.findViewById(R.id.rv_help_details);
            rv_help_details.setHasFixedSize(true);
            rv_help_details.setLayoutManager(new LinearLayoutManager(listener.fragment.getActivity()));
            rv_help_details.setAdapter(new HelpRowAdapter(this, data));
            dialog = builder.create();
            dialog.show();
        }
    }

    @Override
    public void onFailure(Call<ItemListResponse> call, Throwable t) {
        listener.fragment.progressDialog.dismiss();
        if (listener.fragment.getView() == null) {
            return;
        }
        AppUtils.showSnackbar(listener.view, listener.fragment.getString(R.string.connection_error));
    }
}
