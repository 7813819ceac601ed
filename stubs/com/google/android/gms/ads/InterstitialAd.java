// Stand-in for the ad service's interstitial: requests are taken and dropped; no ad ever shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The request is ignored here; the real InterstitialAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	/** Would show a loaded ad; the stand-in never has one. */
	public void show() {
	}
}
