/*
 * Connects a UserProfileFragment to the views of its inflated layout, in the form ButterKnife
 * uses. bind looks up each view by id in the source, casts it to the type of its target field,
 * stores it, and for seven of the views attaches a click listener built from this binder and the
 * target. unbind sets every bound field back to null, so the fragment does not keep views after
 * teardown. bind has to run, through ButterKnife.bind in onCreateView, before the fragment reads
 * any of these fields.
 */
package com.quavatra.android.trackmyself.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavatra.android.trackmyself.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ViewBinder<T> {
  /**
   * The same local view is reused for each lookup; each view is found first and then cast, and the
   * description string names the field and method if the view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.e_mail, "field 'eMail'");
    target.eMail = finder.castView(view, R.id.e_mail, "field 'eMail'");
    view = finder.findRequiredView(source, R.id.user_profile_name_ll, "field 'userProfileNameLl' and method 'onNameFieldClick'");
    target.userProfileNameLl = finder.castView(view, R.id.user_profile_name_ll, "field 'userProfileNameLl'");
    // Every listener gets the binder and the fragment, so a click on the row reaches that
    // fragment.
    view.setOnClickListener(new UserProfileNameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.user_profile_address_ll, "field 'userProfileAddressLl' and method 'onAddressFieldClick'");
    target.userProfileAddressLl = finder.castView(view, R.id.user_profile_address_ll, "field 'userProfileAddressLl'");
    view.setOnClickListener(new UserProfileAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // The post code row and the post code text each get their own listener; the description
    // strings pair them with onZipFieldClick and onZipTvClick.
    view = finder.findRequiredView(source, R.id.user_profile_zip_ll, "field 'userProfileZipLl' and method 'onZipFieldClick'");
    target.userProfileZipLl = finder.castView(view, R.id.user_profile_zip_ll, "field 'userProfileZipLl'");
    view.setOnClickListener(new UserProfileZipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.post_code, "field 'postCode' and method 'onZipTvClick'");
    target.postCode = finder.castView(view, R.id.post_code, "field 'postCode'");
    view.setOnClickListener(new UserProfileZipTextClickListener(this, target));
    // As with the post code, the phone row and the phone number text both get listeners, paired
    // with onPhoneFieldClick and onPhoneTvClick.
    view = finder.findRequiredView(source, R.id.user_profile_phone_ll, "field 'userProfilePhoneLl' and method 'onPhoneFieldClick'");
    target.userProfilePhoneLl = finder.castView(view, R.id.user_profile_phone_ll, "field 'userProfilePhoneLl'");
    view.setOnClickListener(new UserProfilePhoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber' and method 'onPhoneTvClick'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view.setOnClickListener(new UserProfilePhoneTextClickListener(this, target));
    // The logout button's listener is paired with the fragment's logout method by its description
    // string.
    view = finder.findRequiredView(source, R.id.logout, "field 'logout' and method 'logout'");
    target.logout = finder.castView(view, R.id.logout, "field 'logout'");
    view.setOnClickListener(new UserProfileLogoutClickListener(this, target));
    // The scroll view and the no-connection panel get no listener; onStart only switches their
    // visibility.
    view = finder.findRequiredView(source, R.id.user_container, "field 'userContainerSv'");
    target.userContainerSv = finder.castView(view, R.id.user_container, "field 'userContainerSv'");
    view = finder.findRequiredView(source, R.id.no_connection, "field 'noConnectionRl'");
    target.noConnectionRl = finder.castView(view, R.id.no_connection, "field 'noConnectionRl'");
  }

  /**
   * Each of the twelve fields that bind sets is set back to null; the click listeners stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.eMail = null;
    target.userProfileNameLl = null;
    target.name = null;
    target.userProfileAddressLl = null;
    target.address = null;
    target.userProfileZipLl = null;
    target.postCode = null;
    target.userProfilePhoneLl = null;
    target.phoneNumber = null;
    target.logout = null;
    target.userContainerSv = null;
    target.noConnectionRl = null;
  }
}
