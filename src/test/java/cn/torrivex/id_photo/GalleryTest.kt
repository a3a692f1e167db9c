/*
 * Covers the gallery path from the size page: the media-permission refusal and its settings
 * dialog, and a generated portrait picked through a MediaStore entry. It checks the upload to the
 * upload host and the edit page that follows, and a refusal when the account belongs to a second
 * server. On the edit page it checks the matting result and the nine background colours. It also
 * saves to the gallery twice, once successfully and once into a failing stream. pickImage is the
 * shared step. It records pickedId, from which the save test predicts the ids of the entries that
 * saving creates.
 */
package cn.torrivex.id_photo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import cn.torrivex.id_photo.ui.camera.adapter.ColorAdapter
import cn.torrivex.id_photo.viewmodel.CameraViewModel
import cn.torrivex.id_photo.widget.CommonDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.URL
import javax.imageio.ImageIO

/**
 * Picking a photo on the size page and uploading it, a refused upload, and the edit-photo page it
 * leads to (matting result, background colours, saving to the gallery).
 */
class GalleryTest : AppTestBase() {

    /** Gallery id of the picked photo; the provider numbers later entries on from it. */
    private var pickedId = 0L

    /**
     * grant = false leaves the media permissions ungranted, so the picker button asks for them.
     */
    private fun openSizePage(phone: String, grant: Boolean = true) {
        signIn(phone)
        if (grant) shadowOf(context as Application).grantPermissions(*MEDIA)
        launch()
        waitFor(R.id.mainFragment)
        click(R.id.iv_size1)
        waitFor(R.id.sizeFragment)
    }

    /** Picks a photo in the gallery: a media entry whose DATA column names the real file written. */
    private fun pickImage(): ByteArray {
        click(R.id.btn_image_select)
        // The picker intent is taken from the activity's queue and answered later with
        // receiveResult, once the file exists.
        val request = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        assertEquals("image/*", request.intent.type)
        val resolver = activity.contentResolver
        // Inserting first gives a real content uri and lets the provider choose the DATA path,
        // which the bytes are then written to.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "portrait.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        })!!
        // A dark-blue figure against a plain light-grey wall, at 33x48.
        val portrait = BufferedImage(330, 480, BufferedImage.TYPE_INT_RGB)
        portrait.createGraphics().apply {
            color = java.awt.Color(205, 205, 205)
            fillRect(0, 0, 330, 480)
            color = java.awt.Color(20, 30, 90)
            fillOval(105, 60, 120, 150)
            fillRect(65, 200, 200, 280)
        }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(portrait, "jpg", it) }.toByteArray()
        val path = resolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // mkdirs creates the parent folders, which may not exist yet in the test file system.
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(jpeg)
        pickedId = ContentUris.parseId(uri)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return jpeg
    }

    @Test
    fun deniedMediaPermissionOffersSettingsAndAPickIsUploadedToTheEditPage() {
        openSizePage("13700000031", grant = false)
        click(R.id.btn_image_select)
        val ask = shadowOf(activity).lastRequestedPermission!!
        assertTrue(ask.requestedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES))
        // The denial array has the request's length, with one DENIED per permission.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            IntArray(ask.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleFor(100)
        val dialog = latestDialog() as CommonDialog
        assertEquals("温馨提示", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Confirming closes the dialog and opens this app's details page in system settings.
        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        assertFalse(dialog.isShowing)
        val settings = shadowOf(activity).nextStartedActivity!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + context.packageName, settings.dataString)

        // Granted after the denial, so the next click goes straight to the picker.
        shadowOf(context as Application).grantPermissions(*MEDIA)
        val picked = pickImage()
        waitFor(R.id.modifyPhotoFragment)
        val key = navController.currentBackStackEntry!!.arguments!!.getString("storeUri")!!
        val stored = URL("http://" + System.getProperty("imagex.host") + "/files/" + key).readBytes()
        // The upload host holds exactly the bytes that were picked.
        assertArrayEquals(picked, stored)

        // Back on the size page the upload already made is not made again.
        click(R.id.iv_back)
        waitFor(R.id.sizeFragment)
        // About a second of both looper time and wall time, which gives any repeated upload the
        // chance to navigate away again.
        repeat(20) { idleFor(50); Thread.sleep(50) }
        assertEquals(R.id.sizeFragment, destination)
    }

    @Test
    fun refusedUploadToastsAndStaysOnTheSizePage() {
        // An account of a second server gets upload credentials the upload host never issued.
        val uploadHost = System.getProperty("imagex.host")
        val appServer = System.getProperty("idphoto.server")
        val other = AppServer.start(0)
        System.setProperty("imagex.host", uploadHost)
        // Reassigned so that signIn reads the SMS code from the second server.
        server = other
        try {
            openSizePage("13700000032")
            pickImage()
            waitUntil("refusal") { latestToast() == "处理失败，请重试" }
            assertEquals(R.id.sizeFragment, destination)
            // The loading dialog is closed after the refusal.
            assertFalse(latestDialog()!!.isShowing)
        } finally {
            other.stop()
            System.setProperty("idphoto.server", appServer)
            server = AppServer.shared()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editPageShowsMattingOffersNineColoursAndSavesWithTheBackground() {
        openSizePage("13700000033")
        pickImage()
        waitFor(R.id.modifyPhotoFragment)
        val photo = view<ImageView>(R.id.iv_photo)
        waitUntil("matting result shown") { photo.drawable != null }
        // 330 / 480 ≈ 0.6875, so the matting result keeps the picked photo's proportions.
        assertEquals(330.0 / 480, photo.drawable.intrinsicWidth.toDouble() / photo.drawable.intrinsicHeight, 0.01)

        val colours = view<RecyclerView>(R.id.color_rv)
        waitUntil("colour list") { colours.adapter!!.itemCount == 9 }
        // The order is the adapter's own; position 2 is #428EDA, the colour clicked below.
        assertEquals(
            listOf("#D1D1D1", "#E93425", "#428EDA", "#04BFF4", "#FFFFFF", "#F8BDB2", "#702C9B", "#F8BDB2", "#EEEB5E"),
            (colours.adapter as ColorAdapter).data.map { it.colorCode }
        )
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(Color.parseColor("#428EDA"), (photo.background as ColorDrawable).color)

        // Robolectric's gallery provider numbers entries in turn but cannot open their files on this
        // JVM (java.io is not opened to it), so the streams of the next two entries are given here.
        val gallery = shadowOf(activity.contentResolver)
        val saved = ByteArrayOutputStream()
        // Saving twice inserts two entries, pickedId + 1 and then pickedId + 2. The first save
        // writes into the buffer, and the second into a stream whose every write fails.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pickedId + 1), saved)
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pickedId + 2), object : OutputStream() {
            override fun write(b: Int) = throw IOException("no space left")
        })
        click(R.id.tv_sub_title)
        assertEquals("保存成功", latestToast())
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DISPLAY_NAME),
            "${MediaStore.Images.Media._ID} = ${pickedId + 1} AND ${MediaStore.Images.Media.RELATIVE_PATH} LIKE 'Pictures/IdPhoto%' AND ${MediaStore.Images.Media.IS_PENDING} = 0", null, null)!!
            .use { assertEquals(1, it.count) }
        // The photo edge to edge at its ratio: the wall in the picked colour, the figure its own.
        val picture = ImageIO.read(saved.toByteArray().inputStream())
        assertEquals(330.0 / 480, picture.width.toDouble() / picture.height, 0.01)
        // These points are sampled near the top-left corner and on the right edge a third of the
        // way down, both on the wall. The third check, at mid width three quarters down, falls in
        // the drawn body rectangle, 65..265 by 200..480 of 330x480.
        assertColour(0x428EDA, picture.getRGB(2, 2))
        assertColour(0x428EDA, picture.getRGB(picture.width - 3, picture.height / 3))
        // 0x141E5A is the figure's drawn colour, RGB 20, 30, 90, which is kept as it was.
        assertColour(0x141E5A, picture.getRGB(picture.width / 2, picture.height * 3 / 4))

        // A gallery that cannot take the bytes.
        click(R.id.tv_sub_title)
        assertEquals("保存失败", latestToast())

        // Leaving the page leaves no observer of its colour list behind.
        val edit = pageViewModel<CameraViewModel>()
        click(R.id.iv_back)
        waitFor(R.id.sizeFragment)
        // No observers left means the page's observer of loadState went away with its view.
        assertFalse(edit.loadState.hasObservers())
    }

    private fun assertColour(expected: Int, actual: Int) {
        // Compares red, green and blue separately, allowing 12 either way for JPEG loss and
        // matting edges.
        for (shift in intArrayOf(16, 8, 0)) {
            val difference = (expected shr shift and 0xFF) - (actual shr shift and 0xFF)
            assertTrue("%06X, saved %06X".format(expected, actual and 0xFFFFFF), difference in -12..12)
        }
    }

    private companion object {
        val MEDIA = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }
}
