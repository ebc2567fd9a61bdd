/*
 * Keeps the single local account in step with the server. loadUserOrCreateGuest either reuses the
 * last stored User or asks the server for a guest account, and saves the guest with a password
 * generated on the device. Registration, sign-in and profile edits copy values between the cached
 * user field, the injected UserRegister and one reused UserDto. Updates go out through apiService,
 * using small per-request callbacks that log in again on a 401 and then resend. Most methods read
 * the cached user, so a user must be loaded first.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.callbacks.ToggleCallback;
import com.quavatra.android.trackmyself.utils.CachePaths;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.fragments.FragmentNavigator;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.LifecycleListener;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.AddressDto;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.EndPoint;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;
import com.quavatra.android.trackmyself.tmsCore.data.StartPoint;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Acts both as the Retrofit callback for guest creation and as the UserCallback for session logins
 * started by registerForUpdates.
 */
public class UserAccountManager implements UserCallback, Callback<User> {

    // controls call retry after login
    @Inject LoginCallback apiService;
    /**
     * Used only as the Android context for finding the log directories in clearLocalData.
     */
    @Inject MainActivity activity;
    @Inject UserRegister userRegister;
    @Inject FragmentNavigator navigator;

    private Call<User> call;
    /**
     * Cached current user, set by loadLastUser and updateAfterSignin and cleared by
     * clearLocalData. Most methods dereference it without a null check, so a user must be loaded
     * first.
     */
    User user;

    // user data
    private String email;
    private String password;
    private String firstName;
    private String lastName;
    /**
     * Random password made for a new guest, kept because onResponse must store it next to the
     * username the server returns.
     */
    private String guestPassword;

    private LifecycleListener listener;
    private ToggleCallback resultListener;
    /**
     * One DTO shared by buildMobilityDto and buildProfileDto; each call overwrites its fields and
     * replaces its address.
     */
    private UserDto userDto;

    public UserAccountManager() {
        // Asks the application component for field injection, so instances created with plain new
        // still get their injected fields.
        AppHolder.GET.getMainComponent().inject(this);
    }

    /* -------------- update vehicle data---------------*/
    public void sendCarNote(ToggleCallback resultListener) {
        this.resultListener = resultListener;

        // Only the most recently stored car note is sent. With none stored, the listener gets
        // onToggled(false) at once and no request is made.
        CarNote car = getLastCarNote();
        if (car != null) {
            ProfileCarCallback callback = new ProfileCarCallback(this, resultListener);
            apiService.getApi().addVehicle(car).enqueue(callback);
        } else {
            resultListener.onToggled(false);
        }
    }

    public boolean hasCarNote() {
        return CarNote.count(CarNote.class) > 0;
    }

    public CarNote getLastCarNote() {
        return CarNote.last(CarNote.class);
    }

    /*------------- check or create user ---------------*/
    public void loadUserOrCreateGuest(LifecycleListener listener) {
        this.listener = listener;

        // loadLastUser also fills the cached user field, which the else branch below relies on.
        if (loadLastUser() == null) {
            Logger.logMessage(this, "still no user, create guest");

            // The guest password is generated here and kept in guestPassword, because onResponse
            // needs it after the server assigns the username.
            guestPassword = String.valueOf(UUID.randomUUID());
            User user = new User();
            user.setPassword(guestPassword);

            createGuestUser(user);
        } else {

            apiService.setUser(user);
            // For guests, a session login is started whose onUserLoaded result refreshes the
            // stored guest flag.
            if (user.isGuestAccount()) {
                registerForUpdates();
            }

            // Here the listener is told "opened" immediately, while the guest path reports only
            // after the server answers.
            listener.onOpened();
        }
    }

    /* -------------- utility -----------*/
    private void createGuestUser(User user) {
        call = apiService.getApi().createGuestUser(user);
        call.enqueue(this);
    }

    /* -------------- interface Callback ---------*/
    @Override
    public void onResponse(Response<User> response, Retrofit retrofit) {
        try {
            // Success needs both code 200 and a body. A null body throws NullPointerException at
            // getUsername, and the catch turns that into onClosed.
            if (response.code() == 200) {
                Logger.logMessage(this, "guest created");

                User tempUser = response.body();
                User localUser = new User();
                localUser.setPassword(guestPassword);
                // The server-assigned username is stored as both email and username;
                // buildUserRegister later sends this email as the server ID.
                localUser.setEmail(tempUser.getUsername());
                localUser.setUsername(tempUser.getUsername());
                localUser.setGuestAccount(true);
                // Only the stored row is written. The cached user field stays as it was until
                // loadLastUser reads the row back.
                localUser.save();

                apiService.setUser(localUser);
                listener.onOpened();
            } else {
                listener.onClosed();
            }
        } catch (NullPointerException e) {
            Logger.logException(this, e);
            listener.onClosed();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.logThrowable(this, t);
        listener.onClosed();
    }

    /* --------------- -------- user register -------- ---------*/
    public void setFirstName(String firstName) {
        // Null or empty names are ignored, so a previously accepted first name stays in place.
        if (firstName != null) {
            if (!firstName.isEmpty()) this.firstName = firstName;
        }
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /* ---------------- ------- user management ------ ---------------*/
    public boolean isGuest() {
        Logger.logMessage(this, "isGuest()  " + user);
        boolean isGuest = true;
        // Reads the latest stored row rather than the cached user, and answers true when no user
        // is stored.
        User tmp = User.last(User.class);
        if (tmp != null) {
            Logger.logMessage(this, "isGuest()  tmp: " + tmp);
            isGuest = tmp.isGuestAccount();
        }
        return isGuest;
    }

    public void resetAccount(MainActivity main) {
        clearLocalData(true);
    }

    public User loadLastUser() {

        // If the table is empty the field is left untouched, so the previously cached user (or
        // null) is returned.
        List<User> userList = User.listAll(User.class);
        if (userList != null && !userList.isEmpty()) {
            user = userList.get(userList.size() - 1);
        }

        return user;
    }

    public synchronized void clearLocalData(boolean delTrips) {
        // Trips, points, car notes and favourites are always deleted; the delTrips flag only
        // decides whether User rows are deleted too.
        Trip.deleteAll(Trip.class);
        StartPoint.deleteAll(StartPoint.class);
        EndPoint.deleteAll(EndPoint.class);

        if (delTrips) User.deleteAll(User.class);

        CarNote.deleteAll(CarNote.class);

        LocalFavourite.deleteAll(LocalFavourite.class);

        // After this, methods that dereference user throw NullPointerException until a user is
        // loaded again.
        user = null;

        try {
            // listFiles returns null for a missing directory, and Arrays.asList then throws
            // NullPointerException. That exception is caught and logged, and any deletions after
            // that point are skipped.
            File[] autoLogs =
                    new File(CachePaths.getAutoLogsDir(activity)).listFiles();
            File[] manualLogs =
                    new File(CachePaths.getManualLogsDir(activity)).listFiles();

            List<File> tmp = new ArrayList<File>();
            tmp.addAll(Arrays.asList(autoLogs));
            for (File item : tmp) item.delete();

            tmp = new ArrayList<File>();
            tmp.addAll(Arrays.asList(manualLogs));
            for (File f : tmp) f.delete();
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
    }

    public UserRegister buildUserRegister() {

        // any user object cannot be null (guest User has been saved)!
        loadLastUser();

        // localDto data, set by the user
        userRegister.setEmail(email);
        userRegister.setPassword(password);
        userRegister.setTitle("");
        userRegister.setFirstName(firstName);

        // The stored email, which holds the server-assigned guest username, is sent as the server
        // ID.
        userRegister.setServerID(user.getEmail());
        // With no non-empty last name, the first name fills that field as well; for example,
        // firstName "Max" with lastName null gives last name "Max".
        if (lastName != null) {
            if (!lastName.isEmpty()) userRegister.setLastName(lastName);
            else userRegister.setLastName(firstName);
        } else userRegister.setLastName(firstName);

        Logger.logMessage(this, "getUserRegister() " + userRegister);
        // Returns the shared injected UserRegister after changing it in place.
        return userRegister;
    }

    public void upgradeUserAfterRegistration() {
        Logger.logMessage(this, "upgradeUserAfterRegistration() Local  " + userRegister);

        // Needs a loaded user and a UserRegister filled by buildUserRegister. Both name fields on
        // the user take the registered first name, and the guest flag is set to true.
        user.setEmail(userRegister.getEmail());
        user.setPassword(userRegister.getPassword());
        user.setUsername(userRegister.getEmail());
        user.setFirstName(userRegister.getFirstName());
        user.setLastName(userRegister.getFirstName());
        user.setGuestAccount(true);
        user.save();

        Logger.logMessage(this, "upgradeUserAfterRegistration() remote  " + user);
        apiService.setUser(user);
    }

    @Override
    public void onUserLoaded(int statusCode, UserDto user) {
        // The parameter named user hides the field: saveGuestFlag changes the cached field and
        // takes only the guest flag from the DTO. Status 402 is logged as bad credentials, and
        // other codes are ignored.
        if (statusCode == 200) {
            Logger.logMessage(this, "response.message(): user: " + user);

            // set user as not a guest
            saveGuestFlag(user.isGuestAccount());
        } else if (statusCode == 402) Logger.logMessage(this, "response.message(): Bad Credentials");
    }

    public void registerForUpdates() {
        apiService.loginWithSession(this);
    }

    public void saveGuestFlag(boolean isGuest) {
        // Needs a cached user; sets the flag and saves the row at once.
        user.setGuestAccount(isGuest);
        user.save();
    }

    public void updateAfterSignin(UserDto remoteLogin) {
        Logger.logMessage(this, "updateAfterSignin() Local  " + user);
        Logger.logMessage(this, "updateAfterSignin() remote  " + remoteLogin);

        // An existing cached user is updated in place and keeps its local password. With no cached
        // user, a new user is created that also takes the password from the DTO.
        if (user != null) {
            user.setEmail(remoteLogin.getEmail());
            user.setUsername(remoteLogin.getEmail());
            user.setFirstName(remoteLogin.getFirstName());
            user.setLastName(remoteLogin.getLastName());
            user.setGuestAccount(remoteLogin.isGuestAccount());

            // Vehicle and address values are copied only when present and are stored as strings;
            // for example, plz 12345 becomes "12345".
            if (remoteLogin.getVehicle() != null) {
                user.setVehicleCategory(remoteLogin.getVehicle().getCategory());
                user.setFuelConsumption("" + remoteLogin.getVehicle().getFuelConsumption());
            }

            if (remoteLogin.getAddress() != null) {
                user.setAddress(remoteLogin.getAddress().getStreet());
                user.setPostCode("" + remoteLogin.getAddress().getPlz());
            }

            user.setTitle(remoteLogin.getTitle());
            user.setMobilityType(remoteLogin.getMobilityType());
        } else {
            user = new User();

            user.setEmail(remoteLogin.getEmail());
            user.setPassword(remoteLogin.getPassword());

            user.setUsername(remoteLogin.getEmail());
            user.setFirstName(remoteLogin.getFirstName());
            user.setLastName(remoteLogin.getLastName());
            user.setGuestAccount(remoteLogin.isGuestAccount());

            user.setTitle(remoteLogin.getTitle());
            user.setMobilityType(remoteLogin.getMobilityType());

            if (remoteLogin.getVehicle() != null) {
                user.setVehicleCategory(remoteLogin.getVehicle().getCategory());
                user.setFuelConsumption("" + remoteLogin.getVehicle().getFuelConsumption());
            }

            if (remoteLogin.getAddress() != null) {
                user.setAddress(remoteLogin.getAddress().getStreet());
                user.setPostCode("" + remoteLogin.getAddress().getPlz());
            }
        }

        user.save();
        apiService.setUser(user);
        Logger.logMessage(this, "after signin   " + user);
    }

    /*---------- update mobility type (toggle off/ on) via ui --------*/
    public void sendMobilityType(ToggleCallback callback, String mobilityType) {
        resultListener = callback;
        // A null mobility type sends nothing, and the callback is never called.
        if (mobilityType != null) {
            MobilityTypeCallback remoteCallback =
                    new MobilityTypeCallback(this, callback, mobilityType);
            apiService.getApi().updateUserInfo(buildMobilityDto(mobilityType)).enqueue(remoteCallback);
        }
    }

    private UserDto buildMobilityDto(String type) {
        if (userDto == null) {
            userDto = new UserDto();
        }

        // The address is replaced on every call, and null user fields become empty strings in the
        // DTO.
        userDto.setAddress(new AddressDto());

        if (type != null) userDto.setMobilityType(type);
        else userDto.setMobilityType("");
        if (user.getTitle() != null) userDto.setTitle(user.getTitle());
        else userDto.setTitle("");
        if (user.getFirstName() != null) {
            userDto.setFirstName(user.getFirstName());
            userDto.setLastName(user.getFirstName());
        } else {
            userDto.setFirstName("");
            userDto.setLastName("");
        }
        if (user.getAddress() != null) userDto.getAddress().setStreet(user.getAddress());
        else userDto.getAddress().setStreet("");
        if (user.getPostCode() != null) {
            // The stored post code string is parsed, so "01234" gives 1234. A non-numeric or empty
            // string throws NumberFormatException before any request is sent.
            userDto.getAddress().setPlz(Integer.parseInt(user.getPostCode()));
        } else userDto.getAddress().setPlz(0);

        return userDto;
    }

    public void updateProfileWithComponent(
            String firstName,
            String street,
            int postCode) {
        // First name and street must both be non-null; otherwise nothing is sent and no callback
        // is created.
        if (firstName != null && street != null) {
            ProfileUpdateCallback updateCallback =
                    new ProfileUpdateCallback(this, firstName, street, postCode);
            apiService.getApi().updateUserInfo(
                    buildProfileDto(firstName, street, postCode)).enqueue(updateCallback);
        }
    }

    final UserDto buildProfileDto(
            String firstName,
            String street,
            int postCode) {
        if (userDto == null) {
            userDto = new UserDto();
        }

        userDto.setAddress(new AddressDto());
        // Mobility type and title come from the cached user, not from the arguments.
        if (user.getMobilityType() != null) userDto.setMobilityType(user.getMobilityType());
        else userDto.setMobilityType("");

        if (user.getTitle() != null) userDto.setTitle(user.getTitle());
        else userDto.setTitle("");

        // Each argument is used only when the cached user already has that field. For example,
        // when user.getAddress() is null, the street is sent as an empty string whatever was
        // passed, and a null stored post code sends 0.
        if (user.getFirstName() != null) {
            userDto.setFirstName(firstName);
            userDto.setLastName(firstName);
        } else {
            userDto.setFirstName("");
            userDto.setLastName("");
        }

        if (user.getAddress() != null) userDto.getAddress().setStreet(street);
        else userDto.getAddress().setStreet("");

        if (user.getPostCode() != null) userDto.getAddress().setPlz(postCode);
        else {
            userDto.getAddress().setPlz(0);
        }

        return userDto;
    }
}
