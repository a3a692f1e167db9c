/*
 * Camera page. It shows a live Camera2 preview, takes one still JPEG, turns it upright, crops it
 * to the requested width-to-height ratio and uploads the confirmed photo. Opening runs
 * startCamera, openCamera, setUpCameraOutputs, onOpened and then createPreviewSession, and needs
 * both the permission and the texture's surface, so onResume, the permission answer and
 * surfaceTextureListener each try it. A shutter press goes through takePicture,
 * onImageAvailableListener and showCapture, which decodes off the main thread and keeps
 * croppedBitmap. Confirming saves that bitmap, asks cameraViewModel for upload credentials, and
 * initData's observer starts the upload when they arrive.
 */
package cn.torrivex.id_photo.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.databinding.FragmentCamera2BasicBinding
import cn.torrivex.id_photo.util.PermissionUtils
import cn.torrivex.id_photo.util.StatusBarUtils
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.viewmodel.CameraViewModel
import com.ss.bduploader.BDImageXUploader
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拍照页面：相机预览，拍照后按 aspectRatio 从中间裁剪，确认后上传并进入编辑页面
 */
@AndroidEntryPoint
class Camera2BasicFragment : Hilt_Camera2BasicFragment() {

    /** Read by CaptureResultAction to show the result frames. */
    lateinit var binding: FragmentCamera2BasicBinding
        private set

    /** Width over height of the finished photo, from the "aspectRatio" argument (default 1). */
    var aspectRatio = 1f
        private set

    /**
     * The owner is looked up only on first use. LazyThreadSafetyMode.NONE skips locking, which
     * holds only because it is read on the main thread.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelStoreOwnerProducer(FragmentOwnerProducer(this))()
    }

    // Resolved against this fragment: its store, its (Hilt) default factory and default extras.
    private val cameraViewModel: CameraViewModel by ViewModelLazy(
        CameraViewModel::class,
        ViewModelStoreProvider(owner),
        ViewModelFactoryProvider(this, owner),
        CreationExtrasProvider(null, owner)
    )

    /** Camera callbacks are light, so they run on the main thread; decoding runs off it. */
    private val cameraHandler = Handler(Looper.getMainLooper())

    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    /**
     * Receives still JPEGs. setUpCameraOutputs makes a new one for every open, and closeCamera
     * closes it.
     */
    private var imageReader: ImageReader? = null
    /**
     * Chosen in setUpCameraOutputs and read by createPreviewSession, and null until a camera has
     * been set up once.
     */
    private var previewSize: Size? = null
    /**
     * Clockwise degrees that turn the sensor's image upright in the device's natural orientation,
     * read from the chosen camera.
     */
    private var sensorOrientation = 0
    /**
     * Flipped by btnSwitchCamera, and openCamera prefers a camera that faces this way.
     */
    private var lensFacing = CameraCharacteristics.LENS_FACING_BACK

    /**
     * Counts opens and closes. A callback that belongs to an older open (closed in onPause or by
     * switching the camera) finds a different number and only releases what it was given.
     */
    private var cameraGeneration = 0

    /** The last cropped photo, saved and uploaded by btnTrue. */
    private var croppedBitmap: Bitmap? = null

    /**
     * File waiting for upload credentials. Cleared when the upload starts, so the credentials
     * LiveData handing its last value to a new view does not upload again.
     */
    private var uploadPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments may be null, and the Float default also covers a missing key.
        aspectRatio = arguments?.getFloat("aspectRatio", 1f) ?: 1f
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here, because the fragment manager adds the returned root
        // itself.
        binding = FragmentCamera2BasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // A grant while the page is resumed opens the camera at once; otherwise onResume opens it.
        requestPermissions(
            REQUEST_CAMERA_PERMISSION,
            arrayOf(Manifest.permission.CAMERA),
            object : PermissionUtils.OnPermissionListener {
                override fun onPermissionGranted() {
                    if (isResumed) startCamera()
                }

                override fun onPermissionDenied() {
                    // A denial leaves the page without a camera, since every later open checks
                    // hasCameraPermission first.
                    showToast(getString(R.string.request_permission))
                }
            })
    }

    private fun initView() {
        // 状态栏填充
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.viewStatusFill.layoutParams
        // The fill view takes the status bar's height, so the content below starts under the
        // status bar.
        layoutParams.height = statusBarHeight
        binding.viewStatusFill.layoutParams = layoutParams

        // Set before the surface exists, so onSurfaceTextureAvailable can open the camera once it
        // does.
        binding.texture.surfaceTextureListener = surfaceTextureListener

        binding.frameBack.setOnClickListener {
            it.findNavController().navigateUp()
        }

        // 拍照
        binding.btnCapture.setOnClickListener {
            takePicture()
        }

        // 重拍: back to the preview, the reverse of what CaptureResultAction shows.
        binding.btnRetake.setOnClickListener {
            binding.framePhoto.visibility = View.VISIBLE
            binding.frameTakePhoto.visibility = View.VISIBLE
            binding.frameShowPhoto.visibility = View.GONE
            binding.frameOption.visibility = View.GONE
            // Capturing does not close the camera, and startCamera does nothing while a device is
            // open, so usually the running preview simply shows again.
            if (hasCameraPermission()) startCamera()
        }

        // 切换前后摄像头
        binding.btnSwitchCamera.setOnClickListener {
            lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_BACK) {
                CameraCharacteristics.LENS_FACING_FRONT
            } else {
                CameraCharacteristics.LENS_FACING_BACK
            }
            // Closed first because startCamera opens only when cameraDevice is null. Closing also
            // bumps cameraGeneration, so callbacks of the old open are ignored.
            closeCamera()
            if (hasCameraPermission()) startCamera()
        }

        // 确认: save the cropped photo to a cache file, then fetch upload credentials.
        binding.btnTrue.setOnClickListener {
            // There is nothing to save before a photo has been taken.
            val bitmap = croppedBitmap ?: return@setOnClickListener
            // The name is time-stamped, so each confirm writes a new cache file rather than
            // overwriting the last one.
            val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            try {
                // use closes the stream even when compress throws.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } catch (e: IOException) {
                showToast("处理失败，请重试")
                return@setOnClickListener
            }
            // Set before the request, so the credentials observer finds the path when they arrive.
            uploadPath = file.absolutePath
            cameraViewModel.loadHsAccessInfo()
        }
    }

    private fun initData() {
        // Each set of credentials uploads the file saved by btnTrue with a fresh uploader;
        // CameraUploadListener then opens the edit page or reports the failure.
        cameraViewModel.hsAccessInfo.observe(viewLifecycleOwner) { info ->
            val path = uploadPath ?: return@observe
            uploadPath = null
            val uploader = BDImageXUploader()
            uploader.setFilePath(1, arrayOf(path))
            uploader.setTopAccessKey(info.accessKeyID)
            uploader.setTopSecretKey(info.secretAccessKey)
            uploader.setTopSessionToken(info.sessionToken)
            uploader.setServiceID("YOUR_SERVICE_ID")
            uploader.setListener(CameraUploadListener(this, uploader))
            // Shown before start, so a result reported during start still closes it.
            showLoading("处理中...")
            uploader.start()
        }
    }

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            // isResumed is required too, so a surface that appears while the page is paused waits
            // for onResume.
            if (isResumed && hasCameraPermission()) startCamera()
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        }

        // Returning true lets the texture release the SurfaceTexture itself. The camera is closed
        // by onPause, not here.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        }
    }

    private fun hasCameraPermission(): Boolean = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Opens the camera once the texture has its surface; until then surfaceTextureListener waits
     * for it (a texture that never gets one, as under Robolectric, leaves the camera closed).
     */
    private fun startCamera() {
        // cameraDevice stays null until onOpened, so a second call while an open is pending starts
        // another open. The generation check then closes whichever device opens first.
        if (cameraDevice == null && binding.texture.isAvailable) openCamera()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // The camera facing lensFacing, or any camera when there is none.
            val cameraId = manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it)
                    .get(CameraCharacteristics.LENS_FACING) == lensFacing
            } ?: manager.cameraIdList.firstOrNull()
            // The device lists no camera at all.
            if (cameraId == null) {
                showToast(getString(R.string.camera_error))
                return
            }
            // Sizes and the reader are ready before the open, so onOpened can build the session at
            // once.
            setUpCameraOutputs(manager.getCameraCharacteristics(cameraId))
            // Numbers this open. closeCamera or a later open changes cameraGeneration, and the
            // callbacks compare against it.
            val generation = ++cameraGeneration
            manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(camera: CameraDevice) {
                    if (generation != cameraGeneration) {
                        // A device that opens after its open was superseded is closed at once and
                        // never stored.
                        camera.close()
                        return
                    }
                    cameraDevice = camera
                    createPreviewSession(camera)
                }

                override fun onDisconnected(camera: CameraDevice) {
                    // The device handed in is closed in every case. Only the current open also
                    // resets the page's state.
                    camera.close()
                    if (generation == cameraGeneration) closeCamera()
                }

                override fun onError(camera: CameraDevice, error: Int) {
                    camera.close()
                    if (generation == cameraGeneration) onCameraError()
                }
            }, cameraHandler)
        } catch (e: CameraAccessException) {
            onCameraError()
        } catch (e: SecurityException) {
            // Also thrown when the permission is withdrawn after the check.
            onCameraError()
        }
    }

    /**
     * Picks the JPEG size (the largest with no side over MAX_CAPTURE_SIDE, else the smallest), a
     * preview size of the same shape, and fits the texture to the preview as the screen shows it.
     */
    private fun setUpCameraOutputs(characteristics: CameraCharacteristics) {
        // A missing orientation counts as 0.
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        val jpegSizes = map?.getOutputSizes(ImageFormat.JPEG).orEmpty()
        // For example, given JPEG sizes 4000x3000, 2560x1920 and 1920x1080, the sizes within 2560
        // are the last two, and the larger area picks 2560x1920. If every size is over the cap the
        // smallest is taken, and with none listed DEFAULT_SIZE is used.
        val captureSize = jpegSizes
            .filter { max(it.width, it.height) <= MAX_CAPTURE_SIDE }
            .maxByOrNull { it.width.toLong() * it.height }
            ?: jpegSizes.minByOrNull { it.width.toLong() * it.height }
            ?: DEFAULT_SIZE
        val fitting = map?.getOutputSizes(SurfaceTexture::class.java).orEmpty()
            .filter { it.width <= MAX_PREVIEW_WIDTH && it.height <= MAX_PREVIEW_HEIGHT }
        // Same shape means the cross products are equal. For example, 1440x1080 matches 2560x1920
        // because 1440*1920 = 1080*2560 = 2764800. With no match the largest fitting size is used,
        // and with no fitting size the capture size itself.
        val preview = fitting
            .filter { it.width * captureSize.height == it.height * captureSize.width }
            .maxByOrNull { it.width * it.height }
            ?: fitting.maxByOrNull { it.width * it.height }
            ?: captureSize
        previewSize = preview

        // The previous reader is closed before a new one replaces it.
        imageReader?.close()
        // Up to two images may be held at once, and the listener takes the latest one and closes
        // it straight away.
        imageReader = ImageReader.newInstance(
            captureSize.width, captureSize.height, ImageFormat.JPEG, 2
        ).apply { setOnImageAvailableListener(onImageAvailableListener, cameraHandler) }

        // Sensors are mounted landscape; on a portrait screen the preview is turned a quarter.
        if (displayDegrees() % 180 == sensorOrientation % 180) {
            // Same orientation, for example a landscape screen at 90 with a sensor at 90, so the
            // view takes the preview's own width to height.
            binding.texture.setAspectRatio(preview.width, preview.height)
        } else {
            // For example, a portrait screen at 0 with a sensor at 90: 0 and 90 differ, so a
            // 1440x1080 preview gives the view a ratio of 1080 to 1440.
            binding.texture.setAspectRatio(preview.height, preview.width)
        }
    }

    private fun createPreviewSession(camera: CameraDevice) {
        // Any of these three being missing means the page was torn down or never set up, and the
        // method returns without a session.
        val texture = binding.texture.surfaceTexture ?: return
        val size = previewSize ?: return
        val reader = imageReader ?: return
        // Set before the Surface is made, so the camera streams at previewSize rather than the
        // view's size.
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        try {
            @Suppress("DEPRECATION")
            camera.createCaptureSession(
                listOf(surface, reader.surface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        // cameraDevice changed while the session was being configured, so this
                        // session belongs to an old device.
                        if (camera != cameraDevice) {
                            session.close()
                            return
                        }
                        captureSession = session
                        try {
                            val request =
                                camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                                    // The preview request feeds only the texture, and stills go to
                                    // the reader through takePicture.
                                    addTarget(surface)
                                    set(
                                        CaptureRequest.CONTROL_AF_MODE,
                                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                                    )
                                }.build()
                            // Repeats until the session closes, and no per-frame callback is
                            // needed.
                            session.setRepeatingRequest(request, null, cameraHandler)
                        } catch (e: CameraAccessException) {
                            onCameraError()
                        } catch (e: IllegalStateException) {
                            // Thrown when the session was closed in the meantime.
                            onCameraError()
                        }
                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        // A failure for a device that is no longer current is not reported.
                        if (camera == cameraDevice) onCameraError()
                    }
                },
                cameraHandler
            )
        } catch (e: CameraAccessException) {
            onCameraError()
        }
    }

    /**
     * Captures one JPEG into imageReader; onImageAvailableListener picks it up. Without an open
     * session there is nothing to capture from, which is reported as a camera error.
     */
    private fun takePicture() {
        // Read once into locals, so the checks and the capture use the same objects.
        val camera = cameraDevice
        val session = captureSession
        val reader = imageReader
        if (camera == null || session == null || reader == null) {
            showToast(getString(R.string.camera_error))
            return
        }
        try {
            val request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                // Targets only the reader, and the repeating preview request carries on around
                // this capture.
                addTarget(reader.surface)
                set(
                    CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                )
            }.build()
            session.capture(request, null, cameraHandler)
        } catch (e: CameraAccessException) {
            onCameraError()
        } catch (e: IllegalStateException) {
            onCameraError()
        }
    }

    private val onImageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        val image = reader.acquireLatestImage() ?: return@OnImageAvailableListener
        // The bytes are copied out so the Image can be closed at once, freeing a slot in the
        // reader.
        val bytes = try {
            // A JPEG image has one plane that holds the whole compressed file.
            val buffer = image.planes[0].buffer
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        } finally {
            // Closed even when copying fails.
            image.close()
        }
        // jpegRotation reads the current lensFacing and display, so the rotation matches the state
        // when the image arrived.
        showCapture(bytes, jpegRotation())
    }

    /**
     * Shows the loading dialog, decodes, turns upright and crops the JPEG off the main thread, then
     * shows the result.
     */
    private fun showCapture(jpeg: ByteArray, rotation: Int) {
        // Copied before the background work starts, so that work does not read the fragment's
        // field.
        val ratio = aspectRatio
        // The view's scope is cancelled when the view is destroyed, so a result is never applied
        // to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            CaptureLoadingAction(this@Camera2BasicFragment).invoke()
            val cropped = withContext(Dispatchers.Default) {
                // decodeByteArray returns null for bytes it cannot decode, and the crop is then
                // skipped.
                BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                    ?.let { cropToAspectRatio(rotateBitmap(it, rotation), ratio) }
            }
            // Only a failed decode reaches here, and the dialog shown above is closed before the
            // toast.
            if (cropped == null) {
                dismissLoading()
                showToast(getString(R.string.camera_error))
                return@launch
            }
            // Kept for btnTrue, and the next capture replaces it.
            croppedBitmap = cropped
            CaptureResultAction(this@Camera2BasicFragment, cropped).invoke()
        }
    }

    /**
     * Clockwise turn that makes the sensor-oriented JPEG upright on the current screen. The front
     * camera faces the other way, so the screen's turn adds instead of subtracting.
     */
    private fun jpegRotation(): Int {
        val degrees = displayDegrees()
        // For example, the back camera with sensor 90 on a portrait screen at 0 gives (90 - 0 +
        // 360) % 360 = 90. The front camera with sensor 270 on a landscape screen at 90 gives (270
        // + 90) % 360 = 0.
        return if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT) {
            (sensorOrientation + degrees) % 360
        } else {
            (sensorOrientation - degrees + 360) % 360
        }
    }

    /**
     * display is null while the view is detached, and that counts as 0.
     */
    private fun displayDegrees(): Int = when (binding.texture.display?.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

    /**
     * Any camera failure leaves the page with no device, and retake, switch or onResume open it
     * again.
     */
    private fun onCameraError() {
        closeCamera()
        showToast(getString(R.string.camera_error))
    }

    private fun closeCamera() {
        // Bumped first, so callbacks of the open being closed see a stale number and stay out.
        cameraGeneration++
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        // openCamera makes a fresh reader through setUpCameraOutputs.
        imageReader?.close()
        imageReader = null
    }

    override fun onResume() {
        super.onResume()
        // The page name must match onPageEnd in onPause so the analytics page session closes.
        MobclickAgent.onPageStart("Camera2BasicFragment")
        // If the surface is not there yet, startCamera waits and onSurfaceTextureAvailable opens
        // the camera later.
        if (hasCameraPermission()) startCamera()
    }

    override fun onPause() {
        // Closed on every pause, and onResume opens the camera again.
        closeCamera()
        super.onPause()
        MobclickAgent.onPageEnd("Camera2BasicFragment")
    }

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 1
        /**
         * Longest side a JPEG capture size may have to be preferred by setUpCameraOutputs.
         */
        private const val MAX_CAPTURE_SIDE = 2560
        /**
         * Preview sizes wider than this or taller than the height below are skipped.
         */
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
        /**
         * Used when the camera lists no JPEG sizes and no preview size fits.
         */
        private val DEFAULT_SIZE = Size(1920, 1080)
    }
}

/**
 * Cuts the largest centred part of [source] whose width over height is [aspectRatio]. A frame wider
 * than the ratio loses its left and right edges, a narrower one its top and bottom; e.g. 4000x3000
 * at 0.75 gives 2250x3000, and 3000x4000 at 4/3 gives 3000x2250.
 */
internal fun cropToAspectRatio(source: Bitmap, aspectRatio: Float): Bitmap {
    var width = source.width
    var height = source.height
    // For example, 4000x3000 at ratio 1: 4000 / 3000 > 1, so the width becomes 3000 and the height
    // stays 3000.
    if (width.toFloat() / height > aspectRatio) {
        // coerceIn keeps a side between one pixel and the source's size. A ratio of 0 gives a
        // strip one pixel wide.
        width = (height * aspectRatio).roundToInt().coerceIn(1, source.width)
    } else {
        height = (width / aspectRatio).roundToInt().coerceIn(1, source.height)
    }
    // The offsets centre the cut, so 4000x3000 cut to 3000 starts at x = 500. An odd difference
    // floors, leaving the extra pixel on the right or bottom.
    return Bitmap.createBitmap(
        source, (source.width - width) / 2, (source.height - height) / 2, width, height
    )
}

/** Turns [bitmap] clockwise by [degrees]; 0 gives the same bitmap back. */
private fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
    if (degrees == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    // Filtering smooths the turned pixels, and for 90 or 270 degrees the result's width and height
    // swap.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
