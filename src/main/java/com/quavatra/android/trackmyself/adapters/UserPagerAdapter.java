/*
 * Feeds a two-page pager from one StartTrackingFragment and one StopTrackingFragment. Both are
 * created once in the constructor and handed out again by getItem rather than recreated. No page
 * titles are supplied. Because getItemPosition reports every page as gone, a data change makes the
 * pager call getItem again, which returns these same instances.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;

import com.quavatra.android.trackmyself.fragments.BaseFragment;
import com.quavatra.android.trackmyself.fragments.StartTrackingFragment;
import com.quavatra.android.trackmyself.fragments.StopTrackingFragment;

/**
 * adapter for the viewpager
 */
public class UserPagerAdapter<T extends android.support.v7.app.AppCompatActivity> extends FragmentStatePagerAdapter {

    /**
     * These instances are kept for the adapter's lifetime, so every request for a given position
     * yields the same fragment object.
     */
    private StartTrackingFragment startTrackingFragment;
    private StopTrackingFragment stopTrackingFragment;

    public UserPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        startTrackingFragment = new StartTrackingFragment();
        stopTrackingFragment = new StopTrackingFragment();

    }

    @Override
    public int getCount() {
        // The count is fixed at two, one page for each of the two fragments.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment frag;
        // Position 0 returns the StopTrackingFragment. Position 1 and any other position return
        // the StartTrackingFragment.
        switch (position) {
            case 0:
                frag = stopTrackingFragment;
                break;
            case 1:
                frag = startTrackingFragment;
                break;
            default:
                frag = startTrackingFragment;
                break;
        }
        return frag;
    }

    // POSITION_NONE makes the pager rebuild its pages on every data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
