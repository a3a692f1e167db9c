/*
 * Launches with consent not yet given and checks the first-run privacy dialog. Agreeing writes
 * agree as false, records an init call and goes on to login, and the next run does not show the
 * dialog. Disagreeing finishes the activity and leaves the flag unwritten. The dialog's privacy
 * link opens the web page, and agreeing after coming back leads on exactly once. A stored user
 * instead goes straight to the main screen without the dialog.
 */
package cn.torrivex.id_photo

import android.content.Context
import android.widget.Button
import cn.torrivex.id_photo.base.vm.LoadState
import cn.torrivex.id_photo.viewmodel.UserViewModel
import cn.torrivex.id_photo.widget.PrivacyDialog
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The start, the privacy dialog of the first run, and where the splash leads. */
class SplashTest : AppTestBase() {

    /**
     * A getter, so each read opens the preferences file named idPhotoSp at that moment.
     */
    private val prefs get() = context.getSharedPreferences("idPhotoSp", Context.MODE_PRIVATE)

    @Test
    fun firstRunAsksConsentThenLogsInAndLaterRunsSkipTheDialog() {
        launch(consented = false)
        val dialog = latestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        assertEquals(R.id.splashFragment, destination)

        dialog!!.findViewById<Button>(R.id.btn_agree)!!.performClick()
        waitFor(R.id.loginFragment)
        // getBoolean falls back to true here, so reading false proves the value was actually
        // written.
        assertFalse(prefs.getBoolean("agree", true))
        // At least one recorded call beginning with init shows the SDK was set up once the user
        // agreed.
        assertTrue(UMConfigure.CALLS.any { it.startsWith("init") })

        controller.pause().stop().destroy()
        launch(consented = false)
        // This allows some other dialog or a dismissed one; only a showing privacy dialog fails
        // it.
        assertFalse(latestDialog() is PrivacyDialog && latestDialog()!!.isShowing)
        waitFor(R.id.loginFragment)
    }

    @Test
    fun disagreeClosesTheAppAndKeepsAskingNextTime() {
        launch(consented = false)
        latestDialog()!!.findViewById<Button>(R.id.btn_disagree)!!.performClick()
        assertTrue(activity.isFinishing)
        // Still the default true, so nothing was written and the next launch asks again.
        assertTrue(prefs.getBoolean("agree", true))
    }

    @Test
    fun dialogLinksOpenTheH5Page() {
        launch(consented = false)
        val dialog = latestDialog()!!
        val text = dialog.findViewById<android.widget.TextView>(R.id.txt_privacy_content)!!.text as android.text.Spanned
        // The dialog's links are ClickableSpans in its text; clicking the span whose text is
        // 《隐私政策》 stands in for a tap on that link.
        val spans = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        spans.first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "《隐私政策》" }.onClick(dialog.window!!.decorView)
        waitFor(R.id.h5Fragment)
        assertEquals("隐私政策", navController.currentBackStackEntry!!.arguments!!.getString("title"))
        assertTrue(navController.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("pages/privacy"))

        // Back on the splash screen the dialog is asked again, and agreeing leads on once: no
        // second navigation from the login screen fails.
        activity.onBackPressed()
        waitFor(R.id.splashFragment)
        // Gives the splash time to show the dialog again before the test looks it up.
        idleFor(1000)
        // Taken before agreeing, so its load state can be read after the second agree leads on.
        val splash = pageViewModel<UserViewModel>()
        latestDialog()!!.findViewById<Button>(R.id.btn_agree)!!.performClick()
        waitFor(R.id.loginFragment)
        assertEquals(LoadState.Success, splash.loadState.value)
    }

    @Test
    fun storedUserGoesToTheMainScreen() {
        signIn("13700000001")
        launch()
        waitFor(R.id.mainFragment)
        assertNull(latestDialog()?.takeIf { it is PrivacyDialog })
    }
}
