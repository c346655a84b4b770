/*
 * Shows a message thread and lets the user post a new message to it. On creation it shows a
 * blocking progress dialog and loads the thread. Swipe-to-refresh reloads it, and the send icon
 * posts the text field's content and then reloads. Every load builds a fresh adapter from the
 * server's list and swaps it in, so the screen shows the latest response instead of adding to the
 * old one. All callbacks share the one progress dialog and check getView() first, because
 * unbinding sets the bound widgets to null once the view is destroyed.
 */
package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.market.fruitcrush.R;
import com.market.fruitcrush.adapter.ContactAdapter;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;

public class ContactFragment extends Fragment implements View.OnClickListener
{

    ProgressDialog progressDialog;
    PreferenceStore session;
    Unbinder unbinder;
    @BindView(R.id.sf_layout)
    SwipeRefreshLayout sf_layout;

    @BindView(R.id.rv_contact)
    RecyclerView rv_contact;

    @BindView(R.id.et_contact)
    EditText et_contact;

    @BindView(R.id.iv_send)
    ImageView iv_send;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);

        session = PreferenceStore.getInstance();
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();

        // The third argument turns on reverse layout, so item 0 of the adapter sits at the bottom
        // and later items stack above it.
        rv_contact.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,true));
        rv_contact.setHasFixedSize(true);
        // This first load is what closes the dialog shown above. Refreshes and sends call the same
        // method.
        loadContacts();
        sf_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContacts();
            }
        });
        iv_send.setOnClickListener(this);
        return view;
    }

    /**
     * Fetches the thread for the stored secret and id. On success it replaces the list's adapter.
     * When the server flags an error it shows the server's message; when the body is missing or
     * the request fails it shows a connection error.
     */
    private void loadContacts()
    {
        AppController.apiService.getContactMessages(session.getSecret(),session.getId()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                // Stops the pull-to-refresh spinner on every outcome, whether or not a swipe
                // started this load.
                sf_layout.setRefreshing(false);
                ItemListResponse items = response.body();
                if (items == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // getError() returns a Boolean, and negating it unboxes the value, so the reply
                // must carry the "error" key.
                if (!items.getError()) {
                    List<AccountData> data = items.getData();
                    ContactAdapter contactAdapter = new ContactAdapter(data);
                    rv_contact.setAdapter(contactAdapter);
                } else {
                    // This method takes no view parameter, so the snackbar is anchored to the
                    // fragment's current view.
                    AppUtils.showSnackbar(getView(), items.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                sf_layout.setRefreshing(false);
                AppUtils.showSnackbar(getView(), getString(R.string.connection_error));
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(final View view)
    {
        String subject = et_contact.getText().toString();
        // TextUtils.isEmpty only treats null or length zero as empty, so whitespace-only text
        // passes this check and is sent.
        if (TextUtils.isEmpty(subject)) {
            et_contact.setError("Please Enter message");
            et_contact.requestFocus();
        } else {
            et_contact.setError(null);
            // This reuses the same dialog as the loads. Its callbacks dismiss it before anything
            // else.
            progressDialog.show();
            AppController.apiService.sendContactMessage(session.getSecret(), session.getId(), subject).enqueue(new Callback<ItemListResponse>()
            {
                @Override
                public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                    progressDialog.dismiss();
                    if (getView() == null) {
                        return;
                    }
                    // A missing body goes to onFailure, so the user gets the connection-error
                    // snackbar instead of a toast.
                    if (response.body() == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The field is cleared and the reload started before the server's error flag
                    // is read. The typed text is therefore gone even when the toast reports that
                    // sending failed.
                    et_contact.setText(null);
                    AppUtils.hideKeyboard(getActivity(),view);
                    loadContacts();
                    if (!response.body().getError()){
                        Toast.makeText(getActivity(), "Message sent Successfully", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getActivity(), "failed to sent message.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ItemListResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    if (getView() == null) {
                        return;
                    }
                    // The snackbar is anchored to the clicked send icon, which was captured as the
                    // final parameter.
                    AppUtils.showSnackbar(view, getString(R.string.connection_error));
                }
            });
        }
    }
}
