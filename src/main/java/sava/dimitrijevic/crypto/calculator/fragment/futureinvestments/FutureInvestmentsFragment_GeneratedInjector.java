/*
 * Declares the hook that injects dependencies into a FutureInvestmentsFragment instance.
 */
package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments;

public interface FutureInvestmentsFragment_GeneratedInjector {
  void injectFutureInvestmentsFragment(FutureInvestmentsFragment futureInvestmentsFragment);
}
