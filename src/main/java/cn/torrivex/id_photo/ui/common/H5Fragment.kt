/*
 * Shows a web page in an AgentWeb view under a custom top bar. The page URL and the bar title come
 * from the fragment arguments "url" and "title". initView runs from onViewCreated after the
 * binding is inflated, builds the web view inside webContainer and wires the back arrow. Pause,
 * resume and destroy are passed on to the web view's lifecycle, and resume and pause also mark the
 * page's start and end for analytics.
 */
package cn.torrivex.id_photo.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.databinding.FragmentH5Binding
import cn.torrivex.id_photo.util.StatusBarUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.umeng.analytics.MobclickAgent

class H5Fragment : BaseFragment() {

    private lateinit var binding: FragmentH5Binding
    /**
     * Stays null until initView runs, so the lifecycle overrides use safe calls and do nothing
     * before then.
     */
    private var agentWeb: AgentWeb? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentH5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Missing arguments yield null for both values, and a null title leaves the bar text
        // empty.
        val url = arguments?.getString("url")
        val title = arguments?.getString("title")
        binding.topBar.tvMainTitle.text = title
        // Size the status bar placeholder to the status bar height
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // The params are read, changed and assigned back because assigning layoutParams is what
        // makes the view lay out again at the new height.
        val viewStatusFillParams = binding.topBar.viewStatusFill.layoutParams
        viewStatusFillParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = viewStatusFillParams
        // The web view is appended (index -1) to webContainer and fills it.
        agentWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(
                binding.webContainer,
                -1,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator(R.color.colorPrimary)
            // Ask the user before opening another app
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
            .createAgentWeb()
            .ready()
            .go(url);

        binding.topBar.ivBack.setOnClickListener {
            // Returns to whatever screen navigated to this page.
            it.findNavController().navigateUp()
        }
    }

    override fun onPause() {
        super.onPause();
        // Uses the same page name as onPageStart in onResume so the two calls pair up.
        MobclickAgent.onPageEnd("H5Fragment")
        agentWeb?.webLifeCycle?.onPause();
    }

    override fun onResume() {
        super.onResume();
        MobclickAgent.onPageStart("H5Fragment")
        agentWeb?.webLifeCycle?.onResume();
    }

    override fun onDestroy() {
        super.onDestroy();
        agentWeb?.webLifeCycle?.onDestroy();
    }

}
