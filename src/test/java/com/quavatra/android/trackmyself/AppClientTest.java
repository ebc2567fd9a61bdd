/*
 * Drives the app's Retrofit API client, built by AppModule from a started MainActivity, through
 * one guest's session in a fixed order. It creates a guest with a random password, logs in with
 * the username the server returned, then lists vehicles and campaigns on the same client after
 * that login.
 */
package com.quavatra.android.trackmyself;

import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.di.AppModule;
import com.quavatra.android.trackmyself.tmsCore.api.TmsApi;
import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import retrofit.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's own client (AppModule.createApiClient()) against the backend stand-in: a guest is
 * created, logs in on the session and lists vehicles and campaigns.
 */
@RunWith(RobolectricTestRunner.class)
public class AppClientTest {

    @Test
    public void guestCreatedLogsInAndListsVehiclesAndCampaigns() throws Exception {
        MainActivity activity = Host.startMain().get();
        // The client comes from the app's own module, so the calls use the configuration the app
        // itself uses.
        TmsApi api = new AppModule(activity).createApiClient().getApi();
        // A fresh random password per run; the same value is later checked to be absent from the
        // login request's URL.
        String password = UUID.randomUUID().toString();
        User guest = new User();
        guest.setPassword(password);

        Response<User> created = api.createGuestUser(guest).execute();
        assertEquals(200, created.code());
        // The username is the one the server assigned in the create response body, paired with the
        // password sent at creation.
        Response<UserDto> login = api.login(created.body().getUsername(), password).execute();
        assertEquals(200, login.code());
        // The password must travel outside the URL, for example in the request body, so it never
        // shows up in the request line.
        assertFalse(login.raw().request().urlString().contains(password));
        assertTrue(login.body().isGuestAccount());

        Response<EVehicle[]> vehicles = api.listVehicles().execute();
        assertEquals(200, vehicles.code());
        // Each list must be non-empty, so these calls are checked for data and not just for status
        // 200.
        assertTrue(vehicles.body().length > 0);
        Response<Campaign[]> campaigns = api.listAllCampaigns().execute();
        assertEquals(200, campaigns.code());
        assertTrue(campaigns.body().length > 0);
    }
}
