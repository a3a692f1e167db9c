/*
 * Shows a photo after its background has been removed, lets the user pick a new background color,
 * and saves the result to the gallery. onViewCreated runs initView, then initData. initData starts
 * matting when a "storeUri" argument is present and puts the returned image into ivPhoto.
 * initColorList loads colors through CameraViewModel, and a ListObserver fills the horizontal list
 * from them. Saving captures ivPhoto as it is drawn, so the chosen background color is part of the
 * saved image.
 */
package cn.torrivex.id_photo.ui.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.base.vm.ListObserver
import cn.torrivex.id_photo.data.ColorItem
import cn.torrivex.id_photo.databinding.FragmentModifyPhotoBinding
import cn.torrivex.id_photo.ui.camera.adapter.ColorAdapter
import cn.torrivex.id_photo.util.BitmapUtil
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.CameraViewModel
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ModifyPhotoFragment : Hilt_ModifyPhotoFragment() {

    /**
     * Set in onCreateView and used by every later callback, so it must not be read before the view
     * exists.
     */
    private lateinit var binding: FragmentModifyPhotoBinding
    private val cameraViewModel: CameraViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // False because the fragment manager attaches the root to the container itself.
        binding = FragmentModifyPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        // 如果bundle携带图片本地地址，则对该图片进行抠图
        val localUri = arguments?.getString("storeUri")
        // With no "storeUri", no matting starts and no loading dialog is shown, but the observer
        // below is still registered.
        localUri?.let {
            cameraViewModel.matting(it)
            showLoading("处理中...")
        }
        // Each mattingInfo emission hides the loading dialog and loads imageUrl. Because it is
        // tied to viewLifecycleOwner, it stops when the view is destroyed.
        cameraViewModel.mattingInfo.observe(viewLifecycleOwner) {
            dismissLoading()
            Glide.with(binding.ivPhoto).load(it.imageUrl).into(binding.ivPhoto)
        }
    }

    private fun initView() {

        binding.topBar.tvSubTitle.setOnClickListener {
            if (it?.id == R.id.tv_sub_title) {
                // The drawing cache is switched on only long enough to copy the view's rendered
                // pixels, background color included, into a separate bitmap.
                binding.ivPhoto.isDrawingCacheEnabled = true
                val bitmap = Bitmap.createBitmap(binding.ivPhoto.drawingCache)
                binding.ivPhoto.isDrawingCacheEnabled = false

                // The current time in milliseconds is the file name. A null path is treated as a
                // failed save.
                val path = BitmapUtil.saveBitmapToGallery(
                    requireContext(),
                    bitmap,
                    System.currentTimeMillis().toString()
                )
                if (path != null) {

                    // The analytics event is sent only after a successful save.
                    MobclickAgent.onEvent(requireContext(), "click", "save image")
                    showToast(this, "保存成功")
                } else {
                    showToast(
                        this, "保存失败"
                    )
                }

            }
        }
        binding.topBar.tvMainTitle.text = "编辑"
        binding.topBar.tvSubTitle.text = "保存"

        // 状态栏填充
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // The placeholder view is given the status bar's height, so the top bar content sits below
        // the status bar.
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams

        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }


        initColorList()

    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPageEnd in onPause, so page time is counted only while the fragment is
        // resumed.
        MobclickAgent.onPageStart("ModifyPhotoFragment")

    }

    override fun onPause() {
        super.onPause()

        MobclickAgent.onPageEnd("ModifyPhotoFragment")
    }

    private fun initColorList() {
        // Written only by setRequestPage and not read anywhere here.
        var page = 1
        val colorAdapter = ColorAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                binding.ivPhoto.setBackgroundColor(
                    Color.parseColor(data[position].colorCode)
                )
            }
        }

        binding.colorRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.colorRv.adapter = colorAdapter

        // The request is started before observing. ListObserver then reads colorList and
        // paramColorPage from the view model each time loadState changes.
        cameraViewModel.loadColorList()
        cameraViewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver(
                adapter = colorAdapter,
                context = requireContext(),
                getListLiveDataValue = { cameraViewModel.colorList.value as List<ColorItem> },
                getRequestPage = { cameraViewModel.paramColorPage },
                setRequestPage = { page = it }
            )
        )
    }
}
