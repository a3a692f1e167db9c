/*
 * Hosts the app's navigation graph and decides what the system back button does. onCreate inflates
 * the layout and then runs initView, which turns on uploader logging, makes the status bar
 * transparent with dark icons, and stores the NavController. onBackPressed reads that
 * NavController, so initView must run before any back press. On the main and password-login
 * screens, back needs two presses close together to exit. Every other screen uses normal back
 * navigation.
 */
package cn.torrivex.id_photo.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.MyApplication
import cn.torrivex.id_photo.databinding.ActivityMainBinding
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.util.StatusBarUtils
import com.ss.bduploader.BDUploadLog
import com.ss.bduploader.BDUploadUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private lateinit var navController: NavController
    /**
     * Starts at 0, so the first press on a root screen always shows the toast, because the current
     * time is far more than TIME past zero.
     */
    private var beforeTime: Long = 0 // 点击返回的起始时间
    private val TIME: Int = 2000 // 两次点击时间差
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        BDUploadLog.turnOn(1, 1)
        BDUploadUtil.setEnableNativeLog(true)

        StatusBarUtils.transparentStatusBar(this)//修改状态栏背景透明
        StatusBarUtils.setStatusBarFontIconDark(this, true) //状态栏字体和图标为深色
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController
    }

    /**
     * Example: a press at 10000 ms shows the toast and sets beforeTime to 10000. A second press at
     * 11500 ms is 1500 ms later, which is under 2000, so the app exits. A second press at 13000 ms
     * only shows the toast again.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.mainFragment
            || navController.currentDestination?.id == R.id.loginPwdFragment
        ) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            val nowTime = System.currentTimeMillis()
            if (TIME > nowTime - beforeTime) {
                // super.onBackPressed()方法会调用finish()方法关闭该界面，但实质上该activity仍驻留在后台
                moveTaskToBack(true)
                MyApplication.app.clearActivities()// 关闭所有Activity
            } else {
                showToast(this, "再按一次退出！")
            }
            // Updated on both branches, so the window always runs from the most recent press.
            beforeTime = nowTime
        } else {
            super.onBackPressed()
        }
    }
}
