/*
 * Registers ConverterViewModel under its fully qualified class name in two places. BindsModule
 * puts the view model into a string-keyed map of ViewModel. KeyModule adds the same name to a
 * string set. The @StringKey and the string that provide() returns must stay identical so the set
 * entry matches the map key.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConverterViewModel_HiltModules {
  private ConverterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterViewModel")
    public abstract ViewModel binds(ConverterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "sava.dimitrijevic.crypto.calculator.fragment.converter.ConverterViewModel";
    }
  }
}
