package cn.torrivex.id_photo.data.response

/**
 * App-server answer {"code":200,"message":"ok","data":...}. data is a plain string, e.g. the
 * URL of an uploaded file, or null.
 */
data class CommonResponse(
    override val code: Int,
    override val message: String?,
    val data: String?,
) : BaseResponse
