/*
 * Single-method listener that is handed a text message string.
 */
package com.quavatra.android.trackmyself.callbacks;

public interface MessageCallback {
    void onMessage(String text);
}
