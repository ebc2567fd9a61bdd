/*
 * Row holder base whose constructor binds a subclass's annotated view fields to the row view, so
 * subclasses need not bind themselves.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
