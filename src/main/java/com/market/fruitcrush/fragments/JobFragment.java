/*
 * Shows the user's tasks in a seven-column grid with a banner ad, and lets the start button open
 * TaskActivity for the first unfinished task. loadTasks fetches the tasks behind a non-cancelable
 * progress dialog. Its callback picks selectedTask as the first task with flag 0 and disables the
 * button when there is none. After a pause, onResume clears the choice and reloads, so the list
 * reflects tasks finished in TaskActivity.
 */
package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.market.fruitcrush.R;
import com.market.fruitcrush.activities.TaskActivity;
import com.market.fruitcrush.adapter.TaskAdapter;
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

public class JobFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.adViewtop)
    FrameLayout adViewtop;
    @BindView(R.id.adViewbottom)
    FrameLayout adViewbottom;
    @BindView(R.id.adViewcenter)
    FrameLayout adViewcenter;
    @BindView(R.id.rl_listCategory)
    RecyclerView rl_listCategory;
    ProgressDialog progressDialog;
    @BindView(R.id.task_start)
    Button task_start;
    Unbinder unbinder;
    /**
     * Holds the first task with flag 0 from the latest load. Null means no task is pending, and
     * onResume resets it so the next load can pick again.
     */
    private AccountData selectedTask = null;
    /**
     * Set on the first pause and never cleared, so every resume after that reloads. The first
     * onResume does not reload, because onCreateView has already loaded.
     */
    private boolean paused = false;
    PreferenceStore session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jobs, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = PreferenceStore.getInstance();
        // The banner is built in code and placed only in the centre container; the top and bottom
        // containers are bound but left empty.
        AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(session.getBannerId());
        adView.loadAd(new AdRequest.Builder().build());
        adViewcenter.addView(adView);
        rl_listCategory.setHasFixedSize(true);
        rl_listCategory.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        task_start.setOnClickListener(this);
        loadTasks();
        return view;
    }

    private void loadTasks() {
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        AppController.apiService.getTasks(session.getSecret(), session.getId()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                progressDialog.dismiss();
                ItemListResponse responseData = response.body();
                // The view may be gone by the time the reply arrives; returning here keeps the
                // callback away from released views.
                if (getView() == null) {
                    return;
                }
                // A reply without a body, such as one with an HTTP error status, goes to
                // onFailure, so the user sees the same connection error.
                if (responseData == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                List<AccountData> data = responseData.getData();
                for (AccountData task : data) {
                    // The selectedTask == null test keeps the first pending task: with flags 1, 0,
                    // 0 the second task is chosen and the third ignored.
                    if (task.getFlag() == 0 && selectedTask == null)
                        selectedTask = task;
                }
                // No pending task means all are done, so the button shows the completed text and
                // cannot be tapped.
                if (selectedTask == null) {
                    task_start.setText(R.string.today_task_completed);
                    task_start.setEnabled(false);
                }
                rl_listCategory.setAdapter(new TaskAdapter(getActivity(), "view", data));
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                progressDialog.dismiss();
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(rl_listCategory, getString(R.string.connection_error));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            selectedTask = null;
            loadTasks();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_start:
                Intent taskIntent = new Intent(getActivity(), TaskActivity.class);
                // selectedTask goes to TaskActivity as the "data" extra, which requires
                // AccountData to be Parcelable or Serializable.
                taskIntent.putExtra("data", selectedTask);
                startActivity(taskIntent);
                break;
        }
    }
}
