// Stand-in for Google Mobile Ads (not served by the registries): a request carries nothing.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
