// Stand-in for the ads SDK's AdListener, which no registry here serves: the stand-in ads never
// load, so neither callback is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
