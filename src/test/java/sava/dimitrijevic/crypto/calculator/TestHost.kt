package sava.dimitrijevic.crypto.calculator

import android.os.Looper
import apistub.ApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity

/**
 * Starts the API replacement server once and points the app's base URLs at it; drives the main
 * looper while the app's background work (network, Room) finishes.
 */
object TestHost {
    val server: ApiServer by lazy {
        ApiServer.start().also {
            System.setProperty("coingecko.url", it.coinGeckoBaseUrl())
            System.setProperty("exchangerate.url", it.exchangeRateBaseUrl())
        }
    }

    fun launch(): ActivityController<MainActivity> {
        server
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until condition holds, failing after timeoutMs. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
