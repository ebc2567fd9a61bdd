package com.quavatra.android.trackmyself.tmsCore.callback;

import com.quavatra.android.trackmyself.tmsCore.data.UserDto;

/**
 * Callback for a user that has been loaded.
 */
public interface UserCallback
{
	/**
	 * Called once the user has been loaded.
	 *
	 * @param tripId
	 *            numeric value passed along with the loaded user.
	 * @param userDto
	 *            the loaded user.
	 */
	void onUserLoaded(int tripId, UserDto userDto);
}
