/*
 * Shows a list of CompareAll entries by name, coloring each name red when its highlighted flag is
 * set and black otherwise. The RecyclerView callbacks delegate to the public createHolder and
 * bindHolder. Every bind attaches a click listener that carries this adapter and the row position.
 */
package com.quavatra.android.trackmyself.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.CompareAll;

import java.util.List;

public class CompareAllAdapter extends RecyclerView.Adapter<CompareAllAdapter$ViewHolder> {

    private List<CompareAll> compareItems;
    /**
     * Indexed by adapter position; sized in the constructor, so the items list must keep that
     * size afterwards.
     */
    boolean[] highlighted;

    public CompareAllAdapter(List<CompareAll> compareItems) {
        this.compareItems = compareItems;
        this.highlighted = new boolean[compareItems.size()];
    }

    @Override
    public CompareAllAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CompareAllAdapter$ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public CompareAllAdapter$ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_favourites, parent, false);
        return new CompareAllAdapter$ViewHolder(this, itemView);
    }

    public void bindHolder(CompareAllAdapter$ViewHolder holder, int position) {


        String title = compareItems.get(position).name;
        // Both colors are set explicitly because a recycled holder still carries the color of the
        // row it showed before.
        if (highlighted[position]) {
            holder.title.setTextColor(Color.RED);
        } else {
            holder.title.setTextColor(Color.BLACK);
        }

        holder.title.setText(title);
        // The listener is rebuilt on every bind so it carries the current position;
        // setOnClickListener replaces the one left from the holder's previous row.
        holder.title.setOnClickListener(new CompareAllToggleClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return compareItems.size();
    }
}
