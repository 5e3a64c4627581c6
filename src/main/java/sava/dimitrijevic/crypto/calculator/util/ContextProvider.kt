package sava.dimitrijevic.crypto.calculator.util

import android.content.Context

/**
 * Hands the application context to classes that are not Android components.
 */
class ContextProvider(private val context: Context) {

    fun getContext(): Context = context

    fun hasInternetConnection(): Boolean = context.hasInternetConnection()
}
