/*
 * Supplies Preferences by reading a Context from the injected provider and handing it to
 * AppModule.INSTANCE.providesPreferences. A null result fails with a NullPointerException. get()
 * and the static providesPreferences share one path, and the static one serves callers that hold a
 * Context directly.
 */
package sava.dimitrijevic.crypto.calculator.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;

public final class AppModule_ProvidesPreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesPreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Preferences get() {
    // Each call reads the Context provider again, so whether Preferences is shared rests on the
    // module.
    return providesPreferences(appContextProvider.get());
  }

  public static AppModule_ProvidesPreferencesFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvidesPreferencesFactory(appContextProvider);
  }

  public static Preferences providesPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesPreferences(appContext));
  }
}
