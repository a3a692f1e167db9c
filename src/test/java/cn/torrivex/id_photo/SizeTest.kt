/*
 * Opens each of the four home presets and checks the size page's millimetres, pixels and 300 dpi.
 * It then opens more sizes, waits for its eight entries and taps the seventh. It checks that the
 * camera page received the width-to-height ratio as an argument, and that the view model's load
 * state lost its observer once the list page's view was gone.
 */
package cn.torrivex.id_photo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.torrivex.id_photo.ui.camera.adapter.SizeAdapter
import cn.torrivex.id_photo.viewmodel.CameraViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The home page's four presets open the size page; more sizes lists 8 sizes and opens the camera. */
class SizeTest : AppTestBase() {

    @Test
    fun presetsShowTheirSizeAndMoreSizesOpenTheCameraWithTheRatio() {
        signIn("13700000021")
        launch()
        waitFor(R.id.mainFragment)

        // Each pixel count is millimetres times 300/25.4, rounded: 25 mm gives 295.3, so 295; 53
        // mm gives 626.0; 33 mm gives 389.8, so 390.
        for ((button, mm, px) in listOf(
            Triple(R.id.iv_size1, "25x35mm", "295x413px"),
            Triple(R.id.iv_size2, "35x53mm", "413x626px"),
            Triple(R.id.iv_size3, "33x48mm", "390x567px"),
            Triple(R.id.iv_size4, "22x32mm", "260x378px")
        )) {
            click(button)
            waitFor(R.id.sizeFragment)
            assertEquals(mm, view<TextView>(R.id.tv_mm).text.toString())
            assertEquals(px, view<TextView>(R.id.tv_px).text.toString())
            assertEquals("300dpi", view<TextView>(R.id.tv_dpi).text.toString())
            click(R.id.iv_back)
            waitFor(R.id.mainFragment)
        }

        click(R.id.btn_more_size)
        waitFor(R.id.moreSizeFragment)
        val list = view<RecyclerView>(R.id.size_rv)
        // The list fills after a load, so the test waits until all eight rows are there.
        waitUntil("size list") { list.adapter!!.itemCount == 8 }
        assertEquals(
            listOf("一寸照", "二寸照", "三寸照", "四寸照", "五寸照", "六寸照", "小一寸照", "小二寸照"),
            (list.adapter as SizeAdapter).data.map { it.title }
        )
        assertEquals("22x32mm", (list.adapter as SizeAdapter).data[6].sizeExplain)
        // Taken while the list page is showing, so the observer check after leaving looks at the
        // instance that page observed.
        val sizes = pageViewModel<CameraViewModel>()
        // Lets the list lay out, so that row 6 has a view holder to click.
        idleFor(100)
        // Position 6 is 小一寸照, whose sizeExplain was checked as 22x32mm above.
        list.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        waitFor(R.id.camera2Fragment)
        // The list's observer went with the list's view.
        assertFalse(sizes.loadState.hasObservers())
        // 小一寸 22x32mm is 260x378 px at 300 dpi.
        assertEquals(260f / 378f, navController.currentBackStackEntry!!.arguments!!.getFloat("aspectRatio"), 1e-4f)
    }
}
