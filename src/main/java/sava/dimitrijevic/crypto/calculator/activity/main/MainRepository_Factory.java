/*
 * Builds MainRepository instances from three providers: a Room data access object and two Retrofit
 * services. The constructor and create only store the providers, so no dependency is resolved
 * until get runs. get resolves the providers and passes the results to newInstance, the one place
 * here that calls the MainRepository constructor.
 */
package sava.dimitrijevic.crypto.calculator.activity.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.retrofit.CoinGeckoService;
import sava.dimitrijevic.crypto.calculator.retrofit.ExchangeRateService;
import sava.dimitrijevic.crypto.calculator.room.ConverterDao;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ConverterDao> converterDaoProvider;

  private final Provider<CoinGeckoService> coinGeckoServiceProvider;

  private final Provider<ExchangeRateService> exchangeRateServiceProvider;

  public MainRepository_Factory(Provider<ConverterDao> converterDaoProvider,
      Provider<CoinGeckoService> coinGeckoServiceProvider,
      Provider<ExchangeRateService> exchangeRateServiceProvider) {
    this.converterDaoProvider = converterDaoProvider;
    this.coinGeckoServiceProvider = coinGeckoServiceProvider;
    this.exchangeRateServiceProvider = exchangeRateServiceProvider;
  }

  @Override
  public MainRepository get() {
    // The providers are resolved in argument order on every call, and newInstance always
    // constructs a new object, so this factory caches nothing between calls.
    return newInstance(converterDaoProvider.get(), coinGeckoServiceProvider.get(), exchangeRateServiceProvider.get());
  }

  public static MainRepository_Factory create(Provider<ConverterDao> converterDaoProvider,
      Provider<CoinGeckoService> coinGeckoServiceProvider,
      Provider<ExchangeRateService> exchangeRateServiceProvider) {
    return new MainRepository_Factory(converterDaoProvider, coinGeckoServiceProvider, exchangeRateServiceProvider);
  }

  public static MainRepository newInstance(ConverterDao converterDao,
      CoinGeckoService coinGeckoService, ExchangeRateService exchangeRateService) {
    return new MainRepository(converterDao, coinGeckoService, exchangeRateService);
  }
}
