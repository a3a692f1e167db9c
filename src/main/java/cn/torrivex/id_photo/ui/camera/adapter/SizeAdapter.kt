/*
 * Binds each SizeItem to an item_size row, showing its title and size explanation as two text
 * fields. Paging comes only from the mixed-in LoadMoreModule.
 */
package cn.torrivex.id_photo.ui.camera.adapter

import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.data.SizeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SizeAdapter : BaseQuickAdapter<SizeItem, BaseViewHolder>(R.layout.item_size),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: SizeItem) {
        // Both fields are set on every bind because recycled holders still show the text of the
        // row they last held.
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_size_explain, item.sizeExplain)
    }
}
