package cn.torrivex.id_photo.data.response

import cn.torrivex.id_photo.data.User

/**
 * App-server answer {"code":200,"message":"ok","data":...}. data is the user, token included.
 */
data class UserResponse(
    override val code: Int,
    override val message: String?,
    val data: User,
) : BaseResponse
