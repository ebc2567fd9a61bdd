/*
 * Shows the profile of the last stored user, lets the user edit name, address, post code and phone
 * number, and offers logout. onCreateView binds the layout's views; each onStart injects
 * dependencies, checks the connection and either shows the no-connection panel or loads the user
 * and fills the text views. Tapping a row opens an edit dialog for that field. saveProfile copies
 * the text views back into the user, saves it and sends name, address and a numeric post code to
 * the repository; clearProfile resets those values. Both need onStart to have loaded a user first.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.data.User;

/**
 * Allows the user to view profile details and logout if they wish.
 */
public class UserProfileFragment extends BaseFragment {

    /**
     * Tag for the connection-state log line written in onStart().
     */
    private final String logTag = getClass().getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by the view
     * binder's unbind.
     */
    @Bind(R.id.e_mail)
    TextView eMail;
    @Bind(R.id.user_profile_name_ll)
    LinearLayout userProfileNameLl;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.user_profile_address_ll)
    LinearLayout userProfileAddressLl;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.user_profile_zip_ll)
    LinearLayout userProfileZipLl;
    @Bind(R.id.post_code)
    TextView postCode;
    @Bind(R.id.user_profile_phone_ll)
    LinearLayout userProfilePhoneLl;
    @Bind(R.id.phone_number)
    TextView phoneNumber;
    @Bind(R.id.logout)
    Button logout;
    @Bind(R.id.user_container)
    ScrollView userContainerSv;
    @Bind(R.id.no_connection)
    RelativeLayout noConnectionRl;

    /**
     * Neither field is assigned in this class; userRepository is first used after the inject(this)
     * call in onStart().
     */
    FragmentNavigator navigator;
    UserAccountManager userRepository;

    /**
     * Stays null until onStart() runs with a connection. saveProfile and clearProfile dereference it
     * without a check.
     */
    private User user;

    /**
     * The view is inflated without attaching it to the container, and the views are bound before
     * it is returned so onStart can use them.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_profile, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Injection happens on every start and must come before userRepository is used below.
        AppHolder.GET.getMainComponent().inject(this);

        // Requires the host activity to be a MainActivity; with any other host the cast throws.
        boolean isInternetOn = ((MainActivity) getActivity()).isNetworkConnected();
        Log.d(logTag, "INTERNET CONNECTION AVAILABLE: " + isInternetOn);

        // Without a connection the user is not loaded, so user keeps whatever value it had, which
        // is null on a first start.
        if (!isInternetOn) {
            noConnectionRl.setVisibility(View.VISIBLE);
            userContainerSv.setVisibility(View.GONE);
        } else {
            user = userRepository.loadLastUser();

            // With no stored user the host activity is closed, and the return keeps the code below
            // from reading the null user.
            if (user == null) {
                getActivity().finish();
                return;
            }

            // Each view is set only for a non-null, non-empty value, so an empty value leaves the
            // view's current text in place.
            if (user.getEmail() != null && !user.getEmail().isEmpty()) {
                eMail.setText(user.getEmail());
            }
            if (user.getFirstName() != null && !user.getFirstName().isEmpty()) {
                name.setText(user.getFirstName());
            }
            if (user.getAddress() != null && !user.getAddress().isEmpty()) {
                address.setText(user.getAddress());
            }
            if (user.getPostCode() != null && !user.getPostCode().isEmpty()) {

                // A post code of "0" is what saveProfile and clearProfile store for an empty one,
                // so it is shown as blank text.
                if(user.getPostCode().equals("0")){
                    postCode.setText("");
                }else{
                    postCode.setText(user.getPostCode());
                }
            }
            if (user.getPhoneNumber() != null && !user.getPhoneNumber().isEmpty()) {
                phoneNumber.setText(user.getPhoneNumber());
            }
        }
    }

    /**
     * An empty name, address or phone view is stored as an empty string.
     */
    public void saveProfile(){
        if(name.getText()!=null && name.getText().length()>0){
            user.setFirstName(name.getText().toString());
        } else {
            user.setFirstName("");
        }
        if(address.getText()!=null && address.getText().length()>0){
            user.setAddress(address.getText().toString());
        } else {
            user.setAddress("");
        }
        // Text that is not a number of up to nine digits is not taken: the stored post code is
        // shown again and kept.
        if(postCode.getText()!=null && !postCode.getText().toString().matches("\\d{0,9}"))
            postCode.setText("0".equals(user.getPostCode()) ? "" : user.getPostCode());
        // An empty post code is stored as "0", so Integer.parseInt below gets "0" in that case.
        if(postCode.getText()!=null && postCode.getText().length()>0){
            if (postCode.getText().equals(""))
                user.setPostCode("0");
            else
                user.setPostCode(postCode.getText().toString());
        } else {
            user.setPostCode("0");
        }
        if(phoneNumber.getText()!=null && phoneNumber.getText().length()>0){
            user.setPhoneNumber(phoneNumber.getText().toString());
        } else {
            user.setPhoneNumber("");
        }
        user.save();
        // The user is saved first, then the first name, address and post code go to the
        // repository; the phone number is not passed. The nine-digit limit keeps parseInt within
        // int range, since 999999999 is below 2147483647.
        userRepository.updateProfileWithComponent(user.getFirstName(), user.getAddress(), Integer.parseInt(user.getPostCode()));
    }

    /**
     * Only the user object is reset; the text views keep their current text.
     */
    public void clearProfile(){
        user.setFirstName("");
        user.setAddress("");
        user.setAddress("");
        // Stored as "0" so the parseInt below gets 0.
        user.setPostCode("0");
        user.setPhoneNumber("");
        user.save();
        userRepository.updateProfileWithComponent(user.getFirstName(), user.getAddress(), Integer.parseInt(user.getPostCode()));
    }

    /**
     * Builds a confirm dialog with a positive listener and a cancel listener; the show listener is
     * set before show so it runs when the dialog appears.
     */
    @OnClick(R.id.logout)
    public void logout(View view) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.dialog_msg_logout));
        builder.setPositiveButton(getActivity().getString(R.string.dialog_msg_logout_positive), new UserProfileLogoutConfirmListener(this)).create();
        builder.setNegativeButton(getActivity().getString(R.string.dialog_msg_logout_negative), new UserProfileCancelListener(this)).create();

        final android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new UserProfileDialogShowListener(this, dialog));
        dialog.show();
    }

    /**
     * The hint becomes the dialog title, and the input type picks the keyboard: text here, numbers
     * for the post code, phone for the phone number.
     */
    @OnClick(R.id.user_profile_name_ll)
    public void onNameFieldClick() {
        showEditDialog("Name", name, InputType.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.user_profile_address_ll)
    public void onAddressFieldClick() {
        showEditDialog("Adresse", address, InputType.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.user_profile_zip_ll)
    public void onZipFieldClick() {
        showEditDialog("PLZ", postCode, InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * The post code text opens the same dialog as its row, as the phone number text does below.
     */
    @OnClick(R.id.post_code)
    public void onZipTvClick() {
        showEditDialog("PLZ", postCode, InputType.TYPE_CLASS_NUMBER);
    }

    @OnClick(R.id.user_profile_phone_ll)
    public void onPhoneFieldClick() {
        showEditDialog("Telefonnummer", phoneNumber, InputType.TYPE_CLASS_PHONE);
    }

    @OnClick(R.id.phone_number)
    public void onPhoneTvClick() {
        showEditDialog("Telefonnummer", phoneNumber, InputType.TYPE_CLASS_PHONE);
    }

    // Converts dp to pixels using the screen's horizontal density
    public int dpToPx(int dp) {
        float xdpi = getContext().getResources().getDisplayMetrics().xdpi;
        float density = xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round(dp * density);
    }

    /**
     * The edit field starts with the text view's current text, the cursor at its end, and the
     * given input type; the text view and the field are both passed to the OK listener.
     */
    public void showEditDialog(String hint, TextView textView, int inputType){
        android.support.v7.app.AlertDialog.Builder editAlertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity());
        final EditText editText = new EditText(getActivity());

        editText.setSingleLine();
        editText.setText(textView.getText());
        editText.setInputType(inputType);
        editText.setSelection(editText.getText().length());
        // The field is wrapped in a FrameLayout so its 20 dp left and 30 dp right margins take
        // effect inside the dialog.
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = dpToPx(20);
        params.rightMargin = dpToPx(30);
        editText.setLayoutParams(params);
        container.addView(editText);

        editAlertDialog.setTitle(hint);
        editAlertDialog.setView(container);

        editAlertDialog.setPositiveButton("OK", new UserProfileEditListener(this, editText, textView)).create();
        editAlertDialog.setNegativeButton("Abbrechen", new UserProfileDismissListener(this)).create();

        android.support.v7.app.AlertDialog dialog = editAlertDialog.create();
        dialog.setOnShowListener(new UserProfileDialogColorListener(this, dialog));
        // Asks for the soft keyboard to show with the dialog; it is set before show so it applies
        // when the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }
}
