/*
 * Checks the two routes out of the login screen. The agreement and privacy links each open the web
 * page screen on a page served at the configured address, and back returns to login. The one-click
 * login is refused with a toast until the agreement box is ticked, and then stores the device's
 * user with a token.
 */
package cn.torrivex.id_photo

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import cn.torrivex.id_photo.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** From the login screen: the agreement and privacy pages, and the one-click login. */
class LoginScreenTest : AppTestBase() {

    @Test
    fun agreementAndPrivacyLinksOpenTheServedPagesAndBackReturns() {
        launch()
        waitFor(R.id.loginFragment)
        for ((link, title, page) in listOf(
            Triple(R.id.tv_agreement, "用户协议", "pages/agreement"),
            Triple(R.id.tv_privacy, "隐私政策", "pages/privacy")
        )) {
            click(link)
            waitFor(R.id.h5Fragment)
            assertEquals(title, view<TextView>(R.id.tv_main_title).text.toString())
            // The web view is not looked up by id; it is taken as the first child of
            // web_container.
            val webView = view<ViewGroup>(R.id.web_container).getChildAt(0) as WebView
            val url = shadowOf(webView).lastLoadedUrl
            // The expected address is the idphoto.server property plus the page path, so the test
            // follows whichever server that property names.
            assertEquals(System.getProperty("idphoto.server") + page, url)
            // Fetches the page over HTTP itself, to prove the address really serves a page
            // containing the title.
            assertTrue(URL(url).readText().contains(title))

            click(R.id.iv_back)
            waitFor(R.id.loginFragment)
        }
    }

    @Test
    fun oneClickLoginWaitsForTheAgreementThenStoresTheDeviceUser() {
        launch()
        waitFor(R.id.loginFragment)
        // The masked number is the same one the one-click login stores below: 13800000000 shown as
        // 138****0000.
        assertEquals("138****0000", view<TextView>(R.id.tv_local_phone).text.toString())

        click(R.id.btn_local_login)
        assertEquals("请先仔细阅读协议并勾选，然后再点击登录", latestToast())
        assertEquals(R.id.loginFragment, destination)

        // Tapping frame_check, the area around the box, is enough to tick the checkbox.
        click(R.id.frame_check)
        assertTrue(view<CheckBox>(R.id.check_agree).isChecked)
        click(R.id.btn_local_login)
        waitFor(R.id.mainFragment)
        val stored = runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).userDao().getUser() }
        assertEquals(listOf("13800000000"), stored.map { it.phone })
        assertFalse(stored[0].token.isNullOrEmpty())
    }
}
