/*
 * Serves a two-page pager from one FavouritesFragment and one JoinedCampaignsFragment. Both are
 * created in the constructor and returned on every getItem call and through the two getters.
 * Creating either page first stops pending work in the other fragment and then marks its own page
 * index.
 */
package com.quavatra.android.trackmyself.adapters;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.Fragment;

import com.quavatra.android.trackmyself.fragments.BaseFragment;
import com.quavatra.android.trackmyself.fragments.FavouritesFragment;
import com.quavatra.android.trackmyself.fragments.JoinedCampaignsFragment;

public class FavouritesPagerAdapter<T extends android.support.v7.app.AppCompatActivity> extends FragmentStatePagerAdapter {

    /**
     * Titles are listed in position order, matching the getCount of 2. A position outside 0..1
     * makes getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private String[] titles = new String[]{"E-Faktor", "Challenges"};

    private FavouritesFragment favouritesFragment;
    private JoinedCampaignsFragment campaignsFragment;

    public FavouritesPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
        favouritesFragment = new FavouritesFragment();
        campaignsFragment = new JoinedCampaignsFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment frag;
        // This runs whenever the pager instantiates a page, which may be a preloaded neighbour
        // rather than the visible page. Any position other than 0 is treated as the campaigns
        // page.
        if (position == 0) {
            campaignsFragment.cancelRequests();
            favouritesFragment.selectPage(0);
            frag = favouritesFragment;
        } else {
            favouritesFragment.cancelLoading();
            campaignsFragment.selectPage(1);
            frag = campaignsFragment;
        }
        return frag;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public FavouritesFragment getFavouritesFragment() {
        return this.favouritesFragment;
    }

    public JoinedCampaignsFragment getCampaignsFragment() {
        return this.campaignsFragment;
    }

}
