/*
 * Starts signed in and checks three things. The two-page pager and its radio buttons stay in step
 * both ways, including after the camera page has been opened and closed. The about page shows the
 * version, and its agreement and privacy rows open the web page with title and address as
 * navigation arguments. The account page leads from the current phone to change-bind.
 * startSignedIn stores a user before launch so that the start lands on the main screen.
 */
package cn.torrivex.id_photo

import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen, about and the current-phone page of the account page, from a signed-in start. */
class MainScreenTest : AppTestBase() {

    private fun startSignedIn(phone: String) {
        signIn(phone)
        launch()
        waitFor(R.id.mainFragment)
    }

    /**
     * A getter, so every use finds the pager in the current view tree; after the camera round trip
     * the main screen's views are rebuilt, and a stored reference would be stale.
     */
    private val pager get() = view<ViewPager2>(R.id.viewPager)

    @Test
    fun tabsFollowRadiosAndSwipesAndCameraButtonOpensCameraPage() {
        startSignedIn("13700000011")
        assertEquals(0, pager.currentItem)
        assertTrue(view<RadioButton>(R.id.rb1).isChecked)

        click(R.id.rb2)
        assertEquals(1, pager.currentItem)
        // The Mine page fills in its name after it is shown, hence the wait; the name ends in the
        // phone's last four digits, 0011.
        waitUntil("mine page") { activity.findViewById<TextView>(R.id.tv_user_name)?.text == "用户0011" }
        click(R.id.rb1)
        assertEquals(0, pager.currentItem)

        // Setting the page directly, as a swipe would, must move the radio; idleFor gives the
        // page-change callback time to run.
        pager.currentItem = 1
        idleFor(500)
        assertTrue(view<RadioButton>(R.id.rb2).isChecked)

        click(R.id.frame_camera)
        waitFor(R.id.cameraFragment)
        click(R.id.frame_back)
        waitFor(R.id.mainFragment)
        // The pager made again still follows its radios.
        assertTrue(view<RadioButton>(R.id.rb2).isChecked && pager.currentItem == 1)
        click(R.id.rb1)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun aboutShowsVersionAndOpensAgreementAndPrivacy() {
        startSignedIn("13700000012")
        click(R.id.rb2)
        waitUntil("mine page") { activity.findViewById<android.view.View>(R.id.linear_about) != null }
        click(R.id.linear_about)
        waitFor(R.id.aboutFragment)
        assertEquals("v1.0.4", view<TextView>(R.id.tv_version).text.toString())

        for ((row, title, page) in listOf(
            Triple(R.id.linear_agreement, "用户协议", "pages/agreement"),
            Triple(R.id.linear_privacy, "隐私政策", "pages/privacy")
        )) {
            click(row)
            waitFor(R.id.h5Fragment)
            // The h5 destination's arguments carry the title and the full page address that the
            // about row handed over.
            val args = navController.currentBackStackEntry!!.arguments!!
            assertEquals(title, args.getString("title"))
            assertEquals(System.getProperty("idphoto.server") + page, args.getString("url"))
            assertEquals(title, view<TextView>(R.id.tv_main_title).text.toString())
            // Back from the web page returns to about, not to the main screen, each time round the
            // loop.
            activity.onBackPressed()
            waitFor(R.id.aboutFragment)
        }
    }

    @Test
    fun currentPhonePageShowsStoredPhoneAndLeadsToChangeBind() {
        startSignedIn("13700000013")
        click(R.id.rb2)
        waitUntil("mine page") { activity.findViewById<android.view.View>(R.id.linear_account_manager) != null }
        click(R.id.linear_account_manager)
        waitFor(R.id.accountSafeFragment)
        click(R.id.linear_change_bind_phone)
        waitFor(R.id.currentBindPhoneFragment)
        // The stored phone is filled in after the page opens, so the test waits for it instead of
        // asserting at once.
        waitUntil("stored phone") { view<TextView>(R.id.tv_current_phone).text == "13700000013" }
        click(R.id.btn_to_change_bind)
        waitFor(R.id.changeBindPhoneFragment)
    }
}
