/*
 * Shows progress for one task level and opens its task list. The load callback counts the level's
 * view and install tasks, shows done and total counts, and stores taskCount, viewType, isInstall
 * and a session flag saying whether anything is pending. The start button uses those values to
 * choose a toast and passes them to a new TaskListFragment. A tap before the load returns sends
 * zeros and false.
 */
package com.market.fruitcrush.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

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

public class TaskFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_imp_source)
    TextView tv_imp_source;
    @BindView(R.id.tv_imp_target)
    TextView tv_imp_taget;
    @BindView(R.id.tv_install_source)
    TextView tv_install_source;
    @BindView(R.id.tv_install_target)
    TextView tv_install_target;
    @BindView(R.id.btn_start)
    Button btn_start;
    @BindView(R.id.tv_task)
    ImageButton tv_task;
    PreferenceStore session;
    /**
     * Comes from the "level" argument; without those arguments, onCreateView or the level.equals
     * check in the callback throws a NullPointerException.
     */
    String level;
    /**
     * Number of the level's view tasks already done; onClick may raise it by one before passing it
     * on as "tasks".
     */
    int taskCount;
    Unbinder unbinder;
    /**
     * The level's view task count, 0 until the tasks load.
     */
    private int viewType;
    /**
     * True while fewer install tasks are done than exist: 1 of 2 done gives true, and 0 of 0 gives
     * false.
     */
    private boolean isInstall;
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task, container, false);
        unbinder = ButterKnife.bind(this, view);
        session = PreferenceStore.getInstance();
        level = getArguments().getString("level");
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        btn_start.setOnClickListener(this);
        loadTasks(view);
        return view;
    }

    /**
     * Counts the level's view and install tasks, done and in all, and notes whether an install is
     * pending and whether the whole level is done.
     */
    private void loadTasks(final View view) {
        AppController.apiService.getTasks(session.getSecret(), session.getId()).enqueue(new Callback<ItemListResponse>() {
            @Override
            public void onResponse(Call<ItemListResponse> call, Response<ItemListResponse> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A task whose type is neither "view" nor "install" still counts toward pending
                // but toward no counter.
                int views = 0, viewsDone = 0, installs = 0, installsDone = 0;
                boolean pending = false;
                for (AccountData task : response.body().getData()) {
                    if (!level.equals(task.getLevel())) {
                        continue;
                    }
                    // Any nonzero flag counts as done, and pending becomes true once any task of
                    // the level is not done.
                    boolean done = task.getFlag() != 0;
                    pending |= !done;
                    // Calling equals on the literal keeps a null task type from throwing.
                    if ("view".equals(task.getTask())) {
                        views++;
                        viewsDone += done ? 1 : 0;
                    } else if ("install".equals(task.getTask())) {
                        installs++;
                        installsDone += done ? 1 : 0;
                    }
                }
                tv_imp_source.setText(String.valueOf(viewsDone));
                tv_imp_taget.setText(String.valueOf(views));
                tv_install_source.setText(String.valueOf(installsDone));
                tv_install_target.setText(String.valueOf(installs));
                taskCount = viewsDone;
                viewType = views;
                isInstall = installsDone < installs;
                // Stores 0 while anything is pending and 1 when the level is complete, and onClick
                // reads it back. With 3 of 3 views and 0 of 1 installs done, the flag is 0.
                session.setTaskFlag(pending ? 0 : 1);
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                // Applies when every view task is done but the flag still says something is
                // pending. The toast prompts for the last task and taskCount goes one past
                // viewType, e.g. 3 and 3 become 4 and 3.
                if (taskCount == viewType && session.getTaskFlag() == 0) {
                    Toast.makeText(getActivity(), "Now click to Complete Last Task", Toast.LENGTH_SHORT).show();
                    taskCount++;
                } else if (session.getTaskFlag() == 1) {
                    Toast.makeText(getActivity(), getString(R.string.today_task_completed), Toast.LENGTH_SHORT).show();
                }
                // The list screen opens on every tap, even after the completed toast, and receives
                // the level, counts and install state as arguments.
                TaskListFragment taskListFragment = new TaskListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("level", level);
                bundle.putInt("tasks", taskCount);
                bundle.putInt("view", viewType);
                bundle.putBoolean("isInstall", isInstall);
                taskListFragment.setArguments(bundle);
                AppUtils.replaceFragment(getActivity(), taskListFragment, true);
                break;
        }
    }
}
