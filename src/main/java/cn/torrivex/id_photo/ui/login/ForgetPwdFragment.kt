/*
 * Runs a three-step password reset on one form, driven by the step field. Step 0 checks the phone
 * number format and shows the code row. Step 1 sends the phone number and code to verifyPhone.
 * When the user LiveData emits, the screen moves to step 2 and reuses the same two fields for the
 * new password and its confirmation. Submitting calls modifyPwd, and modifyPwdResult then
 * navigates back up. The listeners set up in initView only read and write step and isVisiblePwd,
 * while the observers set up in initData move the screen forward.
 */
package cn.torrivex.id_photo.ui.login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentForgetPwdBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPwdFragment : Hilt_ForgetPwdFragment() {

    // viewBinding
    private lateinit var binding: FragmentForgetPwdBinding


    /**
     * Current step of the reset: 0 is phone entry, 1 is code entry and 2 is new-password entry.
     * The submit listener branches on it, and only the user observer sets it to 2.
     */
    private var step = 0

    /**
     * Scoped to this fragment; initView calls its request methods and initData observes its
     * LiveData results.
     */
    private val userViewModel: UserViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before onViewCreated runs, because initView and initData both read the
        // lateinit binding.
        binding = FragmentForgetPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired first, then observers are attached to viewLifecycleOwner so they
        // stop with the view.
        initView()

        initData()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 适配 沉浸式状态栏
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Sizes the spacer view to the status bar height so the content starts below the bar.
        val layoutParams = binding.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatusFill.layoutParams = layoutParams

        // 提交按钮
        binding.btnSubmit.setOnClickListener {
            val account = binding.etPhone.text.toString()
            val pwdOrCode = binding.etPwdCode.text.toString()
            // 账号不能为空
            if (account.isEmpty()) {
                // The field's hint doubles as the error prompt.
                Toast.makeText(requireContext(), "${binding.etPhone.hint}", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // 完成手机号 验证
            if (account.isNotEmpty() && step == 0) {
                // Requires a leading 1 followed by exactly ten digits. For example, 13800138000
                // (11 chars) passes and 1380013800 (10 chars) fails.
                val regex = "^1[0-9]{10}$"
                if (!account.matches(regex.toRegex())) {
                    Toast.makeText(requireContext(), "手机号码格式错误", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                // A valid number here only reveals the code row and advances to step 1; no request
                // is sent yet.
                binding.linearCode.visibility = View.VISIBLE
                binding.tvTitle.text = "修改密码"
                step = 1
                return@setOnClickListener
            }
            // 验证手机号与验证码
            if (account.isNotEmpty() && step == 1) {
                if (pwdOrCode.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        binding.etPwdCode.hint.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                // The step stays 1 until the user observer fires, so each tap before then sends
                // another verification.
                userViewModel.verifyPhone(account, pwdOrCode)
                return@setOnClickListener
            }
            // 设置新密码
            if (step == 2) {
                if (!validatePwd(pwdOrCode)) {
                    Toast.makeText(
                        requireContext(),
                        binding.etPwdCode.hint.toString(),
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                // The confirmation must match the new password exactly, character for character.
                if (pwdOrCode != account) {
                    Toast.makeText(
                        requireContext(),
                        "两次密码输入不一致",
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                // The outcome arrives through the modifyPwdResult observer.
                userViewModel.modifyPwd(account, pwdOrCode)
            }
        }

        // 获取验证码
        binding.getCode.setListener {
            // Returns false without a request when the phone field is empty, and true once
            // sendSmsCode has been called.
            val account = binding.etPhone.text.toString()
            if (account.isEmpty()) {
                Toast.makeText(requireContext(), "${binding.etPhone.hint}", Toast.LENGTH_LONG).show()
                return@setListener false
            }
            userViewModel.sendSmsCode(account)
            return@setListener true
        }


        // 密码可见性点击
        val clickListener: View.OnClickListener = View.OnClickListener {
            // Shared by both eye icons; a click from any other view is ignored.
            if (it?.id != R.id.iv_pwd_is_visible1 && it?.id != R.id.iv_pwd_is_visible2) {
                return@OnClickListener
            }
            // One flag governs both fields, and both icons get the same drawable, so the two stay
            // in sync.
            if (isVisiblePwd) {
                // 设置为隐藏模式
                binding.etPhone.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etPwdCode.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                isVisiblePwd = false
                Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                    .into(binding.ivPwdIsVisible1)
                Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                    .into(binding.ivPwdIsVisible2)
            } else {
                // 设置为可见模式
                binding.etPhone.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                binding.etPwdCode.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                isVisiblePwd = true
                Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                    .into(binding.ivPwdIsVisible1)
                Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                    .into(binding.ivPwdIsVisible2)
            }

        }
        binding.ivPwdIsVisible1.setOnClickListener(clickListener)
        binding.ivPwdIsVisible2.setOnClickListener(clickListener)


        binding.frameBack.setOnClickListener {
            // Pops back to the previous destination on the navigation stack.
            it.findNavController().navigateUp()
        }

    }


    /**
     * 初始化数据
     */
    private fun initData() {
        //网络请求状态监听
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))

        // 发送验证码
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            // The emitted value is not read; any emission shows the toast.
            Toast.makeText(requireContext(), "发送成功", Toast.LENGTH_SHORT).show()
        }

        // 验证用户
        userViewModel.user.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "验证成功", Toast.LENGTH_LONG).show()
            // Set only after a successful verification, which unlocks the step-2 branch of the
            // submit listener.
            step = 2
            binding.ivPwdIsVisible1.visibility = View.VISIBLE
            binding.ivPwdIsVisible2.visibility = View.VISIBLE
            binding.getCode.visibility = View.GONE
            // Both fields are cleared so they can take the new password and its confirmation.
            binding.etPwdCode.text?.clear()
            binding.etPhone.text?.clear()
            binding.tvTitle.text = "设置新密码"
            binding.etPhone.hint = "请输入新密码，6-16为数字/字母组合"
            binding.etPwdCode.hint = "确认密码"
            binding.btnSubmit.text = "完成"
            // Both fields are reset to hidden input for the password entry.
            binding.etPhone.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.etPwdCode.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        // 修改密码
        userViewModel.modifyPwdResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_SHORT).show()
            // Returns to the previous screen once the password change succeeds.
            findNavController().navigateUp()
        }

    }

    /**
     * 密码检验规则
     * 6-16 数字、字母组合
     * @param pwd 密码
     * @return 是否符合规则
     */
    private fun validatePwd(pwd: String): Boolean {
        // The lookaheads require at least one letter and one digit, and .{6,16} limits the length
        // while allowing any characters. For example, abc123 passes, abcdef fails because it has
        // no digit, and a1b2c fails because it has only five characters.
        return pwd.matches("^(?=.*[a-zA-Z])(?=.*\\d).{6,16}\$".toRegex()) && pwd.length in 6..16
    }

    /**
     * 密码可见性
     */
    private var isVisiblePwd = false

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name, so a page visit is tracked
        // while the fragment is resumed.
        MobclickAgent.onPageStart("ForgetPwdFragment")
    }

    override fun onPause() {
        super.onPause()
        // Closes the page visit opened in onResume.
        MobclickAgent.onPageEnd("ForgetPwdFragment")
    }
}
