package sava.dimitrijevic.crypto.calculator

import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt generates the base class, making this application the root of injection.
 */
@HiltAndroidApp
class CryptoCalculatorApp : Hilt_CryptoCalculatorApp()
