/*
 * Supplies FutureInvestmentsViewModel objects to dependency injection, wiring in the
 * future-investments repository, the converter repository and Preferences. Providers are stored at
 * construction. Each get call resolves them and delegates to newInstance, which keeps the
 * constructor's argument order.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments;

import dagger.internal.Factory;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;
import sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterRepository;

public final class FutureInvestmentsViewModel_Factory implements Factory<FutureInvestmentsViewModel> {
  private final Provider<FutureInvestmentsRepository> futureInvestmentsRepositoryProvider;

  private final Provider<ConverterRepository> converterRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public FutureInvestmentsViewModel_Factory(
      Provider<FutureInvestmentsRepository> futureInvestmentsRepositoryProvider,
      Provider<ConverterRepository> converterRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.futureInvestmentsRepositoryProvider = futureInvestmentsRepositoryProvider;
    this.converterRepositoryProvider = converterRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FutureInvestmentsViewModel get() {
    // No instance is cached here: each call resolves the three providers anew and returns a new
    // view model, so a second call yields a distinct object.
    return newInstance(futureInvestmentsRepositoryProvider.get(), converterRepositoryProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same three providers in the same
   * order.
   */
  public static FutureInvestmentsViewModel_Factory create(
      Provider<FutureInvestmentsRepository> futureInvestmentsRepositoryProvider,
      Provider<ConverterRepository> converterRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new FutureInvestmentsViewModel_Factory(futureInvestmentsRepositoryProvider, converterRepositoryProvider, preferencesProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, bypassing the providers.
   */
  public static FutureInvestmentsViewModel newInstance(
      FutureInvestmentsRepository futureInvestmentsRepository,
      ConverterRepository converterRepository, Preferences preferences) {
    return new FutureInvestmentsViewModel(futureInvestmentsRepository, converterRepository, preferences);
  }
}
