/*
 * Application entry point annotated for Hilt, enabling dependency injection across the app.
 */
package sava.dimitrijevic.crypto.calculator

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class CryptoCalculatorApp : Hilt_CryptoCalculatorApp()
