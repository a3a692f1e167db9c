package cn.torrivex.id_photo.data

/**
 * One photo size of the size list, e.g. SizeItem(0, "一寸照", "25x35mm").
 */
data class SizeItem(
    val id: Int,
    val title: String,
    val sizeExplain: String,
)
