/*
 * RecyclerView row holder whose onBind first runs the subclass's clear(), so a recycled row is
 * reset before binding; @CallSuper keeps overrides calling it.
 */
package com.jaldevan.BibleAppPlus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @CallSuper
    public void onBind(int position) {
        clear();
    }

    protected abstract void clear();
}
