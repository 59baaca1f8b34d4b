/*
 * Binds Task items to list_item_task rows and sends row taps to one of two screens. Each holder
 * made in onCreateViewHolder gets one click listener, which looks up its task at tap time and
 * opens InviteTaskActivity when the taskable type is InviteTask, or TaskDetailsActivity otherwise.
 * getItems exposes the backing list, which the fragment uses to diff old rows against new ones.
 */
package com.rentelio.pocketflip.presentation.task.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.presentation.adapter.BaseBindingAdapter;
import com.rentelio.pocketflip.presentation.adapter.BindingViewHolder;
import com.rentelio.pocketflip.presentation.task.details.TaskDetailsActivity;
import com.rentelio.pocketflip.presentation.task.invite.InviteTaskActivity;

import java.util.List;

class TaskListAdapter extends BaseBindingAdapter<Task> {

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.list_item_task;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingViewHolder holder = super.onCreateViewHolder(parent, viewType);

        // The listener is set once per holder rather than on every bind; because the position is
        // resolved at click time, a recycled holder opens the task it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleItemClick(holder, view);
            }
        });

        return holder;
    }

    private void handleItemClick(BindingViewHolder holder, View itemView) {
        final Task taskEntity = getItem(holder.getAdapterPosition());

        // The row's image view is handed to the details screen together with the task id and icon
        // URL.
        final ImageView image = (ImageView) itemView.findViewById(R.id.taskImage);

        if ("InviteTask".equals(taskEntity.getTaskableType())) {
            InviteTaskActivity.start(itemView.getContext());
        } else {
            TaskDetailsActivity.start(itemView.getContext(), taskEntity.getId(),
                    taskEntity.getIconUrl(), image);
        }
    }

    @Override
    public List<Task> getItems() {
        return items;
    }
}
