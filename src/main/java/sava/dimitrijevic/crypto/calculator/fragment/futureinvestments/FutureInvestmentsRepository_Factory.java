/*
 * Builds FutureInvestmentsRepository objects for dependency injection from three providers: a
 * calculator DAO, a converter DAO and a coroutine dispatcher. The constructor and create only
 * store the providers. Get pulls one value from each provider and hands them to newInstance, which
 * calls the repository constructor in the same argument order.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import sava.dimitrijevic.crypto.calculator.room.CalculatorDao;
import sava.dimitrijevic.crypto.calculator.room.ConverterDao;

public final class FutureInvestmentsRepository_Factory implements Factory<FutureInvestmentsRepository> {
  private final Provider<CalculatorDao> calculatorDaoProvider;

  private final Provider<ConverterDao> converterDaoProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public FutureInvestmentsRepository_Factory(Provider<CalculatorDao> calculatorDaoProvider,
      Provider<ConverterDao> converterDaoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.calculatorDaoProvider = calculatorDaoProvider;
    this.converterDaoProvider = converterDaoProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public FutureInvestmentsRepository get() {
    // Every call queries all three providers again and constructs a fresh repository, so whether
    // the DAOs and dispatcher are shared across repositories depends on how their providers are
    // scoped.
    return newInstance(calculatorDaoProvider.get(), converterDaoProvider.get(), defaultDispatcherProvider.get());
  }

  public static FutureInvestmentsRepository_Factory create(
      Provider<CalculatorDao> calculatorDaoProvider, Provider<ConverterDao> converterDaoProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new FutureInvestmentsRepository_Factory(calculatorDaoProvider, converterDaoProvider, defaultDispatcherProvider);
  }

  /**
   * Usable without providers: it passes already-built dependencies straight to the constructor.
   */
  public static FutureInvestmentsRepository newInstance(CalculatorDao calculatorDao,
      ConverterDao converterDao, CoroutineDispatcher defaultDispatcher) {
    return new FutureInvestmentsRepository(calculatorDao, converterDao, defaultDispatcher);
  }
}
