package com.market.fruitcrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.market.fruitcrush.activities.AppActivity;
import com.market.fruitcrush.activities.TaskActivity;
import com.market.fruitcrush.fragments.TaskListFragment;
import com.market.fruitcrush.model.AccountData;
import com.market.fruitcrush.utilities.AppController;
import com.market.fruitcrush.widget.CircularProgressView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobTest extends WithStandIn {
    private AccountData user;

    @Before
    public void setUp() throws Exception {
        server.news.clear();
        user = signIn("Asha", "9876543210", "");
    }

    private List<AccountData> tasks() throws IOException {
        return AppController.apiService.getTasks(user.getSecret(), user.getId()).execute().body().getData();
    }

    private void complete(String... taskIds) throws IOException {
        for (String taskId : taskIds) {
            AppController.apiService.completeTask(user.getSecret(), user.getId(), taskId).execute();
        }
    }

    /** The Job screen, opened from the drawer, with its tasks loaded. */
    private View openJob(AppActivity app) {
        // Drawer position 1 is Job, the second of the six titles.
        laidOut((RecyclerView) app.findViewById(R.id.rv_drawer)).findViewHolderForAdapterPosition(1).itemView.performClick();
        View job = shown(app).getView();
        idleUntil(() -> ((RecyclerView) job.findViewById(R.id.rl_listCategory)).getAdapter() != null);
        return job;
    }

    private static int artwork(RecyclerView grid, int position) {
        ImageView cell = laidOut(grid).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.task_view);
        return shadowOf(cell.getDrawable()).getCreatedFromResId();
    }

    /** TaskActivity for a task of the level, as Job's Start opens it. */
    private TaskActivity openLevel(AccountData task) {
        // The task goes in as the "data" extra, the way Job's Start passes the first pending task.
        Intent intent = new Intent(AppController.getInstance(), TaskActivity.class).putExtra("data", task);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        // The level's load shows a progress dialog; the screen is ready once it hides.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        return activity;
    }

    @Test
    public void jobShowsTheBannerAndTheGridAndStartsTheFirstPendingTask() throws Exception {
        // Only task 2 is done, so Start must still pick task 1.
        complete("2");
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity app = controller.get();
        View job = openJob(app);

        AdView banner = (AdView) ((ViewGroup) job.findViewById(R.id.adViewcenter)).getChildAt(0);
        assertEquals("Ad: banner-unit-1", banner.getText().toString());
        RecyclerView grid = job.findViewById(R.id.rl_listCategory);
        // Nine cells on seven columns: one full row and two cells on the second.
        assertEquals(7, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(9, grid.getAdapter().getItemCount());
        // Position 1, task 2, is the only done cell and shows complete_splash; the others keep
        // their own artwork.
        int[] expected = {R.drawable.view_1, R.drawable.complete_splash, R.drawable.view_3, R.drawable.task_click,
                R.drawable.task_install, R.drawable.view_6, R.drawable.view_7, R.drawable.view_8, R.drawable.task_video};
        for (int position = 0; position < expected.length; position++) {
            assertEquals("cell " + position, expected[position], artwork(grid, position));
        }

        job.findViewById(R.id.task_start).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), started.getComponent().getClassName());
        AccountData first = (AccountData) started.getSerializableExtra("data");
        assertEquals("1", first.getId());

        complete("1");
        // Pausing and resuming reloads the grid, so cell 0 turns to complete_splash once task 1 is
        // done.
        controller.pause().resume();
        idleUntil(() -> artwork(grid, 0) == R.drawable.complete_splash);
    }

    @Test
    public void withNoTaskPendingStartIsDisabled() throws Exception {
        // With all nine done, Start is disabled and shows the day's completed text.
        complete("1", "2", "3", "4", "5", "6", "7", "8", "9");
        View job = openJob(Robolectric.buildActivity(AppActivity.class).setup().get());
        Button start = job.findViewById(R.id.task_start);
        assertEquals(job.getContext().getString(R.string.today_task_completed), start.getText().toString());
        assertFalse(start.isEnabled());
    }

    @Test
    public void aLevelsStartScreenCountsItsTasksAndOpensTheList() throws Exception {
        // With task 1 done, the level of task 2 (index 1) reads 1 of 3 on the first pair and 0 of
        // 1 on the install pair. The list gets tasks = 1 and view = 3, the first pair's numbers.
        complete("1");
        TaskActivity activity = openLevel(tasks().get(1));
        View screen = shown(activity).getView();
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_imp_source)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_imp_target)).getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_install_source)).getText().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_install_target)).getText().toString());

        screen.findViewById(R.id.btn_start).performClick();
        assertTrue(shown(activity) instanceof TaskListFragment);
        Bundle arguments = shown(activity).getArguments();
        assertEquals("1", arguments.getString("level"));
        assertEquals(1, arguments.getInt("tasks"));
        assertEquals(3, arguments.getInt("view"));
        assertTrue(arguments.getBoolean("isInstall"));
    }

    @Test
    public void theStartScreenToastsTheLastTaskOnceAndADoneLevel() throws Exception {
        // With tasks 1 to 3 done, index 3 is task 4, and Start toasts the last-task hint on its
        // first press only.
        complete("1", "2", "3");
        TaskActivity activity = openLevel(tasks().get(3));
        View screen = shown(activity).getView();
        screen.findViewById(R.id.btn_start).performClick();
        assertEquals("Now click to Complete Last Task", ShadowToast.getTextOfLatestToast());
        // Reset so the count below shows that the second press adds no toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_start).performClick();
        assertEquals(0, ShadowToast.shownToastCount());

        // With tasks 1 to 5 done, task 1's level counts as finished and Start toasts the completed
        // text.
        complete("4", "5");
        activity = openLevel(tasks().get(0));
        shown(activity).getView().findViewById(R.id.btn_start).performClick();
        assertEquals(activity.getString(R.string.today_task_completed), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the task's level, starts it and taps the first cell of its task list. */
    private TaskActivity tapTaskList(AccountData task) {
        TaskActivity activity = openLevel(task);
        shown(activity).getView().findViewById(R.id.btn_start).performClick();
        RecyclerView grid = shown(activity).getView().findViewById(R.id.rv_category);
        assertEquals(3, grid.getAdapter().getItemCount());
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    @Test
    public void doingATaskCountsItsTimeoutThenCreditsIt() throws Exception {
        // Index 5 is task 6. Its timer steps once per second for 5 s, then credits 0.25 to the
        // current wallet and sets the task's flag to 1.
        TaskActivity activity = tapTaskList(tasks().get(5));
        CircularProgressView timer = shown(activity).getView().findViewById(R.id.cpv_timer);
        // Pending work runs first, so the seconds below count from the timer's start.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, timer.getProgress());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleUntil(activity::isFinishing);
        assertEquals("Task completed: ₹ 0.25 credited", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) tasks().get(5).getFlag());
        assertEquals(0.25, AppController.apiService.getBalance(user.getSecret(), user.getId()).execute().body().getData().getCurrentWallet(), 0);
    }

    @Test
    public void aFailedCallShowsTheConnectionErrorAndTheTaskStaysPending() throws Exception {
        TaskActivity activity = tapTaskList(tasks().get(0));
        settle();
        // Stopped before the 5 s run out, so the credit call fails; the activity stays open with
        // the connection error.
        stopServer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.connection_error), snackbar(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anErrorStatusShowsTheConnectionError() throws Exception {
        AccountData first = tasks().get(0);
        TaskActivity activity = tapTaskList(first);
        settle();
        server.maintenance = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.connection_error), snackbar(activity));
        assertFalse(activity.isFinishing());
        RecyclerView grid = shown(activity).getView().findViewById(R.id.rv_category);
        // Tapping the cell again under maintenance raises no toast.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals(0, ShadowToast.shownToastCount());

        // The level's own load also fails and reports it, yet Start still opens the list.
        TaskActivity level = openLevel(first);
        assertEquals(level.getString(R.string.connection_error), snackbar(level));
        shown(level).getView().findViewById(R.id.btn_start).performClick();
        assertTrue(shown(level) instanceof TaskListFragment);

        // Job's load fails too, but Start stays enabled, unlike the case where every task is done.
        AppActivity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        laidOut((RecyclerView) app.findViewById(R.id.rv_drawer)).findViewHolderForAdapterPosition(1).itemView.performClick();
        shown(app);
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        assertTrue(((Button) shown(app).getView().findViewById(R.id.task_start)).isEnabled());
    }
}
