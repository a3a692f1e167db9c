/*
 * Shows the chosen photo size's millimetre, pixel and dpi labels and frame art from the navigation
 * arguments, then lets the user take a photo or pick one from the gallery. Taking a photo
 * navigates to the camera screen with the aspect ratio set in initData. Picking goes through a
 * permission request, a gallery intent and onActivityResult, which turns the content Uri into a
 * file path in filePath and asks CameraViewModel for upload credentials. The hsAccessInfo observer
 * registered in initData then uploads that file and, on success, navigates to the edit page with
 * the stored key.
 */
package cn.torrivex.id_photo.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.databinding.FragmentSizeBinding
import cn.torrivex.id_photo.util.PermissionUtils
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.CameraViewModel
import cn.torrivex.id_photo.widget.CommonDialog
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDImageXUploaderListener
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SizeFragment : Hilt_SizeFragment() {

    private lateinit var binding: FragmentSizeBinding
    private val cameraViewModel by viewModels<CameraViewModel>()


    /**
     * Width-to-height ratio handed to the camera screen; it stays 1.0 only when there are no
     * arguments or photoSize is outside 0 to 3, because the when in initData has no else branch.
     */
    private var aspectRatio = 1.0f
    /**
     * Request code that onActivityResult matches to recognise the gallery result.
     */
    private val PICK_IMAGE_REQUEST = 1
    /**
     * Path of the picked image waiting for upload; empty means nothing is pending. It is set in
     * onActivityResult and cleared by the hsAccessInfo observer.
     */
    private var filePath = ""




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FragmentSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {
        // Each label is overwritten only when its argument is present, so the layout's own text
        // stays otherwise.
        if(arguments?.getString("photoMm") != null){
            binding.tvMm.text = arguments?.getString("photoMm").toString()
        }

        if(arguments?.getString("photoPx") != null){
            binding.tvPx.text = arguments?.getString("photoPx").toString()
        }

        if(arguments?.getString("photoDpi") != null){
            binding.tvDpi.text = arguments?.getString("photoDpi").toString()
        }

        // Bundle.getInt returns 0 for a missing key, so a bundle without photoSize takes the first
        // branch; only null arguments skip every branch.
        when(arguments?.getInt("photoSize")){
            0 -> {
                binding.ivSizeFrame.setImageResource(R.drawable.ic_size_frame1)
                binding.ivSize.setImageResource(R.drawable.ic_size3)
                aspectRatio = 0.71428573f
            }
            1 -> {
                binding.ivSizeFrame.setImageResource(R.drawable.ic_size_frame2)
                binding.ivSize.setImageResource(R.drawable.ic_size1)
                aspectRatio = 0.7132988f
            }
            2 -> {
                binding.ivSizeFrame.setImageResource(R.drawable.ic_size_frame3)
                binding.ivSize.setImageResource(R.drawable.ic_size2)
                // 35 by 45 works out to about 0.7778.
                aspectRatio = (35.0/45.0).toFloat()
            }
            3 -> {
                binding.ivSizeFrame.setImageResource(R.drawable.ic_size_frame4)
                binding.ivSize.setImageResource(R.drawable.ic_size4)
                aspectRatio = 0.6878307f
            }
        }

        // Each set of credentials uploads the image chosen in onActivityResult once, with a fresh
        // uploader. filePath is cleared when the upload starts, so the last credentials handed to
        // the view made again on coming back from the edit page upload nothing.
        cameraViewModel.hsAccessInfo.observe(viewLifecycleOwner){ info ->
            if (filePath.isEmpty()) return@observe
            // A new uploader for each credentials event; it is closed in onNotify on either
            // outcome.
            val bdImageXUploader = BDImageXUploader()
            bdImageXUploader.setFilePath(1, arrayOf(filePath))
            filePath = ""
            bdImageXUploader.setTopAccessKey(info.accessKeyID)
            bdImageXUploader.setTopSecretKey(info.secretAccessKey)
            bdImageXUploader.setTopSessionToken(info.sessionToken)
            bdImageXUploader.setServiceID("YOUR_SERVICE_ID")
            bdImageXUploader.start()
            // The loading indicator is dismissed only in the code 6 and code 7 branches below.
            showLoading("处理中...")
            //设置上传状态回调
            bdImageXUploader.setListener(object : BDImageXUploaderListener{
                override fun onLog(level: Int, code: Int, message: String?) {

                }

                // Answers 1 whatever the type and state passed in.
                override fun imageXUploadCheckNetState(type: Int, state: Int): Int {
                    return 1
                }

                override fun onNotify(code: Int, bytes: Long, info: BDImageXInfo?) {
                    when (code) {
                        // On code 6 the uploaded key goes to the edit page as storeUri; toString
                        // on a null info gives the text "null" rather than failing.
                        6 -> {
                            dismissLoading()
                            val bundle = bundleOf("storeUri" to info?.mImageTosKey.toString())
                            findNavController().navigate(R.id.size_to_modify_photo,bundle)
                            bdImageXUploader.close()
                        }
                        // Code 7 shows a retry toast; any other code is ignored and leaves the
                        // loading indicator showing.
                        7 -> {
                            dismissLoading()
                            showToast("处理失败，请重试")
                            bdImageXUploader.close()
                        }
                    }
                }
            })
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }

        // The fill view gets the status bar's height so the content below it starts under the
        // status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatusFill.layoutParams = layoutParams

        // One listener serves both buttons and dispatches on the clicked view's id.
        val onClickListener = View.OnClickListener {
            when(it?.id) {
                R.id.btn_take_photo -> {
                    val bundle = bundleOf("aspectRatio" to aspectRatio)
                    findNavController().navigate(R.id.size_to_camera2,bundle)
                }
                R.id.btn_image_select -> {
                    openImage()
                }
            }
        }
        binding.btnTakePhoto.setOnClickListener(onClickListener)
        binding.btnImageSelect.setOnClickListener(onClickListener)
    }

    private fun openImage() {
        // From API 33 (TIRAMISU) the media permissions are requested in place of the storage ones.
        val permissions = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }

        // The listener either opens the gallery or explains the missing permission, depending on
        // the outcome reported for request code 0.
        requestPermissions(0, permissions, object :
            PermissionUtils.OnPermissionListener {
            override fun onPermissionGranted() {
                // 创建一个Intent来选择图片
                val intent = Intent(Intent.ACTION_PICK, null).apply {
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
                // The picked image comes back through onActivityResult under PICK_IMAGE_REQUEST.
                startActivityForResult(intent, PICK_IMAGE_REQUEST)
            }

            override fun onPermissionDenied() {

                val commonDialog = CommonDialog(requireContext(), R.style.CustomDialog)
                commonDialog.setType(1)
                commonDialog.setTitle("温馨提示")
                commonDialog.setContent("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                commonDialog.setAgree {
                    commonDialog.dismiss()
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    // A package: Uri with this app's name opens its page in the system settings.
                    intent.data = Uri.parse("package:" + context!!.packageName)
                    context!!.startActivity(intent)
                }
                commonDialog.setDisagree { commonDialog.dismiss() }
                commonDialog.show()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves filePath unchanged and requests no
        // credentials.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
            data?.data?.let { uri ->
                filePath = getFilePathFromUri(requireContext(), uri) ?: ""
                if (filePath.isNotEmpty()) cameraViewModel.loadHsAccessInfo()
            }
        }
    }

    private fun getFilePathFromUri(context: Context, uri: Uri): String? {
        var filePath: String? = null
        val contentResolver = context.contentResolver
        // Only the DATA column, which holds the file's path on disk, is queried.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            // 查询文件路径
            cursor = contentResolver.query(uri, projection, null, null, null)
            cursor?.let {
                // An empty cursor or a null query result leaves the path null; a thrown exception
                // is printed and also gives null, and finally always closes the cursor.
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    filePath = it.getString(columnIndex)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return filePath
    }

    override fun onResume() {
        super.onResume()
        // The page start here and the page end in onPause bracket the time this screen is visible
        // for MobclickAgent.
        MobclickAgent.onPageStart("SizeFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("SizeFragment")
    }

}
