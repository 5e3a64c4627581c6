// Stand-in for Google Mobile Ads (not served by the registries): a banner that shows a plain "Ad" label once loaded.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        if (childCount == 0) addView(TextView(context).apply { text = "Ad"; gravity = Gravity.CENTER })
        post { adListener?.onAdLoaded() }
    }
}
