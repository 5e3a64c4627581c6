/*
 * Declares the hook that gives a MainActivity instance its injected members.
 */
package sava.dimitrijevic.crypto.calculator.activity.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
