/*
 * Robolectric tests of the splash screen's agreement dialog. Each test launches the splash as the
 * launcher would and answers the dialog through its agree or disagree view. It then launches again
 * in the same test to see whether the answer was kept. Agreeing opens MainActivity, finishes the
 * splash and skips the dialog on the next start. Disagreeing finishes the splash without opening
 * anything, and the next start asks again.
 */
package com.jallenia.power

import android.content.Intent
import android.view.View
import com.cssf.superpower.R
import com.jallenia.power.ui.activity.PowerSplashActivity
import com.jallenia.power.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun start(): PowerSplashActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(Device.context, PowerSplashActivity::class.java)
        // The idle after setup lets the splash's delayed work run before any check looks at it.
        return Robolectric.buildActivity(PowerSplashActivity::class.java, launch).setup().get().also { Device.idle(1000) }
    }

    /** The agree or disagree button of the agreement on show, null when none is. */
    private fun button(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /**
     * Robolectric hands out each started intent only once, so a later call on the same activity
     * sees only newer starts.
     */
    private fun opened(a: PowerSplashActivity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun newUserAgreesAndTheNextStartSkipsTheAgreement() {
        Device.setUp()
        val first = start()
        assertNull(opened(first))
        button(R.id.tv_agree)!!.performClick()
        Device.idle(1000)
        assertEquals(MainActivity::class.java.name, opened(first))
        assertTrue(first.isFinishing)

        val second = start()
        assertNull(button(R.id.tv_agree))
        assertEquals(MainActivity::class.java.name, opened(second))
    }

    @Test
    fun disagreeClosesTheSplashAndTheNextStartAsksAgain() {
        Device.setUp()
        val first = start()
        button(R.id.tv_disagree)!!.performClick()
        Device.idle(1000)
        assertTrue(first.isFinishing)
        assertNull(opened(first))
        assertNull(button(R.id.tv_agree))

        start()
        assertTrue(button(R.id.tv_agree)!!.isShown)
    }
}
