/*
 * Shows the one-tap phone-number login screen and moves to the main screen once the user view
 * model reports a user. On view creation it sets up click handlers, initialises the GYManager SDK
 * and starts a pre-login, then tries the one-tap login, and finally starts observing the view
 * model. The one-tap path hands the on-screen number label, login button and agreement checkbox to
 * the SDK. It then reads a token from the SDK's success message and passes it to
 * UserViewModel.oneClickLogin, whose result comes back through the observed user data. The other
 * controls open the password login screen or a web page for the agreement and privacy texts.
 */
package cn.torrivex.id_photo.ui.login

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.Constant
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentLoginBinding
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.g.gysdk.EloginActivityParam
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.GyConfig
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Set in onCreateView; every later step reads views through it, so touching it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLoginBinding

    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The SDK is initialised before oneClickLogin, because oneClickLogin checks the SDK's
        // pre-login result; the observers are registered last.
        initView()
        initGySdk()
        oneClickLogin()
        initData()
    }

    private fun initData() {
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog, "加载中...")
        )
        // Each emitted user shows a success toast and navigates to the main screen.
        userViewModel.user.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "登录成功", Toast.LENGTH_LONG).show()
            findNavController().navigate(R.id.login_to_main)
        }
    }


    /**
     * 初始化UI
     */
    private fun initView() {
        //登录其他方式
        binding.btnOtherLogin.setOnClickListener {
            it.findNavController().navigate(R.id.login_to_login_pwd)
        }

        binding.tvAgreement.setOnClickListener {
            // Index 0 selects the user agreement URL and index 1 selects the privacy policy URL.
            toH5Fragment(
                "用户协议",
                Constant.getPrivacyOrAgreeUrl(requireContext(), 0)
            )
        }

        binding.tvPrivacy.setOnClickListener {
            toH5Fragment(
                "隐私政策",
                Constant.getPrivacyOrAgreeUrl(requireContext(), 1)
            )
        }

        binding.frameCheck.setOnClickListener {
            // Tapping the surrounding frame flips the checkbox, the same as tapping the checkbox
            // itself.
            binding.checkAgree.isChecked = !binding.checkAgree.isChecked
        }
    }

    /**
     * 初始化一键登录SDK并预登录
     */
    private fun initGySdk() {
        //能力初始化
        val config = GyConfig.with(requireContext())
            .channel("xxxxxx")
            .callBack(object : GyCallBack {
                override fun onSuccess(response: GYResponse) {
                    Log.d("gysdk", "init onSuccess response:$response")
                }

                // An init failure is ignored here, and the pre-login below still runs.
                override fun onFailed(response: GYResponse) {
                }
            }).build()
        GYManager.getInstance().init(config)
        //预登录
        GYManager.getInstance().ePreLogin(8000, object : GyCallBack {
            override fun onSuccess(response: GYResponse) {
                Log.d("gysdk", "初始化时 提前预登录成功 prelogin:$response");

            }

            override fun onFailed(response: GYResponse) {
                Log.e("gysdk", "初始化时 提前预登录失败 prelogin:$response");

            }
        })
    }

    /**
     * 一键登录
     */
    private fun oneClickLogin() {
        // A still-valid pre-login result lets eLogin start at once; otherwise a fresh pre-login
        // must succeed first.
        if (GYManager.getInstance().isPreLoginResultValid) {
            //预登录结果有效，直接调用eLogin
            eLogin()
        } else {
            //先预登录，成功后再调用eLogin
            GYManager.getInstance().ePreLogin(8000, object : GyCallBack {
                override fun onSuccess(response: GYResponse) {
                    eLogin()
                }

                // If the pre-login fails, eLogin never runs and this screen leaves only the other
                // login options.
                override fun onFailed(response: GYResponse) {

                }
            });
        }
    }

    private fun eLogin() {
        val param = EloginActivityParam()
            .setActivity(requireActivity())
            .setNumberTextview(binding.tvLocalPhone)
            .setLoginButton(binding.btnLocalLogin)
            .setPrivacyCheckbox(binding.checkAgree)
            .setPrivacyTextview(binding.tvPrivacy)
            .setUiErrorListener { errorCode ->
            }
            .setLoginOnClickListener {
                // 这里处理复选框状态未选中的情况
                if (!binding.checkAgree.isChecked) {
                    // With the agreement box unchecked, the user sees a toast and the listener
                    // throws IllegalStateException with the same message.
                    showToast(this, "请先仔细阅读协议并勾选，然后再点击登录")
                    throw IllegalStateException("请先仔细阅读协议并勾选，然后再点击登录")
                }
            }

        // 获取手机号码
        val phone = param.numberTextview.text.toString()
        // 调用 eAccountLogin 方法
        GYManager.getInstance().eAccountLogin(param, 5000, object : GyCallBack {
            // The phone value was read from tvLocalPhone before eAccountLogin was called, so it
            // holds whatever that label showed at the time.
            override fun onSuccess(response: GYResponse) {
                Log.i("gysdk", "登录失败")
                try {
                    // 解析 JSON 对象
                    val json = JSONObject(response.getMsg())
                    val data = json.getJSONObject("data")
                    val token = data.getString("token")
                    userViewModel.oneClickLogin(token, response.gyuid, phone)
                } catch (e: Exception) {
                    // A parse failure only prints a stack trace, so the user gets no toast and no
                    // login request is made.
                    e.printStackTrace()
                }
            }

            override fun onFailed(response: GYResponse) {
                Log.i("gysdk", "登录失败 response:$response")
                // The `this@LoginFragment` label is needed because a bare `this` here refers to
                // the callback object.
                showToast(this@LoginFragment, "一键登录失败，请稍后重试")
            }
        })
    }


    private fun toH5Fragment(title: String, url: String) {
        // The H5 screen receives the title, the URL and an integer flag of 1 under "hasStatusBar".
        val bundle = bundleOf("title" to title, "url" to url, "hasStatusBar" to 1)
        findNavController().navigate(R.id.login_to_h5, bundle)

    }


    override fun onResume() {
        super.onResume()
        // This starts page tracking under the name "LoginFragment", and onPause ends it under the
        // same name, so the two calls stay paired.
        MobclickAgent.onPageStart("LoginFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("LoginFragment")
    }

}
