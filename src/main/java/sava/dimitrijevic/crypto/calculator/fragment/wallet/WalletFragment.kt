/*
 * Shows the user's wallet as a list of holdings with portfolio totals, kept in step with stored
 * transactions and the chosen default currency. initUi builds the adapter and wires its delete and
 * details callbacks. observeData reacts to the view model's transaction list, fetched-coin and
 * error events, and to currency changes from the activity-scoped view model. Every transaction
 * update goes through setupWalletUi, which switches the empty state, feeds the adapter and passes
 * totals to setupWalletBasics. walletAdapter is lateinit, so setupWalletUi only works after initUi
 * has assigned it.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.icu.util.Currency
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.databinding.FragmentWalletBinding
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction
import sava.dimitrijevic.crypto.calculator.util.animatedNavigate

@AndroidEntryPoint(BaseWalletFragment::class)
class WalletFragment : Hilt_WalletFragment<FragmentWalletBinding>() {

    /**
     * Scoped to the activity, so currency changes made on other screens reach this fragment
     * through it.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val walletViewModel by viewModels<WalletViewModel>()

    private lateinit var walletAdapter: WalletAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWalletBinding {
        return FragmentWalletBinding.inflate(layoutInflater, container, false)
    }

    override fun initUi() {
        // The enum constant's name is used as the ICU currency code to look up the display symbol.
        defaultCurrency = preferences.getDefaultCurrency()
        defaultCurrencySymbol = Currency.getInstance(defaultCurrency.name).symbol

        // The ads-removed flag is read once here, so the adapter keeps the value it had when the
        // fragment was created.
        walletAdapter = WalletAdapter(preferences.isAdsRemoved()).apply {
            onDeleteClick = { walletItem ->
                showDeleteAllTransactionsDialog {
                    // Runs only after the user confirms, and removes every transaction stored for
                    // that coin, not just one row.
                    walletViewModel.deleteTransactionsWithCoinId(walletItem.coinId)
                }
            }
            onDetailsClick = { walletItem ->
                findNavController().animatedNavigate(
                    destinationId = R.id.walletDetails,
                    enterAnim = R.anim.slide_in_right,
                    exitAnim = R.anim.slide_out_left,
                    popEnterAnim = R.anim.slide_in_left,
                    popExitAnim = R.anim.slide_out_right,
                    args = bundleOf("coinId" to walletItem.coinId)
                )
            }
        }

        binding.rvWallet.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = walletAdapter
        }
    }

    override fun observeData() {
        // The new currency is applied only once transactions have loaded. While the list is still
        // null, the change is dropped here and defaultCurrency keeps its old value.
        mainViewModel.onDefaultCurrencyChangedEvent.observe(viewLifecycleOwner) { newDefaultCoin ->
            walletViewModel.walletTransactions.value?.let {
                defaultCurrency = newDefaultCoin
                defaultCurrencySymbol = Currency.getInstance(newDefaultCoin.name).symbol
                setupWalletUi(it)
            }
        }

        // Each emission also ends a running pull-to-refresh, which is how a successful
        // refreshCoins stops the spinner.
        walletViewModel.walletTransactions.observe(this) { walletTransactions ->
            binding.root.isRefreshing = false
            setupWalletUi(walletTransactions)
        }

        // Fires after fetchOrUpdateCoin, started from the add button, has the coin, and opens the
        // add screen with it.
        walletViewModel.coinFetchedEvent.observe(viewLifecycleOwner) { coin ->
            findNavController().animatedNavigate(
                destinationId = R.id.addWalletItemFragment,
                enterAnim = R.anim.slide_in_right,
                exitAnim = R.anim.slide_out_left,
                popEnterAnim = R.anim.slide_in_left,
                popExitAnim = R.anim.slide_out_right,
                args = bundleOf("coin" to coin)
            )
        }

        walletViewModel.onErrorEvent.observe(viewLifecycleOwner) {
            // Errors only stop the refresh spinner here.
            binding.root.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad shows only when one is loaded and the preference allows it on this resume.
        if (interstitialAd != null && preferences.shouldShowWalletAd()) {
            interstitialAd?.show(requireActivity())
        }
    }

    /**
     * For an empty list, the totals and list are hidden and the empty text is shown. The adapter
     * is still updated so old rows are cleared.
     */
    private fun setupWalletUi(walletTransactions: List<WalletTransaction>) {
        binding.totalContainer.isVisible = walletTransactions.isNotEmpty()
        binding.rvWallet.isVisible = walletTransactions.isNotEmpty()
        binding.tvWalletEmpty.isVisible = walletTransactions.isEmpty()
        walletAdapter.updateData(walletTransactions, defaultCurrency)
        setupWalletBasics(
            walletTransactions,
            binding.tvTotal,
            binding.tvTotalChange,
            binding.tvTotalChangePercentage,
            binding.ivTotalChangePercentage,
            binding.tv24hChange,
            binding.tv24hChangePercentage,
            binding.iv24hChangePercentage
        )
    }

    override fun setViewListeners() {
        binding.fabAddToken.setOnClickListener {
            // Only crypto tokens are offered, and the chosen coin's result comes back through
            // coinFetchedEvent.
            ChooseTokenBottomSheetFragment.show(
                childFragmentManager,
                showOnlyCrypto = true,
                onAddCoin = { walletViewModel.fetchOrUpdateCoin(it) }
            )
        }

        binding.root.setOnRefreshListener {
            // The spinner is cleared at once when there is nothing to refresh, whether the list is
            // null or empty.
            walletViewModel.walletTransactions.value?.let {
                if (it.isNotEmpty()) {
                    walletViewModel.refreshCoins()
                } else {
                    binding.root.isRefreshing = false
                }
            } ?: run {
                binding.root.isRefreshing = false
            }
        }

        // Hide the add button once scrolled down, show it again near the top
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= 22 && binding.fabAddToken.isShown) {
                // Checking isShown avoids hiding again on every scroll step. Between the threshold
                // and a hidden button nothing changes, so it stays hidden until the user scrolls
                // back up.
                binding.fabAddToken.hide()
            } else if (scrollY < 22) {
                binding.fabAddToken.show()
            }
        })
    }
}
