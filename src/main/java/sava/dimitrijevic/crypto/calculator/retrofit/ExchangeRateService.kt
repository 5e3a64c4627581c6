/*
 * Retrofit endpoint fetching the latest exchange rates with USD as the base currency.
 */
package sava.dimitrijevic.crypto.calculator.retrofit

import retrofit2.Call
import retrofit2.http.GET

import sava.dimitrijevic.crypto.calculator.model.ExchangeRate

interface ExchangeRateService {

    @GET("v6/YOUR_API_KEY/latest/USD")
    fun fetchCurrencies(): Call<ExchangeRate>

}
