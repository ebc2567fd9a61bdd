/*
 * Single-method callback that receives one String value.
 */
package com.quavatra.android.trackmyself.tmsCore.callback;

public interface StringCallback
{
	public void onStringReceived(String s);
}
