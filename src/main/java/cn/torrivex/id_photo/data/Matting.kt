package cn.torrivex.id_photo.data

/**
 * The matting result: the address of the processed image.
 */
data class Matting(
    val imageUrl: String,
)
