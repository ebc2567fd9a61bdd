/*
 * Uploads trips as JSON files. sendManualTrips loads trips and writes each one to its own file in
 * the manual logs directory. uploadSavedFiles then posts every file there as a separate multipart
 * request. Each reply comes back to onResponse, which matches it to the loaded trips by reference
 * id, marks and saves the trip, and deletes its file. The trips list and loginSent flag are shared
 * between a round and its replies.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.utils.CachePaths;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.quavatra.android.brivel.account.tracking.file.FileUtils;
import com.quavatra.android.brivel.storage.DebugLog;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TripSender implements UserCallback, Callback<Trip> {

    /**
     * Filled by injection in the constructor, together with activity. Both must be set before any
     * sending method runs.
     */
    LoginCallback api;

    MainActivity activity;
    /**
     * Trips from the latest sendManualTrips. Replies are matched against this list, so a newer
     * round replaces what earlier replies can match.
     */
    private List<Trip> trips;
    /**
     * Reset at the start of every round so that each round can log in once.
     */
    private boolean loginSent;
    private final String tag = this.getClass().getSimpleName();

    public TripSender() {
        AppHolder.GET.getMainComponent().inject(this);
    }

    /**
     * Synchronized so two rounds cannot interleave their directory cleanup, file writes and shared
     * fields. The reply methods are not synchronized.
     */
    public synchronized void sendManualTrips() {
        DebugLog.debug(this.tag, "Entered sendManuallyCreatedTrips()");
        this.trips = Trip.getTrips(0, 1);
        this.loginSent = false;
        DebugLog.debug(this.tag, "Size of TripsList " + this.trips.size());
        // Only fields carrying Gson's Expose annotation are written, and dates are written as
        // local date and time without a zone.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

        try {
            // Empties the directory first, so the upload below sends only files written in this
            // round.
            File[] files = new File(CachePaths.getManualLogsDir(this.activity)).listFiles();
            List<File> filesList = new ArrayList<>();
            if (files != null) {
                filesList.addAll(Arrays.asList(files));
            }
            for (File file : filesList) {
                file.delete();
            }
        } catch (NullPointerException e) {
            Logger.logException(this, e);
        }
        for (Trip trip : this.trips) {
            try {
                // Each trip gets a fresh random id. The id names the file and is the key
                // onResponse uses to match the server's reply.
                trip.setReferenceId(String.valueOf(UUID.randomUUID()));
                trip.setCo2Emmision(trip.getCo2Emmision());
                // Duration is multiplied by 60 before serialising, so 1.5 becomes 90.0. This
                // change and the new reference id stay on the in-memory Trip, which onResponse
                // saves after a successful upload.
                trip.setDuration(trip.getDuration() * 60.0);
                String json = gson.toJson(trip);
                final String path = CachePaths.getManualLogFile(this.activity,
                        trip.getReferenceId() + ".json");
                FileUtils.writeFile(new File(path), json);
                DebugLog.debug(this.tag, "Saved Json File for Trip");
            } catch (IllegalArgumentException ex) {
                Logger.logException(this, ex);
            }
        }
        uploadSavedFiles();
    }

    /**
     * Lists the directory instead of using the trips, so files still left there after a 401 are
     * sent again after login. listFiles gives null when the directory cannot be read, and then
     * nothing is sent.
     */
    private void uploadSavedFiles() {
        File[] filesArray = new File(CachePaths.getManualLogsDir(this.activity)).listFiles();
        if (filesArray != null) {
            DebugLog.debug(this.tag, "Entered MakeRequest() -> Size of filesArray: " + filesArray.length);
        } else {
            DebugLog.debug(this.tag, "Files Array IS NULL!");
        }
        if (filesArray != null) {
            List<File> manualJsonsList = new ArrayList<>();
            manualJsonsList.addAll(Arrays.asList(filesArray));
            DebugLog.debug(this.tag, "Entered MakeRequest() -> Size of manualJsonsList: " + manualJsonsList.size());
            for (File file : manualJsonsList) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/json"), file.getAbsoluteFile());
                RequestBody body = new MultipartBuilder()
                        .type(MultipartBuilder.FORM)
                        .addFormDataPart("trip-data", file.getName(), requestFile)
                        .build();
                Call<Trip> call = api.getApi().uploadTrips(body);
                DebugLog.debug(this.tag, "Called post Trips with multipart");
                // Enqueued asynchronously, with this object as the callback for every file's
                // reply.
                call.enqueue(this);
            }
        }
    }

    /**
     * Retrofit callback method. Original response from the server, after the trip was sent
     */
    @Override
    public void onResponse(Response<Trip> response, Retrofit retrofit) {
        DebugLog.debug(this.tag, "Trip successfully sent");
        if (response.code() == 200) {
            Trip sentTrip = response.body();
            if (this.trips != null) {
                DebugLog.debug(this.tag, "Size of tripList = " + this.trips.size());
            } else {
                DebugLog.debug(this.tag, "TripsList is NULL");
            }
            if (this.trips != null) {
                for (int i = 0; i < this.trips.size(); i++) {
                    final Trip local = trips.get(i);
                    // Matching uses the reference id alone, so the reply body must carry the id
                    // the file was written with.
                    if (local.getReferenceId().equals(sentTrip.getReferenceId())) {
                        trips.get(i).setIsSent(true);
                        trips.get(i).save();
                        String path = CachePaths.getManualLogFile(
                                this.activity,
                                local.getReferenceId() + ".json"
                        );
                        new File(path).delete();
                        DebugLog.debug(this.tag, "Deleted json File after trip successfully sent");
                    }
                }
            }
        } else if (response.code() == 401) {
            // Only the first 401 of a round logs in. A successful login ends in onUserLoaded,
            // which uploads every file still in the directory.
            if (!this.loginSent) {
                this.loginSent = true;
                this.api.loginWithSession(this);
            }
        } else {
            // Any code other than 200 or 401 deletes every .json file in the directory, not just
            // the one for this reply, so none of them is uploaded again.
            for (File f : FileUtils.listFilesWithSuffix(CachePaths.getManualLogsDir(this.activity), ".json")) {
                f.delete();
                DebugLog.debug(this.tag, "Deleted json File after trip successfully sent - again");
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Only the message is logged. The file stays in the directory until a later upload sends
        // it or a new round empties the directory.
        Logger.logMessage(this, t.getMessage());
    }

    @Override
    public void onUserLoaded(int code, UserDto user) {
        // Uploads only after a successful login. Any other code leaves the files in place.
        if (code == 200) {
            uploadSavedFiles();
        }
    }
}
