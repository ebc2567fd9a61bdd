/*
 * Confirm handler for logging out: it clears the profile, resets the account, navigates to the
 * favourites challenges screen and then restarts the app process.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.jakewharton.processphoenix.ProcessPhoenix;

class UserProfileLogoutConfirmListener implements DialogInterface.OnClickListener {
    final UserProfileFragment fragment;

    UserProfileLogoutConfirmListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The profile and account are cleared while the fragment is still attached, because
        // getActivity() is cast to MainActivity for resetAccount.
        fragment.clearProfile();
        fragment.userRepository.resetAccount((MainActivity) fragment.getActivity());
        fragment.navigator.navigateTo(FragmentEnum.FAVOURITES_CHALLENGES);
        // ProcessPhoenix restarts the application process, so this step comes last, after the
        // state has been reset.
        ProcessPhoenix.triggerRebirth(fragment.getContext());
    }
}
