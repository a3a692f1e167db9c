package cn.torrivex.id_photo.data.response

import cn.torrivex.id_photo.data.HsAccessInfo

/**
 * App-server answer {"code":200,"message":"ok","data":...}. data is the upload credentials.
 */
data class HsAccessInfoResponse(
    override val code: Int,
    override val message: String?,
    val data: HsAccessInfo,
) : BaseResponse
