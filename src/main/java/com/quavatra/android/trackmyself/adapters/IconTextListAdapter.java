/*
 * Backs a plain list in which every row shows one DrawerItem's icon and title. Items are read
 * straight from the array given to the constructor, count and item lookups index that array, and
 * getView builds each row from the stored layout resource.
 */
package com.quavatra.android.trackmyself.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavatra.android.trackmyself.R;

/**
 * adapter class for a list whose items consist of two elements: an image and a textview
 */
public class IconTextListAdapter extends BaseAdapter {

    Context context;
    int layoutResId;
    DrawerItem[] menuItems = null;

    public IconTextListAdapter(Context context, int layoutResourceId, DrawerItem[] menuItems) {
        this.context = context;
        this.layoutResId = layoutResourceId;
        this.menuItems = menuItems;
    }

    @Override
    public int getCount() {
        return menuItems.length;
    }

    @Override
    public Object getItem(int position) {
        return menuItems[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerItem menuItem = menuItems[position];

        // The context is cast to Activity to reach its inflater, so any other Context throws
        // ClassCastException. A new row is inflated on every call and the supplied convertView is
        // not reused.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        convertView = inflater.inflate(layoutResId, parent, false);

        // The layout must contain views with the ids icon_nd and title_nd; otherwise findViewById
        // yields null and the two setter calls below fail.
        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon_nd);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title_nd);

        imgIcon.setImageDrawable(convertView.getResources().getDrawable(menuItem.getIconResId()));
        txtTitle.setText(menuItem.getTitle());

        return convertView;
    }
}
