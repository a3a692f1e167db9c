/*
 * Suspend action that shows a cropped photo in Camera2BasicFragment once capture is done. It hides
 * the loading indicator and the capture views, shows the preview and option panels, and sizes the
 * image view from the fragment's aspectRatio. Glide then loads the bitmap into it.
 */
package cn.torrivex.id_photo.ui.camera

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.Glide

internal class CaptureResultAction(
    private val fragment: Camera2BasicFragment,
    private val croppedBitmap: Bitmap,
) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.dismissLoading()
        fragment.binding.framePhoto.visibility = View.GONE
        fragment.binding.frameShowPhoto.visibility = View.VISIBLE
        fragment.binding.frameTakePhoto.visibility = View.GONE
        fragment.binding.frameOption.visibility = View.VISIBLE
        val params = fragment.binding.ivPhoto.layoutParams
        params.width = fragment.binding.ivPhoto.layoutParams.width
        // Height is width divided by aspectRatio. Example: a width of 600 and an aspectRatio of
        // 0.75 give a height of 800.
        params.height = (params.width / fragment.aspectRatio).toInt()
        fragment.binding.ivPhoto.layoutParams = params
        Glide.with(fragment.binding.ivPhoto).load(croppedBitmap).into(fragment.binding.ivPhoto)
    }

}
