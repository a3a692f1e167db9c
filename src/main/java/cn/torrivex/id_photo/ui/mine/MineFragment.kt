/*
 * Shows the user's avatar and nickname on the "mine" screen and routes taps on four rows to other
 * screens or to an app store listing. Views are inflated in onCreateView, then onViewCreated wires
 * the click handlers and starts observing the view model, whose user info drives the avatar and
 * nickname. The user is loaded in initData and loaded again on every onResume, and page statistics
 * run from resume to pause.
 */
package cn.torrivex.id_photo.ui.mine

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.BuildConfig
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.vm.LoadingObserver
import cn.torrivex.id_photo.databinding.FragmentMineBinding
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.UserViewModel
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {
    /**
     * Set in onCreateView; any use before that throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentMineBinding

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes.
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
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        binding.linearAbout.setOnClickListener(onClickListener)
        binding.linearAccountManager.setOnClickListener(onClickListener)
        binding.linearEncourage.setOnClickListener(onClickListener)
        binding.linearFeedback.setOnClickListener(onClickListener)
    }

    private fun initData() {
        userViewModel.loadUser()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and never
        // touch a stale binding.
        userViewModel.loadState.observe(viewLifecycleOwner, LoadingObserver(requireContext(), dialog, "加载中..."))

        // An avatar equal to exactly "default" shows the bundled drawable; any other value, null
        // included, goes to Glide with a circle crop, and a null user also clears the nickname.
        userViewModel.userInfo.observe(viewLifecycleOwner, Observer {
            // 加载头像
            if (it?.avatar == "default") {
                // 默认头像
                binding.ivPhoto.setImageResource(R.drawable.ic_default_user_photo)
            } else {
                // 设置了头像，加载头像
                Glide.with(requireContext()).load(it?.avatar).circleCrop().into(binding.ivPhoto)
            }
            // 设置昵称
            binding.tvUserName.text = it?.userName
        })
    }

    /**
     * Picks the action by view id; an id not listed here does nothing.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.linear_about -> findNavController().navigate(R.id.main_to_about)
            R.id.linear_account_manager -> findNavController().navigate(R.id.main_to_account_safe)
            R.id.linear_encourage -> openAppStore(requireContext(), BuildConfig.APPLICATION_ID)
            R.id.linear_feedback -> findNavController().navigate(R.id.main_to_feedback)
        }
    }

    /**
     * NEW_TASK lets the intent start from any context; only ActivityNotFoundException is caught,
     * so other failures still propagate.
     */
    fun openAppStore(context: Context, packageName: String) {
        try {
            // 构建 Intent
            val intent = Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
            )
            // 启动应用商店
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 应用商店没有安装或无法找到可以处理此 Intent 的应用程序
            // 显示一个 Toast 或者警告对话框通知用户
            showToast("无法打开应用商店！")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume so edits made on other screens show up; on first display this
        // follows the load in initData.
        userViewModel.loadUser()
        // 统计当前页面
        MobclickAgent.onPageStart("MineFragment")
    }

    override fun onPause() {
        super.onPause()
        // 结束界面统计
        MobclickAgent.onPageEnd("MineFragment")
    }
}
