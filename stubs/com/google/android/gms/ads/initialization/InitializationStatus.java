// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is fetched or drawn.
package com.google.android.gms.ads.initialization;

/** What MobileAds.initialize hands its listener once the service is ready. */
public class InitializationStatus {
}
