/*
 * Exposes KeyModule's name string through a stateless factory and shares one factory instance
 * through a holder class.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FutureInvestmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FutureInvestmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returns null, this throws an exception instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(FutureInvestmentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create call, and that builds the single
   * shared factory instance.
   */
  private static final class InstanceHolder {
    private static final FutureInvestmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FutureInvestmentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
