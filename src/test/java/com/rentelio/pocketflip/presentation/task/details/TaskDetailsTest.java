/*
 * Runs TaskDetailsActivity as the task list opens it and checks each kind of task: one that opens
 * an external page, one loaded from the cloud when it is not on disk, a Facebook like task with
 * the service that completes it, and a Twitter follow task. Custom tabs is made to create no
 * session before every test, and the Twitter URL property is cleared after each one. openRow waits
 * for the list, clicks a row and builds details from the intent main started. details then waits
 * until the binding holds a task with a title before any assertion.
 */
package com.rentelio.pocketflip.presentation.task.details;

import static com.rentelio.pocketflip.presentation.task.TaskListTest.list;
import static com.rentelio.pocketflip.presentation.task.TaskListTest.openTasks;
import static com.rentelio.pocketflip.presentation.task.TaskListTest.registeredMain;
import static com.rentelio.pocketflip.presentation.task.TaskListTest.rowTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.ListItemTaskBinding;
import com.rentelio.pocketflip.databinding.TaskDetailsBinding;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.adapter.BindingViewHolder;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.task.list.TaskListFragment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Task details as the task list opens them. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailsTest {

    @Rule public ApiRule api = new ApiRule();

    @Before
    public void noCustomTabsSession() {
        // Robolectric would connect the custom tabs service with no binder; this Chrome makes no session.
        ApiRule.chromeWithoutWarmup();
    }

    @After
    public void clearTwitterUrl() {
        // Cleared after each test so a URL set for one test's server does not carry into the next.
        System.clearProperty("pocketflip.twitter.url");
    }

    @Test
    public void startingAnExternalTaskOpensItsUrlAndTheListKeepsItStarted() throws IOException {
        ActivityController<MainActivity> main = registeredMain();
        RecyclerView list = list(openTasks(main.get()));
        // Row 0 is the external task.
        TaskDetailsActivity details = openRow(main.get(), list, 0);
        assertEquals("Try Puzzle Garden", binding(details).title.getText().toString());

        details.findViewById(R.id.startButton).performClick();
        // Starting the task must finish details and start a VIEW intent for the offer page on the
        // server.
        ApiRule.await(details::isFinishing);
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(api.server.baseUrl() + "/offers/puzzle-garden", page.getDataString());

        // Back on the list (from disk), then pulled from the cloud: the task stays started.
        main.pause().resume();
        // Resuming main reloads the list from disk, where the started label must already show.
        ApiRule.await(() -> startedLabel(list, 0) == View.VISIBLE);
        // startedAt is kept so the refresh can be checked to leave the same value rather than
        // reset it.
        long startedAt = task(list, 0).getStartedAt();
        // Completing task 2 drops a row on the server, so a count of 3 after the refresh shows the
        // cloud list arrived.
        api.completeTask(2);
        ((TaskListFragment) main.get().getCurrentFragment()).onRefresh();
        ApiRule.await(() -> list.getAdapter().getItemCount() == 3 && startedLabel(list, 0) == View.VISIBLE);
        assertEquals(startedAt, task(list, 0).getStartedAt());
    }

    @Test
    public void aTaskNotOnDiskIsLoadedFromTheCloudAndWrittenBack() {
        MainActivity main = registeredMain().get();
        // Opened straight from main without opening the Tasks list, so details must load task 3
        // itself.
        TaskDetailsActivity.start(main, 3, null, null);
        TaskDetailsActivity details = details(shadowOf(main).getNextStartedActivity());
        assertEquals("Follow us on Twitter", binding(details).title.getText().toString());

        // With the server stopped, the second open can only find the title on disk, where the
        // first open wrote it.
        api.server.stop();
        TaskDetailsActivity.start(main, 3, null, null);
        TaskDetailsActivity again = details(shadowOf(main).getNextStartedActivity());
        assertEquals("Follow us on Twitter", binding(again).title.getText().toString());
    }

    @Test
    public void leavingTheScreenReleasesTheCustomTabsService() {
        MainActivity main = registeredMain().get();
        TaskDetailsActivity.start(main, 3, null, null);
        ActivityController<TaskDetailsActivity> opened =
                Robolectric.buildActivity(TaskDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // Waiting for the task means the screen has shown it, and so bound the custom tabs
        // service, before it is torn down.
        ApiRule.await(() -> binding(opened.get()).getTask() != null);
        opened.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
                .contains(opened.get().customTabsConnection));
    }

    @Test
    public void aFacebookLikeTaskOpensThePageAndItsServiceCompletesIt() throws IOException {
        MainActivity main = openTasks(registeredMain().get());
        // Row 1 is the like task, task 2, whose start opens the page and starts
        // FacebookLikeTaskService.
        TaskDetailsActivity details = openRow(main, list(main), 1);
        details.findViewById(R.id.startButton).performClick();
        ApiRule.await(details::isFinishing);
        assertEquals("https://www.facebook.com/examplepage", shadowOf(details).getNextStartedActivity().getDataString());
        shadowOf(details).getNextStartedService(); // the custom tabs service, bound when the task showed
        Intent started = shadowOf(details).getNextStartedService();
        assertEquals(FacebookLikeTaskService.class.getName(), started.getComponent().getClassName());
        // The service receives task 2 as EXTRA_TASK_ID, with -1 as the default so a missing extra
        // fails.
        assertEquals(2L, started.getLongExtra("EXTRA_TASK_ID", -1));

        // What the service runs after its wait, as the component gives it.
        FacebookLikeTaskService service = Robolectric.buildService(FacebookLikeTaskService.class, started).create().get();
        AtomicReference<Task> completed = new AtomicReference<>();
        service.taskCompleter.execute(2).subscribe(completed::set);
        ApiRule.await(() -> completed.get() != null);
        // A completed task comes back with startedAt 0, and the server must then report 50 credits
        // for the device.
        assertEquals(0L, completed.get().getStartedAt());
        assertEquals(50, api.call("GET", "/api/v1/devices/me", null).getAsJsonObject("device").get("credits").getAsInt());

        // Without a task id the service gives up at once.
        service.onHandleIntent(new Intent(started).replaceExtras(new Bundle()));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Couldn't complete task. No task id provided")));
    }

    @Test
    public void aTwitterFollowTaskSignsInFollowsAndIsCompleted() throws IOException {
        // Points the follow request at the local server; clearTwitterUrl removes it after the
        // test.
        System.setProperty("pocketflip.twitter.url", api.server.baseUrl() + "/1.1/friendships/create.json");
        MainActivity main = openTasks(registeredMain().get());
        TaskDetailsActivity details = openRow(main, list(main), 2);
        details.findViewById(R.id.startButton).performClick();
        ApiRule.await(details::isFinishing);
        assertEquals(details.getString(R.string.task_completed), ShadowToast.getTextOfLatestToast());
        // The server must report 75 credits once the follow task is completed.
        assertEquals(75, api.call("GET", "/api/v1/devices/me", null).getAsJsonObject("device").get("credits").getAsInt());
    }

    private static TaskDetailsActivity openRow(MainActivity main, RecyclerView list, int position) {
        // Waits for row 3 so every row up to it is bound before position is clicked.
        ApiRule.await(() -> rowTitle(list, 3) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return details(shadowOf(main).getNextStartedActivity());
    }

    private static TaskDetailsActivity details(Intent intent) {
        TaskDetailsActivity details = Robolectric.buildActivity(TaskDetailsActivity.class, intent).setup().get();
        // The title check waits until the binding has applied the task to the views, not only been
        // given it.
        ApiRule.await(() -> binding(details).getTask() != null && binding(details).title.getText().length() > 0);
        return details;
    }

    private static TaskDetailsBinding binding(TaskDetailsActivity details) {
        // Any view of the layout finds the binding; startButton is the one used.
        return DataBindingUtil.findBinding(details.findViewById(R.id.startButton));
    }

    private static Task task(RecyclerView list, int position) {
        // The unchecked cast assumes the list's adapter holds Task items.
        return ((BaseBindingAdapter<Task>) list.getAdapter()).getItem(position);
    }

    private static int startedLabel(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out gives GONE, so awaits on VISIBLE keep polling until it is
        // bound.
        return row == null ? View.GONE : ((ListItemTaskBinding) ((BindingViewHolder) row).binding).startedLabel.getVisibility();
    }
}
