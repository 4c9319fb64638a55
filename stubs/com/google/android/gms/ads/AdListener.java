// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is fetched or drawn.
package com.google.android.gms.ads;

/** Told of an ad's events; only the close is reported. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
