/*
 * Implements a password-change screen that checks the new password locally and passes it to
 * UserViewModel, then returns to the home destination once a result arrives. Clicking submit
 * validates the two fields in order, and only input that passes every check reaches modifyPwd.
 * initData loads the user, binds the view model's load state to a loading dialog and observes
 * modifyPwdResult. The cancel button, the system back button and a password-change result all lead
 * to the same navigation action, and analytics page tracking is paired in onResume and onPause.
 */
package cn.torrivex.id_photo.ui.login

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentLoginModifyPwdBinding
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginModifyPwdFragment : Hilt_LoginModifyPwdFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that or after the view is gone.
     */
    private lateinit var binding: FragmentLoginModifyPwdBinding
    private val userViewModel: UserViewModel by viewModels()

    /**
     * One flag covers both fields, so they always show or hide together. It starts false, so the
     * first tap reveals the text.
     */
    private var isVisiblePwd: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginModifyPwdBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()

    }

    private fun initView(){
        // Checks run in a fixed order: the new password's pattern, then a non-empty confirmation,
        // then equality. The first failure shows a toast and returns. The first two checks reuse
        // the field's hint as the message.
        binding.btnSubmit.setOnClickListener {
            val newPwd = binding.etNewPwd.text.toString()
            val secPwd = binding.etConfirmPwd.text.toString()

            if (!validatePwd(newPwd)) {
                Toast.makeText(requireContext(), binding.etNewPwd.hint.toString(), Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            }

            if (secPwd.isEmpty()) {
                Toast.makeText(requireContext(), binding.etConfirmPwd.hint.toString(), Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            }

            if (newPwd != secPwd) {
                Toast.makeText(requireContext(), "两次密码输入不一致", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else {
                // Both arguments are equal here, because the branch only runs after the equality
                // check.
                userViewModel.modifyPwd(newPwd, secPwd)
            }
        }

        // Toggles both password fields between hidden and plain text
        val pwdVisible = View.OnClickListener {
            when (it?.id) {
                R.id.iv_pwd_is_visible1, R.id.iv_pwd_is_visible2 -> {
                    // For example, when the text is hidden, a tap switches both fields to a
                    // visible-password input type, sets the flag to true and loads the visible
                    // icon into both images.
                    if (isVisiblePwd) {
                        binding.etNewPwd.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        binding.etConfirmPwd.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        isVisiblePwd = false
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                            .into(binding.ivPwdIsVisible1)
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_gone)
                            .into(binding.ivPwdIsVisible2)
                    } else {
                        binding.etNewPwd.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        binding.etConfirmPwd.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        isVisiblePwd = true
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                            .into(binding.ivPwdIsVisible1)
                        Glide.with(requireContext()).load(R.drawable.ic_pwd_visible)
                            .into(binding.ivPwdIsVisible2)
                    }
                }
                else -> {}
            }
        }
        // One listener is shared by both icons, so a tap on either icon toggles both fields.
        binding.ivPwdIsVisible1.setOnClickListener(pwdVisible)
        binding.ivPwdIsVisible2.setOnClickListener(pwdVisible)

        binding.btnCancel.setOnClickListener {
            findNavController().navigate(R.id.login_modify_pwd_to_home)
        }
    }

    private fun initData(){
        userViewModel.loadUser()
        // While the load state is in progress, it shows a loading dialog with the given text.
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))

        // Every emission, whatever its value, shows the success toast and navigates home.
        userViewModel.modifyPwdResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(),"修改成功", Toast.LENGTH_SHORT).show()
            findNavController().navigate(R.id.login_modify_pwd_to_home);
        }
    }

    private fun validatePwd(input: String): Boolean {
        // The lookaheads require at least one letter and one digit anywhere in the input, and the
        // length must be 6 to 16 characters. For example, "abc123" passes, "abcdef" fails because
        // it has no digit, and "a1" fails because it is too short.
        val pattern = "^(?=.*[a-zA-Z])(?=.*\\d).{6,16}$"
        val regex = pattern.toRegex()

        // The length test repeats the bound already set in the pattern.
        return input.matches(regex) && input.length in 6..16
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is created enabled, so it replaces the default back behaviour with the same
        // home navigation used by cancel.
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(R.id.login_modify_pwd_to_home);
                }
            }

        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onResume() {
        super.onResume()
        // This is balanced by onPageEnd in onPause under the same page name, so each visible
        // period is recorded once.
        MobclickAgent.onPageStart("LoginModifyPwdFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("LoginModifyPwdFragment")
    }

}
