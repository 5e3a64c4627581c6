/*
 * Screen for recording a buy or sell of one coin into the wallet. initUi takes the coin from the
 * navigation arguments and the stored default currency, then fills the price hint, the date label
 * and the fiat amount selector, in that order. Listeners switch the transaction type, let the user
 * pick the unit the amount is entered in, and chain a date picker into a time picker that both
 * edit selectedDateTime in place. On submit the amount is checked, the price falls back to the
 * computed market price, and walletViewModel.insertToWallet receives everything before the screen
 * pops.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import android.icu.util.Calendar
import android.icu.util.Currency
import android.icu.util.TimeZone
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import sava.dimitrijevic.crypto.calculator.R
import sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel
import sava.dimitrijevic.crypto.calculator.databinding.FragmentAddWalletTransactionBinding
import sava.dimitrijevic.crypto.calculator.fragment.BaseFragment
import sava.dimitrijevic.crypto.calculator.fragment.ChooseTokenBottomSheetFragment
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.TransactionType
import sava.dimitrijevic.crypto.calculator.util.loadTokenImage
import sava.dimitrijevic.crypto.calculator.util.showToast
import sava.dimitrijevic.crypto.calculator.util.toFlagEmoji

@AndroidEntryPoint(BaseFragment::class)
class AddWalletTransactionFragment :
    Hilt_AddWalletTransactionFragment<FragmentAddWalletTransactionBinding>(false) {

    internal val args: AddWalletTransactionFragmentArgs by navArgs()

    private val mainViewModel: MainViewModel by activityViewModels()

    private val walletViewModel: WalletViewModel by activityViewModels()

    /**
     * Stays BUY unless the sell button is tapped, so a transaction saved without touching either
     * button is a buy.
     */
    private var selectedTransactionType = TransactionType.BUY

    /**
     * "hh" and "a" show a 12-hour clock with AM/PM even though the time picker uses 24-hour input,
     * and Locale.US keeps the month abbreviation and AM/PM in English.
     */
    private val datePattern = "dd MMM yyyy - hh:mm a"
    private val dateFormat: SimpleDateFormat =
        SimpleDateFormat(datePattern, Locale.US)

    /**
     * Chosen by setCurrentCoin for prices below 1, so 0.0000123 shows as "0.00001230", while
     * formatterBig turns 1234.567 into "1234.57".
     */
    private val formatterSmall = DecimalFormat("0.00000000")
    private val formatterBig = DecimalFormat("0.00")

    /**
     * Starts at the moment the fragment is created, in the device time zone, and is mutated by
     * both pickers rather than replaced.
     */
    private var selectedDateTime = Calendar.getInstance()
    internal lateinit var currentCoin: Coin
    internal lateinit var defaultCurrency: Coin
    /**
     * Set only by setCryptoAmount or setFiatAmount. initUi calls setFiatAmount, so it is assigned
     * before the add button can read it.
     */
    private lateinit var investmentCoin: Coin

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddWalletTransactionBinding {
        return FragmentAddWalletTransactionBinding.inflate(inflater, container, false)
    }

    override fun initUi() {
        super.initUi()

        currentCoin = args.coin
        // Must be assigned before setCurrentCoin and setFiatAmount, since both read
        // defaultCurrency.
        defaultCurrency = preferences.getDefaultCurrency()

        mainViewModel.updateTitleEvent(currentCoin)

        updateDateTime()
        setCurrentCoin(currentCoin)
        setFiatAmount()
    }

    override fun setViewListeners() {
        binding.btnBuyType.setOnClickListener {
            binding.tvInvestmentAmount.text = getString(R.string.buying_amount)
            selectedTransactionType = TransactionType.BUY
        }

        binding.btnSellType.setOnClickListener {
            binding.tvInvestmentAmount.text = getString(R.string.selling_amount)
            selectedTransactionType = TransactionType.SELL
        }

        binding.tvAmount.setOnClickListener {
            // The callback's coin decides the amount unit. Choosing the screen's own coin switches
            // to crypto units and restores the stored currency for the price. Any other choice
            // becomes both the price currency and the amount unit.
            ChooseTokenBottomSheetFragment.show(
                fragmentManager = childFragmentManager,
                currentCoinId = currentCoin.id,
                showOnlyFiat = true
            ) { coin ->

                if (coin.id == args.coin.id) {
                    defaultCurrency = preferences.getDefaultCurrency()
                    setCurrentCoin(currentCoin)
                    setCryptoAmount()
                } else {
                    defaultCurrency = coin
                    setCurrentCoin(currentCoin)
                    setFiatAmount()
                }

            }
        }

        binding.tvTokenFlag.setOnClickListener {
            // The flag and the amount image act as extra tap targets for the same currency
            // chooser.
            binding.tvAmount.callOnClick()
        }

        binding.ivAmountImage.setOnClickListener {
            binding.tvAmount.callOnClick()
        }

        binding.containerDate.setOnClickListener {
            showDateTimePicker()
        }

        binding.btnAddTransaction.setOnClickListener {

            if (binding.etAmount.text.toString().toDoubleOrNull() == null) {
                requireContext().showToast(R.string.amount_empty)
                return@setOnClickListener
            }

            // An empty price field falls back to the unformatted hint value. For example,
            // coin.price 0.5 and defaultCurrency.price 2 give 1.0, a price per coin in
            // defaultCurrency even when the amount is in crypto units.
            val currentPrice = binding.etCurrentPrice.text.toString()
                .toDoubleOrNull() ?: (currentCoin.price * defaultCurrency.price)

            walletViewModel.insertToWallet(
                coin = currentCoin,
                investmentCoin = investmentCoin,
                amount = binding.etAmount.text.toString().toDouble(),
                // current price of mainCoin in investmentCurrency
                boughtPrice = currentPrice,
                boughtPriceCurrency = defaultCurrency,
                dateTime = selectedDateTime.timeInMillis,
                transactionType = selectedTransactionType,
                note = binding.etNote.text.toString()
            )

            // Pops right after the insert call returns, without waiting on any result from the
            // view model.
            findNavController().popBackStack()

        }

    }

    private fun setCurrentCoin(coin: Coin) {
        requireContext().loadTokenImage(
            coin.imageUrl,
            binding.ivTokenImage
        )

        binding.tvTokenName.text = coin.symbol.uppercase()

        // Currency.getInstance needs an ISO 4217 code and throws IllegalArgumentException for any
        // other name.
        val currencySymbol = Currency.getInstance(defaultCurrency.name).symbol

        val coinPrice = (coin.price * defaultCurrency.price).let {
            if (it < 1) "$currencySymbol ${formatterSmall.format(it)}"
            else "$currencySymbol ${formatterBig.format(it)}"
        }

        binding.etCurrentPrice.hint = coinPrice

    }

    private fun updateDateTime() {
        binding.tvDate.text = dateFormat.format(selectedDateTime.time.time)
    }

    internal fun setCryptoAmount() {
        binding.tvTokenFlag.visibility = View.GONE
        binding.ivAmountImage.visibility = View.VISIBLE
        requireContext().loadTokenImage(
            currentCoin.imageUrl,
            binding.ivAmountImage
        )
        binding.tvAmount.text = currentCoin.symbol.uppercase()

        investmentCoin = currentCoin
    }

    internal fun setFiatAmount() {
        binding.tvTokenFlag.visibility = View.VISIBLE
        binding.ivAmountImage.visibility = View.GONE
        // The first two letters of the currency code are used as a country code for the flag, so
        // "USD" becomes "US". A name shorter than two characters makes substring throw.
        binding.tvTokenFlag.text = defaultCurrency.name.substring(0, 2)
            .toFlagEmoji()
        binding.tvAmount.text = defaultCurrency.name.uppercase()

        investmentCoin = defaultCurrency
    }

    private fun showDateTimePicker() {
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setPositiveButtonText(getString(R.string.ok))
            .setNegativeButtonText(getString(R.string.cancel))
            // The picker takes midnight UTC of the day, so the local date is passed in UTC millis.
            .setSelection(selectedDateTime.timeInMillis + selectedDateTime.timeZone.getOffset(selectedDateTime.timeInMillis))
            .setTheme(R.style.DatePickerStyle)
            .build()

        // The selection is midnight UTC of the chosen day. Reading the fields through a UTC
        // calendar gives that same day in any device zone. Only day, month and year are copied, so
        // the earlier hour and minute survive.
        datePicker.addOnPositiveButtonClickListener { selection ->
            // the picker returns midnight UTC of the chosen day
            val pickedCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                timeInMillis = selection
            }
            selectedDateTime.set(
                Calendar.DAY_OF_MONTH,
                pickedCalendar.get(Calendar.DAY_OF_MONTH)
            )
            selectedDateTime.set(Calendar.MONTH, pickedCalendar.get(Calendar.MONTH))
            selectedDateTime.set(Calendar.YEAR, pickedCalendar.get(Calendar.YEAR))

            // The time picker opens only after the date is confirmed. Cancelling the date picker
            // changes nothing.
            showTimePicker()
        }

        datePicker.show(childFragmentManager, "datePicker")
    }

    private fun showTimePicker() {
        val timePicker = MaterialTimePicker.Builder()
            .setPositiveButtonText(getString(R.string.ok))
            .setNegativeButtonText(getString(R.string.cancel))
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(selectedDateTime.get(Calendar.HOUR_OF_DAY))
            .setMinute(selectedDateTime.get(Calendar.MINUTE))
            .setTheme(R.style.TimePickerStyle)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .build()

        timePicker.addOnPositiveButtonClickListener {
            // Seconds and milliseconds are not reset and keep their values from when the calendar
            // was created.
            selectedDateTime.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            selectedDateTime.set(Calendar.MINUTE, timePicker.minute)

            // The date label is refreshed only here, so a confirmed date followed by a cancelled
            // time is stored but not yet shown.
            updateDateTime()
        }

        timePicker.show(childFragmentManager, "timePicker")
    }

}
