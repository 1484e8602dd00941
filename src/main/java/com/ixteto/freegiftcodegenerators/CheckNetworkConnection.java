/*
 * Answers whether the device has an active network that is also connected; MainActivity uses it to
 * decide on its offline alert.
 */
package com.ixteto.freegiftcodegenerators;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetworkConnection {

	public static boolean isConnectionAvailable(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network at all, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}
}
