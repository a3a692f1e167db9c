/*
 * Login screen offering SMS-code and password modes through one shared input field. Tapping a mode
 * tab sets isCodeLogin and changes that field's hint and input type. login() checks the form and
 * passes the phone, the input and the mode to UserViewModel. initData() observes the view model's
 * LiveData, and a user emission chooses the next destination from isCodeLogin as it stands then.
 * Both setup methods run in onViewCreated, after onCreateView has inflated the binding they use.
 */
package cn.torrivex.id_photo.ui.login

import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.base.Constant
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentLoginPwdBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginPwdFragment : Hilt_LoginPwdFragment() {
    private lateinit var binding: FragmentLoginPwdBinding
    /**
     * Kept while code mode is active, so returning to password mode restores the same masked or
     * visible input type that the eye icon shows.
     */
    private var isVisiblePwd = false
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Read twice: once to tell the view model what the input holds, and again in the user observer
     * to pick the destination after success.
     */
    private var isCodeLogin = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }


    private fun initView() {
        // Sizes the filler view to the status bar height, so the content below it starts under the
        // system bar.
        val height = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.viewStatusFill.layoutParams
        layoutParams.height = height
        binding.viewStatusFill.layoutParams = layoutParams

        //验证码登录
        binding.tvCodeLogin.setOnClickListener {
            isCodeLogin = true
            binding.tvTips.visibility = View.VISIBLE
            binding.getCode.visibility = View.VISIBLE
            binding.ivPwdIsVisible.visibility = View.GONE
            binding.tvPwdLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            binding.etPwdCode.hint = "请输入验证码"
            // The numeric class replaces the whole type, password variation included, so a code is
            // typed in clear.
            binding.etPwdCode.inputType = InputType.TYPE_CLASS_NUMBER
        }

        //密码登录
        binding.tvPwdLogin.setOnClickListener {
            isCodeLogin = false
            binding.tvTips.visibility = View.INVISIBLE
            binding.getCode.visibility = View.GONE
            binding.ivPwdIsVisible.visibility = View.VISIBLE
            binding.tvPwdLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            binding.tvCodeLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.etPwdCode.hint = "请输入密码"
            // The eye's last state, which its icon still shows.
            binding.etPwdCode.inputType = InputType.TYPE_CLASS_TEXT or
                if (isVisiblePwd) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                else InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        //显示隐藏密码
        binding.ivPwdIsVisible.setOnClickListener {
            //当前密码可见，点击时，隐藏密码
            if (isVisiblePwd) {
                // Each branch sets the input type, the flag and the icon together, so all three
                // stay in step for the next tap.
                binding.etPwdCode.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                isVisiblePwd = false
                Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                    .into(binding.ivPwdIsVisible)
            } else {
                binding.etPwdCode.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isVisiblePwd = true
                Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                    .into(binding.ivPwdIsVisible)
            }
        }

        //登录
        binding.btnLogin.setOnClickListener {
            login()
        }

        //忘记密码
        binding.tvForgetPwd.setOnClickListener {
            it.findNavController().navigate(R.id.login_pwd_to_forget_pwd)
        }

        //发送验证码
        binding.getCode.setListener {
            // The boolean result reports whether a code was requested: false on an empty phone and
            // true once sendSmsCode is called.
            val phone = binding.etPhone.text.toString()
            if (phone.isEmpty()) {
                // The phone field's own hint doubles as the warning text.
                Toast.makeText(requireContext(), binding.etPhone.hint.toString(), Toast.LENGTH_SHORT)
                    .show()
                return@setListener false
            }
            // Only emptiness is checked here; the eleven-digit format check runs in login().
            userViewModel.sendSmsCode(phone)
            return@setListener true
        }

        //用户协议
        binding.tvAgreement.setOnClickListener {
            // The second argument selects the page: 0 for the user agreement and 1 for the privacy
            // policy.
            toH5Fragment("用户协议", Constant.getPrivacyOrAgreeUrl(requireContext(), 0))
        }
        //隐私政策
        binding.tvPrivacy.setOnClickListener {
            toH5Fragment("隐私政策", Constant.getPrivacyOrAgreeUrl(requireContext(), 1))
        }
        //返回
        binding.frameBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
    }

    private fun initData() {
        //观察viewModel中的数据
        userViewModel.loadState.observe(
            viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog, "加载中...")
        )
        // Every emission shows the toast, and the emitted value is not inspected.
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "发送成功", Toast.LENGTH_SHORT).show()
        }
        userViewModel.user.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "登录成功", Toast.LENGTH_LONG).show()
            // Code login goes on to the modify-password screen, and password login goes straight
            // to main.
            if (isCodeLogin) {
                findNavController().navigate(R.id.login_pwd_to_login_modify_pwd)
            } else {
                findNavController().navigate(R.id.login_pwd_to_main)
            }
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns: empty phone, bad
     * format, empty input, unchecked agreement. Only a form that passes all four reaches the view
     * model.
     */
    private fun login() {
        val phone = binding.etPhone.text.toString()
        val pwd = binding.etPwdCode.text.toString()
        if (phone.isEmpty()) {
            Toast.makeText(requireContext(), binding.etPhone.hint.toString(), Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (!isValidPhoneNumber(phone)){
            Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (pwd.isEmpty()) {
            // The hint, and so the message, follows the mode: it asks for a code or a password.
            Toast.makeText(requireContext(), binding.etPwdCode.hint.toString(), Toast.LENGTH_SHORT)
                .show()
            return
        }
        if (!binding.checkAgree.isChecked) {
            Toast.makeText(requireContext(), "请先阅读并同意《用户协议》和《隐私政策》", Toast.LENGTH_SHORT)
                .show()
            return
        }
        // pwd holds either an SMS code or a password, and isCodeLogin tells the view model which
        // one.
        userViewModel.login(phone, pwd, isCodeLogin)


    }

    private fun isValidPhoneNumber(phone: String): Boolean {
        // A leading 1 followed by exactly ten digits. For example, "12345678901" matches, but
        // "2345678901" and "123456789012" fail.
        val regex = "^1[0-9]{10}$"
        return phone.matches(regex.toRegex())
    }

    private fun toH5Fragment(title: String, url: String) {
        // The destination reads the keys "title", "url" and "hasStatusBar", and the last is always
        // 1 here.
        val bundle = bundleOf("title" to title, "url" to url, "hasStatusBar" to 1)
        findNavController().navigate(R.id.login_pwd_to_h5, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible stretch of the page is recorded as one
        // analytics page session.
        MobclickAgent.onPageStart("LoginPwdFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("LoginPwdFragment")
    }

}
