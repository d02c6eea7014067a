// Stand-in for the Facebook audience network's settings: the ad service is not rebuilt here. It logs what it gets.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
        Log.i("Facebook", "addTestDevice " + deviceHash);
    }
}
