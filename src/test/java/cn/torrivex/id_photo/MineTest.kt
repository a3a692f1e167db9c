/*
 * Signs in with the avatar set to default, then opens the Mine tab and checks the user name and
 * the default avatar drawable. It then checks the store-rating row when no store app can be
 * opened. Finally it checks the feedback form, which refuses an empty title and then empty content
 * before a send succeeds and returns to the main screen.
 */
package cn.torrivex.id_photo

import android.widget.ImageView
import android.widget.TextView
import cn.torrivex.id_photo.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Mine tab and feedback. */
class MineTest : AppTestBase() {

    private fun toast(text: String) = waitUntil("toast $text") { latestToast() == text }

    @Test
    fun mineShowsTheUserAndSendsFeedback() {
        // Stored as a login stores it: no avatar of one's own is "default".
        val user = signIn("13500040301").copy(avatar = "default")
        // Stores the copy before launch, so the Mine tab reads the default avatar value.
        runBlocking { AppDatabase.getInstance(context).userDao().insertUser(user) }
        launch()
        waitFor(R.id.mainFragment)
        click(R.id.rb2)
        waitUntil("user name") { activity.findViewById<TextView>(R.id.tv_user_name)?.text == "用户0301" }
        val avatar = view<ImageView>(R.id.iv_photo).drawable
        assertEquals(R.drawable.ic_default_user_photo, shadowOf(avatar).createdFromResId)

        // No app store installed.
        shadowOf(context as android.app.Application).checkActivities(true)
        click(R.id.linear_encourage)
        assertEquals("无法打开应用商店！", latestToast())

        click(R.id.linear_feedback)
        waitFor(R.id.feedbackFragment)
        click(R.id.btn_submit)
        assertEquals("请输入标题", latestToast())
        type(R.id.edit_feedback_title, "保存失败")
        click(R.id.btn_submit)
        assertEquals("请输入反馈内容", latestToast())
        type(R.id.edit_feedback_content, "换了背景色后保存失败")
        click(R.id.btn_submit)
        // The success toast comes after the server's reply, so it is waited for.
        toast("反馈成功，感谢您的建议")
        waitFor(R.id.mainFragment)
    }
}
