/*
 * Builds MainActivity with the launcher intent that the package manager returns, then walks
 * through splash, privacy dialog and login. For each screen it calls show, which prints the
 * visible views through describe and writes a PNG of the given root view.
 */
package cn.torrivex.id_photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cn.torrivex.id_photo.ui.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a new user would: the app-server stand-in on loopback, then the activity that
 * the manifest's launcher entry names. Prints what each screen shows and saves a picture of it in
 * target/screens, drawn by Robolectric's native graphics. Not part of the test run: the README gives
 * the command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        // !! fails at once if the manifest declares no launcher activity for the package.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        println("launcher entry: ${launcher.component!!.className}")
        // The activity class is fixed as MainActivity; the launcher's component name is only
        // printed above.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(launcher)).setup()
        show("splash", activity.window.decorView)
        // Gives the splash a second to put up the privacy dialog before it is fetched.
        idleFor(1000)
        val privacy = latestDialog()!!
        show("privacy dialog", privacy.window!!.decorView)
        privacy.findViewById<Button>(R.id.btn_agree)!!.performClick()
        waitFor(R.id.loginFragment)
        show("login", activity.window.decorView)
    }

    private fun show(screen: String, root: View) {
        println("== $screen")
        describe(root)
        // A view not yet laid out can have width or height 0, which createBitmap rejects, so each
        // side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Spaces become dashes, so privacy dialog is saved as privacy-dialog.png; the folder is
        // created if it is missing.
        val file = File("target/screens/${screen.replace(' ', '-')}.png").apply { parentFile!!.mkdirs() }
        // The quality 100 has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(picture: ${file.path})")
    }

    private fun describe(view: View) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        // EditText and Button are matched before TextView because both extend it; an empty field
        // prints its hint instead.
        when (view) {
            is EditText -> println("  [输入框] ${view.text.ifEmpty { view.hint ?: "" }}")
            is Button -> println("  [按钮] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("  ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i))
    }
}
