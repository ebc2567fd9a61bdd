/*
 * onCreateView inflates the container layout and binds the pager and tabs. onStart injects the
 * navigator, then attaches a UserDataPagerAdapter and registers this fragment as page listener
 * only while the pager has no adapter, and links the tab layout to the pager on every start. After
 * that, each page selection calls into the injected navigator to set the menu state.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.adapters.UserDataPagerAdapter;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;

import java.util.List;

/**
 * Hosts the profile pages in a ViewPager with tabs and sets menu visibility whenever onPageSelected is called
 * with a position.
 */
public class ProfileContainerFragment extends BaseFragment implements OnPageChangeListener {
    @Bind(R.id.profile_view_pager) ViewPager profileViewPager;
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    /**
     * Created anew on each start; it reaches the pager only when the pager has no adapter yet.
     */
    private UserDataPagerAdapter<MainActivity> pagerAdapter;
    @Inject FragmentNavigator navigator;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_container,
                                     container,
                                     false
        );
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The navigator is injected here, before the page listener that uses it is registered
        // below.
        AppHolder.GET.getMainComponent()
                .inject(this);
        pagerAdapter = new UserDataPagerAdapter<>(getActivity());
        // addOnPageChangeListener(this) is called only together with attaching the first adapter, so later runs do not
        // call it again.
        if (profileViewPager.getAdapter() == null) {
            profileViewPager.setAdapter(pagerAdapter);
            profileViewPager.addOnPageChangeListener(this);
        }
        // Runs on each start so the tabs follow whatever adapter the pager holds.
        tabLayout.setupWithViewPager(profileViewPager);
    }

    /**
     * Left empty; of these three overrides only onPageSelected has a body.
     */
    @Override
    public void onPageScrolled(int position,
                  float positionOffset,
                  int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The menu is set before the position check, then set again by whichever branch is taken.
        navigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
        if (position == 1) {
            // Loads every stored CarNote; a null or empty result takes the else branch.
            List<CarNote> all = CarNote.listAll(CarNote.class);
            if ((all != null) && !all.isEmpty()) {
                navigator.setMenuItemsVisible(
                        MenuEnum.DISABLE_ALL
                );
            } else {
                navigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
            }
        } else {
            navigator.setMenuItemsVisible(MenuEnum.DISABLE_ALL);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
