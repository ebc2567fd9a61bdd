/*
 * Listener that reports two boolean changes: the enabled state and the toggled state.
 */
package com.quavatra.android.trackmyself.callbacks;

public interface ToggleCallback {
    void onEnabledChanged(boolean flag);

    void onToggled(boolean flag);
}
