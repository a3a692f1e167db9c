/*
 * Runs a two-step phone rebinding screen: the user first confirms an SMS code sent to the current
 * phone, then enters a new number and its code. The isVerify flag decides which step the submit
 * button and the get-code control act on. Clicks call UserViewModel, and results come back through
 * the LiveData observers set up in initData. Those observers switch the form to the second step,
 * show toasts, reload user info and finally navigate back.
 */
package cn.torrivex.id_photo.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentChangeBindPhoneBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeBindPhoneFragment : Hilt_ChangeBindPhoneFragment() {

    private lateinit var binding: FragmentChangeBindPhoneBinding

    private val userViewModel: UserViewModel by viewModels()

    /**
     * True means the old-phone step. Only the verifyResult observer sets it to false, and nothing
     * here sets it back, so the fragment stays on the new-phone step afterwards.
     */
    private var isVerify = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangeBindPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Sizes the filler view to the status bar height so the content below starts under the
        // status bar.
        val layoutParams = binding.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatusFill.layoutParams = layoutParams
        binding.btnSubmit.setOnClickListener {
            if(isVerify){
                //校验老手机号
                val code = binding.etCode.text.toString()
                if(code.isEmpty()){
                    // When the code is empty, the field's hint text is reused as the error
                    // message.
                    Toast.makeText(requireContext(), binding.etCode.hint.toString(), Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                userViewModel.verifyOldPhone(code = code)
            }else{
                //绑定新手机号
                val newPhone = binding.etPhone.text.toString()
                if(!isValidPhoneNumber(newPhone)){
                    showToast("手机号码格式错误")
                    return@setOnClickListener
                }
                val newCode = binding.etCode.text.toString()
                if(newCode.isEmpty()){
                    Toast.makeText(requireContext(), binding.etCode.hint.toString(), Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                userViewModel.verifyNewPhone(newPhone,newCode)
            }
        }
        // The lambda returns false only when the new number fails validation; every path that
        // sends a request returns true.
        binding.getCode.setListener() {
            if(isVerify){
                //发送老手机验证码
                userViewModel.sendOldSmsCode()
            }else{
                //检验手机号并且发送新手机验证码
                val newPhone = binding.etPhone.text.toString()
                if(!isValidPhoneNumber(newPhone)){
                    showToast("手机号码格式错误")
                    return@setListener false
                }
                userViewModel.sendNewSmsCode(newPhone)
            }

            return@setListener true
        }

        binding.frameBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
    }

    private fun initData() {
        userViewModel.loadUser()
        userViewModel.loadState.observe(viewLifecycleOwner,
            LoadingObserver(requireContext(), dialog,"加载中..."))
        //发送验证码
        userViewModel.sendResult.observe(viewLifecycleOwner){
            showToast("发送成功")
        }
        // The current phone is shown as is, and a null user or phone yields null text.
        userViewModel.userInfo.observe(viewLifecycleOwner){
            binding.tvCurrentPhone.text = (it?.phone)
        }
        //验证老手机验证码
        userViewModel.verifyResult.observe(viewLifecycleOwner){
            //填写新手机号和验证码
            isVerify = false
            binding.etPhone.visibility = View.VISIBLE
            binding.btnSubmit.text = "确认绑定"
            // Clears the old-phone code so it cannot be submitted as the new-phone code.
            binding.etCode.text.clear()
        }
        //验证新验证码
        userViewModel.verifyNewResult.observe(viewLifecycleOwner){
            showToast("换绑成功")
            // Leaving the screen happens in the userLatestInfo observer, not here.
            userViewModel.loadUserInfo()
        }
        //获取最新用户信息后返回上一页
        userViewModel.userLatestInfo.observe(viewLifecycleOwner){
            findNavController().navigateUp()
        }
    }

    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Requires exactly eleven digits starting with 1. For example "13812345678" matches, while
        // "2381234567" and "+8613812345678" fail.
        val regex = "^1[0-9]{10}$"
        return phoneNumber.matches(regex.toRegex())
    }
}
