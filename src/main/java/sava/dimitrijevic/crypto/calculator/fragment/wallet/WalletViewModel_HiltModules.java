/*
 * Registers WalletViewModel with the dependency graph under its fully qualified class name.
 * KeyModule adds that name to a string set, and BindsModule puts the view model into a map of
 * ViewModel keyed by the same string, so the two strings must stay identical.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletViewModel")
    public abstract ViewModel binds(WalletViewModel vm);
  }
}
