/*
 * Builds WalletViewModel instances from three injected providers: a wallet repository, a converter
 * repository and preferences. The constructor and create only store the providers, and each get
 * call pulls one value from every provider and passes them to newInstance, which calls the
 * view-model constructor. No instance is cached here, so whether the dependencies are shared
 * depends on the providers themselves.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterRepository;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WalletRepository> walletRepositoryProvider;

  private final Provider<ConverterRepository> converterRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public WalletViewModel_Factory(Provider<WalletRepository> walletRepositoryProvider,
      Provider<ConverterRepository> converterRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.converterRepositoryProvider = converterRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WalletViewModel get() {
    // A fresh get on each provider per call means every call builds a new WalletViewModel from
    // whatever those providers return at that moment.
    return newInstance(walletRepositoryProvider.get(), converterRepositoryProvider.get(), preferencesProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<WalletRepository> walletRepositoryProvider,
      Provider<ConverterRepository> converterRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new WalletViewModel_Factory(walletRepositoryProvider, converterRepositoryProvider, preferencesProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this to construct the view model
   * without any providers.
   */
  public static WalletViewModel newInstance(WalletRepository walletRepository,
      ConverterRepository converterRepository, Preferences preferences) {
    return new WalletViewModel(walletRepository, converterRepository, preferences);
  }
}
