/*
 * Tests the crop helper directly, then the take-photo page. A back camera is registered and the
 * page is reached from the size page. The preview surface is supplied by hand, and two JPEG
 * captures are pushed into the page's private showCapture by reflection. The first capture is
 * retaken and the second kept. Keeping it uploads the photo and opens the edit page, and the
 * stored file's ratio is then read back from the upload host.
 */
package cn.torrivex.id_photo

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import cn.torrivex.id_photo.ui.camera.Camera2BasicFragment
import cn.torrivex.id_photo.ui.camera.cropToAspectRatio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.imageio.ImageIO

/**
 * The take-photo page. Robolectric's camera shadows open the camera and its preview session;
 * they deliver no JPEG, so the test hands one to the page where its image reader would.
 */
class CameraTest : AppTestBase() {

    private fun visible(id: Int) = view<View>(id).visibility == View.VISIBLE

    /**
     * The page is the nav host's primary fragment; the cast fails if another page is shown.
     */
    private val page: Camera2BasicFragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as Camera2BasicFragment

    /** What the image reader's listener does with a captured JPEG turned by [rotation]. */
    private fun deliverCapture(width: Int, height: Int, rotation: Int) {
        // An all-black JPEG of the given size, encoded with ImageIO.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // showCapture is private, so it is looked up by name and by its parameter types, a byte
        // array and an int. Renaming the method or changing its parameters breaks this lookup at
        // run time.
        Camera2BasicFragment::class.java.getDeclaredMethod("showCapture", ByteArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(page, jpeg.toByteArray(), rotation)
        waitUntil("capture result") { visible(R.id.frame_option) }
    }

    @Test
    fun cropsToTheRatioOfTheFrameAndIsKeptOrRetaken() {
        // A frame wider than the ratio loses its sides, a narrower one its top and bottom, both centred.
        val wide = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { setPixel(87, 0, Color.RED) }
        val cut = cropToAspectRatio(wide, 0.75f)
        assertEquals(225 to 300, cut.width to cut.height)
        assertEquals(Color.RED, cut.getPixel(0, 0))
        // Cutting 300x400 to 4/3 keeps the width of 300 and gives a height of 300 / (4/3) = 225.
        // The crop's top is at (400 − 225) / 2 = 87, so the pixel at y = 87 becomes row 0.
        val tall = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { setPixel(0, 87, Color.RED) }
        val cut2 = cropToAspectRatio(tall, 4f / 3f)
        assertEquals(300 to 225, cut2.width to cut2.height)
        assertEquals(Color.RED, cut2.getPixel(0, 0))

        // A back-facing camera with sensor orientation 90 is registered as id 0, and the camera
        // permission is granted up front.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        signIn("13700000041")
        launch()
        waitFor(R.id.mainFragment)
        click(R.id.iv_size1)
        waitFor(R.id.sizeFragment)
        click(R.id.btn_take_photo)
        waitFor(R.id.camera2Fragment)
        // The ratio the page receives is 25:35, width over height.
        assertEquals(25f / 35f, page.aspectRatio, 1e-4f)

        // The preview: the texture gets its surface as the system would give it, and the camera opens.
        val texture = view<TextureView>(R.id.texture)
        val surface = SurfaceTexture(false)
        texture.setSurfaceTexture(surface)
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(surface, 1080, 1920)
        idleFor(100)
        assertTrue(visible(R.id.frame_photo) && visible(R.id.frame_take_photo))
        // Only the controls with a job show: no gallery button, no empty spinner.
        assertFalse(view<View>(R.id.btn_image_select).isShown || view<View>(R.id.spinner).isShown)
        // With no open preview session the shutter reports a camera error.
        click(R.id.btn_capture)
        assertNotEquals(context.getString(R.string.camera_error), latestToast())

        // A 400x300 sensor frame turned upright and cut to 25:35 is shown 300 dp wide.
        deliverCapture(400, 300, 90)
        assertFalse(visible(R.id.frame_photo) || visible(R.id.frame_take_photo))
        assertTrue(visible(R.id.frame_show_photo))
        val photo = view<ImageView>(R.id.iv_photo)
        // 300 dp is converted to pixels with the display density. The expected height is that
        // width divided by 25/35, truncated.
        val width = (300 * context.resources.displayMetrics.density).toInt()
        assertEquals(width to (width / (25f / 35f)).toInt(), photo.layoutParams.width to photo.layoutParams.height)
        waitUntil("photo shown") { photo.drawable != null }
        // The shown bitmap's ratio must be within 0.01 of 25/35, about 0.714.
        assertEquals(25f / 35f, photo.drawable.intrinsicWidth.toFloat() / photo.drawable.intrinsicHeight, 0.01f)

        click(R.id.btn_retake)
        assertTrue(visible(R.id.frame_photo) && visible(R.id.frame_take_photo))
        assertFalse(visible(R.id.frame_show_photo) || visible(R.id.frame_option))

        deliverCapture(400, 300, 90)
        click(R.id.btn_true)
        waitFor(R.id.modifyPhotoFragment)
        // The edit page receives the upload's key as its storeUri argument, and the file is
        // fetched from the upload host under that key.
        val key = navController.currentBackStackEntry!!.arguments!!.getString("storeUri")!!
        val uploaded = ImageIO.read(URL("http://" + System.getProperty("imagex.host") + "/files/" + key))
        assertEquals(25f / 35f, uploaded.width.toFloat() / uploaded.height, 0.01f)
    }
}
