/*
 * Declares the method through which fields are injected into a ConverterFragment.
 */
package sava.dimitrijevic.crypto.calculator.fragment.converter;

public interface ConverterFragment_GeneratedInjector {
  void injectConverterFragment(ConverterFragment converterFragment);
}
