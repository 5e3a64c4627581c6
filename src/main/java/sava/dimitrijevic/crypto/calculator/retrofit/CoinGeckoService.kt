/*
 * Retrofit endpoints for coin details, the full coin list, ranked market pages and simple prices;
 * each returns a Call the caller must execute or enqueue.
 */
package sava.dimitrijevic.crypto.calculator.retrofit

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.CoinResponse

interface CoinGeckoService {
    @GET("coins/{id}?community_data=false&developer_data=false&sparkline=false")
    fun fetchCoin(@Path("id") coinId: String): Call<CoinResponse>
    @GET("coins/list")
    fun fetchCoinsList(): Call<List<Coin>>
    /**
     * Fixed to USD, market-cap order and 250 per page, so page selects the rank window.
     */
    @GET("coins/markets?vs_currency=usd&order=market_cap_desc&per_page=250&sparkline=false")
    fun fetchCoins(@Query("page") page: Int): Call<List<Coin>>
    /**
     * Result is keyed by coin id, then by field name.
     */
    @GET("simple/price?vs_currencies=usd&include_24hr_change=true")
    fun fetchPrices(@Query("ids") ids: String): Call<Map<String, Map<String, Double>>>
}
