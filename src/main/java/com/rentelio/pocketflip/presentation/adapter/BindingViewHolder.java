/*
 * Keeps the binding and passes its root to ViewHolder, so itemView is the binding's root; the
 * binding cannot be null.
 */
package com.rentelio.pocketflip.presentation.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
