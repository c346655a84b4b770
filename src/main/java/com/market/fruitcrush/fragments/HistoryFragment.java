/*
 * Shows the user's history as a scrolling list. Creating the view puts up a blocking progress
 * dialog and starts the first load, and swipe-to-refresh repeats the same load. Each successful
 * reply replaces the list's adapter with a new one built from the returned entries. The inflated
 * view is passed into the loader only as the snackbar anchor. Widgets are reached through bound
 * fields, guarded by getView() because unbinding sets them to null.
 */
package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.market.fruitcrush.R;
import com.market.fruitcrush.adapter.HistoryAdapter;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class HistoryFragment extends Fragment
{

    private PreferenceStore session;
    private ProgressDialog progressDialog;
    Unbinder unbinder;
    @BindView(R.id.rl_listCategory)
    RecyclerView rl_listCategory;

    @BindView(R.id.sf_layout)
    SwipeRefreshLayout sf_layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.swipe_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        session = PreferenceStore.getInstance();
        // Tells the RecyclerView that its own size does not depend on its contents, so changes to
        // the items do not force a new layout of the list itself.
        rl_listCategory.setHasFixedSize(true);
        rl_listCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // The dialog shown above is closed only by this load's callback.
        loadHistory(view);

        sf_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHistory(view);
            }
        });

        return view;
    }

    /**
     * Fetches the history for the stored user and swaps in a new adapter on success. On a server
     * error flag it shows the server's message; on a missing body or a failed request it shows a
     * connection error. Every outcome stops the refresh spinner.
     */
    private void loadHistory(final View view)
    {
        // The secret and id are read again on each call, so a refresh uses whatever the store
        // holds at that moment.
        String secret = session.getSecret();
        String uid = session.getId();
        AppController.apiService.getHistory(secret, uid).enqueue(new Callback<ItemListResponse>()
        {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                sf_layout.setRefreshing(false);
                ItemListResponse items = response.body();
                if (items == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Testing getError() unboxes it, so the reply must contain the "error" key.
                if (items.getError()) {
                    AppUtils.showSnackbar(view, items.getMessage());
                } else {
                    // The activity is passed as the adapter's context, together with the list
                    // exactly as Gson parsed it.
                    rl_listCategory.setAdapter(new HistoryAdapter(getActivity(), items.getData()));
                }
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                sf_layout.setRefreshing(false);
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }
}
