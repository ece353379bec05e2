/* Stand-in for the StartApp ad SDK (an ad service, not served): it shows no ads, only logs each call. */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.i("StartApp", "loadAd");
	}

	public void showAd() {
		Log.i("StartApp", "showAd");
	}

	public static void showSlider(Activity activity) {
		Log.i("StartApp", "showSlider");
	}
}
