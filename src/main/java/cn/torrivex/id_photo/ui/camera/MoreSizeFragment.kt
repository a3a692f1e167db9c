/*
 * Shows a three-column grid of photo sizes loaded through CameraViewModel, and opens the camera
 * screen with a crop aspect ratio chosen from the tapped position. onCreateView creates the
 * binding, and onViewCreated calls initView, which sets up the top bar and then the size list. The
 * list is fed by a ListObserver that watches the view model's load state. Page visits are reported
 * to analytics in onResume and onPause.
 */
package cn.torrivex.id_photo.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.databinding.FragmentMoreSizeBinding
import cn.torrivex.id_photo.base.vm.ListObserver
import cn.torrivex.id_photo.ui.camera.adapter.SizeAdapter
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.viewmodel.CameraViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

/**
 * 更多尺寸页面，显示可选的证件照尺寸列表，点击后以对应宽高比进入拍照页面
 */
@AndroidEntryPoint
class MoreSizeFragment : Hilt_MoreSizeFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: FragmentMoreSizeBinding
    private val cameraViewModel by viewModels<CameraViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "更多尺寸"

        // 调整状态栏填充view高度
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val params = binding.topBar.viewStatusFill.layoutParams
        // Makes the filler view exactly as tall as the status bar, so the title bar below it
        // starts underneath the status bar.
        params.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = params

        // 返回按钮
        binding.topBar.ivBack.setOnClickListener { view ->
            view.findNavController().navigateUp()
        }

        // 初始化尺寸列表
        initSizeList()
    }

    private fun initSizeList() {

        var page = 1
        val sizeAdapter = SizeAdapter()

        sizeAdapter.setOnItemClickListener { _, _, position ->
            // 裁剪宽高比
            val aspectRatio = when (position) {
                0 -> 25f / 35f
                1 -> 413f / 579f
                2 -> 0.6552419f
                3 -> 0.7603726f
                4 -> 0.7f
                5 -> 4f / 3f
                6 -> 52f / 75.6f
                7 -> 3.5f / 4.5f
                else -> 25f / 35f
            }
            // The ratio travels as a Float under the "aspectRatio" key.
            val bundle = bundleOf("aspectRatio" to aspectRatio)
            findNavController().navigate(R.id.more_size_to_camera2, bundle)
        }

        binding.sizeRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.sizeRv.adapter = sizeAdapter

        cameraViewModel.loadSizeList()
        // The lambdas read the view model's page and list at call time, so the observer sees their
        // current values on each state change.
        cameraViewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver(
                context = requireContext(),
                getRequestPage = {
                    cameraViewModel.paramSizePage
                },
                setRequestPage = {
                    page = it
                },
                getListLiveDataValue = {
                    cameraViewModel.sizeList.value
                },
                adapter = sizeAdapter
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause under the same page name, so each visit is counted from
        // resume to pause.
        MobclickAgent.onPageStart("MoreSizeFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("MoreSizeFragment")
    }

}
