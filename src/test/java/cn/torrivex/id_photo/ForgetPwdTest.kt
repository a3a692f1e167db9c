/*
 * Walks the forgotten-password flow. An account is first created through a direct code login. The
 * screen then goes from phone, to SMS code, to the new password entered twice. Finally the new
 * password is used to log in.
 */
package cn.torrivex.id_photo

import android.view.View
import cn.torrivex.id_photo.net.IdPhotoService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Forgotten password, from the password-login screen back to it with a new password. */
class ForgetPwdTest : AppTestBase() {

    private fun toast(text: String) = waitUntil("toast $text") { latestToast() == text }

    @Test
    fun phoneCodeThenNewPasswordTwiceAndItLogsIn() {
        val phone = "13500040201"
        runBlocking { // an account made earlier by a code login, not signed in here
            val service = IdPhotoService.create()
            service.sendSmsCode(phone)
            service.smsLogin(phone, server.lastCode(phone)!!)
        }
        launch()
        waitFor(R.id.loginFragment)
        click(R.id.btn_other_login)
        waitFor(R.id.loginPwdFragment)
        click(R.id.tv_forget_pwd)
        waitFor(R.id.forgetPwdFragment)

        type(R.id.et_phone, phone)
        click(R.id.btn_submit)
        assertEquals(View.VISIBLE, view<View>(R.id.linear_code).visibility)
        click(R.id.get_code)
        toast("发送成功")
        type(R.id.et_pwd_code, server.lastCode(phone)!!)
        click(R.id.btn_submit)
        toast("验证成功")

        // After verification, the same two fields take the new password and its confirmation.
        type(R.id.et_phone, "abc123")
        type(R.id.et_pwd_code, "abc124")
        click(R.id.btn_submit)
        // The mismatch is caught on the page itself, so the toast is checked without waiting on
        // the server.
        assertEquals("两次密码输入不一致", latestToast())
        type(R.id.et_pwd_code, "abc123")
        click(R.id.btn_submit)
        waitFor(R.id.loginPwdFragment)
        assertEquals("修改成功", latestToast())

        logInWithPassword(phone, "abc123")
    }
}
