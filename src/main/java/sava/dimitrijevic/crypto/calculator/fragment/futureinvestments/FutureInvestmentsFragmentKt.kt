package sava.dimitrijevic.crypto.calculator.fragment.futureinvestments

/**
 * Long literal, so it passes to Long delay parameters without conversion.
 */
private const val SHOW_AD_DELAY = 7500L
