/*
 * Contract with one void method that receives a BaseActivity for injection.
 */
package sava.dimitrijevic.crypto.calculator.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
