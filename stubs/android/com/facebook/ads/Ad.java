// Stand-in for com.facebook.ads.Ad (Facebook Audience Network, not served by Maven Central):
// the ad type the app's adapters test list items against.
package com.facebook.ads;

public interface Ad {
}
