/*
 * Fills the preferences field of a BaseFragment from an injected Preferences provider.
 * injectMembers reads the provider once per fragment and delegates to the static
 * injectPreferences. That method writes the field directly, so it works only while the field stays
 * visible to this package.
 */
package sava.dimitrijevic.crypto.calculator.fragment;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;

public final class BaseFragment_MembersInjector<T extends ViewBinding> implements MembersInjector<BaseFragment<T>> {
  private final Provider<Preferences> preferencesProvider;

  public BaseFragment_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The type parameter T is carried through unchanged, so one injector serves any ViewBinding
   * subtype of BaseFragment.
   */
  public static <T extends ViewBinding> MembersInjector<BaseFragment<T>> create(
      Provider<Preferences> preferencesProvider) {
    return new BaseFragment_MembersInjector<T>(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static <T extends ViewBinding> void injectPreferences(BaseFragment<T> instance,
      Preferences preferences) {
    // Assigns without a null check; whatever the provider returned, null included, lands in the
    // field.
    instance.preferences = preferences;
  }
}
