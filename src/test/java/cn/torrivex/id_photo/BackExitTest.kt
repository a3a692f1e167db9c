/*
 * Presses back twice on the main screen and the password-login screen. The presses come once
 * within the exit window and once outside it, and the test checks whether the activity finishes.
 */
package cn.torrivex.id_photo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** On the main and password-login screens a second back press within 2 s leaves the app. */
class BackExitTest : AppTestBase() {

    @Test
    fun secondBackWithinTwoSecondsLeavesMain() {
        signIn("13700000002")
        launch()
        waitFor(R.id.mainFragment)

        activity.onBackPressed()
        assertEquals("再按一次退出！", latestToast())
        assertFalse(activity.isFinishing)

        idleFor(500)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pressesFurtherApartOnlyWarnOnPasswordLogin() {
        launch()
        waitFor(R.id.loginFragment)
        click(R.id.btn_other_login)
        waitFor(R.id.loginPwdFragment)

        activity.onBackPressed()
        // The gap is slept in real time rather than advanced on the looper clock, and 2.1 s lands
        // just past the 2 s window.
        Thread.sleep(2100)
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(R.id.loginPwdFragment, destination)
    }
}
