package cn.torrivex.id_photo.data.response

import cn.torrivex.id_photo.data.Matting

/**
 * App-server answer {"code":200,"message":"ok","data":...}. data is the matting result.
 */
data class MattingResponse(
    override val code: Int,
    override val message: String?,
    val data: Matting,
) : BaseResponse
