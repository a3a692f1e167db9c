/*
 * Covers shared behaviour through real screens. It checks the get-code button's validation and
 * countdown, and the loading dialog and toast that follow a request. It also checks a server
 * refusal shown as a toast, and the settings dialog after a denied media permission. Each test
 * starts from launch, so the login screen or the main screen comes first.
 */
package cn.torrivex.id_photo

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import cn.torrivex.id_photo.widget.CommonDialog
import cn.torrivex.id_photo.widget.CustomLoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The base rules, through the screens that use them (load states, refusals, the get-code
 * button, permissions).
 */
class BaseRulesTest : AppTestBase() {

    @Test
    fun getCodeCountsDownOnlyAfterSendingAndLoadStatesDriveTheDialogAndToast() {
        launch()
        waitFor(R.id.loginFragment)
        click(R.id.btn_other_login)
        waitFor(R.id.loginPwdFragment)
        val getCode = view<TextView>(R.id.get_code)

        // With the phone empty the request is refused, so the countdown never starts and the
        // button keeps its label.
        click(R.id.get_code)
        assertEquals("请输入手机号", latestToast())
        assertTrue(getCode.isEnabled)
        assertEquals("获取验证码", getCode.text.toString())

        type(R.id.et_phone, "13700000301")
        // performClick without idling leaves the looper still, so the dialog and the 60s label are
        // checked before any tick runs.
        getCode.performClick()
        // The request may already be answered here: the first dialog shown is the loading one.
        val dialog = latestDialog() as CustomLoadingDialog
        assertEquals("加载中...", dialog.findViewById<TextView>(R.id.tv_msg)!!.text.toString())
        assertFalse(getCode.isEnabled)
        assertEquals("60s", getCode.text.toString())
        waitUntil("code sent") { latestToast() == "发送成功" }
        assertFalse(dialog.isShowing)
        // Robolectric advances the clock a frame (15 ms) per relayout: the 60 ticks end ~1 s late.
        idleFor(59_000)
        assertFalse(getCode.isEnabled)
        idleFor(2_000)
        assertTrue(getCode.isEnabled)
        assertEquals("获取验证码", getCode.text.toString())

        // A refused request: preProcessData throws the server's message and the screen toasts it.
        click(R.id.tv_forget_pwd)
        waitFor(R.id.forgetPwdFragment)
        type(R.id.et_phone, "13700000303")
        // As in ForgetPwdTest, the first submit reveals the code step, and get_code then sends the
        // code.
        click(R.id.btn_submit)
        click(R.id.get_code)
        val forgetDialog = latestDialog() as CustomLoadingDialog
        // Waits on the dialog rather than the toast, since 发送成功 may already be the latest toast
        // from the login page.
        waitUntil("code sent") { !forgetDialog.isShowing }
        type(R.id.et_pwd_code, server.lastCode("13700000303")!!)
        click(R.id.btn_submit)
        waitUntil("refusal toast") { latestToast() == "该手机号未注册" }
        assertFalse(forgetDialog.isShowing)
        // The refusal keeps the user on the forget-password page.
        assertEquals(R.id.forgetPwdFragment, destination)
    }

    @Test
    fun deniedMediaPermissionOnTheAvatarRowShowsTheSettingsDialog() {
        signIn("13700000302")
        launch()
        waitFor(R.id.mainFragment)
        click(R.id.rb2)
        waitUntil("mine tab") { activity.findViewById<View>(R.id.linear_account_manager) != null }
        click(R.id.linear_account_manager)
        waitFor(R.id.accountSafeFragment)

        click(R.id.linear_modify_photo)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO),
            request.requestedPermissions.toList()
        )
        // One denial for each of the two permissions asked for.
        val denied = IntArray(2) { PackageManager.PERMISSION_DENIED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        // Polls until the latest dialog is a CommonDialog, since an earlier dialog may still be
        // the latest one.
        waitUntil("permission dialog") { latestDialog() is CommonDialog }
        assertTrue(latestDialog()!!.isShowing)
        assertEquals("温馨提示", latestDialog()!!.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
