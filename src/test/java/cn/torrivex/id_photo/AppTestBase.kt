/*
 * Gives every screen test a common harness: the shared AppServer, a fresh MainActivity controller,
 * and a fresh database per test. It also has helpers that click and type, then run the main looper
 * until a condition holds. A test must call launch, or signIn then launch, before reading any
 * view, destination or navHost. All of those read through controller, which only launch sets.
 */
package cn.torrivex.id_photo

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import appserver.AppServer
import cn.torrivex.id_photo.data.User
import cn.torrivex.id_photo.data.db.AppDatabase
import cn.torrivex.id_photo.net.IdPhotoService
import cn.torrivex.id_photo.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * What the screen tests share: the app-server stand-in on loopback, the app started from its
 * launcher activity, and a main looper that is run while the app's background work finishes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var server: AppServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = AppServer.shared()
    }

    /** The database is a process-wide singleton: each test starts with an empty one. */
    @After
    fun closeDatabase() {
        // Reflection reaches the private INSTANCE singleton. Closing it and setting it to null
        // makes the next getInstance build a new database.
        val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as AppDatabase?)?.close()
        field.set(null, null)
    }

    /** Starts the app as its launcher does and waits through the splash pause. */
    fun launch(consented: Boolean = true) {
        if (consented) {
            // commit writes synchronously, so the value is in place before the activity reads it.
            context.getSharedPreferences("idPhotoSp", Context.MODE_PRIVATE).edit().putBoolean("agree", false).commit()
        }
        // setup runs the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleFor(1000)
    }

    /** Signs [phone] in on the stand-in with the code it "sends", and stores the user, as a login does. */
    fun signIn(phone: String): User = runBlocking {
        val service = IdPhotoService.create()
        service.sendSmsCode(phone)
        service.smsLogin(phone, server.lastCode(phone)).data.also {
            it.phone = phone
            AppDatabase.getInstance(context).userDao().insertUser(it)
        }
    }

    val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

    val navController: NavController get() = navHost.navController

    val destination: Int? get() = navController.currentDestination?.id

    /** The view model of type [T] that the page now shown holds. */
    inline fun <reified T : ViewModel> pageViewModel(): T =
        ViewModelProvider(navHost.childFragmentManager.primaryNavigationFragment!!)[T::class.java]

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds, giving background threads (network, database) time. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        // 400 rounds with 25 ms sleeps give about 10 seconds of wall time, plus whatever done and
        // idle take.
        repeat(400) {
            // idle runs only the tasks already due. The sleep gives background threads time to
            // post their results for the next round.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The timeout message names the destination's resource entry rather than its numeric id.
     */
    fun waitFor(id: Int) = waitUntil("destination ${context.resources.getResourceEntryName(id)}") { destination == id }

    /**
     * The non-null assertion makes a missing view fail right here.
     */
    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun click(id: Int) {
        view<View>(id).performClick()
        // Idling after the click runs what the click posted, such as a navigation.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only sets the text: text watchers run at once, but posted work waits for the next idle.
     */
    fun type(id: Int, text: String) = view<TextView>(id).setText(text)

    /** On the password-login screen: switches to 密码登录, agrees and logs in, ending on the main screen. */
    fun logInWithPassword(phone: String, password: String) {
        click(R.id.tv_pwd_login)
        type(R.id.et_phone, phone)
        type(R.id.et_pwd_code, password)
        view<CheckBox>(R.id.check_agree).isChecked = true
        click(R.id.btn_login)
        waitFor(R.id.mainFragment)
    }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
}
