/*
 * Wraps one private SharedPreferences file, named after the app package, behind a single shared
 * instance that stores flags, ad counters, the saved coin list, the last used coin and the default
 * currency. getInstance must run before any other method, because every accessor reads the static
 * sharedPreferences that only getInstance assigns. Ad pacing works in pairs: an increment method
 * bumps a stored counter, and the matching shouldShow method returns true and resets that counter
 * to zero once it reaches its threshold. All writes use apply, so they reach disk asynchronously.
 */
package sava.dimitrijevic.crypto.calculator

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import sava.dimitrijevic.crypto.calculator.model.Coin

class Preferences private constructor() {

    companion object {

        private lateinit var sharedPreferences: SharedPreferences
        private val instance = Preferences()

        /**
         * Double-checked initialization: the context matters only on the first call, and later
         * calls return the same instance whatever context they pass.
         */
        fun getInstance(context: Context): Preferences {
            if (!::sharedPreferences.isInitialized) {
                synchronized(Preferences::class.java) {
                    if (!::sharedPreferences.isInitialized) {
                        sharedPreferences =
                            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    }
                }
            }
            return instance
        }
    }

    fun isAdsRemoved() = getBoolean(Keys.REMOVE_ADS_PURCHASED, false)

    fun isFirstRun() = getBoolean(Keys.IS_FIRST_RUN, true)

    /**
     * Read-then-write increment; a missing counter starts from 0, so the first call stores 1.
     */
    fun incrementFutureInvestmentsAdsCounter() {
        putInt(
            Keys.FUTURE_INVESTMENTS_AD_COUNTER,
            getInt(Keys.FUTURE_INVESTMENTS_AD_COUNTER, 0) + 1
        )
    }

    fun incrementConverterAdsCounter() {
        putInt(
            Keys.CONVERTER_AD_COUNTER,
            getInt(Keys.CONVERTER_AD_COUNTER, 0) + 1
        )
    }

    fun incrementWalletAdsCounter() {
        putInt(
            Keys.WALLET_AD_COUNTER,
            getInt(Keys.WALLET_AD_COUNTER, 0) + 1
        )
    }

    /**
     * Fires only when the counter equals exactly 4, for example after four increments from zero,
     * then resets it so the next cycle starts again at 0.
     */
    fun shouldShowFutureInvestmentsAd(): Boolean {
        return if (getInt(Keys.FUTURE_INVESTMENTS_AD_COUNTER, 0) == 4) {
            putInt(Keys.FUTURE_INVESTMENTS_AD_COUNTER, 0)
            true
        } else false
    }

    /**
     * Same pattern as the future investments check, but the threshold is exactly 2.
     */
    fun shouldShowConverterAdsCounter(): Boolean {
        return if (getInt(Keys.CONVERTER_AD_COUNTER, 0) == 2) {
            putInt(Keys.CONVERTER_AD_COUNTER, 0)
            true
        } else false
    }

    /**
     * Uses >= 5 instead of equality, so a counter already above 5 still triggers and resets.
     */
    fun shouldShowWalletAd(): Boolean {
        return if (getInt(Keys.WALLET_AD_COUNTER, 0) >= 5) {
            putInt(Keys.WALLET_AD_COUNTER, 0)
            true
        } else false
    }

    /**
     * The default applies only until a value is stored; BaseActivity passes the current system
     * dark-mode state here.
     */
    fun isNightModeEnabled(defaultValue: Boolean = true): Boolean {
        return getBoolean(Keys.NIGHT_MODE_ENABLED, defaultValue)
    }

    fun setNightModeEnabled(enabled: Boolean) {
        putBoolean(Keys.NIGHT_MODE_ENABLED, enabled)
    }

    /**
     * A missing or empty entry gives an empty list; "bitcoin, ethereum" yields ["bitcoin",
     * "ethereum"] because each piece is trimmed.
     */
    fun getSavedCoinsIds(): List<String> {
        val savedCoinsStr = getString(Keys.COINS_LIST, "")
        return if (!savedCoinsStr.isNullOrEmpty()) {
            savedCoinsStr.split(",").map { it.trim() }
        } else {
            emptyList()
        }
    }

    fun saveCoinsList(list: List<Coin>) {
        // Stores the coin ids joined by commas in list order; an empty list becomes "", which
        // getSavedCoinsIds reads back as an empty list.
        putString(Keys.COINS_LIST, if (list.isNotEmpty()) list.joinToString(",") { it.id } else "")
    }

    /**
     * "bitcoin" is used both when the key is absent and if the lookup returns null.
     */
    fun getLastUsedCoin(): String = getString(Keys.LAST_USED_COIN, "bitcoin") ?: "bitcoin"

    fun setLastUsedCoin(coinId: String) {
        putString(Keys.LAST_USED_COIN, coinId)
    }

    /**
     * The fallback USD fiat coin, priced at 1.0, is serialized to JSON so that the stored and
     * default cases go through the same Gson parse.
     */
    fun getDefaultCurrency(): Coin {
        val gson = Gson()
        val defaultInstance = Coin(
            id = "USD_currency",
            symbol = "USD",
            name = "USD",
            price = 1.0,
            isFiat = true
        )
        val defaultInstanceJson = gson.toJson(defaultInstance)
        return gson.fromJson(getString(Keys.DEFAULT_CURRENCY, defaultInstanceJson), Coin::class.java)
    }

    fun setDefaultCurrency(currency: Coin) {
        val gson = Gson()
        val currencyInstance = gson.toJson(currency)
        putString(Keys.DEFAULT_CURRENCY, currencyInstance)
    }

    fun getString(key: String, defaultValue: String): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    /**
     * Overload that falls back to an empty string.
     */
    fun getString(key: String): String? {
        return sharedPreferences.getString(key, "")
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    object Keys {
        const val DEFAULT_CURRENCY = "DEFAULT_CURRENCY"
        const val REMOVE_ADS_PURCHASED = "REMOVE_ADS_PURCHASED"
        const val FUTURE_INVESTMENTS_AD_COUNTER = "FUTURE_INVESTMENTS_AD_COUNTER"
        const val CONVERTER_AD_COUNTER = "CONVERTER_AD_COUNTER"
        const val WALLET_AD_COUNTER = "WALLET_AD_COUNTER"
        const val COINS_LIST = "COINS_LIST"
        const val LAST_USED_COIN = "LAST_USED_COIN"
        const val NIGHT_MODE_ENABLED = "NIGHT_MODE_ENABLED"
        const val IS_FIRST_RUN = "IS_FIRST_RUN"
        const val LAST_TIME_UPDATED = "LAST_TIME_UPDATED"
    }
}
