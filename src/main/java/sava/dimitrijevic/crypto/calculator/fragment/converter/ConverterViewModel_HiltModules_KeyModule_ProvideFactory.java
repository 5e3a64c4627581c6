/*
 * Supplies the ConverterViewModel key string by calling KeyModule.provide and rejecting a null
 * result with a NullPointerException. The factory keeps no state, so one lazily built instance is
 * returned from every create().
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConverterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConverterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConverterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on the first read of INSTANCE, so the factory is built only
     * when create() first runs.
     */
    private static final ConverterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConverterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
