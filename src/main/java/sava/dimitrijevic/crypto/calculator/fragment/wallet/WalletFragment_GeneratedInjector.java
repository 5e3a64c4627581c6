/*
 * Declares one method that injects dependencies into a given WalletFragment instance.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

public interface WalletFragment_GeneratedInjector {
  void injectWalletFragment(
          WalletFragment WalletFragment);
}
