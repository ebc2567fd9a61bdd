/*
 * Uploads one CSV file per intent as a gzip-compressed POST and broadcasts the outcome. Intents
 * are handled on the IntentService worker thread, one at a time. prepareUpload renames the file
 * with a numbered upload suffix and gzips the renamed file. postFile sends the archive, and
 * handleResponse deletes the renamed file on status 200 or merges its data back under the original
 * name otherwise. Result 1 means success and 2 means failure, broadcast under the action named in
 * the intent.
 */
package com.quavatra.android.brivel.account.tracking.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import com.quavatra.android.brivel.account.tracking.file.FileUtils;

public class UploadService extends IntentService {
    private static final String TAG = UploadService.class.getSimpleName();
    /**
     * Static, so the count carries on across intents for as long as the process lives; only this
     * worker thread changes it.
     */
    private static int uploadCounter = 0;

    private File uploadFile;
    private File gzipFile;
    private HttpClient httpClient = new DefaultHttpClient();
    private HttpPost request;
    private HttpResponse response = null;
    private String serverUrl = "";
    private TrackingSettings params;
    private String filePath;
    private String resultAction;

    public UploadService() {
        super(UploadService.class.getCanonicalName());
    }

    @Override
	protected void onHandleIntent(Intent intent) {
        // With a null intent, the fields set by the previous intent are used again.
        if (intent != null) {
            // URL, file path and result action come under the names UploadThread gives them.
            params = intent.getParcelableExtra("trackingserviceparams");
            serverUrl = intent.getStringExtra("urlpath");
            filePath = intent.getStringExtra("filename");
            resultAction = intent.getStringExtra("notification");
        }
        // When there is no network or the rename fails, result 2 is reported without sending any
        // request.
        if (prepareUpload()) {
            postFile();
            handleResponse();
        } else {
            broadcastResult(2);
            stopSelf();
        }
    }

    protected boolean prepareUpload() {
        boolean rename;
        if (isNetworkAvailable()) {

            uploadFile = new File(filePath);
            incrementCounter();
            // Keeps the last four digits after zero padding: counter 7 gives "00007", cut to
            // "0007"; counter 12345 gives "000012345", cut to "2345", so suffixes repeat after
            // 9999.
            String uploadCount = "0000" + uploadCounter;
            uploadCount = uploadCount.substring(uploadCount.length() - 4, uploadCount.length());
            String uploadSuffix = ".upload." + uploadCount;
            String gzSuffix = uploadSuffix.concat(".gz");
            // renameTo returns false when no file exists at filePath, and then nothing is sent.
            rename = uploadFile.renameTo(new File(filePath + uploadSuffix));
            if (rename) {
                uploadFile = new File(filePath + uploadSuffix);
                String gzipFilePath = filePath + gzSuffix;
                // gzipFile logs its errors rather than throwing them, so a failed compression
                // still lets prepareUpload return true.
                FileUtils.gzipFile(uploadFile, gzipFilePath);
                gzipFile = new File(gzipFilePath);
            }
        } else {
            rename = false;
        }
        return rename;
    }

    protected void postFile() {
        response = null;
        try {
            request = new HttpPost(serverUrl);
            // An archive of 10 bytes or fewer is not sent: both files are deleted, response stays
            // null, and handleResponse then fails on the null response and reports result 2.
            if (gzipFile.length() > 10) {
                request.addHeader("Content-Encoding", "gzip");
                request.setEntity(new FileEntity(gzipFile, "application/octet-stream"));
                response = httpClient.execute(request);
            } else {
                uploadFile.delete();
                gzipFile.delete();
            }
        } catch (Exception e) {
            // Restoring the data under the original name keeps it for a later upload.
            restoreUploadFile();
            Log.e(TAG, "ServerResponse  Upload File. Exception: " + String.valueOf(e.getClass()), e);
        }
    }

    protected void handleResponse() {

        try {
            int statusCode = response.getStatusLine().getStatusCode();
            // Only 200 counts as success; any other status puts the data back for a retry.
            if (statusCode == 200) {
                if (uploadFile.exists()) {
                    uploadFile.delete();
                }
                // Without a result action nothing is broadcast here; IntentService stops itself
                // anyway once its queue is empty.
                if (resultAction != null) {
                    broadcastResult(1);
                    stopSelf();
                }
            } else {
                Log.w(TAG, "ServerResponse Upload File NOK: " + statusCode);
                restoreUploadFile();
                if (resultAction != null) {
                    broadcastResult(2);
                    stopSelf();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "ServerResponse Upload File. Exception: " + e.getMessage());
            restoreUploadFile();
            // In this path result 2 is broadcast even when the intent named no result action.
            broadcastResult(2);
            stopSelf();
        } finally {
            // The archive is removed whatever the outcome.
            if (gzipFile.exists()) {
                gzipFile.delete();
            }
        }
    }

    /**
     * Lines recorded since the rename went to a fresh file under the original name; the data not
     * sent is appended to them there, so neither is lost.
     */
    private void restoreUploadFile() {
        // uploadFile is deleted only after a full copy; on a read or write error it stays under
        // its upload name.
        try (FileInputStream in = new FileInputStream(uploadFile); FileOutputStream out = new FileOutputStream(filePath, true)) {
            int i;
            byte[] buffer = new byte[1024];
            while ((i = in.read(buffer)) >= 0) {
                out.write(buffer, 0, i);
            }
            uploadFile.delete();
        } catch (IOException e) {
            Log.e(TAG, "Restoring " + uploadFile + ": " + e.getMessage());
        }
    }

    private void broadcastResult(int result) {
        // The outcome travels as the int extra "result".
        Intent intent = new Intent(resultAction);
        intent.putExtra("result", result);
        sendBroadcast(intent);
    }

    private static void incrementCounter() {
        uploadCounter++;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active.
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        if ((activeNetwork != null) && activeNetwork.isConnected()) return true;
        return false;
    }
}
