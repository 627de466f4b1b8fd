/*
 * Stand-in for the ad SDK (com.wandoujia.ads.sdk.Ads): no ads are fetched or shown.
 */
package com.wandoujia.ads.sdk;

import android.content.Context;
import android.util.Log;

public class Ads {
	/** Starts the SDK with the app's keys. */
	public static void init(Context context, String appId, String secretKey) throws Exception {
	}

	/** Shows the app wall: no ads here. */
	public static void showAppWall(Context context, String tag) {
		Log.d("ads-stand-in", "app wall " + tag);
	}
}
