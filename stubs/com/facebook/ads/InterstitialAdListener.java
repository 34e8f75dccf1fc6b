// Stand-in for Facebook Audience Network's InterstitialAdListener: the SDK is not served here.
package com.facebook.ads;

/**
 * Lacks the SDK's onInterstitialDisplayed and onInterstitialDismissed callbacks.
 */
public interface InterstitialAdListener extends AdListener
{
}
