/*
 * Declares two injection modules that register FutureInvestmentsViewModel under its fully
 * qualified class name. One binds the view model into a string-keyed ViewModel map, and the other
 * adds that name to a string set.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FutureInvestmentsViewModel_HiltModules {
  private FutureInvestmentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sava.dimitrijevic.crypto.calculator.fragment.futureinvestments.FutureInvestmentsViewModel")
    public abstract ViewModel binds(FutureInvestmentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same string used as the map key above, and both must stay identical so the set
     * entry matches the map binding.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "sava.dimitrijevic.crypto.calculator.fragment.futureinvestments.FutureInvestmentsViewModel";
    }
  }
}
