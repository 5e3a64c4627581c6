package sava.dimitrijevic.crypto.calculator.activity.main

/**
 * Delay used for back-press handling, kept as a Long.
 */
private const val BACK_PRESS_DELAY = 2000L
