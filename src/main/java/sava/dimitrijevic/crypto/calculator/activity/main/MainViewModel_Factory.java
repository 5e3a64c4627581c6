/*
 * Builds MainViewModel instances from providers for the repository, Preferences and a
 * ContextProvider. The providers are stored at construction and resolved only inside get. The
 * results go to newInstance, which calls the constructor, so the factory can be created before any
 * dependency is built.
 */
package sava.dimitrijevic.crypto.calculator.activity.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;
import sava.dimitrijevic.crypto.calculator.util.ContextProvider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ContextProvider> contextProvider;

  public MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ContextProvider> contextProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call constructs a new MainViewModel.
    return newInstance(mainRepositoryProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ContextProvider> contextProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, preferencesProvider, contextProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build a view model without
   * wrapping them in providers.
   */
  public static MainViewModel newInstance(MainRepository mainRepository, Preferences preferences,
      ContextProvider contextProvider) {
    return new MainViewModel(mainRepository, preferences, contextProvider);
  }
}
