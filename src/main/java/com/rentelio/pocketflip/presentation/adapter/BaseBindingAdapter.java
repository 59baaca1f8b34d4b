/*
 * getItemViewType returns the subclass's layout id, onCreateViewHolder inflates that id through
 * DataBindingUtil, and onBindViewHolder hands the row its item. RecyclerView therefore only reuses
 * a holder for a row with the same layout.
 */
package com.rentelio.pocketflip.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rentelio.pocketflip.BR;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of items, each shown through the data binding of its row layout. The layout id is the
 * view type, and each row gets its item as the binding variable BR.item.
 */
public abstract class BaseBindingAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    protected final List<T> items = new ArrayList<>();

    protected abstract int getItemLayoutId(int position);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Each row layout must declare its variable under BR.item, or setVariable binds nothing.
        // executePendingBindings applies the item now, so a reused row does not show its previous
        // item until the next frame.
        holder.binding.setVariable(BR.item, getItem(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Neither clear nor the add methods notify RecyclerView, so callers must call a notify method
     * after changing the items. getItems returns the live list, and the same rule applies to
     * changes made through it.
     */
    public void clear() {
        items.clear();
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
    }
}
