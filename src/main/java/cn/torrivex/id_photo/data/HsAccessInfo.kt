package cn.torrivex.id_photo.data

/**
 * Upload credentials from images/get_sts, handed to the image uploader.
 */
data class HsAccessInfo(
    val accessKeyID: String,
    val secretAccessKey: String,
    val sessionToken: String,
)
