/*
 * Builds a cold flow that, once collected, logs in by SMS code or by password, unwraps the user
 * from the response, stamps it with the login phone and emits whatever storeUser returns.
 */
package cn.torrivex.id_photo.data.repository

import cn.torrivex.id_photo.data.User
import cn.torrivex.id_photo.data.response.UserResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun UserRepository.loginFlow(
    isCodeLogin: Boolean,
    phone: String,
    pwdOrCode: String,
): Flow<User> =
    flow {
        // isCodeLogin only chooses the endpoint, and both endpoints get the same phone and secret
        // string.
        val response =
            if (isCodeLogin) {
                service.smsLogin(phone, pwdOrCode)
            } else {
                service.pwdLogin(phone, pwdOrCode)
            }
        val user = preProcessData<UserResponse>(response).data
        // Set first, so storeUser's fallback for a missing name is the login number.
        user.phone = phone
        emit(storeUser(user))
    }
