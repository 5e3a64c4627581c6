/*
 * Builds ConverterViewModel instances from providers of ConverterRepository, ContextProvider and
 * Preferences. get() reads each provider once and passes the values to newInstance, which calls
 * the constructor. create() bundles the three providers into a factory, and newInstance serves
 * callers that already hold the dependencies.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter;

import dagger.internal.Factory;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;
import sava.dimitrijevic.crypto.calculator.util.ContextProvider;

public final class ConverterViewModel_Factory implements Factory<ConverterViewModel> {
  private final Provider<ConverterRepository> converterRepositoryProvider;

  /**
   * Although it is named contextProvider, this field is a Provider of ContextProvider; get()
   * unwraps it once per view model.
   */
  private final Provider<ContextProvider> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public ConverterViewModel_Factory(Provider<ConverterRepository> converterRepositoryProvider,
      Provider<ContextProvider> contextProvider, Provider<Preferences> preferencesProvider) {
    this.converterRepositoryProvider = converterRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConverterViewModel get() {
    // Each call creates a new view model. Whether the repository inside it is shared depends on
    // how the ConverterRepository provider is bound.
    return newInstance(converterRepositoryProvider.get(), contextProvider.get(), preferencesProvider.get());
  }

  public static ConverterViewModel_Factory create(
      Provider<ConverterRepository> converterRepositoryProvider,
      Provider<ContextProvider> contextProvider, Provider<Preferences> preferencesProvider) {
    return new ConverterViewModel_Factory(converterRepositoryProvider, contextProvider, preferencesProvider);
  }

  /**
   * The arguments pass to the constructor unchecked and in this order.
   */
  public static ConverterViewModel newInstance(ConverterRepository converterRepository,
      ContextProvider contextProvider, Preferences preferences) {
    return new ConverterViewModel(converterRepository, contextProvider, preferences);
  }
}
