// Stand-in for the ad service's initialisation status: it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
