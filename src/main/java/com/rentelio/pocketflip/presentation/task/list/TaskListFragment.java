/*
 * Shows the task list with pull-to-refresh and acts as the view for TaskListPresenter. The layout
 * is inflated in onCreateView and bound in onViewCreated; onActivityCreated injects, then sets up
 * the list, adapter and refresh listener. onResume attaches the presenter and starts a load, and
 * onPause detaches it. The presenter answers through setLoading, showTasks and showError. The
 * adapter being empty decides the data source on resume, whether the spinner shows and whether an
 * error is surfaced.
 */
package com.rentelio.pocketflip.presentation.task.list;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.databinding.FragmentTasksListBinding;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.presentation.a.BaseFragment;
import com.rentelio.pocketflip.presentation.core.App;
import com.rentelio.pocketflip.presentation.widget.recyclerview.RecyclerDividerDecoration;

import java.util.List;

public class TaskListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, TaskListView {

    TaskListPresenter presenter;

    private FragmentTasksListBinding binding;
    private TaskListAdapter adapter;
    private LinearLayoutManager layoutManager;

    public static TaskListFragment newInstance() {
        // The arguments bundle is empty; nothing is read from it.
        Bundle args = new Bundle();

        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tasks_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = android.databinding.DataBindingUtil.bind(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection happens here so presenter is set before onResume calls attachView.
        App.getAppComponent().inject(this);

        binding.list.setHasFixedSize(true);

        binding.list.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));
        binding.list.setAdapter(adapter = new TaskListAdapter());
        binding.list.addItemDecoration(new RecyclerDividerDecoration(getContext(), R.drawable.task_item_divider));
        binding.swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);

        // An empty adapter means nothing has been shown yet, so disk is read and then cloud;
        // otherwise a disk-only load refreshes the rows already on screen.
        presenter.loadTasks(adapter.isEmpty() ? DataSource.FROM_DISK_THEN_FROM_CLOUD : DataSource.FROM_DISK);
    }

    @Override
    public void onPause() {
        // The spinner is cleared and the presenter detached before the base class pauses.
        binding.swipeRefresh.setRefreshing(false);
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void showTasks(List<Task> tasks) {

        // An empty list only swaps in the placeholder, and the adapter keeps its old items; a
        // later resume therefore still sees it as non-empty and loads FROM_DISK.
        final boolean noTasks = tasks.isEmpty();

        binding.emptyPlaceholder.setVisibility(noTasks ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(noTasks ? View.GONE : View.VISIBLE);

        if (!noTasks) {
            // The diff must be computed before clear, because the callback holds the adapter's own
            // list and not a copy. For example, old [1,2] and new [2,3] give a removal of 1, an
            // insertion of 3, and a change for 2 only if the two versions are not equal.
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new TaskDiffCallback(adapter.getItems(), tasks));
            adapter.clear();
            adapter.addAll(tasks);
            result.dispatchUpdatesTo(adapter);
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        // Posting to the refresh layout runs refresh on the main thread even when the presenter
        // calls from another thread.
        binding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                refresh(loading);
            }
        });
    }

    final void refresh(boolean loading) {
        // A load on a filled list shows no spinner, while pull-to-refresh shows its own; finishing
        // a load always hides it.
        if (loading) {
            if (adapter.isEmpty()) {
                binding.swipeRefresh.setRefreshing(true);
            }
        } else {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showError() {
        // An error is only surfaced when nothing is on screen; a failed reload keeps the existing
        // rows silently.
        if (adapter.isEmpty()) {
            showSnackbar(binding.getRoot(), R.string.error_loading_tasks);
        }
    }

    @Override
    public void onRefresh() {
        // A swipe goes straight to the cloud, so an empty result clears the list to the
        // placeholder.
        presenter.loadTasks(DataSource.FROM_CLOUD);
    }

    /**
     * Two tasks count as the same row when their ids match, and as unchanged when equals holds.
     */
    private static class TaskDiffCallback extends DiffUtil.Callback {
        private final List<Task> oldItems;
        private final List<Task> newItems;

        private TaskDiffCallback(List<Task> oldItems, List<Task> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override public int getOldListSize() {
            return oldItems.size();
        }

        @Override public int getNewListSize() {
            return newItems.size();
        }

        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final Task oldItem = oldItems.get(oldItemPosition);
            final Task newItem = newItems.get(newItemPosition);

            return oldItem.getId() == newItem.getId();
        }

        @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Task oldItem = oldItems.get(oldItemPosition);
            final Task newItem = newItems.get(newItemPosition);

            return oldItem.equals(newItem);
        }
    }
}
