package sava.dimitrijevic.crypto.calculator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README: `mvn -B test -Dtest=StartApp`): the API replacement server, then
 * MainActivity under Robolectric as its host. Prints the texts the screen shows and saves the
 * window as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = TestHost.launch().get()
        TestHost.waitUntil { !activity.binding.coinsFetchingText.isVisible }
        TestHost.waitUntil { activity.findViewById<ViewGroup>(R.id.token_converter)?.childCount ?: 0 > 0 }

        val window = activity.window.decorView
        fun printTexts(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) println(view.text)
            if (view is ViewGroup) view.children.forEach(::printTexts)
        }
        printTexts(window)

        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        File("target/screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved the window to target/screen.png")
    }
}
