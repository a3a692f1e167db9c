/*
 * Shows the phone number bound to the stored user and leads to the change-phone screen. initData
 * has UserViewModel load the user and observes userInfo, writing its phone into tvCurrentPhone on
 * each change. The view model is built by the factory that Hilt_CurrentBindPhoneFragment supplies.
 */
package cn.torrivex.id_photo.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.databinding.FragmentCurrentBindPhoneBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

/**
 * 当前绑定的手机号，点击按钮进入更换手机号页面
 */
@AndroidEntryPoint
class CurrentBindPhoneFragment : Hilt_CurrentBindPhoneFragment() {

    private lateinit var binding: FragmentCurrentBindPhoneBinding

    /**
     * Created lazily on first use in initData, after onAttach has injected this fragment.
     */
    private val userViewModel by viewModels<UserViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCurrentBindPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "更换手机号"

        // 调整状态栏填充view高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val params = binding.topBar.viewStatusFill.layoutParams
        params.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = params

        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }

        binding.btnToChangeBind.setOnClickListener {
            // current_bind_phone_to_change_bind_phone must be an action of the destination that
            // holds this fragment.
            findNavController().navigate(R.id.current_bind_phone_to_change_bind_phone)
        }
    }

    private fun initData() {
        // 读取本地保存的用户，显示当前绑定的手机号
        userViewModel.loadUser()
        // Because the observer is tied to viewLifecycleOwner, it is removed in onDestroyView and
        // added anew with the next view, so it never writes into an old binding.
        userViewModel.userInfo.observe(viewLifecycleOwner) {
            // A null user or a null phone sets null text, which a TextView shows as empty.
            binding.tvCurrentPhone.text = it?.phone
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("CurrentBindPhoneFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("CurrentBindPhoneFragment")
    }
}
