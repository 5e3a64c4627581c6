// Stand-in for Google Mobile Ads (not served by the registries): why an ad did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
