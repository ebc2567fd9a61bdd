/*
 * Declares the /ws/1.0 web-service endpoints that ApiClient.createService turns into Retrofit Call
 * objects, grouped into user, trip, vehicle and campaign calls. Gson converts request and reply
 * bodies, except uploadTrips, which sends a raw OkHttp RequestBody as given. Every path starts
 * with "/", so Retrofit resolves it against the host root of the base URL and drops any path the
 * base URL carries.
 */
package com.quavatra.android.trackmyself.tmsCore.api;

import com.quavatra.android.trackmyself.tmsCore.data.Campaign;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;
import com.quavatra.android.trackmyself.tmsCore.data.CarNote;
import com.quavatra.android.trackmyself.tmsCore.data.EVehicle;
import com.quavatra.android.trackmyself.tmsCore.data.EligibleTrip;
import com.quavatra.android.trackmyself.tmsCore.data.JoinCampaign;
import com.quavatra.android.trackmyself.tmsCore.data.JoinedCampaign;
import com.quavatra.android.trackmyself.tmsCore.data.LocalFavourite;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.data.User;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.trackmyself.tmsCore.data.UserRegister;
import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface TmsApi {

    /*----------------------------------------------------------------------------
     USER
     ----------------------------------------------------------------------------*/

    @FormUrlEncoded
    @POST("/ws/1.0/user/login")
    Call<UserDto> login(@Field("username") String email, @Field("password") String password);

    /**
     * Shares its path with updateUserInfo; GET here reads the info and POST below replaces it with
     * the posted UserDto.
     */
    @GET("/ws/1.0/user/info")
    Call<UserDto> getUserInfo();

    /**
     * Posts the User as a JSON body and expects the created User back.
     */
    @POST("/ws/1.0/user/createGuest")
    Call<User> createGuestUser(@Body User user);

    /**
     * Sends registration data for an existing guest account; the reply is decoded as a
     * UserRegister.
     */
    @POST("/ws/1.0/user/upgradeGuestAccount")
    Call<UserRegister> upgradeGuestAccount(@Body UserRegister user);

    @POST("/ws/1.0/user/info")
    Call<UserDto> updateUserInfo(@Body UserDto userDto);

    /*----------------------------------------------------------------------------
     TRIP
     ----------------------------------------------------------------------------*/

    @POST("/ws/1.0/trip/user")
    Call<Trip> uploadTrips(@Body RequestBody tripfile);

    /**
     * Same path as uploadTrips; GET lists the user's trips as an array and POST uploads one file
     * body.
     */
    @GET("/ws/1.0/trip/user")
    Call<Trip[]> listTrips();

    /**
     * Sends one id under the plural name "eVehicleIds"; for example, listComparedVehicles(7)
     * requests /ws/1.0/trip/compare/all?eVehicleIds=7.
     */
    @GET("/ws/1.0/trip/compare/all")
    Call<EVehicle[]> listComparedVehicles(@Query("eVehicleIds") long eVehicleId);

    @GET("/ws/1.0/trip/user/capability")
    Call<Capability[]> listCapabilities();

    /**
     * Takes no parameters; the server decides which vehicles count as favourites.
     */
    @GET("/ws/1.0/trip/compare/favorite")
    Call<EVehicle[]> listFavoriteVehicles();


    /*----------------------------------------------------------------------------
     VEHICLE
     ----------------------------------------------------------------------------*/

    @POST("/ws/1.0/user/eVehicle/{eVehicleId}")
    Call<LocalFavourite> addFavouriteVehicle(@Path("eVehicleId") long eVehicleId);

    /**
     * Same path as addFavouriteVehicle with the id substituted into {eVehicleId}; POST adds the
     * favourite and DELETE removes it.
     */
    @DELETE("/ws/1.0/user/eVehicle/{eVehicleId}")
    Call<LocalFavourite> removeFavouriteVehicle(@Path("eVehicleId") long eVehicleId);

    @POST("/ws/1.0/user/vehicle")
    Call<CarNote> addVehicle(@Body CarNote carNote);

    /**
     * The query string is fixed in the path, so this always asks with favourite=false.
     */
    @GET("/ws/1.0/user/eVehicle?favourite=false")
    Call<EVehicle[]> listVehicles();

    /*----------------------------------------------------------------------------
     CAMPAIGN
     ----------------------------------------------------------------------------*/

    @GET("/ws/1.0/user/campaign/joined")
    Call<JoinedCampaign[]> listJoinedCampaigns();

    /**
     * Same path as listCampaigns, but with no timestamp parameter.
     */
    @GET("/ws/1.0/user/campaign/all")
    Call<Campaign[]> listAllCampaigns();

    /**
     * The reference id string is URL-encoded into its path segment by Retrofit's default handling.
     */
    @GET("/ws/1.0/user/campaign/{referenceId}/eVehicles")
    Call<EVehicle[]> listCampaignVehicles(@Path("referenceId") String campaignReferenceId);

    @GET("/ws/1.0/user/campaign/{referenceId}/trips")
    Call<EligibleTrip[]> listEligibleTrips(@Path("referenceId") String campaignReferenceId);

    /**
     * joinCampaign, leaveCampaign and updateCampaign use POST, DELETE and PUT on the campaign
     * resource, and all three decode a JoinCampaign reply.
     */
    @POST("/ws/1.0/user/campaign")
    Call<JoinCampaign> joinCampaign(@Body JoinCampaign joinCampaign);

    @DELETE("/ws/1.0/user/campaign/{referenceId}")
    Call<JoinCampaign> leaveCampaign(@Path("referenceId") String referenceId);

    @PUT("/ws/1.0/user/campaign")
    Call<JoinCampaign> updateCampaign(@Body JoinCampaign joinCampaign);

    @GET("/ws/1.0/user/campaign/all")
    Call<Campaign[]> listCampaigns(@Query("timestamp") String timestamp);
}
