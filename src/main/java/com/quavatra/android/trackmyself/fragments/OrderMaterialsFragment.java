/*
 * Lets the user order brochure material for the pending vehicle by email. onStart builds the
 * vehicle name, a send intent with recipient and subject, and the page title, then unchecks the
 * three contact switches. Each switch change records its state in selectedOptions, and the order
 * button is shown only while some channel is chosen. A click on the order button writes a letter
 * from the last stored user's details and the chosen channels into the intent and opens a chooser
 * to send it. setInterest has to be called before onStart for the title to carry the interest.
 */
package com.quavatra.android.trackmyself.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.account.VehicleSync;
import com.quavatra.android.trackmyself.utils.AppPreferences;
import com.quavatra.android.trackmyself.utils.Logger;

public class OrderMaterialsFragment extends BaseFragment {
    // Indices into selectedOptions for the chosen contact channels
    private static byte POST_INDEX = 0;
    private static byte EMAIL_INDEX = 1;
    private static byte PHONE_INDEX = 2;
    /**
     * One flag per contact channel, read by updateOrderButton and orderMaterials; the switch
     * handlers write slots 0 to 2.
     */
    private boolean[] selectedOptions = new boolean[4];
    /**
     * Built in onStart and reused by each order click, which adds the message text to it.
     */
    private Intent mailIntent;
    private String interest;
    @Inject AppPreferences preferences;
    @Bind(R.id.per_post) SwitchCompat perPost;
    @Bind(R.id.per_email) SwitchCompat perEmail;
    @Bind(R.id.per_phone) SwitchCompat perPhone;
    @Bind(R.id.order) Button order;
    @Bind(R.id.page_title) TextView titleDisplay;
    @Inject VehicleSync vehicleSync;
    @Inject UserAccountManager userManager;
    private String vehicleName;
    private String brochureSubject;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_marketing_materials,
                                     container,
                                     false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Injection has to come before the vehicleSync and userManager calls below, which would
        // otherwise hit null fields.
        AppHolder.GET.getMainComponent()
                .inject(this);
        // The vehicle name is brand and model joined by a space, so brand A and model B give A B,
        // and it goes into the mail subject.
        vehicleName = vehicleSync.getPendingVehicle()
                .getBrand() + " " + vehicleSync.getPendingVehicle()
                .getModel();
        brochureSubject =
                "Brosch\u00fcre f\u00fcr " + vehicleName + " ordern";
        // setChecked fires the checked-change listener only when the state changes, so a switch
        // left on from an earlier visit is cleared through perPostSelect and its siblings, which
        // reset the flag and recount for the order button.
        perPost.setChecked(false);
        perEmail.setChecked(false);
        perPhone.setChecked(false);
        // The flag and the email item type are set once here; the recipient and subject below stay
        // fixed until the next onStart.
        mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mailIntent.setType("vnd.android.cursor.item/email");
        // EXTRA_EMAIL takes an array of recipients; here the only recipient is
        // vehicleSync.getFilterName().
        mailIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[] {vehicleSync.getFilterName()});
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, brochureSubject);
        // If setInterest was never called, string concatenation appends the text null after the
        // label.
        titleDisplay.setText(getActivity().getResources()
                .getString(R.string.order_materials_interest) + interest);
    }

    @OnCheckedChanged(R.id.per_post)
    public void perPostSelect(boolean checked) {
        selectedOptions[POST_INDEX] = checked;
        updateOrderButton();
    }

    @OnCheckedChanged(R.id.per_email)
    public void perEmailSelect(boolean checked) {
        selectedOptions[EMAIL_INDEX] = checked;
        updateOrderButton();
    }

    @OnCheckedChanged(R.id.per_phone)
    public void perPhoneSelect(boolean checked) {
        selectedOptions[PHONE_INDEX] = checked;
        updateOrderButton();
    }

    // Shows the order button while at least one contact channel is selected
    private void updateOrderButton() {
        // Counts the set flags: with post and phone on, selected is 2 and the button shows; with
        // all off it is 0 and the button is removed from the layout with GONE.
        byte selected = 0;
        for (boolean b : selectedOptions) {
            if (b) {
                selected++;
            }
        }
        if (selected > 0) {
            order.setVisibility(View.VISIBLE);
        } else {
            order.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.order)
    public void orderMaterials() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            String firstName = "";
            String postCode = "";
            String address = "";
            String email = "";
            String phoneNumber = "";
            // With no stored user every field stays empty and the letter carries no personal
            // lines.
            if (userManager.loadLastUser() != null) {
                User user = userManager.loadLastUser();
                if (user.getFirstName() != null) {
                    firstName = user.getFirstName();
                }
                if (user.getPostCode() != null) {
                    postCode = user.getPostCode();
                }
                if (user.getAddress() != null) {
                    address = user.getAddress();
                }
                // An email address without an at sign is treated like a missing one and left out.
                if ((user.getEmail() != null) && user.getEmail()
                        .contains("@")) {
                    email = user.getEmail();
                }
                if (user.getPhoneNumber() != null) {
                    phoneNumber = user.getPhoneNumber();
                }
            }
            stringBuilder.append(getActivity().getResources()
                    .getString(R.string.brochure_ladies_gentlemen));
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(getActivity().getResources()
                    .getString(R.string.brochure_send_brochure));
            stringBuilder.append(System.getProperty("line.separator"));
            // Each user detail gets its own line and empty ones are skipped; for a user with only
            // a first name and a valid email, the block is those two lines.
            if (!firstName.equals("")) {
                stringBuilder.append(firstName);
                stringBuilder.append(System.getProperty("line.separator"));
            }
            if (!postCode.equals("")) {
                stringBuilder.append(postCode);
                stringBuilder.append(System.getProperty("line.separator"));
            }
            if (!address.equals("")) {
                stringBuilder.append(address);
                stringBuilder.append(System.getProperty("line.separator"));
            }
            if (!email.equals("")) {
                stringBuilder.append(email);
                stringBuilder.append(System.getProperty("line.separator"));
            }
            if (!phoneNumber.equals("")) {
                stringBuilder.append(phoneNumber);
                stringBuilder.append(System.getProperty("line.separator"));
            }
            // Blank line, then one line for each chosen channel in the order post, email, phone,
            // then another blank line before the thanks and closing text.
            stringBuilder.append(System.getProperty("line.separator"));
            if (selectedOptions[POST_INDEX]) {
                stringBuilder.append(getActivity().getResources()
                        .getString(R.string.brochure_peraddress));
                stringBuilder.append(System.getProperty("line.separator"));
            }
            if (selectedOptions[EMAIL_INDEX]) {
                stringBuilder.append(getActivity().getResources()
                        .getString(R.string.brochure_peremail));
                stringBuilder.append(System.getProperty("line.separator"));
            }
            if (selectedOptions[PHONE_INDEX]) {
                stringBuilder.append(getActivity().getResources()
                        .getString(R.string.brochure_perphone));
                stringBuilder.append(System.getProperty("line.separator"));
            }
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(getActivity().getResources()
                    .getString(R.string.brochure_thanks));
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(System.getProperty("line.separator"));
            stringBuilder.append(getActivity().getResources()
                    .getString(R.string.brochure_closure));
        } catch (IndexOutOfBoundsException e) {
            // The exception is only logged; the text built up to that point is still sent below.
            Logger.logException(this, e);
        }
        // putExtra replaces any EXTRA_TEXT left from an earlier click, so each send carries the
        // current choices.
        mailIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
        startActivity(Intent.createChooser(mailIntent, "Send mail using..."));
    }

    /**
     * Sets the text shown after the interest label in the title. It is read when onStart() runs.
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }
}
