/*
 * Drives the password login page through its UI. The first test takes the code-login path, from an
 * empty phone field to setting a password, and then shows that password working after a restart.
 * The second test takes the password-login path through its field checks, the visibility toggle
 * and a refusal from the server. Both tests reach the page through openLoginPwd, which goes
 * launch, login screen, the other-login button, then the password page. storedUser reads the app
 * database to see what a login left behind.
 */
package cn.torrivex.id_photo

import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import cn.torrivex.id_photo.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** SMS-code login with its set-password step, and password login. */
class LoginPwdTest : AppTestBase() {

    private fun openLoginPwd() {
        launch()
        waitFor(R.id.loginFragment)
        click(R.id.btn_other_login)
        waitFor(R.id.loginPwdFragment)
    }

    /**
     * Runs the DAO read on the IO dispatcher and blocks until it returns. singleOrNull gives null
     * both when no user is stored and when more than one is, so a stray second row also fails the
     * phone assertions.
     */
    private fun storedUser() = runBlocking(Dispatchers.IO) { AppDatabase.getInstance(context).userDao().getUser().singleOrNull() }

    /**
     * Polls instead of asserting at once, for toasts that only appear after the server has
     * answered.
     */
    private fun toast(text: String) = waitUntil("toast $text") { latestToast() == text }

    @Test
    fun codeLoginSetsAPasswordThatLogsInNextTime() {
        val phone = "13500040101"
        openLoginPwd()
        click(R.id.get_code)
        // Tapping get-code with an empty phone field is refused before any request, so the toast
        // is already there and needs no waiting.
        assertEquals("请输入手机号", latestToast())

        type(R.id.et_phone, phone)
        click(R.id.get_code)
        toast("发送成功")
        // Reads back the code the server recorded as sent to this phone; !! fails the test if none
        // was recorded.
        val code = server.lastCode(phone)!!
        view<CheckBox>(R.id.check_agree).isChecked = true
        // A refused code reaches the user and leaves them on the page.
        type(R.id.et_pwd_code, if (code == "000000") "111111" else "000000")
        click(R.id.btn_login)
        toast("验证码错误")
        assertEquals(R.id.loginPwdFragment, destination)

        type(R.id.et_pwd_code, code)
        click(R.id.btn_login)
        // A right code leads to the set-password page, and by then the user with this phone is
        // already stored.
        waitFor(R.id.loginModifyPwdFragment)
        assertEquals(phone, storedUser()?.phone)
        // One eye icon switches both the new and the confirm field to visible text.
        click(R.id.iv_pwd_is_visible1)
        for (field in intArrayOf(R.id.et_new_pwd, R.id.et_confirm_pwd)) {
            assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, view<EditText>(field).inputType)
        }
        type(R.id.et_new_pwd, "abc123")
        type(R.id.et_confirm_pwd, "abc123")
        // abc123 passes because it is 6 to 16 characters mixing letters and digits, and both
        // fields match.
        click(R.id.btn_submit)
        waitFor(R.id.mainFragment)
        assertEquals("修改成功", latestToast())

        // Next start, signed out: the password set above logs in.
        controller.pause().stop().destroy()
        // Clearing the stored user makes the next launch a signed-out start, so openLoginPwd finds
        // the login screen again.
        runBlocking { AppDatabase.getInstance(context).userDao().clearUser() }
        openLoginPwd()
        logInWithPassword(phone, "abc123")
        assertEquals(phone, storedUser()?.phone)
    }

    @Test
    fun passwordLoginChecksInOrderTogglesTheEyeAndShowsTheServersRefusal() {
        openLoginPwd()
        click(R.id.tv_pwd_login)
        val pwd = view<EditText>(R.id.et_pwd_code)
        // In password mode the code field is reused for the password, as its changed hint shows.
        assertEquals("请输入密码", pwd.hint.toString())

        // Each check stops the login with its message; no request, so no loading dialog.
        val checks = listOf(
            { } to "请输入手机号",
            { type(R.id.et_phone, "1350004010") } to "手机号码格式错误",
            { type(R.id.et_phone, "13500040102") } to "请输入密码",
            { type(R.id.et_pwd_code, "wrong1") } to "请先阅读并同意《用户协议》和《隐私政策》",
        )
        // Each fill adds only the next field, so every click fails on exactly one input: empty
        // phone, a 10-digit phone, no password, then the unticked agreement box.
        for ((fill, message) in checks) {
            fill()
            click(R.id.btn_login)
            assertEquals(message, latestToast())
            assertNull(latestDialog())
        }

        // Each tap flips the field between visible-password text and masked password text; the
        // second tap restores the mask.
        click(R.id.iv_pwd_is_visible)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.inputType)
        click(R.id.iv_pwd_is_visible)
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.inputType)

        view<CheckBox>(R.id.check_agree).isChecked = true
        // With every field filled and agreed, the request goes out, the server refuses 13500040102
        // with wrong1, and the page stays put.
        click(R.id.btn_login)
        toast("账号或密码错误")
        assertEquals(R.id.loginPwdFragment, destination)
    }
}
