package sava.dimitrijevic.crypto.calculator

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appAndMainActivityStartThroughHilt() {
        val activity = TestHost.launch().get()
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is CryptoCalculatorApp)
        assertNotNull(activity.preferences)
    }
}
