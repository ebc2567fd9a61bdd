package com.quavatra.android.brivel.account.tracking.service;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Class for a uploading thread to send files to the server.
 *
 */
class UploadThread extends Thread {
    /* fields */
    private boolean running = true;
    private boolean once = false;
    private Context context;

    private String urlPath;
    private String fileName;
    private String notification;
    /**
     * Default interval of 60000 ms, kept when the constructor gets a value that is neither zero
     * nor at least 12000 ms.
     */
    private long time = 60 * 1000;

    /**
     * The constructor.
     *
     * @param c             context to telling the service
     * @param fnm           the file name to upload
     * @param up            the destination where to send
     * @param msg           notification text
     * @param timeInMillis  time in milliseconds between uploads, 0 for a single upload
     */
    public UploadThread(Context c, String fnm, String up, String msg, long timeInMillis) {
        context = c;
        fileName = fnm;
        urlPath = up;
        notification = msg;

        // not less then 0.2 minute
        if (timeInMillis >= 0.2 * 60 * 1000) {
            // Reached only for 12000 ms (0.2 × 60 × 1000) or more; values from 1 to 11999 and
            // negative values keep the one-minute default.
            time = timeInMillis;
        } else if (timeInMillis == 0) {
            time = timeInMillis;
            // Zero means one upload with no delay, after which the thread ends.
            this.once = true;
        }
    }

    /**
     * Constructs and sends an intent.
     */
    public void run() {

        try {
            if (once) {
                sendUploadIntent();
                return;
            }
            /**
             * send eventually an intent to the upload service
             */
            while (running) {
                // Each call sleeps before sending, so the first upload comes one interval after
                // start.
                sendUploadIntent();
            }
        } catch (InterruptedException e) {
            Log.d(UploadThread.class.getSimpleName(), "upload thread interuppted");
            // An interrupt during the sleep also stops the upload service, unless cancel() sent a
            // last upload that this would drop.
            if (running) {
                context.stopService(new Intent(context, UploadService.class));
            }
        }

    }

    /**
     * Constructs and sends an intent to the upload service.
     *
     * @throws InterruptedException thrown in the thread sleep
     */
    private void sendUploadIntent() throws InterruptedException {

        sleep(time);

        Intent ui = new Intent(context, UploadService.class);
        ui.putExtra("filename", fileName);
        ui.putExtra("urlpath", urlPath);
        ui.putExtra("notification", notification);
        context.startService(ui);
    }

    /**
     * Cancels the upload thread.
     */
    public void cancel() {
        try {
            // sleep is static and pauses the calling thread; with time 0 the final upload is sent
            // at once from the caller's thread.
            time = 0;
            sendUploadIntent();
        } catch (InterruptedException e) {
            Log.d(UploadThread.class.getSimpleName(), "upload thread interuppted");
            context.stopService(new Intent(context, UploadService.class));
        }
        running = false;
        // Wakes the worker from its sleep; it ends without stopping the upload service.
        this.interrupt();
    }

}
