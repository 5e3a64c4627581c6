package sava.dimitrijevic.crypto.calculator.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.net.URL
import java.text.DecimalFormat
import java.util.WeakHashMap
import java.util.concurrent.Executors
import sava.dimitrijevic.crypto.calculator.Constants.INTERSTITIAL_AD_ID
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.model.Coin

private val imageLoader = Executors.newFixedThreadPool(2)
private val requestedImages = WeakHashMap<ImageView, String>()

/**
 * Numbers the coins in list order, so a saved list keeps the order it is shown in.
 */
fun List<Coin>.reorderAndSort(): List<Coin> =
    onEachIndexed { index, coin -> coin.order = index + 1 }.sortedBy { it.order }

/**
 * Shows the coin placeholder, then the image at url once it has loaded; a recycled view shows only
 * the image asked for last.
 */
fun Context.loadTokenImage(url: String?, imageView: ImageView) {
    imageView.setImageResource(R.drawable.ic_coin)
    requestedImages[imageView] = url
    if (url.isNullOrEmpty()) return
    imageLoader.execute {
        val bitmap = runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
        imageView.post {
            if (bitmap != null && requestedImages[imageView] == url) imageView.setImageBitmap(bitmap)
        }
    }
}

fun showKeyboard(view: View) {
    view.requestFocus()
    view.context.getSystemService(InputMethodManager::class.java)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A two-letter country code as its flag, e.g. "US" gives the US flag.
 */
fun String.toFlagEmoji(): String =
    uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

fun toggleVisibilityAnimation(view: View, visible: Boolean) {
    if (view.isVisible == visible) return
    view.isVisible = visible
    if (visible) {
        view.alpha = 0f
        view.animate().alpha(1f).duration = 200L
    }
}

fun Context.hasInternetConnection(): Boolean {
    val connectivityManager = getSystemService(ConnectivityManager::class.java)
    val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return listOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_ETHERNET
    ).any(capabilities::hasTransport)
}

fun Context.showToast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun NavController.animatedNavigate(
    destinationId: Int,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
    args: Bundle? = null
) {
    val navOptions = NavOptions.Builder()
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()
    navigate(destinationId, args, navOptions)
}

/**
 * Up to eight decimals, without trailing zeros: 2.50 gives "2.5".
 */
fun formatRealNumber(value: Double): String = DecimalFormat("0.########").format(value)

fun View.rotate(fromDegrees: Float, toDegrees: Float) {
    rotation = fromDegrees
    animate().rotation(toDegrees).duration = 200L
}

/**
 * Loads an interstitial and hands it to onAdChanged; null follows when loading fails or once the
 * ad has been shown, as a shown ad is used up.
 */
fun Context.loadInterstitialAd(onAdChanged: (InterstitialAd?) -> Unit) {
    InterstitialAd.load(this, INTERSTITIAL_AD_ID, AdRequest.Builder().build(),
        object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                onAdChanged(ad)
                // Drop the ad reference once it has been shown
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        onAdChanged(null)
                    }
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onAdChanged(null)
            }
        })
}
