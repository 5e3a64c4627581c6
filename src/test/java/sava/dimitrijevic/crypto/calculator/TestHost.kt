package sava.dimitrijevic.crypto.calculator

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import apistub.ApiServer
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.io.path.createTempDirectory
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sava.dimitrijevic.crypto.calculator.activity.main.MainActivity

/**
 * Starts the API replacement server once and points the app's base URLs at it; drives the main
 * looper while the app's background work (network, Room) finishes.
 */
object TestHost {
    val server: ApiServer by lazy { ApiServer.start() }

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Stops api and serves, on its port, its data file as changed by change. */
    fun restartWith(api: ApiServer, change: (String) -> String): ApiServer {
        api.stop()
        val data = File(createTempDirectory().toFile(), "data.json")
        File("stubs/server/coin.png").copyTo(File(data.parentFile, "coin.png"))
        data.writeText(change(File("stubs/server/data.json").readText()))
        System.setProperty("apistub.data", data.path)
        return try { ApiServer.start(api.port()) } finally { System.clearProperty("apistub.data") }
    }

    /**
     * Preferences keeps the first SharedPreferences it opened in a static field, which outlives a
     * test; each test gets the fresh file of its own application.
     */
    fun preferences(): Preferences {
        Preferences::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
            .set(null, context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE))
        return Preferences.getInstance(context)
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Starts MainActivity with the app's services pointed at api. Activities of earlier tests are
     * destroyed first, as AppCompat's night mode changes reach every activity still alive.
     */
    fun launch(api: ApiServer = server, baseUrl: String = api.exchangeRateBaseUrl()): ActivityController<MainActivity> {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        System.setProperty("coingecko.url", api.coinGeckoBaseUrl().replace(api.exchangeRateBaseUrl(), baseUrl))
        System.setProperty("exchangerate.url", baseUrl)
        preferences()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched.add(it) }
    }

    /** Forwards every request to api and answers delayMs late, as a slow network does; serves at baseUrl. */
    class SlowNetwork(private val api: ApiServer) {
        @Volatile var delayMs = 0L
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                exchange.use {
                    Thread.sleep(delayMs)
                    val answer = URL(api.exchangeRateBaseUrl() + it.requestURI.toString().drop(1)).openConnection() as HttpURLConnection
                    val body = (answer.errorStream ?: answer.inputStream).use { input -> input.readBytes() }
                    it.responseHeaders.add("Content-Type", answer.contentType)
                    it.sendResponseHeaders(answer.responseCode, body.size.toLong())
                    it.responseBody.write(body)
                }
            }
            executor = Executors.newCachedThreadPool()
            start()
        }
        val baseUrl = "http://localhost:${server.address.port}/"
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

    /** A finger going down at (x0, y0), held for holdMs, moved to (x1, y1) and lifted. */
    fun gesture(view: View, x0: Float, y0: Float, x1: Float = x0, y1: Float = y0, holdMs: Long = 0) {
        val downTime = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) =
            view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0))
        send(MotionEvent.ACTION_DOWN, x0, y0)
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10)
        send(MotionEvent.ACTION_UP, x1, y1)
        TestHost.idle()
    }

    /** Runs the main looper until actual() gives expected; fails showing the last value. */
    fun <T> assertEventually(expected: T, actual: () -> T) {
        runCatching { waitUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    /** The latest value of data once it satisfies condition. */
    fun <T> awaitValue(data: LiveData<T>, condition: (T) -> Boolean = { true }): T {
        var latest: T? = null
        val observer = androidx.lifecycle.Observer<T> { latest = it }
        data.observeForever(observer)
        try {
            waitUntil { latest?.let(condition) == true }
        } finally {
            data.removeObserver(observer)
        }
        return latest!!
    }
}
