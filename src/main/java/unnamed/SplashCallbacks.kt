/*
 * Screen hooks that SplashAdManager calls to show the agreement or splash ad.
 */
package unnamed

interface SplashCallbacks {
    fun showSplashAd()
    fun showAgreement()
    fun onAdLoaded()
    fun onAdFailed()
}
