/*
 * Shows the user's coins in a converter view and, in edit mode, in a draggable list. Each
 * coinsData emission from ConverterViewModel clears and refills the converter view and replaces
 * the edit adapter's list. Several MainViewModel events, a pull-to-refresh and a currency change
 * trigger getCoins reloads. Adding and removing coins goes through ConverterViewModel. Leaving
 * edit mode writes the adapter's current order back through updateCoins.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import sava.dimitrijevic.crypto.calculator.activity.main.FetchState
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.databinding.FragmentConverterBinding
import sava.dimitrijevic.crypto.calculator.fragment.BaseFragment
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.util.ItemTouchHelperCallback

@AndroidEntryPoint(BaseFragment::class)
class ConverterFragment : Hilt_ConverterFragment<FragmentConverterBinding>(
    true
) {

    /**
     * Both view models are activity-scoped, so their state and events are shared with the host
     * activity and any other fragment using them.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val converterViewModel: ConverterViewModel by activityViewModels()

    private lateinit var converterEditAdapter: ConverterEditAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConverterBinding {
        return FragmentConverterBinding.inflate(layoutInflater)
    }

    override fun initUi() {
        // The cast throws if the host activity is not a MainActivity.
        val isDarkMode: Boolean = (requireActivity() as MainActivity).isNightModeEnabled()

        converterEditAdapter = ConverterEditAdapter(
            onRemoveCoinClick = { coin ->  converterViewModel.removeCoin(coin) },
            isDarkMode = isDarkMode
        )

        binding.tokenConverter.apply {
            defaultCurrency = preferences.getDefaultCurrency()
            isAdsRemoved = preferences.isAdsRemoved()

            // The tapped position is passed along, so the coin picked in the bottom sheet is added
            // at that slot, unlike the FAB path, which adds without a position.
            onChangeCoin = { position ->
                ChooseTokenBottomSheetFragment.show(childFragmentManager) { clickedCoin ->
                    converterViewModel.addCoin(clickedCoin, position)
                }
            }

            // Lets the converter view switch to the empty text on its own, without waiting for the
            // next coinsData emission.
            onListEmpty = {
                binding.tokenConverter.isVisible = false
                binding.converterEmptyText.isVisible = true
            }

            onCoinRemoved = { removedCoin ->
                converterViewModel.removeCoin(removedCoin)
            }

        }

       binding.rvEditMode.layoutManager = LinearLayoutManager(requireContext())
        binding.rvEditMode.adapter = converterEditAdapter
        // Drag handling goes through ItemTouchHelperCallback on the edit adapter, and the
        // resulting order is what gets saved when edit mode ends.
        ItemTouchHelper(ItemTouchHelperCallback(converterEditAdapter)).attachToRecyclerView(binding.rvEditMode)
    }

    override fun setViewListeners() {
        binding.fabAddToken.setOnClickListener {
            ChooseTokenBottomSheetFragment.show(childFragmentManager) { clickedCoin ->
                converterViewModel.addCoin(clickedCoin)
            }
        }

        // With the FAB shown, scrollY 300 hides it. Returning to scrollY 0 shows it again. A
        // hidden FAB at scrollY 300 is left alone.
        binding.nestedScrollView.setOnScrollChangeListener { _: View, _, scrollY: Int, _, _ ->
            if (scrollY > 0 && binding.fabAddToken.isShown) {
                binding.fabAddToken.hide()
            } else if (scrollY < 22) {
                binding.fabAddToken.show()
            }
        }

        // The root is a swipe-refresh layout, and its spinner is stopped in the coinsData observer
        // once the reload emits.
        binding.root.setOnRefreshListener {
            converterViewModel.getCoins()
        }
    }

    override fun observeData() {

        //Fetch coins
        converterViewModel.coinsData.observe(this) { coins ->
            binding.root.isRefreshing = false
            binding.tokenConverter.isVisible = coins.isNotEmpty()
            binding.converterEmptyText.isVisible = coins.isEmpty()

            // Clearing first keeps repeated emissions from stacking duplicate coins in the
            // converter view.
            binding.tokenConverter.clearView()

            coins.forEach { coin ->
                binding.tokenConverter.addCoin(coin)
            }

            // A mutable copy is handed over so the adapter can reorder it during drags.
            converterEditAdapter.setCoinsList(coins.toMutableList())
        }

        // Show fullscreen ad when requested
        converterViewModel.showFullscreenAdEvent.observe(this) {
            // A null interstitialAd means no ad is shown.
            interstitialAd?.show(requireActivity())
        }

        //Observe for new fetched coins, or recently enabled network
        mainViewModel.fetchStateChangedEvent.observe(this) { fetchState ->
            if (fetchState == FetchState.FULL_FETCH_DONE ||
                fetchState == FetchState.NO_FETCH_NEEDED) {
                converterViewModel.getCoins()
            }
        }

        mainViewModel.onNetworkRestoredEvent.observe(this) {
            converterViewModel.getCoins()
        }

        mainViewModel.onRemoveAdsPurchasedEvent.observe(this) {
            // Posting defers the removal to the view's message queue.
            binding.tokenConverter.post {
                binding.tokenConverter.removeAd()
            }
        }

        mainViewModel.onDefaultCurrencyChangedEvent.observe(this) { selectedCurrency ->

            binding.tokenConverter.defaultCurrency = selectedCurrency

            // Fetch coins again with the new currency
            converterViewModel.getCoins()
        }

        mainViewModel.editModeChangedEvent.observe(this) { isDraggingEnabled ->
            binding.root.isEnabled = !isDraggingEnabled
            binding.scrollView.isVisible = !isDraggingEnabled
            binding.rvEditMode.isVisible = isDraggingEnabled


            // Save changes
            if (!isDraggingEnabled) {
                // Saving happens only when edit mode is turned off, so intermediate drags are not
                // persisted.
                converterViewModel.updateCoins(converterEditAdapter.coinsList)
            }
        }
    }

}
