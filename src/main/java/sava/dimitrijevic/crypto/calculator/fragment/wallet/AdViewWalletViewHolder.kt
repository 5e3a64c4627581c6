/*
 * A wallet list row holding a banner; bind sends a new ad request each time it runs, so a recycled
 * row loads again.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import sava.dimitrijevic.crypto.calculator.databinding.ItemWalletAdBinding

/**
 * The ad row of the wallet lists.
 */
class AdViewWalletViewHolder(private val binding: ItemWalletAdBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.adView.loadAd(AdRequest.Builder().build())
    }
}
