/*
 * Lists car category names in a RecyclerView followed by one footer row. Positions below the
 * category count get view type 0 and a title row whose clicks report the category through the
 * MessageCallback; the last position gets type 1 and the footer layout. getItemViewType decides
 * the type, onCreateViewHolder picks the layout from it, and onBindViewHolder uses it again to
 * cast the holder.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.callbacks.MessageCallback;

import java.util.ArrayList;

public class CarsCategoryAdapter extends ItemListAdapter<CarsCategoryAdapter$ArraylistViewHolder> {


    /**
     * The row holders' click handler reads this list directly, so its indexes must match adapter
     * positions.
     */
    ArrayList<String> categories;
    private boolean[] checked;
    MessageCallback listener;


    public CarsCategoryAdapter(ArrayList<String> categories, MessageCallback listener) {
        this.categories = categories;
        checked = new boolean[categories.size()];
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType returns 0 for category positions; any other type gets the footer.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_category, parent, false);
            return new CarsCategoryAdapter$ArraylistViewHolder(this, itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_segment_carscategory_footer, parent, false);
            return new CarsCategoryAdapter$BottomElementViewHolder(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            // do top view binding
            String title = categories.get(position);
            CarsCategoryAdapter$ArraylistViewHolder h = (CarsCategoryAdapter$ArraylistViewHolder) holder;
            h.title.setText(title);
        } else {
            // The footer has no per-position data, so nothing is set on it.
            CarsCategoryAdapter$BottomElementViewHolder h = (CarsCategoryAdapter$BottomElementViewHolder) holder;
        }
    }


    // one extra row for the footer
    @Override
    public int getItemCount() {
        return categories.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three categories, positions 0 to 2 give TOP_ITEM, and position 3, the extra row
        // counted by getItemCount, gives BOTTOM_ITEM.
        int TOP_ITEM = 0, BOTTOM_ITEM = 1;
        if (position < categories.size()) {
            return TOP_ITEM;
        } else {
            return BOTTOM_ITEM;
        }
    }


}
