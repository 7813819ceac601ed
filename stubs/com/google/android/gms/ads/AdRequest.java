// Stand-in for the ad service's AdRequest: it only lets the app's ad calls run; no ads are fetched.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
