// Stand-in for the ad service's start-up: it reports completion at once, with no network.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.q.b_2;
import com.google.android.gms.ads.q.c_2;

public class MobileAds {

	public static void initialize(Context context, c_2 listener) {
		listener.a(new b_2());
	}
}
