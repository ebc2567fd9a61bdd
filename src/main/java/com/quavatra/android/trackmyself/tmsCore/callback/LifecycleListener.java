/*
 * Declares paired no-argument notifications for opening and closing.
 */
package com.quavatra.android.trackmyself.tmsCore.callback;

public interface LifecycleListener
{
    public void onOpened();
    public void onClosed();
}
