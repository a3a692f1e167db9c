/*
 * Drives the account pages end to end against the shared AppServer. One test renames the user,
 * resets the password and rebinds the phone by SMS codes, then deletes the account. The other
 * uploads an avatar picked from the gallery, checks a refusal once the stored user is cleared, and
 * logs out. Both start from openAccount, which stores a signed-in user and walks from the main
 * screen's Mine tab. Both end in restartsAtLogin, which expects the activity to finish and
 * relaunch itself exactly once.
 */
package cn.torrivex.id_photo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.InputType
import android.view.View
import android.widget.TextView
import cn.torrivex.id_photo.data.User
import cn.torrivex.id_photo.data.db.AppDatabase
import cn.torrivex.id_photo.net.IdPhotoService
import cn.torrivex.id_photo.ui.MainActivity
import cn.torrivex.id_photo.widget.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The account page and the pages it opens. */
class AccountSafeTest : AppTestBase() {

    /**
     * A getter, so each use gets the current database singleton, which AppTestBase closes and
     * clears after every test.
     */
    private val dao get() = AppDatabase.getInstance(context).userDao()

    /**
     * Blocks on the IO dispatcher. singleOrNull gives null when there is no row, and also when
     * there is more than one.
     */
    private fun storedUser(): User? = runBlocking(Dispatchers.IO) { dao.getUser().singleOrNull() }

    private fun toast(text: String) = waitUntil("toast $text") { latestToast() == text }

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Signed in as a login leaves it, then from the main screen's Mine page to the account page. */
    private fun openAccount(phone: String) {
        runBlocking { dao.insertUser(signIn(phone).copy(avatar = "default")) }
        launch()
        waitFor(R.id.mainFragment)
        click(R.id.rb2)
        // The Mine page's views exist only after the tab switch is handled, so the row is awaited
        // before it is clicked.
        waitUntil("Mine page") { activity.findViewById<View>(R.id.linear_account_manager) != null }
        click(R.id.linear_account_manager)
        waitFor(R.id.accountSafeFragment)
        waitUntil("phone shown") { text(R.id.tv_phone) == phone }
    }

    /**
     * Presses the confirm button of the most recent dialog; the cast throws if that dialog is not
     * a CommonDialog.
     */
    private fun confirm() = (latestDialog() as CommonDialog).findViewById<View>(R.id.btn_agree)!!.performClick()

    /** The app restarts once, at the login screen, with nobody stored. */
    private fun restartsAtLogin() {
        waitUntil("user cleared") { storedUser() == null && activity.isFinishing }
        // nextStartedActivity hands out one queued intent per call and null when none are left, so
        // the sequence drains every start made. Exactly one of them must target MainActivity.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertEquals("restarted once", 1, started.count { it.component?.className == MainActivity::class.java.name })
        // The relaunch is run by building a fresh controller, which must land on the login page
        // now that nobody is stored.
        launch()
        waitFor(R.id.loginFragment)
    }

    @Test
    fun nameThenPasswordAndPhoneByCodeThenDeleteTheAccount() {
        val phone = "13500040401"
        val newPhone = "13500040402"
        openAccount(phone)

        click(R.id.linear_modify_user_name)
        waitFor(R.id.modifyUserNameFragment)
        // The expected default name is 用户 followed by the last four digits of the phone, 0401 for
        // 13500040401.
        waitUntil("name loaded") { text(R.id.et_user_name) == "用户0401" }
        type(R.id.et_user_name, "小明")
        click(R.id.btn_save)
        waitFor(R.id.accountSafeFragment)
        assertEquals("修改成功", latestToast())
        // Going back to the main screen checks that the new name reaches the Mine page. The
        // account page is then reopened for the steps below.
        activity.onBackPressed()
        waitFor(R.id.mainFragment)
        waitUntil("name on Mine") { activity.findViewById<TextView>(R.id.tv_user_name)?.text == "小明" }
        click(R.id.linear_account_manager)
        waitFor(R.id.accountSafeFragment)

        // New password: a code to the bound phone first, then the password twice.
        click(R.id.linear_modify_pwd)
        waitFor(R.id.modifyPwdFragment)
        click(R.id.get_code)
        toast("发送成功")
        type(R.id.et_code, server.lastCode(phone)!!)
        click(R.id.btn_submit)
        waitUntil("password fields") { view<View>(R.id.linear_pwd).visibility == View.VISIBLE }
        click(R.id.iv_pwd_is_visible1)
        // After the eye toggle, both password fields show plain text: class TEXT with the
        // visible-password variation.
        for (field in intArrayOf(R.id.et_new_pwd, R.id.et_confirm_pwd)) {
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, view<TextView>(field).inputType)
        }
        type(R.id.et_new_pwd, "pwd456a")
        type(R.id.et_confirm_pwd, "pwd456a")
        click(R.id.btn_submit)
        waitFor(R.id.accountSafeFragment)
        assertEquals("修改成功", latestToast())

        // New phone: current phone page, the old phone's code, then the new phone and its code.
        click(R.id.linear_change_bind_phone)
        waitFor(R.id.currentBindPhoneFragment)
        waitUntil("current phone") { text(R.id.tv_current_phone) == phone }
        click(R.id.btn_to_change_bind)
        waitFor(R.id.changeBindPhoneFragment)
        click(R.id.get_code)
        toast("发送成功")
        type(R.id.et_code, server.lastCode(phone)!!)
        click(R.id.btn_submit)
        waitUntil("new phone field") { view<View>(R.id.et_phone).visibility == View.VISIBLE }
        // 61 seconds covers the 60-tick countdown started by the code to the old phone, plus the
        // frame time Robolectric adds.
        idleFor(61_000) // the get-code button counts down before it can send again
        assertTrue(view<View>(R.id.get_code).isEnabled)
        type(R.id.et_phone, newPhone)
        click(R.id.get_code)
        // Waits on the server, not on a toast, because 发送成功 is already the latest toast from the
        // first send.
        waitUntil("code to the new phone") { server.lastCode(newPhone) != null }
        type(R.id.et_code, server.lastCode(newPhone)!!)
        click(R.id.btn_submit)
        waitFor(R.id.currentBindPhoneFragment)
        assertEquals("换绑成功", latestToast())
        activity.onBackPressed()
        waitFor(R.id.accountSafeFragment)
        waitUntil("new phone shown") { text(R.id.tv_phone) == newPhone }
        // A direct login with the new phone and the new password shows that both changes reached
        // the server.
        val service = IdPhotoService.create()
        assertEquals(200, runBlocking { service.pwdLogin(newPhone, "pwd456a") }.code)

        click(R.id.linear_destroy)
        confirm()
        toast("注销成功")
        restartsAtLogin()
        assertEquals("账号或密码错误", runBlocking { service.pwdLogin(newPhone, "pwd456a") }.message)
    }

    /** Answers the picker's query for the picked image's MediaStore path. */
    class PickedImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query gets one row holding path in the DATA column, whatever its uri or selection.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Set by the test before the picker's query runs. It lives in the companion because
             * Robolectric creates the provider instance itself.
             */
            var path = ""
        }
    }

    @Test
    fun avatarFromTheGalleryThenLogOut() {
        openAccount("13500040403")
        val picture = File(context.cacheDir, "me.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        PickedImages.path = picture.path
        // Registered under MediaStore.AUTHORITY, so the app's media query reaches PickedImages.
        Robolectric.setupContentProvider(PickedImages::class.java, MediaStore.AUTHORITY)
        shadowOf(context as android.app.Application)
            .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO)

        click(R.id.linear_modify_photo)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        // The id in the uri does not matter, because PickedImages ignores the uri.
        val picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picked))
        toast("修改成功")
        val avatar = storedUser()!!.avatar!!
        // The stored avatar is a URL whose bytes equal the picked PNG, so the file was uploaded
        // unchanged.
        assertTrue(picture.readBytes().contentEquals(URL(avatar).readBytes()))

        // Signed out meanwhile: a call that needs the login is refused with the sign-in message.
        click(R.id.linear_modify_pwd)
        waitFor(R.id.modifyPwdFragment)
        // The user is cleared only after the page has opened, so the code request itself is the
        // call that meets no login.
        runBlocking { dao.clearUser() }
        click(R.id.get_code)
        toast("请先登录")
        activity.onBackPressed()
        waitFor(R.id.accountSafeFragment)

        click(R.id.linear_login_out)
        confirm()
        restartsAtLogin()
    }
}
