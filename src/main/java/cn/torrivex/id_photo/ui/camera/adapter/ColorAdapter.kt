/*
 * Binds each ColorItem to an item_color row by painting view_color with the item's color code.
 * Load-more support comes from the mixed-in library module and adds no logic here.
 */
package cn.torrivex.id_photo.ui.camera.adapter

import android.graphics.Color
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.data.ColorItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ColorAdapter : BaseQuickAdapter<ColorItem, BaseViewHolder>(R.layout.item_color),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ColorItem) {
        // Color.parseColor accepts strings like "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise, so a malformed colorCode fails while the row binds.
        holder.setBackgroundColor(R.id.view_color, Color.parseColor(item.colorCode))
    }
}
