// Stand-in for the Facebook Audience Network SDK's Ad: the ad handed to the listener callbacks.
package com.facebook.ads;

public interface Ad {
}
