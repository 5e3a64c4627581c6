/*
 * Registers MainViewModel through two modules that share one string key, the view model's fully
 * qualified class name. KeyModule adds that key to a set, and BindsModule maps the same key to the
 * MainViewModel binding, so the two strings must stay identical.
 */
package sava.dimitrijevic.crypto.calculator.activity.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sava.dimitrijevic.crypto.calculator.activity.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
