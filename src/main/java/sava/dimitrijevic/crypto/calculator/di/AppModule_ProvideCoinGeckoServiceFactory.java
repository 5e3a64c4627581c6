/*
 * Supplies a CoinGeckoService from AppModule.INSTANCE, which takes no inputs, and fails with a
 * NullPointerException if the module returns null.
 */
package sava.dimitrijevic.crypto.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sava.dimitrijevic.crypto.calculator.retrofit.CoinGeckoService;

public final class AppModule_ProvideCoinGeckoServiceFactory implements Factory<CoinGeckoService> {
  @Override
  public CoinGeckoService get() {
    return provideCoinGeckoService();
  }

  public static AppModule_ProvideCoinGeckoServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoinGeckoService provideCoinGeckoService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoinGeckoService());
  }

  /**
   * Lazy holder: the JVM initializes this nested class only on the first read of INSTANCE, so the
   * one stateless factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideCoinGeckoServiceFactory INSTANCE = new AppModule_ProvideCoinGeckoServiceFactory();
  }
}
