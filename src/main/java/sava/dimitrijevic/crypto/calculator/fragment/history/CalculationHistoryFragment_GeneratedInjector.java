/*
 * Declares the hook that injects dependencies into a CalculationHistoryFragment instance.
 */
package sava.dimitrijevic.crypto.calculator.fragment.history;

public interface CalculationHistoryFragment_GeneratedInjector {
  void injectCalculationHistoryFragment(CalculationHistoryFragment calculationHistoryFragment);
}
