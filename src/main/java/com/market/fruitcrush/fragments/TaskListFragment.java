package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.market.fruitcrush.R;
import com.market.fruitcrush.adapter.CategoryAdapter;
import com.market.fruitcrush.listener.OnCategoryClickListener;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.model.ItemListResponse;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.utilities.AppUtils;
import com.market.fruitcrush.utilities.PreferenceStore;
import com.market.fruitcrush.widget.CircularProgressView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The grid of a level's view tasks. A tap runs the level's first pending task: the progress
 * circle fills over the task's timeout, then the server is told it is done and the activity
 * finishes.
 */
public class TaskListFragment extends Fragment implements OnCategoryClickListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PreferenceStore session;
    private CircularProgressView cpv_timer;
    private View view;
    private String level;
    private boolean running = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.task_list, container, false);
        session = PreferenceStore.getInstance();
        level = getArguments().getString("level");
        cpv_timer = view.findViewById(R.id.cpv_timer);
        RecyclerView rv_category = view.findViewById(R.id.rv_category);
        rv_category.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_category.setAdapter(new CategoryAdapter(getActivity(), "view_", getArguments().getInt("view"), this));
        return view;
    }

    @Override
    public void onCategoryClick(View clicked, String category) {
        if (running) {
            return;
        }
        running = true;
        AppController.apiService.getTasks(session.getSecret(), session.getId()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                if (getView() == null) {
                    return;
                }
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                for (AccountData task : response.body().getData()) {
                    if (task.getFlag() == 0 && level.equals(task.getLevel())) {
                        countDown(task, 0);
                        return;
                    }
                }
                running = false;
                Toast.makeText(getActivity(), getString(R.string.today_task_completed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                running = false;
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });
    }

    private void countDown(final AccountData task, final int elapsed) {
        int timeout = Integer.parseInt(task.getTimeout());
        cpv_timer.setMax(timeout);
        cpv_timer.setProgress(elapsed);
        if (elapsed < timeout) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    countDown(task, elapsed + 1);
                }
            }, 1000);
        } else {
            complete(task);
        }
    }

    private void complete(AccountData task) {
        AppController.apiService.completeTask(session.getSecret(), session.getId(), task.getId()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                if (getView() == null) {
                    return;
                }
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }

            @Override
            public void onFailure(Call<ItemListResponse> call, Throwable t) {
                running = false;
                if (getView() == null) {
                    return;
                }
                AppUtils.showSnackbar(view, getString(R.string.connection_error));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }
}
