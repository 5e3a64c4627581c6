// Stand-in for Google Mobile Ads (not served by the registries): banner load callbacks.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
