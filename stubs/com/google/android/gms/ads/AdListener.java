// Stand-in for the listener of Google's mobile ads SDK, which is not served here.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }
}
