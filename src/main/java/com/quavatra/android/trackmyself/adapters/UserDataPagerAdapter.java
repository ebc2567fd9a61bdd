/*
 * Feeds a two-tab pager from one UserProfileFragment and one UserCarNoteFragment, both built in
 * the constructor and returned again on each getItem call. Before handing a fragment out, getItem
 * tells it which page index it occupies through selectPage. Tab titles come from the titles array
 * in the same position order.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;

import com.quavatra.android.trackmyself.fragments.BaseFragment;
import com.quavatra.android.trackmyself.fragments.UserCarNoteFragment;
import com.quavatra.android.trackmyself.fragments.UserProfileFragment;

/**
 * adapter for the viewpager
 */
public class UserDataPagerAdapter<T extends android.support.v7.app.AppCompatActivity> extends FragmentStatePagerAdapter {

    /**
     * Index 0 titles the profile page and index 1 the car page. getPageTitle throws
     * ArrayIndexOutOfBoundsException for any other position.
     */
    private String[] titles = new String[]{"Meine Daten", "Mein Fahrzeug"};

    private UserCarNoteFragment carNoteFragment;
    private UserProfileFragment profileFragment;

    public UserDataPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        carNoteFragment = new UserCarNoteFragment();
        profileFragment = new UserProfileFragment();

    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment frag;
        switch (position) {
            case 0:
                profileFragment.selectPage(position);
                frag = profileFragment;
                break;
            case 1:
                carNoteFragment.selectPage(position);
                frag = carNoteFragment;
                break;
            // Positions beyond 1 fall back to the profile fragment but pass the raw position, so
            // position 2 calls selectPage(2).
            default:
                profileFragment.selectPage(position);
                frag = profileFragment;
                break;
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
