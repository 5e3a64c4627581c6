/*
 * Builds ConverterRepository instances from four injected providers: ConverterDao,
 * CoinGeckoService, a CoroutineDispatcher and WalletDao. get() reads one value from each provider
 * and passes them to newInstance, which calls the constructor. create() wraps the providers in a
 * new factory. newInstance is also open to callers that already hold all four dependencies.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletDao;
import sava.dimitrijevic.crypto.calculator.retrofit.CoinGeckoService;
import sava.dimitrijevic.crypto.calculator.room.ConverterDao;

public final class ConverterRepository_Factory implements Factory<ConverterRepository> {
  private final Provider<ConverterDao> converterDaoProvider;

  private final Provider<CoinGeckoService> coinGeckoServiceProvider;

  /**
   * Becomes the repository's defaultDispatcher argument. Which dispatcher that is depends on what
   * the bound provider supplies.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Passed last to the constructor, after the dispatcher, to match the parameter order of
   * ConverterRepository.
   */
  private final Provider<WalletDao> walletDaoProvider;

  public ConverterRepository_Factory(Provider<ConverterDao> converterDaoProvider,
      Provider<CoinGeckoService> coinGeckoServiceProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<WalletDao> walletDaoProvider) {
    this.converterDaoProvider = converterDaoProvider;
    this.coinGeckoServiceProvider = coinGeckoServiceProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.walletDaoProvider = walletDaoProvider;
  }

  @Override
  public ConverterRepository get() {
    // Every get() calls each provider once and then constructs, so each call yields a new
    // ConverterRepository even when the providers return shared dependencies.
    return newInstance(converterDaoProvider.get(), coinGeckoServiceProvider.get(), defaultDispatcherProvider.get(), walletDaoProvider.get());
  }

  public static ConverterRepository_Factory create(
      Provider<ConverterDao> converterDaoProvider,
      Provider<CoinGeckoService> coinGeckoServiceProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<WalletDao> walletDaoProvider) {
    return new ConverterRepository_Factory(converterDaoProvider, coinGeckoServiceProvider, defaultDispatcherProvider, walletDaoProvider);
  }

  /**
   * Performs no null checks. The four arguments reach the constructor as given, in the order
   * converterDao, coinGeckoService, defaultDispatcher, walletDao.
   */
  public static ConverterRepository newInstance(ConverterDao converterDao,
      CoinGeckoService coinGeckoService, CoroutineDispatcher defaultDispatcher,
      WalletDao walletDao) {
    return new ConverterRepository(converterDao, coinGeckoService, defaultDispatcher, walletDao);
  }
}
