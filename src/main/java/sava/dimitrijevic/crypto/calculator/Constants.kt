/*
 * Holds app-wide constants for the interstitial ad unit and list view types.
 */
package sava.dimitrijevic.crypto.calculator

object Constants {

    const val INTERSTITIAL_AD_ID = "ca-app-pub-0000000000000000/0000000000"

    const val WALLET_ITEM_TYPE = 1
    const val AD_VIEW_TYPE = 2
}
