/*
 * Supplies the CoroutineDispatcher chosen by AppModule.INSTANCE.provideDispatcher and fails with a
 * NullPointerException on a null result.
 */
package sava.dimitrijevic.crypto.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher();
  }

  public static AppModule_ProvideDispatcherFactory create() {
    // Every create() returns the same stateless factory, because it holds no providers.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcher());
  }

  /**
   * The JVM initializes this holder on the first read of INSTANCE, so the factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideDispatcherFactory INSTANCE = new AppModule_ProvideDispatcherFactory();
  }
}
