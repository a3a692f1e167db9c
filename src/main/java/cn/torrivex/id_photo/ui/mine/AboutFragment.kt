/*
 * Fills in the about screen: the top bar title, a status bar filler sized to the status bar
 * height, a back arrow that navigates up, and the version name with a leading v. Each of the two
 * rows passes a title and a URL from Constant.getPrivacyOrAgreeUrl to toH5Fragment. That method
 * bundles them and navigates with about_to_h5.
 */
package cn.torrivex.id_photo.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.BuildConfig
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.Constant
import cn.torrivex.id_photo.databinding.FragmentAboutBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import com.umeng.analytics.MobclickAgent

/**
 * 关于我们：显示版本号，用户协议和隐私政策进入 H5 页面
 */
class AboutFragment : Fragment() {

    /**
     * Set in onCreateView, before onViewCreated runs initView.
     */
    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "关于我们"

        // 调整状态栏填充view高度; assigning the params back is what applies the new height.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val params = binding.topBar.viewStatusFill.layoutParams
        params.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = params

        binding.topBar.ivBack.setOnClickListener {
            // The NavController is found from the clicked view, so this goes up from the current
            // destination.
            it.findNavController().navigateUp()
        }

        // 版本号, e.g. "v1.0.4"
        binding.tvVersion.text = "v" + BuildConfig.VERSION_NAME

        binding.linearAgreement.setOnClickListener {
            // Index 0 selects the agreement URL and 1 the privacy URL; requireContext runs at tap
            // time, while the fragment is attached.
            toH5Fragment("用户协议", Constant.getPrivacyOrAgreeUrl(requireContext(), 0))
        }
        binding.linearPrivacy.setOnClickListener {
            toH5Fragment("隐私政策", Constant.getPrivacyOrAgreeUrl(requireContext(), 1))
        }
    }

    /**
     * The keys "title", "url" and "hasStatusBar" must match what the H5 destination reads.
     */
    private fun toH5Fragment(title: String, url: String) {
        // hasStatusBar goes in as the Int 1, so the H5 side must read it as an Int.
        val bundle = bundleOf("title" to title, "url" to url, "hasStatusBar" to 1)
        findNavController().navigate(R.id.about_to_h5, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("AboutFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("AboutFragment")
    }
}
