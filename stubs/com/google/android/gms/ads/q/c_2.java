// Stand-in for the ad service's initialisation listener.
package com.google.android.gms.ads.q;

public interface c_2 {
	void a(b_2 initializationStatus);
}
