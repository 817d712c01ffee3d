// Stand-in for the Google Mobile Ads SDK's LoadAdError: the error handed to onAdFailedToLoad.
// The stand-in ads never fail, so nothing creates one.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's LoadAdError, this class has no code, message or domain.
 */
public class LoadAdError {
}
