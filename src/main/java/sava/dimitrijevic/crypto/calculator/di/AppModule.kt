/*
 * Hilt graph for the application scope. The Room database and both Retrofit services are created
 * once. The DAO, dispatcher, Preferences and ContextProvider bindings carry no scope, so their
 * providers run on each injection. Each DAO provider takes the single scoped database, so all DAOs
 * work on the same database. The two services differ only in base URL and interface, and both go
 * through the same Gson-backed Retrofit builder.
 */
package sava.dimitrijevic.crypto.calculator.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sava.dimitrijevic.crypto.calculator.Preferences
import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletDao
import sava.dimitrijevic.crypto.calculator.retrofit.CoinGeckoService
import sava.dimitrijevic.crypto.calculator.retrofit.ExchangeRateService
import sava.dimitrijevic.crypto.calculator.room.AppDatabase
import sava.dimitrijevic.crypto.calculator.room.CalculatorDao
import sava.dimitrijevic.crypto.calculator.room.ConverterDao
import sava.dimitrijevic.crypto.calculator.util.ContextProvider

/**
 * The base URLs are the real services' unless the system properties coingecko.url and
 * exchangerate.url point elsewhere, such as a replacement server on this machine.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Scoped so every DAO provider and any direct injection of AppDatabase share one instance.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase = AppDatabase.build(appContext)

    @Provides
    fun provideConverterDao(db: AppDatabase): ConverterDao = db.converterDao()

    @Provides
    fun provideCalculatorDao(db: AppDatabase): CalculatorDao = db.calculatorDao()

    @Provides
    fun providesWalletDao(db: AppDatabase): WalletDao = db.walletDao()

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a coingecko.url value
     * needs one as well.
     */
    @Singleton
    @Provides
    fun provideCoinGeckoService(): CoinGeckoService =
        retrofit(System.getProperty("coingecko.url", "https://api.coingecko.com/api/v3/"))
            .create(CoinGeckoService::class.java)

    @Singleton
    @Provides
    fun provideExchangeService(): ExchangeRateService =
        retrofit(System.getProperty("exchangerate.url", "https://v6.exchangerate-api.com/"))
            .create(ExchangeRateService::class.java)

    /**
     * With no qualifier, this is the only CoroutineDispatcher the graph can bind, so every
     * injection of that type gets the IO pool.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    fun providesPreferences(@ApplicationContext appContext: Context): Preferences =
        Preferences.getInstance(appContext)

    @Provides
    fun providesContextProvider(@ApplicationContext appContext: Context): ContextProvider =
        ContextProvider(appContext)

    /**
     * Runs once per service, since both providers are singletons; response bodies are parsed with
     * Gson.
     */
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
