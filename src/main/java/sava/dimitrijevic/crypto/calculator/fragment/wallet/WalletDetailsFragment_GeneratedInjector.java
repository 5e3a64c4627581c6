/*
 * Declares one method that injects dependencies into a given WalletDetailsFragment instance.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

public interface WalletDetailsFragment_GeneratedInjector {
  void injectWalletDetailsFragment(
          WalletDetailsFragment WalletDetailsFragment);
}
