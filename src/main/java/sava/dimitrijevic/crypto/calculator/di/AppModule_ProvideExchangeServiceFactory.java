/*
 * Supplies an ExchangeRateService from AppModule.INSTANCE.provideExchangeService without any
 * inputs, and fails with a NullPointerException if the module yields null.
 */
package sava.dimitrijevic.crypto.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sava.dimitrijevic.crypto.calculator.retrofit.ExchangeRateService;

public final class AppModule_ProvideExchangeServiceFactory implements Factory<ExchangeRateService> {
  @Override
  public ExchangeRateService get() {
    return provideExchangeService();
  }

  public static AppModule_ProvideExchangeServiceFactory create() {
    // One shared factory serves every caller, since it keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static ExchangeRateService provideExchangeService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideExchangeService());
  }

  /**
   * Lazy holder: INSTANCE is built only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideExchangeServiceFactory INSTANCE = new AppModule_ProvideExchangeServiceFactory();
  }
}
