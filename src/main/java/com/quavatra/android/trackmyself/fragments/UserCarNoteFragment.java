/*
 * Shows and edits the user's car note: name, fuel consumption, fuel type, engine power with its
 * unit, and a yearly distance band. onStart injects dependencies and switches between the
 * no-connection panel and the form. onResume reads the last CarNote and User from
 * carNoteRepository and turns their stored codes into German display labels. Tapping a row opens a
 * text or single-choice dialog for that row's TextView. saveCarNote turns the labels back into
 * codes, saves both records and sends them, passing this fragment as the ToggleCallback, then
 * shows the wait panel until onToggled or onEnabledChanged hides it.
 */
package com.quavatra.android.trackmyself.fragments;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.R;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.callbacks.ToggleCallback;
import com.quavatra.android.trackmyself.tmsCore.account.UserAccountManager;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.utils.Logger;

import java.util.Locale;

public class UserCarNoteFragment extends BaseFragment implements ToggleCallback {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = getClass().getSimpleName();

    @Bind(R.id.user_car_name_ll) LinearLayout userCarNameLl;
    @Bind(R.id.car_name) TextView carName;
    @Bind(R.id.user_car_fuel_consumption_ll) LinearLayout userCarFuelConsumptionLl;
    @Bind(R.id.fuel_consumption) TextView fuelConsumption;
    @Bind(R.id.user_car_fuel_type_ll) LinearLayout userCarFuelTypeLl;
    @Bind(R.id.fuel_type) TextView fuelType;
    @Bind(R.id.user_car_power_unit_ll) LinearLayout userCarPowerUnitLl;
    @Bind(R.id.power_unit) TextView powerUnit;
    @Bind(R.id.power) TextView carPower;
    @Bind(R.id.user_car_distance_per_year_ll) LinearLayout mobilityTypeLl;
    @Bind(R.id.distance_per_year_unit) TextView mobilityTypeUnit;
    @Bind(R.id.car_container) ScrollView carContainer;
    @Bind(R.id.wait) RelativeLayout wait;
    @Bind(R.id.no_connection) RelativeLayout noConnectionRl;

    /**
     * The order of each options array matters. showChoiceDialog preselects by index (0, 1 or 2),
     * and the labels must match the exact strings that onResume writes and saveCarNote compares.
     */
    static final CharSequence[] fuelTypeOptions = new CharSequence[]{"Benzin", "Diesel"};
    static final CharSequence[] powerUnitOptions = new CharSequence[]{"PS", "kW"};
    static final CharSequence[] mobilityTypeOptions = new CharSequence[]{"< 5.000km", "5.000 < 10.000km", "> 10.000km"};

    FragmentNavigator navigator;
    UserAccountManager carNoteRepository;

    /**
     * Reset to "" on every showChoiceDialog call, then set to the label of the preselected item
     * for the fuel type, power unit and distance views.
     */
    String selectedOption;
    /**
     * Filled from resources in onResume before any use. It serves both as the text of unset fields
     * and as the value the default-note check compares against.
     */
    String emptyString;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_car_notes, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // Runs before onResume, which only loads data when carNoteRepository is non-null after
        // this point.
        AppHolder.GET.getMainComponent().inject(this);
        boolean hasInternetConnection = ((MainActivity) getActivity()).isNetworkConnected();
        Log.d(logTag, "INTERNET CONNECTION AVAILABLE: " + String.valueOf(hasInternetConnection));
        // The two panels are always set to opposite visibility, so exactly one of the
        // no-connection view and the form is shown.
        noConnectionRl.setVisibility(hasInternetConnection ? View.GONE : View.VISIBLE);
        carContainer.setVisibility(hasInternetConnection ? View.VISIBLE : View.GONE);
    }

    @Override public void onResume() {
        super.onResume();
        // Read again on each resume so the comparisons below use the current resource text.
        emptyString = getActivity().getResources().getString(R.string.empty_string);
        boolean hasInternetConnection = ((MainActivity) getActivity()).isNetworkConnected();
        // Offline hides the form again, because the connection may have dropped since onStart.
        if (!hasInternetConnection) {
            noConnectionRl.setVisibility(View.VISIBLE);
            carContainer.setVisibility(View.GONE);
        }
        else if (carNoteRepository != null) {
            CarNote lastNote = carNoteRepository.getLastCarNote();
            User loadedUser = carNoteRepository.loadLastUser();

            if (lastNote != null) {
                try {
                    String tempOption = lastNote.getFuelType();
                    // Lowercasing makes the match case-insensitive, so "PETROL" shows "Benzin" and
                    // any other code shows the empty text. A null fuel type throws
                    // NullPointerException. It is caught below, so the remaining fields keep
                    // whatever text they had.
                    tempOption = tempOption.toLowerCase();
                    if (tempOption.equals("petrol".toLowerCase())) {
                        fuelType.setText("Benzin");
                    }
                    else if (tempOption.equals("diesel")) {
                        fuelType.setText("Diesel");
                    }
                    else {
                        fuelType.setText(emptyString);
                    }
                    tempOption = lastNote.getPowerUnit();
                    tempOption = tempOption.toLowerCase();
                    if (tempOption.equals("PS".toLowerCase())) {
                        powerUnit.setText("PS");
                    }
                    else if (tempOption.equals("kW".toLowerCase())) {
                        powerUnit.setText("kW");
                    }
                    else {
                        powerUnit.setText(emptyString);
                    }

                    // A null loadedUser also ends the fill here through the caught
                    // NullPointerException.
                    String mobilityType = loadedUser.getMobilityType();

                    if ("LESS_THAN_5000".equals(mobilityType)) {
                        mobilityTypeUnit.setText("< 5.000km");
                    }
                    else if ("BETWEEN_5000_10000".equals(mobilityType)) {
                        mobilityTypeUnit.setText("5.000 < 10.000km");
                    }
                    else if ("MORE_THAN_10000".equals(mobilityType)) {
                        mobilityTypeUnit.setText("> 10.000km");
                    }
                    else {
                        mobilityTypeUnit.setText(emptyString);
                    }

                    Double consumption = lastNote.getFuelConsumption();
                    String fuelFinalConsumption;
                    try {
                        // Locale.GERMANY gives a comma decimal separator with one digit: 5.5
                        // becomes "5,5" and 0.0 becomes "0,0", which is the form the default check
                        // below expects.
                        fuelFinalConsumption = String.format(Locale.GERMANY, "%.1f", consumption);
                    }
                    catch (NumberFormatException e) {
                        e.getStackTrace();
                        fuelFinalConsumption = "0";
                    }
                    fuelConsumption.setText(fuelFinalConsumption);
                    carName.setText(lastNote.getName());
                    // Power 0 is shown as "0", which is the value the default check looks for.
                    int tempPower = lastNote.getEnginePower();
                    if (tempPower != 0) {
                        carPower.setText(tempPower + emptyString);
                    }
                    else {
                        carPower.setText("0");
                    }

                    // Stored values that are only defaults are shown as empty fields
                    if (emptyString.equals(carName.getText())
                            && emptyString.equals(fuelType.getText())
                            && "0,0".equals(fuelConsumption.getText())
                            && emptyString.equals(powerUnit.getText())
                            && "0".equals(carPower.getText())
                            && "5.000 < 10.000km".equals(mobilityTypeUnit.getText()) ||
                            emptyString.equals(carName.getText())
                            && "Diesel".equals(fuelType.getText())
                            && "0,0".equals(fuelConsumption.getText())
                            && "kW".equals(powerUnit.getText())
                            && "0".equals(carPower.getText())
                            && "5.000 < 10.000km".equals(mobilityTypeUnit.getText())) {
                        // Because && binds tighter than ||, the check matches two combinations.
                        // One is an empty name, fuel type and unit. The other is an empty name
                        // with Diesel and kW. Both also need consumption "0,0", power "0" and the
                        // middle distance band. Only then is every field cleared, including the
                        // distance label.
                        carName.setText(emptyString);
                        fuelType.setText(emptyString);
                        fuelConsumption.setText(emptyString);
                        powerUnit.setText(emptyString);
                        carPower.setText(emptyString);
                        mobilityTypeUnit.setText(emptyString);
                    }
                }
                catch (IndexOutOfBoundsException | NullPointerException | NumberFormatException e) {
                    // Any of these exceptions stops the fill partway, leaving the fields set so
                    // far in place.
                    Logger.logException(this, e);
                }
            }
        }
    }

    @Override public void onToggled(boolean success) {
        // Either outcome ends the wait state. On failure the form's visibility is left unchanged
        // and a save-error toast is shown.
        wait.setVisibility(View.GONE);
        if (success) {
            carContainer.setVisibility(View.VISIBLE);
        }
        else {
            Toast.makeText(getContext(), "Fehler beim Speichern", Toast.LENGTH_LONG).show();
        }
    }

    @Override public void onEnabledChanged(boolean enabled) {
        // Only hides the wait panel; the enabled flag itself is not used.
        wait.setVisibility(View.GONE);
    }

    public void saveCarNote() {
        CarNote lastNote = carNoteRepository.getLastCarNote();
        User loadedUser = carNoteRepository.loadLastUser();
        // These local arrays shadow the static display arrays and hold the stored codes in the
        // same order. The display label at index i maps to the code at index i.
        final String[] mobilityTypeOptions = new String[]{"LESS_THAN_5000", "BETWEEN_5000_10000", "MORE_THAN_10000"};
        String mobilityType = mobilityTypeOptions[0];
        final String[] fuelTypeOptions = new String[]{"petrol", "diesel"};
        try {
            if (lastNote == null) {
                // With no earlier note a new CarNote is filled, so the first save creates the
                // record.
                lastNote = new CarNote();
            }
            // Any text other than "benzin" in any case, including an empty field, is saved as
            // "diesel".
            if ("benzin".equals(fuelType.getText().toString().toLowerCase())) {
                lastNote.setFuelType(fuelTypeOptions[0]);
            }
            else {
                lastNote.setFuelType(fuelTypeOptions[1]);
            }
            // Only the exact text "PS" keeps PS; anything else, including empty, is saved as kW.
            if (powerUnit.getText().toString().equals("PS")) {
                lastNote.setPowerUnit("PS");
            }
            else {
                lastNote.setPowerUnit("kW");
            }

            String mobilityTypeUnitString = mobilityTypeUnit.getText().toString();

            // An unmatched label, such as the empty text, falls to the last branch and is saved as
            // MORE_THAN_10000. A null loadedUser throws NullPointerException here, so nothing has
            // been saved yet when the catch runs.
            if (mobilityTypeUnitString.equals("< 5.000km")) {
                loadedUser.setMobilityType(mobilityTypeOptions[0]);
                mobilityType = mobilityTypeOptions[0];
            }
            else if (mobilityTypeUnitString.equals("5.000 < 10.000km")) {
                loadedUser.setMobilityType(mobilityTypeOptions[1]);
                mobilityType = mobilityTypeOptions[1];
            }
            else {
                loadedUser.setMobilityType(mobilityTypeOptions[2]);
                mobilityType = mobilityTypeOptions[2];
            }

            lastNote.setName(carName.getText().toString());
            if ("".equals(fuelConsumption.getText().toString())) {
                lastNote.setFuelConsumption(0d);
            }
            else {
                // The German comma is swapped for a dot before parsing, so "5,5" is stored as 5.5.
                // Text that still fails to parse lands in the catch.
                lastNote.setFuelConsumption(Double.parseDouble(fuelConsumption.getText().toString().replace(",", ".")));
            }
            if ("".equals(carPower.getText().toString())) {
                lastNote.setEnginePower(0);
            }
            else {
                // The power field only accepts digits, so "150" parses to 150. An empty field is
                // stored as 0 above instead.
                lastNote.setEnginePower(Integer.parseInt(carPower.getText().toString()));
            }
            // Both records are saved locally before they are sent, and the wait panel is shown
            // only after both sends have been started.
            lastNote.save();
            loadedUser.save();
            // This fragment is handed to both send calls as the ToggleCallback.
            carNoteRepository.sendCarNote(this);
            carNoteRepository.sendMobilityType(this, mobilityType);
            wait.setVisibility(View.VISIBLE);
        }
        catch (NullPointerException | NumberFormatException e) {
            // A failure before the saves leaves nothing stored, though lastNote may already hold
            // some of the new values in memory.
            Logger.logException(this, e);
            wait.setVisibility(View.GONE);
            Toast.makeText(getContext(), "Fehler beim Speichern", Toast.LENGTH_LONG).show();
        }
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Scales by the horizontal dpi over the default density of 160. For example, with xdpi
        // 320, dpToPx(20) returns 40.
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public void showTextInputDialog(final String title, final TextView aView, final int inputType) {
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());

        // The edit box starts with the row's current text and puts the cursor at the end, so the
        // user edits rather than retypes.
        EditText editText = new EditText(getActivity());
        editText.setSingleLine();
        editText.setText(aView.getText());
        editText.setInputType(inputType);
        editText.setSelection(editText.getText().length());

        // The FrameLayout wrapper lets the edit box take side margins of 20 and 30 dp inside the
        // dialog.
        FrameLayout container = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dpToPx(20);
        params.rightMargin = dpToPx(30);
        editText.setLayoutParams(params);
        container.addView(editText);

        inputDialog.setTitle(title);
        inputDialog.setView(container);
        // The OK listener gets both the target TextView and the edit box. The cancel listener gets
        // only this fragment.
        inputDialog.setPositiveButton("OK", new UserCarNoteFieldEditListener(this, aView, editText)).create();
        inputDialog.setNegativeButton("Abbrechen", new UserCarNoteCancelListener(this)).create();

        AlertDialog textInputDialog = inputDialog.create();
        textInputDialog.setOnShowListener(new UserCarNoteDialogColorListener(this, textInputDialog));
        // Asks for the soft keyboard to be shown as soon as the dialog window appears.
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        textInputDialog.show();
    }

    public void showChoiceDialog(final String title, final TextView aView, final CharSequence[] options) {
        AlertDialog.Builder choiceDialog = new AlertDialog.Builder(getActivity(), R.style.RadioDialogTheme);
        // Index 0 is the fallback, so an empty or unknown label preselects the first option.
        int selected = 0;
        selectedOption = "";

        if (aView == fuelType) {
            if ("Diesel".equals(fuelType.getText())) {
                selected = 1;
                selectedOption = "Diesel";
            }
            else {
                selected = 0;
                selectedOption = "Benzin";
            }
        }
        if (aView == powerUnit) {
            if ("kW".equals(powerUnit.getText())) {
                selected = 1;
                selectedOption = "kW";
            }
            else {
                selected = 0;
                selectedOption = "PS";
            }
        }
        if (aView == mobilityTypeUnit) {
            // Compares against the exact labels in mobilityTypeOptions. Only the two later bands
            // get a non-zero index.
            if (mobilityTypeUnit.getText().equals("> 10.000km")) {
                selected = 2;
                selectedOption = "> 10.000km";
            }
            else if (mobilityTypeUnit.getText().equals("5.000 < 10.000km")) {
                selected = 1;
                selectedOption = "5.000 < 10.000km";
            }
            else {
                selected = 0;
                selectedOption = "< 5.000km";
            }
        }

        choiceDialog.setTitle(title);
        // The selection listener receives the same options array and target view, so the index it
        // is given refers to these labels.
        choiceDialog.setSingleChoiceItems(options, selected, new UserCarNoteSelectionListener(this, options, aView)).create();
        choiceDialog.setPositiveButton("OK", new UserCarNoteRestoreListener(this, aView)).create();
        choiceDialog.setNegativeButton("Abbrechen", new UserCarNoteDismissListener(this)).create();
        AlertDialog radioDialog = choiceDialog.create();
        radioDialog.setOnShowListener(new UserCarNoteDialogShowListener(this, radioDialog));
        radioDialog.show();
    }

    /**
     * Plain text input is used for the name, with no number restrictions.
     */
    @OnClick(R.id.user_car_name_ll) public void onNameFieldClick() {
        showTextInputDialog("Name", carName, InputType.TYPE_CLASS_TEXT);
    }

    @OnClick(R.id.user_car_fuel_type_ll) public void onFuelTypeFieldClick() {
        showChoiceDialog("Treibstoff", fuelType, fuelTypeOptions);
    }

    @OnClick(R.id.user_car_power_unit_ll) public void onPowerUnitFieldClick() {
        showChoiceDialog("Einheit", powerUnit, powerUnitOptions);
    }

    @OnClick(R.id.user_car_distance_per_year_ll) public void onMobilityTypeFieldClick() {
        showChoiceDialog("Jahreskilometerleistung", mobilityTypeUnit, mobilityTypeOptions);
    }

    @OnClick(R.id.user_car_fuel_consumption_ll) public void onFuelConsumptionFieldClick() {
        // Decimal input is allowed here. saveCarNote then converts any comma to a dot before
        // parsing.
        showTextInputDialog("Verbrauch", fuelConsumption,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @OnClick(R.id.user_car_power_ll) public void onPowerFieldClick() {
        // Integer-only input matches the Integer.parseInt call in saveCarNote.
        showTextInputDialog("Leistung", carPower, InputType.TYPE_CLASS_NUMBER);
    }
}
