/*
 * Shows the splash screen, waits one second, then either shows the privacy dialog or, when "agree"
 * in the "idPhotoSp" preferences says it was already accepted, loads the user and starts the Umeng
 * and upload SDKs. Both paths end by calling loadUser, and the userInfo observer set in initData
 * turns its result into navigation to login or main. The dialog's links dismiss it and open the H5
 * page, while declining clears the activities. Page start and end are reported to Umeng on resume
 * and pause.
 */
package cn.torrivex.id_photo.ui.splash

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.Constant
import cn.torrivex.id_photo.base.MyApplication
import cn.torrivex.id_photo.databinding.FragmentSplashBinding
import cn.torrivex.id_photo.viewmodel.UserViewModel
import cn.torrivex.id_photo.widget.PrivacyDialog
import com.pandora.common.env.Env
import com.pandora.common.env.config.Config
import com.ss.bduploader.BDUploadLog
import com.ss.bduploader.BDUploadUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: FragmentSplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        val sp =
            requireActivity().getSharedPreferences("idPhotoSp", Context.MODE_PRIVATE)
        // "agree" stays true until the user has accepted the privacy dialog
        val showDialog = sp.getBoolean("agree", true)
        // The one-second delay lets initData register its observer before loadUser can publish a
        // value, so the navigation result is not missed.
        lifecycleScope.launch {
            delay(1000)
            if (showDialog) {
                showPrivacyDialog(sp)
            } else {
                // User loading and SDK start come only after consent, here the stored one; this is
                // the same sequence as the dialog's agree callback.
                userViewModel.loadUser()
                initUMSdk()
                initHsSdk()
            }
        }
    }

    /**
     * preInit and init both pass the device brand as the channel; init also sets the phone device
     * type and an empty push secret.
     */
    private fun initUMSdk() {
        UMConfigure.preInit(
            requireContext(), "YOUR_UMENG_APP_KEY", Build.BRAND
        )
        UMConfigure.init(
            requireContext(), "YOUR_UMENG_APP_KEY", Build.BRAND, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
    }

    /**
     * Logging is switched on before Env.init, which takes the application context from
     * MyApplication rather than the fragment's context.
     */
    private fun initHsSdk() {
        /*----------火山引擎 SDK----------*/
        BDUploadLog.turnOn(1, 1)
        BDUploadUtil.setEnableNativeLog(true)
        Env.init(
            Config.Builder().setApplicationContext(MyApplication.app.applicationContext)
                .setAppID("YOUR_APP_ID").setAppName("delicate_id_photo").setAppVersion("1.0.0")
                .setAppChannel(Build.BRAND).build()
        )
    }

    private fun showPrivacyDialog(sp: SharedPreferences) {
        val privacyDialog = PrivacyDialog(requireContext(), R.style.CustomDialog)
        privacyDialog.setAgree {
            privacyDialog.dismiss()
            // Writing false makes later launches skip the dialog, and apply saves it
            // asynchronously.
            sp.edit().putBoolean("agree", false).apply()
            userViewModel.loadUser()
            initUMSdk()
            initHsSdk()
        }
        privacyDialog.setDisagree {
            privacyDialog.dismiss()
            // Nothing is written on disagree, so the dialog appears again on the next launch.
            MyApplication.app.clearActivities()
        }
        privacyDialog.setToPrivacyListener {
            // Argument 1 selects the privacy policy URL; the agreement link below passes 0.
            toH5Fragment(
                privacyDialog,
                "隐私政策",
                Constant.getPrivacyOrAgreeUrl(requireContext(), 1)
            )
        }
        privacyDialog.setToAgreementListener {
            toH5Fragment(
                privacyDialog,
                "用户协议",
                Constant.getPrivacyOrAgreeUrl(requireContext(), 0)
            )
        }
        privacyDialog.show()
    }

    /**
     * The dialog is dismissed before navigating. On returning, onViewCreated runs initView again,
     * which re-reads "agree" and shows the dialog after another second if it is still unaccepted.
     */
    private fun toH5Fragment(privacyDialog: PrivacyDialog, title: String, url: String) {
        privacyDialog.dismiss()
        findNavController().navigate(
            R.id.splash_to_h5,
            bundleOf("title" to title, "url" to url)
        )
    }

    private fun initData() {
        // The view is the lifecycle owner, so a view made again on coming back from the H5 page
        // replaces this observer instead of adding a second navigation. A null user or a userId of
        // -1 goes to login.
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            if (it == null || it.userId == -1) {
                findNavController().navigate(R.id.splash_to_login)
            } else {
                findNavController().navigate(R.id.splash_to_main)
            }
        }
    }

    /**
     * onPageStart here and onPageEnd in onPause use the same page name, so each visit is counted
     * as one span.
     */
    override fun onResume() {
        super.onResume()
        // SDK统计页面
        MobclickAgent.onPageStart("SplashFragment")
    }

    override fun onPause() {
        super.onPause()
        // SDK结束页面
        MobclickAgent.onPageEnd("SplashFragment")
    }

}
