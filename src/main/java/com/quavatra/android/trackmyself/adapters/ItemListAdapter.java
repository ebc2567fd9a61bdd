/*
 * Base adapter counting its own items list; the shown subclasses override the count with their own
 * list plus one footer.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}
