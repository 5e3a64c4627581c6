/*
 * Sets the Preferences field of a BaseActivity after the activity exists rather than through its
 * constructor. injectMembers asks the provider for one value per call and hands it to the static
 * setter.
 */
package sava.dimitrijevic.crypto.calculator.activity;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.Preferences;

public final class BaseActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseActivity<B>> {
  private final Provider<Preferences> preferencesProvider;

  public BaseActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static <B extends ViewBinding> MembersInjector<BaseActivity<B>> create(
      Provider<Preferences> preferencesProvider) {
    return new BaseActivity_MembersInjector<B>(preferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B> instance) {
    // The provider is asked again on every call, so whether activities share one Preferences
    // depends on how that provider is bound.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static <B extends ViewBinding> void injectPreferences(BaseActivity<B> instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
