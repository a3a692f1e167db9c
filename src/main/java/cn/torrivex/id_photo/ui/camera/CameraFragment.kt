/*
 * Sets up a screen with a back button and a strip sized to the status bar, and records page views
 * for analytics. onCreateView inflates the binding. onViewCreated then calls initView, which needs
 * that binding. initView sets the fill view's height to the status bar height, so the content
 * starts below the transparent status bar. The back button pops the navigation stack. onResume and
 * onPause send matching page start and end events under the same page name.
 */
package cn.torrivex.id_photo.ui.camera

import android.graphics.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import cn.torrivex.id_photo.base.BaseFragment
import cn.torrivex.id_photo.databinding.FragmentCameraBinding
import cn.torrivex.id_photo.util.StatusBarUtils
import com.umeng.analytics.MobclickAgent

class CameraFragment : BaseFragment() {

    private lateinit var binding: FragmentCameraBinding

    private var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val statusHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // The layout params are changed and then assigned back, so the new height triggers a
        // layout.
        val params = binding.viewStatusFill.layoutParams
        params.height = statusHeight
        binding.viewStatusFill.layoutParams = params

        binding.frameBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Must match the name passed to onPageEnd in onPause, or the start and end events will not
        // pair up.
        MobclickAgent.onPageStart("CameraFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("CameraFragment")
    }

    override fun onStop() {
        super.onStop()
    }
}
