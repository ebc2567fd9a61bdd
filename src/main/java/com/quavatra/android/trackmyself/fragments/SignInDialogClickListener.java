/*
 * Handles a dialog's buttons for a SignInFragment: positive updates the MainActivity drawer and
 * navigates to the sign-in fragment, negative dismisses the dialog, and anything else is ignored.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.DialogInterface;

import com.quavatra.android.trackmyself.activities.MainActivity;

class SignInDialogClickListener implements DialogInterface.OnClickListener {
  final SignInFragment fragment;

  SignInDialogClickListener(SignInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is a DialogInterface button constant; BUTTON_NEUTRAL lands in default and does
    // nothing.
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        ((MainActivity) fragment.getActivity()).setNavigationDrawerItems(true); //set drawer
        //navigate to sign-in fragment
        fragment.navigator.navigateTo(FragmentEnum.SIGN_IN_FRAGMENT);
        break;

      case DialogInterface.BUTTON_NEGATIVE:
        dialog.dismiss();
        break;

      default:
        break;
    }
  }
}
