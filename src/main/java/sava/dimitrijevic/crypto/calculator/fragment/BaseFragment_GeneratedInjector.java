/*
 * Contract with one void method that receives a BaseFragment for injection.
 */
package sava.dimitrijevic.crypto.calculator.fragment;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
