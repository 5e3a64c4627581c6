/*
 * Declares the method through which fields are injected into a ChooseTokenBottomSheetFragment.
 */
package sava.dimitrijevic.crypto.calculator.fragment;

public interface ChooseTokenBottomSheetFragment_GeneratedInjector {
  void injectChooseTokenBottomSheetFragment(
      ChooseTokenBottomSheetFragment chooseTokenBottomSheetFragment);
}
