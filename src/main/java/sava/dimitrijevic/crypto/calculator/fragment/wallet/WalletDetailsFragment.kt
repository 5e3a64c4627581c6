/*
 * Shows the wallet transactions for one coin, chosen by the coinId navigation argument, with the
 * newest first. A header shows the coin's icon, name and totals. The list comes from the
 * fragment-scoped WalletViewModel, and each emission redraws both the header and the list. The
 * activity-scoped MainViewModel carries the delete-wallet event in and the title update out.
 * Deletes happen only after a confirmation dialog, and once no transactions remain for the coin
 * the fragment pops itself off the back stack.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.icu.util.Currency
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.databinding.FragmentWalletDetailsBinding
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.util.animatedNavigate
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage

/**
 * The Hilt-generated superclass extends BaseWalletFragment, which supplies preferences,
 * interstitialAd, the currency fields, the dialog and setupWalletBasics.
 */
@AndroidEntryPoint(BaseWalletFragment::class)
class WalletDetailsFragment : Hilt_WalletDetailsFragment<FragmentWalletDetailsBinding>() {

    internal val walletViewModel: WalletViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    internal val args: WalletDetailsFragmentArgs by navArgs()
    private lateinit var walletDetailsAdapter: WalletDetailsAdapter
    /**
     * Stays null until the first non-empty emission, so a click on the add button before then does
     * nothing.
     */
    private var currentCoin: Coin? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWalletDetailsBinding {
        return FragmentWalletDetailsBinding.inflate(layoutInflater, container, false)
    }

    override fun initUi() {
        defaultCurrency = preferences.getDefaultCurrency()

        defaultCurrencySymbol = Currency.getInstance(defaultCurrency.name).symbol

        walletDetailsAdapter = WalletDetailsAdapter(preferences.isAdsRemoved())
        // The lambda receives the tapped transaction, and only its id is deleted once the dialog
        // is confirmed.
        walletDetailsAdapter.onDelete = {
            showDeleteAllTransactionsDialog(getString(R.string.delete_transaction_confirmation)) {
                walletViewModel.deleteTransaction(it.id)
            }
        }

        binding.rvWalletDetails.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWalletDetails.adapter = walletDetailsAdapter
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the ad can appear each time the screen returns while it is
        // loaded and the preference allows it.
        if(interstitialAd != null && preferences.shouldShowWalletAd()) {
            interstitialAd?.show(requireActivity())
        }
    }

    override fun observeData() {
        mainViewModel.onDeleteWalletItemEvent.observe(viewLifecycleOwner) {
            showDeleteAllTransactionsDialog {
                // Removes every transaction for this coin, and the next emission is then empty,
                // which triggers the pop below.
                walletViewModel.deleteTransactionsWithCoinId(args.coinId)
            }
        }

        walletViewModel.walletTransactions.observe(viewLifecycleOwner) {
            // For example, this coin's transactions at timestamps 100 and 300 become [300, 100],
            // so the newest one's coin drives the header.
            val items = it.filter { item -> item.coinId == args.coinId }.sortedByDescending { i -> i.timestamp }

            if (items.isEmpty()) {
                // Covers deleting the last single transaction as well as the whole wallet.
                findNavController().popBackStack()
                return@observe
            }

            currentCoin = items.first().coin
            mainViewModel.updateTitleEvent(items.first().coin)

            context?.loadTokenImage(items.first().coin.imageUrl, binding.coinIcon)

            binding.tvTotalTitle.text = items.first().coin.name

            walletDetailsAdapter.submitList(items)


            setupWalletBasics(
                items,
                binding.tvTotal,
                binding.tvTotalChange,
                binding.tvTotalChangePercentage,
                binding.ivTotalChangePercentage,
                binding.tv24hChange,
                binding.tv24hChangePercentage,
                binding.iv24hChangePercentage
            )
        }
    }

    override fun setViewListeners() {
        binding.btnAddTransaction.setOnClickListener {
            currentCoin?.let {
                // Passes the latest observed coin under the "coin" key.
                findNavController().animatedNavigate(
                    R.id.addWalletItemFragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    bundleOf("coin" to currentCoin)
                )
            }
        }
    }
}
