/*
 * Supplies a ContextProvider by taking a Context from the injected provider and passing it to
 * AppModule.INSTANCE.providesContextProvider. A null result fails with a NullPointerException. The
 * static providesContextProvider lets code that already has a Context use the same module call
 * without a provider.
 */
package sava.dimitrijevic.crypto.calculator.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.util.ContextProvider;

public final class AppModule_ProvidesContextProviderFactory implements Factory<ContextProvider> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesContextProviderFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ContextProvider get() {
    // The Context is fetched on every get(), so each call hands the module whatever Context the
    // provider currently returns.
    return providesContextProvider(appContextProvider.get());
  }

  public static AppModule_ProvidesContextProviderFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesContextProviderFactory(appContextProvider);
  }

  public static ContextProvider providesContextProvider(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesContextProvider(appContext));
  }
}
