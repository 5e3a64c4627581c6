/*
 * Builds WalletRepository instances for Dagger from a WalletDao provider and a CoroutineDispatcher
 * provider. Through get(), each call pulls fresh values from both providers and hands them to the
 * constructor via newInstance, while create only wraps the two providers into a factory.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<WalletDao> walletDaoProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public WalletRepository_Factory(Provider<WalletDao> walletDaoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.walletDaoProvider = walletDaoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public WalletRepository get() {
    // Whether repeated get calls share a DAO or dispatcher depends entirely on the providers
    // passed in, since no result is cached here.
    return newInstance(walletDaoProvider.get(), defaultDispatcherProvider.get());
  }

  public static WalletRepository_Factory create(Provider<WalletDao> walletDaoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new WalletRepository_Factory(walletDaoProvider, defaultDispatcherProvider);
  }

  public static WalletRepository newInstance(WalletDao walletDao,
      CoroutineDispatcher defaultDispatcher) {
    return new WalletRepository(walletDao, defaultDispatcher);
  }
}
