/*
 * Runs a two-stage password change: the user first confirms the current phone with an SMS code,
 * then enters and confirms a new password. The submit button branches on isVerify, which starts
 * true and turns false only when UserViewModel's verifyResult emits; that same emission hides the
 * code row and shows both password rows. User input goes to the view model through sendOldSmsCode,
 * verifyOldPhone and modifyPwd, and the fragment reacts to its LiveData, leaving the screen once
 * modifyPwdResult emits. Page start and end are reported to MobclickAgent from onResume and
 * onPause.
 */
package cn.torrivex.id_photo.ui.mine

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentModifyPwdBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModifyPwdFragment : Hilt_ModifyPwdFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private lateinit var binding: FragmentModifyPwdBinding
    /**
     * viewModels() scopes this UserViewModel to the fragment, so its LiveData outlives view
     * recreation.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made each time the view is created; reading binding before this point
        // throws, because it is lateinit.
        binding = FragmentModifyPwdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired first, then initData loads the user and subscribes to the view
        // model's results.
        initView()
        initData()
    }

    // 是否处于验证原手机号阶段
    private var isVerify = true

    private fun initView() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Gives the filler view the status bar's height so the content below it starts under the
        // status bar.
        binding.viewStatusFill.layoutParams = binding.viewStatusFill.layoutParams.apply {
            height = statusBarHeight
        }

        // 点击提交按钮
        binding.btnSubmit.setOnClickListener {
            if (isVerify) {
                val code = binding.etCode.text.toString()
                if (code.isEmpty()) {
                    // The field's hint text doubles as the error message.
                    Toast.makeText(requireContext(), binding.etCode.hint.toString(), Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                userViewModel.verifyOldPhone(code)
            } else {
                val pwd = binding.etNewPwd.text.toString()
                val confirmPwd = binding.etConfirmPwd.text.toString()
                // validatePwd enforces the format; the confirmation field is only checked for
                // emptiness and then for equality with the first entry.
                if (!validatePwd(pwd)) {
                    Toast.makeText(requireContext(), binding.etNewPwd.hint.toString(), Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
                if (confirmPwd.isEmpty()) {
                    Toast.makeText(requireContext(), binding.etConfirmPwd.hint.toString(), Toast.LENGTH_LONG)
                        .show()
                    return@setOnClickListener
                }
                if (pwd != confirmPwd) {
                    Toast.makeText(requireContext(), "两次密码输入不一致", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                userViewModel.modifyPwd(pwd, confirmPwd)
            }
        }

        // 调用接口，发送验证码
        binding.getCode.setListener {
            userViewModel.sendOldSmsCode()
            return@setListener true
        }


        // 设置 密码 隐藏与显示
        val onClickListener = View.OnClickListener {
            // A single listener serves both eye icons and toggles both fields together, so the two
            // fields always share one visibility state, tracked in isVisiblePwd.
            if (it?.id == R.id.iv_pwd_is_visible1 || it?.id == R.id.iv_pwd_is_visible2) {
                if (isVisiblePwd) {
                    // The class and variation flags must be combined; a variation alone does not
                    // set a usable input type.
                    binding.etNewPwd.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.etConfirmPwd.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                    isVisiblePwd = false
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                        .into(binding.ivPwdIsVisible1)
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                        .into(binding.ivPwdIsVisible2)
                } else {
                    binding.etNewPwd.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    binding.etConfirmPwd.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                    isVisiblePwd = true
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                        .into(binding.ivPwdIsVisible1)
                    Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                        .into(binding.ivPwdIsVisible2)
                }
            }
        }
        binding.ivPwdIsVisible1.setOnClickListener(onClickListener)
        binding.ivPwdIsVisible2.setOnClickListener(onClickListener)


        // 返回 按钮
        binding.frameBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
    }

    // 设置密码是否可见，默认不可见
    private var isVisiblePwd = false

    private fun initData() {
        userViewModel.loadUser()
        // The loading observer shows "加载中..." while loadState reports work in progress.
        userViewModel.loadState
            .observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))

        // 观察 短信发送结果
        userViewModel.sendResult.observe(viewLifecycleOwner) {
            // The emitted value is ignored, so any emission is shown as a successful send.
            Toast.makeText(requireContext(), "发送成功", Toast.LENGTH_SHORT).show()
        }

        // 观察 用户信息
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // Filled from the loadUser call above; a null user leaves the current phone blank.
            binding.tvCurrentPhone.text = it?.phone
        }

        // 观察 验证结果
        userViewModel.verifyResult.observe(viewLifecycleOwner) {
            // Moves to the new-password stage, so the next submit click takes the modifyPwd
            // branch.
            isVerify = false
            binding.linearPwd.isVisible = true
            binding.linearConfirmPwd.isVisible = true
            binding.linearCode.isVisible = false
            binding.btnSubmit.text = "确认修改"
        }

        // 修改密码结果
        userViewModel.modifyPwdResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "修改成功", Toast.LENGTH_SHORT).show()
            // After a successful change the screen closes itself.
            findNavController().navigateUp()
        }


    }

    /**
     * 验证密码规则 匹配错误返回 false
     */
    private fun validatePwd(pwd: String): Boolean {
        // The lookaheads require at least one letter and one digit, and the total length must be 6
        // to 16 characters. For example, "abc123" passes, "abcdef" fails because it has no digit,
        // and "a1" fails because it is too short.
        return pwd.matches("^(?=.*[a-zA-Z])(?=.*\\d).{6,16}$".toRegex()) && pwd.length in 6..16
    }

    override fun onResume() {
        super.onResume()
        // The page name must match the one passed to onPageEnd so the two calls pair up.
        MobclickAgent.onPageStart("ModifyPwdFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("ModifyPwdFragment")
    }


}
