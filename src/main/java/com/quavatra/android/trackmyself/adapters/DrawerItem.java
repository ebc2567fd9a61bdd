package com.quavatra.android.trackmyself.adapters;

/**
 * One navigation drawer row: a title and the drawable resource shown beside it.
 */
public class DrawerItem {
    private final String title;
    private final int iconResId;

    public DrawerItem(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }
}
