package cn.torrivex.id_photo.data.repository

import cn.torrivex.id_photo.data.User
import cn.torrivex.id_photo.data.response.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Clearing first leaves only the newly logged-in user stored.
 */
internal fun UserRepository.loginFlow(
    isCodeLogin: Boolean,
    phone: String,
    pwdOrCode: String,
): Flow<User> =
    flow {
        val response =
            if (isCodeLogin) {
                service.smsLogin(phone, pwdOrCode)
            } else {
                service.pwdLogin(phone, pwdOrCode)
            }
        val user = preProcessData<UserResponse>(response).data
        user.phone = phone
        if (user.avatar == null || user.avatar == "") {
            user.avatar = "default"
        }
        if (user.userName == null || user.userName == "") {
            // The phone number was set just above, so a missing name falls back to the login
            // number.
            user.userName = user.phone
        }
        userDao.clearUser()
        userDao.insertUser(user)
        emit(user)
    }
