/*
 * Declares the hook that injects dependencies into an AddWalletTransactionFragment instance.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet;

public interface AddWalletTransactionFragment_GeneratedInjector {
  void injectAddWalletTransactionFragment(
      AddWalletTransactionFragment addWalletTransactionFragment);
}
