// Stand-in for Google Mobile Ads (not served by the registries): full-screen ad callbacks.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
}
