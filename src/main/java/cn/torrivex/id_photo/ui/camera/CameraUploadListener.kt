/*
 * Turns uploader callbacks into screen actions for Camera2BasicFragment. Event 6 hides the loading
 * indicator and moves to the photo editing screen, passing the uploaded image's key as "storeUri".
 * Event 7 hides the indicator, shows a retry toast and closes the uploader. Any other event code
 * is ignored.
 */
package cn.torrivex.id_photo.ui.camera

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.util.showToast
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDImageXUploaderListener

class CameraUploadListener constructor(
    private val fragment: Camera2BasicFragment,
    private val uploader: BDImageXUploader
) : BDImageXUploaderListener {

    /**
     * 事件
     * 6 - upload success
     * 7 - upload fail
     */
    override fun onNotify(event: Int, value: Long, info: BDImageXInfo?) {
        when(event) {
            6 -> {
                fragment.dismissLoading()
                // If info is null, string interpolation puts the text "null" into the argument.
                val args = bundleOf("storeUri" to "${info?.mImageTosKey}")
                fragment.findNavController()
                    .navigate(R.id.camera2_to_modify_photo, args)
            }
            7 -> {
                fragment.dismissLoading()
                showToast(fragment, "处理失败，请重试")
                uploader.close()
            }
        }
    }

    /**
     * Returns 1 whatever the type and state are.
     */
    override fun imageXUploadCheckNetState(type: Int, state: Int): Int {
        return 1
    }

    override fun onLog(level: Int, code: Int, message: String?) {
    }
}
