/*
 * Exercises the task list fragment inside MainActivity against the local API server: the first
 * load, the disk copy once the server is stopped, pull to refresh, and the error and empty states.
 * The static helpers registeredMain, openTasks, list and rowTitle are shared with InviteTaskTest
 * and TaskDetailsTest, which reach the same drawer entry and read rows the same way. rowTitle
 * returns null until a row is laid out, so callers poll it through ApiRule.await before clicking
 * or asserting.
 */
package com.rentelio.pocketflip.presentation.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentelio.pocketflip.ApiRule;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.main.MainActivity;
import com.rentelio.pocketflip.presentation.task.details.TaskDetailsActivity;
import com.rentelio.pocketflip.presentation.task.invite.InviteTaskActivity;
import com.rentelio.pocketflip.presentation.task.list.TaskListFragment;

import java.io.IOException;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The task list as MainActivity hosts it from the drawer's Tasks entry. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    @Rule public ApiRule api = new ApiRule();

    @Test
    public void cloudListIsShownKeptOnDiskAndOpensDetailsOrInvite() {
        MainActivity main = openTasks(registeredMain().get());
        RecyclerView list = list(main);
        // Row 3 appearing means all four rows are bound.
        ApiRule.await(() -> rowTitle(list, 3) != null);
        assertEquals("Try Puzzle Garden", rowTitle(list, 0));
        assertEquals("Invite a friend", rowTitle(list, 3));
        ImageView icon = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.taskableIcon);
        // The icon loads after the row binds, so it is polled on its own.
        ApiRule.await(() -> icon.getDrawable() != null);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Row 0 passes its task id, 1 here, as EXTRA_TASK_ID; the default of -1 makes a missing
        // extra fail the check.
        assertEquals(1L, details.getLongExtra("EXTRA_TASK_ID", -1));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(InviteTaskActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Without the server a new main screen shows the list from disk.
        api.server.stop();
        // Built without the registration intent, unlike registeredMain; the list must still come
        // from disk.
        MainActivity again = openTasks(Robolectric.buildActivity(MainActivity.class).setup().get());
        ApiRule.await(() -> rowTitle(list(again), 3) != null);
    }

    @Test
    public void pullToRefreshShowsTheCloudListAndKeepsItOnAnError() throws IOException {
        MainActivity main = openTasks(registeredMain().get());
        RecyclerView list = list(main);
        ApiRule.await(() -> rowTitle(list, 3) != null);
        // Completing task 1 on the server drops it from the cloud list, so the refresh below
        // shrinks four rows to three with a title starting "Like" first.
        api.completeTask(1);

        TaskListFragment fragment = (TaskListFragment) main.getCurrentFragment();
        fragment.onRefresh();
        ApiRule.await(() -> list.getAdapter().getItemCount() == 3 && rowTitle(list, 0).startsWith("Like"));

        // A failed refresh with rows on screen shows nothing and keeps them.
        api.server.stop();
        fragment.onRefresh();
        // A failure shows nothing to wait for, so the test waits a fixed second of wall time
        // before checking the rows are kept.
        long settle = System.currentTimeMillis() + 1000;
        ApiRule.await(() -> System.currentTimeMillis() > settle);
        assertEquals(3, list.getAdapter().getItemCount());
        assertNull(main.findViewById(android.support.design.R.id.snackbar_text));
    }

    @Test
    public void withNothingToShowALoadErrorOrTheEmptyPlaceholderIsShown() {
        MainActivity main = registeredMain().get();
        // Stopped after main starts but before Tasks opens, so the list's first load fails.
        api.server.stop();
        openTasks(main);
        ApiRule.await(() -> main.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(main.getString(R.string.error_loading_tasks),
                ((TextView) main.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        TaskListFragment fragment = (TaskListFragment) main.getCurrentFragment();
        // The refresh spinner must be off after the error.
        assertFalse(((SwipeRefreshLayout) fragment.getView()).isRefreshing());

        // The stand-in always lists the invite task, so an empty list is handed to the view here.
        fragment.showTasks(Collections.emptyList());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.emptyPlaceholder).getVisibility());
        assertEquals(View.GONE, list(main).getVisibility());
    }

    /** The splash's first run registers this device with the stand-in and opens main. */
    public static ActivityController<MainActivity> registeredMain() {
        // registerDevice's intent carries the registration into MainActivity, which setup takes to
        // resumed and visible.
        return Robolectric.buildActivity(MainActivity.class, ApiRule.registerDevice()).setup();
    }

    /** Picks Tasks in the drawer. */
    public static MainActivity openTasks(MainActivity main) {
        ListView drawer = main.getDrawerFragment().getView().findViewById(R.id.list);
        // Entry 0 is Tasks; the wait is for the new fragment's view, since the fragment change is
        // not done by the time the click returns.
        shadowOf(drawer).performItemClick(0);
        ApiRule.await(() -> main.getCurrentFragment().getView() != null);
        return main;
    }

    public static RecyclerView list(MainActivity main) {
        // Reads the current fragment's list on each call, so after a fragment change it returns
        // the new one.
        return main.getCurrentFragment().getView().findViewById(R.id.list);
    }

    public static String rowTitle(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // rowTitle passes on as null.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.titleText)).getText().toString();
    }
}
