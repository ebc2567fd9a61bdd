/*
 * Runs the local trip upload pipeline over the auto-log folder and the stored trips. sanitizeTrips
 * gzips the CSV track files, reverse-geocodes start and end points and drops trips missing either.
 * writeTripJsonFiles writes one JSON file per trip. sendIfTripsExist then has makeRequests pair
 * each trip's JSON and gzip files into an asynchronous multipart upload, with this object as the
 * Retrofit callback. onResponse marks a confirmed trip sent and deletes its files, while a 401
 * asks tripService for a session login whose onUserLoaded restarts makeRequests. The trips field
 * is shared between these steps, and activity and tripService must be injected before any of them
 * runs.
 */
package com.quavatra.android.trackmyself.tmsCore.account;

import android.location.Address;
import android.location.Geocoder;

import com.google.common.io.Files;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavatra.android.brivel.account.tracking.file.FileUtils;
import com.quavatra.android.brivel.storage.DebugLog;
import com.quavatra.android.trackmyself.AppHolder;
import com.quavatra.android.trackmyself.activities.MainActivity;
import com.quavatra.android.trackmyself.callbacks.TripCallback;
import com.quavatra.android.trackmyself.utils.CachePaths;
import com.quavatra.android.trackmyself.utils.Logger;
import com.quavatra.android.trackmyself.tmsCore.api.LoginCallback;
import com.quavatra.android.trackmyself.tmsCore.callback.UserCallback;
import com.quavatra.android.trackmyself.tmsCore.data.Capability;
import com.quavatra.android.trackmyself.tmsCore.data.EndPoint;
import com.quavatra.android.trackmyself.tmsCore.data.StartPoint;
import com.quavatra.android.trackmyself.tmsCore.data.Trip;
import com.quavatra.android.trackmyself.tmsCore.data.UserDto;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TripUploader implements UserCallback, Callback<Trip>
{
    private static final String TAG = TripUploader.class.getSimpleName();

    /**
     * Scratch value for onResponse's cleanup; it holds the auto-log folder path.
     */
    private String folderPath;

    FileUtils trackingFiles;
    private CachePaths pathHelper;

    /**
     * Files listed during onResponse's cleanup, rebuilt for each matched trip.
     */
    private List<File> files;

    /**
     * Loaded by sanitizeTrips, writeTripJsonFiles or notifyLatestTrip. sendIfTripsExist checks its
     * size and onResponse matches server replies against it, so whichever of these ran last
     * decides which trips a reply can mark as sent.
     */
    private List<Trip> trips;
    private TripCallback tripListener;

    private int tripCount;
    /**
     * Limits a sending round to one session login. sendIfTripsExist clears it and the first 401
     * sets it.
     */
    private boolean loginSent;

    /**
     * Package-private so TripUploader_MembersInjector can assign it; it supplies the API for
     * uploads and the session login.
     */
    LoginCallback tripService;

    /**
     * Assigned by the injector as well; it is the Context for Geocoder and for every CachePaths
     * lookup.
     */
    MainActivity activity;


    public TripUploader()
    {
        // This call is where activity and tripService get their values, so the main component must
        // be ready before construction.
        AppHolder.GET.getMainComponent().inject(this);
        this.trackingFiles = new FileUtils();
        this.pathHelper = new CachePaths();
    }


    /**
     * Gzips pending CSV files, then geocodes every trip from getTrips(0, 0). A trip missing a
     * start or end point is deleted with its own .gzip file. Only NullPointerException and IndexOutOfBoundsException are caught, and either one
     * stops the loop for the remaining trips.
     */
    public void sanitizeTrips()
    {
        try
        {
            // Rezip der Csv
            gzipCsvFiles();

            // Replaces the trips field, which sendIfTripsExist and onResponse read later.
            trips = Trip.getTrips(0, 0);
            Logger.logMessage(this, " Start showSummary " + trips.size() + " trips!");
            for (Trip trip : trips)
            {
                if (trip.getStartPoint() != null && trip.getEndPoint() != null)
                {
                    trip.setCo2Emmision(trip.getCo2Emmision());
                    // Scales the duration in place by 60, so 2.5 becomes 150.0.
                    trip.setDuration(trip.getDuration() * 60.0);
                    geocodeStartPoint(trip.getStartPoint());
                    geocodeEndPoint(trip.getEndPoint());
                }
                else
                {
                    // Scans the whole folder but deletes only the file named exactly after this
                    // trip's reference id, so other trips' archives stay.
                    for (File gzipFile : FileUtils.listFilesWithSuffix(CachePaths.getAutoLogsDir(activity), ".gzip"))
                    {
                        if (gzipFile.getName().equals(trip.getReferenceId() + ".gzip"))
                        {
                            gzipFile.delete();
                        }
                    }
                    trip.delete();
                }
            }
        } catch (NullPointerException | IndexOutOfBoundsException exception)
        {
            Logger.logException(this, exception);
        }
    }

    /**
     * Regenerates <referenceId>.json in the auto-log folder for each trip from Trip.getTrips(0,
     * 0), geocoding both points first so the JSON carries current address fields. A trip with a
     * null start or end point throws NullPointerException during geocoding. That ends the loop and
     * leaves the later trips without JSON.
     */
    public void writeTripJsonFiles()
    {
        try
        {
            trips = Trip.getTrips(0, 0);
            Logger.logMessage(this, " Start showSummary " + trips.size() + " trips!");
            // Only fields marked with Gson's @Expose annotation are serialized.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").excludeFieldsWithoutExposeAnnotation()
                    .create();

            tripCount = trips.size();

            for (Trip trip : trips)
            {
                geocodeStartPoint(trip.getStartPoint());
                DebugLog.debug(TAG, "Updated Startpoint PLZ for trips before sending: " + trip.getStartPoint().getPlz());

                geocodeEndPoint(trip.getEndPoint());
                DebugLog.debug(TAG, "Updated Endpoint PLZ for trips before sending: " + trip.getEndPoint().getPlz());

                String json = gson.toJson(trip);
                File file = new File(CachePaths.getAutoLogFile(activity, trip.getReferenceId() + ".json"));
                // Any earlier JSON for the trip is deleted before the new one is written.
                if (file.exists())
                {
                    file.delete();
                }
                FileUtils.writeFile(file, json);

                DebugLog.debug(TAG, "JSON File created!");
            }
        } catch (NullPointerException | IndexOutOfBoundsException exception)
        {
            Logger.logException(this, exception);
        }
    }

    /**
     * Depends on an earlier step having loaded trips; if the field is still null, the
     * NullPointerException is logged and nothing is sent.
     */
    public void sendIfTripsExist()
    {
        try
        {
            if (trips.size() > 0)
            {
                // Resets the login guard so this round may trigger one session login on its first
                // 401.
                loginSent = false;
                makeRequests();
            }
        } catch (NullPointerException | IndexOutOfBoundsException exception)
        {
            Logger.logException(this, exception);
        }
    }

    /**
     * Hier wird sich die ReferenceID aus der JSON Datei gezogen und auf Übereinstimmung mit der GZIP Datei geprüft. Ist diese nicht vorhanden, wird die JSON Datei gelöscht.
     */
    private void makeRequests()
    {
        DebugLog.debug(TAG, "Entered makeRequests()");

        // listFiles returns null when the folder is missing or unreadable. That case becomes an
        // empty list below, and nothing is sent.
        File[] filesArray = new File(CachePaths.getAutoLogsDir(activity)).listFiles();

        if (filesArray != null)
        {
            DebugLog.debug(TAG, "FilesArray contains " + filesArray.length + " Files");
        }
        else
        {
            DebugLog.debug(TAG, "FilesArray IS NULL");
        }


        List<File> filesArrayList = new LinkedList<>();
        if (filesArray != null)
        {
            filesArrayList.addAll(Arrays.asList(filesArray));
        }
        // Sorting by path puts a trip's files side by side, and because 'g' sorts before 'j' a
        // pair comes out as <id>.gzip, then <id>.json. Every file in the folder takes part,
        // whatever its suffix.
        Collections.sort(filesArrayList);

        // iterate trough all array elements
        while (filesArrayList.size() > 1)
        {
            // Takes the first two files as a candidate pair, and a lone leftover file is not sent
            // in this round. Example: ab12.gzip, ab12.json, cd34.json pairs the first two and
            // leaves cd34.json.
            File jsonFile = filesArrayList.get(0).getAbsoluteFile();
            DebugLog.debug(TAG, "JSON File is named: " + jsonFile.getAbsoluteFile());

            File gzipFile = filesArrayList.get(1).getAbsoluteFile();
            DebugLog.debug(TAG, "GZIP File is named: " + gzipFile.getAbsoluteFile());

            String hashedTripId = Files.getNameWithoutExtension(jsonFile.getAbsolutePath());

            // A substring test of the first file's base name against the second file's path. On a
            // mismatch only the first file is deleted, and the second becomes the head of the next
            // pair.
            if (!gzipFile.getAbsolutePath().contains(hashedTripId))
            {
                filesArrayList.remove(0);
                jsonFile.delete();
                continue;
            }

            RequestBody tripFile, gzipUpload;

            // For an <id>.gzip and <id>.json pair, the first file is the gzip, so this test fails
            // and the else branch swaps the roles. Either way, trip-data gets the .json file and
            // gps-data gets the .gzip file.
            if (jsonFile.getName().contains("json"))
            {
                tripFile = RequestBody.create(MediaType.parse("application/json"), jsonFile);
                gzipUpload = RequestBody.create(MediaType.parse("application/gzip"), gzipFile);
                RequestBody requestBody = new MultipartBuilder()
                        .type(MultipartBuilder.FORM)
                        .addFormDataPart("trip-data", jsonFile.getName(), tripFile)
                        .addFormDataPart("gps-data", gzipFile.getName(), gzipUpload)
                        .build();
                // enqueue returns at once; the reply arrives later in onResponse or onFailure,
                // while this loop moves on to the next pair.
                tripService.getApi().uploadTrips(requestBody).enqueue(this);
            }
            else
            {
                tripFile = RequestBody.create(MediaType.parse("application/json"), gzipFile);
                gzipUpload = RequestBody.create(MediaType.parse("application/gzip"), jsonFile);
                RequestBody requestBody = new MultipartBuilder()
                        .type(MultipartBuilder.FORM)
                        .addFormDataPart("trip-data", gzipFile.getName(), tripFile)
                        .addFormDataPart("gps-data", jsonFile.getName(), gzipUpload)
                        .build();
                tripService.getApi().uploadTrips(requestBody).enqueue(this);
            }

            if (filesArrayList.size() > 1)
            {
                filesArrayList.remove(0);
                filesArrayList.remove(0);
            }
        }
    }

    /**
     * Deletes the JSON, gzip and CSV files for the reference id, then the first matching Trip.
     * With no stored trip nothing is deleted, files included.
     */
    public void removeTrip(String lastTripReferenceId)
    {
        DebugLog.debug(TAG, "Entered method removeLastTripFromDatabase()");

        List<Trip> foundTrips = Trip.getTripByReferenceId(lastTripReferenceId);
        if (!foundTrips.isEmpty())
        {
            Trip trip = foundTrips.get(0);

            File jsonFile = new File(CachePaths.getAutoLogFile(activity, lastTripReferenceId + ".json"));
            jsonFile.delete();

            File gzipFile = new File(CachePaths.getAutoLogFile(activity, lastTripReferenceId + ".gzip"));
            gzipFile.delete();

            File csvFile = new File(CachePaths.getAutoLogFile(activity, lastTripReferenceId + ".csv"));
            csvFile.delete();

            trip.delete();
        }
    }

    public void notifyLatestTrip(String tripReferenceId)
    {
        // Also replaces the trips field, so a later onResponse only matches against these trips.
        trips = Trip.getTripByReferenceId(tripReferenceId);
        if (trips.size() > 0)
        {
            // With several matches the last one is passed. setTripListener must have been called
            // first, or this throws NullPointerException, which is not caught here.
            tripListener.onTripSelected(trips.get(trips.size() - 1));
        }
        else
        {
            tripListener.onTripSelected(null);
        }
    }

    /**
     * For each CSV, adds the header, gzips it under the CSV name without its extension, then
     * deletes the CSV. The try wraps the whole loop, so one failure leaves the remaining CSVs for
     * a later run.
     */
    private void gzipCsvFiles()
    {
        try
        {
            DebugLog.debug(TAG, "Entered method gZipCsv()");
            String hashedId;
            for (File csvFile : FileUtils.listFilesWithSuffix(CachePaths.getAutoLogsDir(activity), ".csv"))
            {
                hashedId = Files.getNameWithoutExtension(csvFile.getName());
                addCsvHeaderIfNeeded(csvFile.getAbsolutePath());

                // The archive takes the CSV's base name plus .gzip in the same folder, which is
                // the name removeTrip, onResponse and makeRequests build from a trip's reference
                // id.
                FileUtils.gzipFile(csvFile, CachePaths.getAutoLogFile(activity, hashedId + ".gzip"));

                DebugLog.debug(TAG, "GZIP File created");
                // The CSV is removed only after gzipFile returns, so a failure before this point
                // keeps it for the next run.
                csvFile.delete();
                DebugLog.debug(TAG, "Local GZIP File deleted");
            }
        } catch (Exception ex)
        {
            Logger.logException(this, ex);
        }
    }

    /**
     * Reads the whole CSV and, if it lacks the column header, rewrites it with the header on top.
     * Errors are only logged, so gzipCsvFiles then archives the file as it is.
     */
    private void addCsvHeaderIfNeeded(String filePath)
    {
        DebugLog.debug(TAG, "Entered addCsvHeaderIfNeeded");
        if (filePath.endsWith(".csv"))
        {
            try
            {
                final File file = new File(filePath);

                BufferedReader buf = new BufferedReader(new InputStreamReader(
                        new FileInputStream(file)));

                String line;
                StringBuilder builder = new StringBuilder();
                // readLine drops line endings and each line gets \n back, so a rewritten file uses
                // \n throughout and ends with one.
                while ((line = buf.readLine()) != null)
                {
                    builder.append(line).append("\n");
                }

                buf.close();

                String content = builder.toString();
                // An empty file also fails this test and is rewritten to hold only the header
                // line.
                if (!content.startsWith("timestamp,latitude,longitude,altitude,speed,bearing,accuracy,sat,provider,hdop"))
                {
                    String header = "timestamp,latitude,longitude,altitude,speed,bearing,accuracy,sat,provider,hdop\n";
                    content = header + content;

                    file.delete();
                    FileUtils.writeFile(file, content);
                    DebugLog.debug(TAG, "CSV Header appended, content: " + content);
                }
            } catch (Exception e)
            {
                DebugLog.errorWithException(TAG, "Error adding header to csv", e);
            }
        }
    }

    public void setTripListener(TripCallback tripCallback)
    {
        tripListener = tripCallback;
    }

    /**
     * Only a 200 with a body, or the round's first 401, is handled; all other codes are ignored. The returned trip
     * is matched against the trips field, so that list must still hold the uploaded trips.
     */
    @Override
    public void onResponse(Response<Trip> response, Retrofit retrofit)
    {

        if (response.code() == 200)
        {
            Trip trip = response.body();
            if (trip != null)
            {
                Logger.logMessage(this, " Trip " + trip.getReferenceId() + " sent!");
                tripCount = 0;
                // A reply trip or stored trip with a null reference id does not match.
                for (Trip otherTrip : trips)
                {
                    if (otherTrip.getReferenceId() != null && trip.getReferenceId() != null && otherTrip.getReferenceId().equals(trip.getReferenceId()))
                    {
                        otherTrip.setIsSent(true);
                        otherTrip.save();
                        File jsonFile = new File(CachePaths.getAutoLogFile(activity, otherTrip.getReferenceId() + ".json"));
                        jsonFile.delete();
                        DebugLog.debug(TAG, "Deleted File : " + otherTrip.getReferenceId() + ".json");
                        File gzipFile = new File(CachePaths.getAutoLogFile(activity, otherTrip.getReferenceId() + ".gzip"));
                        gzipFile.delete();
                        DebugLog.debug(TAG, "Deleted File : " + otherTrip.getReferenceId() + ".gzip");
                        File csvFile = new File(CachePaths.getAutoLogFile(activity, otherTrip.getReferenceId() + ".csv"));
                        csvFile.delete();
                        DebugLog.debug(TAG, "Deleted File : " + otherTrip.getReferenceId() + ".csv");

                        this.pathHelper = new CachePaths();
                        this.trackingFiles = new FileUtils();
                        files = new ArrayList<>();

                        // After a match, every regular file in the auto-log folder that is named
                        // after this trip is deleted; other trips' pending files stay.
                        folderPath = CachePaths.getAutoLogsDir(activity);
                        // A null listing leaves files as the empty list created above, so the loop
                        // below does nothing.
                        if (trackingFiles.listRegularFiles(folderPath) != null)
                        {
                            files = trackingFiles.listRegularFiles(folderPath);
                        }

						/* delete the old log files */
                        DebugLog.debug(TAG, "Listing Files from older tracks:");
                        for (File f : files)
                        {
                            // The dot in the prefix keeps similar ids apart: for id ab12,
                            // ab12.gzip is deleted but ab123.json is not.
                            if (!f.getName().startsWith(otherTrip.getReferenceId() + "."))
                            {
                                continue;
                            }
                            String filename = f.getAbsolutePath();
                            DebugLog.debug(TAG, "File to Delete: " + filename);
                            File fileToDelete = new File(filename);
                            fileToDelete.delete();
                            DebugLog.debug(TAG, "File Deleted: " + filename);
                        }
                    }
                }

            }
        }
        else if (response.code() == 401 && !loginSent)
        {
            // Only the first 401 of a sending round hands this uploader to loginWithSession; its
            // onUserLoaded re-runs makeRequests once the login succeeded.
            loginSent = true;
            tripService.loginWithSession(this);
        }
    }

    @Override
    public void onUserLoaded(int statusCode, UserDto userDto)
    {
        // Any login status other than 200 ends the round with the files still on disk. Because
        // loginSent stays true, a further 401 in the same round gets no second login.
        if (statusCode == 200)
        {
            makeRequests();
        }
    }

    /**
     * Only logs the failure. The files stay on disk, so a later makeRequests sends them again.
     */
    @Override
    public void onFailure(Throwable t)
    {
        Logger.logMessage(this, " sending failed! : " + t.getMessage());
    }

    /**
     * Looks through both Trip.getTrips(0, 0) and Trip.getTrips(0, 1), and marks and saves each
     * trip whose reference id equals that of any sent capability. A trip with a null reference id
     * throws NullPointerException, which is not caught here. A trip found in both lists is saved
     * twice.
     */
    public void markCapabilityTripsSent(List<Capability> sentCapabilities)
    {
        DebugLog.debug(TAG, "Entered checkDuplicatedCapabilityTrips");
        List<Trip> tripsSynced = Trip.getTrips(0, 0);
        List<Trip> tripsOld = Trip.getTrips(0, 1);

        List<Trip> tripsToSend = new ArrayList<>();
        tripsToSend.addAll(tripsSynced);
        tripsToSend.addAll(tripsOld);

        for (Trip trip : tripsToSend)
        {
            for (Capability cap : sentCapabilities)
            {
                if (trip.getReferenceId().equals(cap.getReferenceId()))
                {
                    trip.setIsSent(true);
                    trip.save();
                }
            }
        }
    }

    /**
     * Works like markCapabilityTripsSent but matches against the reference ids of the given trips.
     */
    public void markDuplicateTripsSent(List<Trip> sentTrips)
    {
        DebugLog.debug(TAG, "Entered checkDuplicatedTrips");
        List<Trip> tripsSynced = Trip.getTrips(0, 0);
        List<Trip> tripsOld = Trip.getTrips(0, 1);

        List<Trip> tripsToSend = new ArrayList<>();
        tripsToSend.addAll(tripsSynced);
        tripsToSend.addAll(tripsOld);

        for (Trip trip : tripsToSend)
        {
            for (Trip sentTrip : sentTrips)
            {
                if (trip.getReferenceId().equals(sentTrip.getReferenceId()))
                {
                    trip.setIsSent(true);
                    trip.save();
                }
            }
        }
    }

    /**
     * The page size is capabilities.size() / maxCapabilities in integer division, and page n
     * covers indices n*size up to (n+1)*size - 1. Example: 10 capabilities with maxCapabilities 3
     * give a size of 3, so page 1 holds indices 3 to 5, and page 3 would reach index 10 and throw
     * IndexOutOfBoundsException. maxCapabilities 0 throws ArithmeticException, and fewer
     * capabilities than maxCapabilities give empty pages.
     */
    public List<Capability> getCapabilityPage(List<Capability> capabilities, int pageNumber, int maxCapabilities)
    {
        DebugLog.debug(TAG, "Entered getCapabilityList");

        List<Capability> page = new ArrayList<>();

        int stopThere = (pageNumber + 1) * (capabilities.size() / maxCapabilities);
        for (int i = (capabilities.size() / maxCapabilities) * pageNumber; i < stopThere; i++)
        {
            page.add(capabilities.get(i));
        }

        return page;
    }

    /**
     * Overwrites the point's address fields and saves it only when reverse geocoding finds an
     * address; otherwise the point is left unchanged. A null point throws NullPointerException,
     * which sanitizeTrips and writeTripJsonFiles catch.
     */
    public void geocodeStartPoint(StartPoint startPoint)
    {
        Address address = reverseGeocode(startPoint.getLat(), startPoint.getLon());
        if (address != null)
        {
            applyAddress(address, startPoint);

            startPoint.save();
        }
    }

    /**
     * Follows the same steps for an end point.
     */
    public void geocodeEndPoint(EndPoint endPoint)
    {
        Address address = reverseGeocode(endPoint.getLat(), endPoint.getLon());
        if (address != null)
        {
            applyAddress(address, endPoint);

            endPoint.save();
        }
    }

    /**
     * Asks Geocoder for at most one address. An empty result, or an IOException such as an
     * unreachable geocoding service, gives null.
     */
    private Address reverseGeocode(double lat, double lon)
    {
        Geocoder geocoder = new Geocoder(activity);
        Address answer = null;
        try
        {
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty())
            {
                answer = addresses.get(0);
            }
        } catch (IOException | NumberFormatException ignored)
        {
        }
        return answer;
    }

    /**
     * Address lines are joined with a trailing space after each, so Main St 1 and Town give "Main
     * St 1 Town ". An address with no lines, where getMaxAddressLineIndex is -1, gives an empty
     * string.
     */
    private void applyAddress(Address address, StartPoint startPoint)
    {
        String formattedAddress = "";
        // getMaxAddressLineIndex() is the index of the last line, not a count
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
        {
            formattedAddress += address.getAddressLine(i) + " ";
        }
        startPoint.setFormattedAddress(formattedAddress);
        try
        {
            // A null or non-numeric postal code makes parseLong throw NumberFormatException and
            // stores 0: 10115 is kept as 10115, while A1B becomes 0.
            startPoint.setPlz(Long.parseLong(address.getPostalCode()));
        } catch (NumberFormatException e)
        {
            startPoint.setPlz(0L);
        }
        startPoint.setCity(address.getLocality());
        startPoint.setCountry(address.getCountryName());
        startPoint.setRegion(address.getAdminArea());
        startPoint.setStreet(address.getThoroughfare());
        startPoint.setStreetNo(address.getFeatureName());
    }

    /**
     * Mirrors the StartPoint overload, field for field.
     */
    private void applyAddress(Address address, EndPoint endPoint)
    {
        String formattedAddress = "";
        // getMaxAddressLineIndex() is the index of the last line, not a count
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
        {
            formattedAddress += address.getAddressLine(i) + " ";
        }
        endPoint.setFormattedAddress(formattedAddress);
        try
        {
            endPoint.setPlz(Long.parseLong(address.getPostalCode()));
        } catch (NumberFormatException e)
        {
            endPoint.setPlz(0L);
        }
        endPoint.setCity(address.getLocality());
        endPoint.setCountry(address.getCountryName());
        endPoint.setRegion(address.getAdminArea());
        endPoint.setStreet(address.getThoroughfare());
        endPoint.setStreetNo(address.getFeatureName());
    }
}
