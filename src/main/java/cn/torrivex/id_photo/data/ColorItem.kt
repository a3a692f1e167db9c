package cn.torrivex.id_photo.data

/**
 * One background colour; colorCode is a "#RRGGBB" string for Color.parseColor.
 */
data class ColorItem(
    val id: Int,
    val colorCode: String,
)
