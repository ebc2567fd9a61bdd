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
	 * @param statusCode
	 *            status code of the login: 200, 401, 402 for bad credentials, or 500.
	 * @param userDto
	 *            the loaded user.
	 */
	void onUserLoaded(int statusCode, UserDto userDto);
}
