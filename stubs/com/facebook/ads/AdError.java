// Stand-in for the Facebook Audience Network SDK's AdError: the error handed to onError.
// The stand-in ads never fail, so nothing creates one.
package com.facebook.ads;

/**
 * Unlike the SDK's AdError, this class carries no error code or error message.
 */
public class AdError {
}
