/*
 * Shows a bottom sheet from which the user picks a coin or fiat currency; tapping an entry passes
 * the chosen Coin to onAddCoin and closes the sheet. The adapter's lists come from two
 * activity-scoped view models: the full coin list from MainViewModel and the added coins from
 * ConverterViewModel. Each keystroke in the search field re-filters the adapter, and the crypto
 * and fiat buttons switch its filter type and re-apply the current query. Focusing the search
 * field expands the sheet, and callers open it through the companion show method.
 */
package sava.dimitrijevic.crypto.calculator.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.adapter.ChooseTokenAdapter
import sava.dimitrijevic.crypto.calculator.databinding.FragmentChooseTokenBottomSheetBinding
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterViewModel
import sava.dimitrijevic.crypto.calculator.model.Coin

/**
 * currentCoinId decides which coin is listed ahead of the fiat currencies. Setting either
 * showOnlyCrypto or showOnlyFiat hides the currency toggle group, and showOnlyFiat also starts the
 * adapter on the fiat filter.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ChooseTokenBottomSheetFragment(
    private val currentCoinId: String? = null,
    private val showOnlyCrypto: Boolean = false,
    private val showOnlyFiat: Boolean = false,
    var onAddCoin: (Coin) -> Unit = {},
) : Hilt_ChooseTokenBottomSheetFragment() {

    lateinit var binding: FragmentChooseTokenBottomSheetBinding
    private val mainViewModel: MainViewModel by activityViewModels()
    private val converterViewModel: ConverterViewModel by activityViewModels()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var chooseTokenAdapter: ChooseTokenAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a field so onViewCreated can reach the views.
        binding = FragmentChooseTokenBottomSheetBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toggleGroupCurrency.isVisible = !showOnlyCrypto && !showOnlyFiat
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The sheet's container is looked up by the Material design_bottom_sheet id so its
            // behavior can be expanded later; the !! fails if the dialog holds no such view.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)

            chooseTokenAdapter = ChooseTokenAdapter().apply {
                // The callback receives the coin before the sheet is dismissed.
                onCoinClicked = {
                    onAddCoin(it)
                    dismiss()
                }
            }
            // Only the fiat restriction sets a hint and filter here; with showOnlyCrypto the
            // adapter keeps whatever filter type it starts with.
            if (showOnlyFiat) {
                etSearchField.hint = getString(R.string.fiat_only_search_hint)
                chooseTokenAdapter.setFilterType(ChooseTokenAdapter.FilterType.FIAT)
            }

            etSearch.editText?.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Filtering runs on every change, with the whole current text as the query; a
                    // null sequence is skipped.
                    s?.let { chooseTokenAdapter.filter(it) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            etSearchField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Only gaining focus expands the sheet; losing focus leaves its state
                    // unchanged.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            with(rvChooseTokens) {
                layoutManager = LinearLayoutManager(context)
                adapter = chooseTokenAdapter
            }

            btnFilterCrypto.setOnClickListener {
                etSearchField.hint = getString(R.string.ca_search_hint)
                chooseTokenAdapter.setFilterType(ChooseTokenAdapter.FilterType.CRYPTO)
                // Re-applies the existing query under the new filter type, using an empty query
                // when the field has no EditText.
                chooseTokenAdapter.filter(etSearch.editText?.text ?: "")
            }

            btnFilterFiat.setOnClickListener {
                etSearchField.hint = getString(R.string.fiat_only_search_hint)
                chooseTokenAdapter.setFilterType(ChooseTokenAdapter.FilterType.FIAT)
                chooseTokenAdapter.filter(etSearch.editText?.text ?: "")
            }

            // For a list of btc, eth and usd (fiat) with currentCoinId "eth", coins become btc and
            // eth, and currencies become eth then usd. A null currentCoinId matches no id, so
            // currencies are only the fiat entries.
            mainViewModel.allCoinsData.observe(this@ChooseTokenBottomSheetFragment) { submittedList ->
                chooseTokenAdapter.submitCoins(submittedList.filter { !it.isFiat })
                // The current coin comes first, followed by all fiat currencies
                chooseTokenAdapter.submitCurrencies(
                    submittedList.filter { it.id == currentCoinId } + submittedList.filter { it.isFiat })
            }

            converterViewModel.coinsData.observe(this@ChooseTokenBottomSheetFragment) {
                // Added coins reach the adapter only when neither restriction flag is set.
                if (!showOnlyCrypto && !showOnlyFiat)
                    chooseTokenAdapter.submitAddedCoins(it)
            }
        }
    }

    companion object {
        private const val TAG = "choose_token_bottom_sheet"

        /**
         * Builds the fragment from the arguments and shows it under the fixed TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            currentCoinId: String? = null,
            showOnlyCrypto: Boolean = false,
            showOnlyFiat: Boolean = false,
            onAddCoin: (Coin) -> Unit,
        ) = ChooseTokenBottomSheetFragment(currentCoinId, showOnlyCrypto, showOnlyFiat, onAddCoin)
            .show(fragmentManager, TAG)
    }
}
