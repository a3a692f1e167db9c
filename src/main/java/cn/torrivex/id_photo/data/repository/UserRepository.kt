/*
 * Repository behind the account screens. Each method wraps one IdPhotoService call in a cold flow
 * that does nothing until collected. Answers pass through preProcessData, so a refused request
 * throws inside the flow and reaches the collector, usually BaseVm.loadingLaunch, as an exception.
 * token reads the stored row for calls that need a login. storeUser fills in missing fields and
 * swaps the single stored row, so the next call sends the token of the user just returned.
 */
package cn.torrivex.id_photo.data.repository

import cn.torrivex.id_photo.base.repository.BaseRepository
import cn.torrivex.id_photo.data.User
import cn.torrivex.id_photo.data.db.UserDao
import cn.torrivex.id_photo.data.response.CommonResponse
import cn.torrivex.id_photo.net.IdPhotoService
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Account calls. Each flow emits once and runs on Dispatchers.IO (UserDao.getUser blocks). Calls
 * that need a login send the stored user's token; a user the server returns replaces the stored
 * one.
 */
class UserRepository @Inject constructor(
    internal val service: IdPhotoService,
    internal val userDao: UserDao
) : BaseRepository() {

    /**
     * The stored user, or null when nobody is logged in.
     */
    fun getUser(): Flow<User?> =
        flow {
            // The DAO returns a list, and an empty table gives null.
            emit(userDao.getUser().firstOrNull())
        }.flowOn(Dispatchers.IO)

    /**
     * The user as the server has it now, stored in place of the old one.
     */
    fun getUserInfo(): Flow<User> =
        flow {
            // token() throws before any request is sent when nobody is stored.
            val user = preProcessData(service.getUserInfo(token())).data
            // storeUser runs inside the flow on Dispatchers.IO, so its Room writes stay off the
            // main thread.
            emit(storeUser(user))
        }.flowOn(Dispatchers.IO)

    fun sendSmsCode(phone: String): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.sendSmsCode(phone)))
        }.flowOn(Dispatchers.IO)

    fun login(phone: String, pwdOrCode: String, isCodeLogin: Boolean): Flow<User> =
        loginFlow(isCodeLogin, phone, pwdOrCode).flowOn(Dispatchers.IO)

    /**
     * phone (the number the login page shows) is used only when the server sends no phone.
     */
    fun oneClickLogin(token: String, gyuid: String, phone: String): Flow<User> =
        flow {
            val user = preProcessData(service.oneClickLogin(token, gyuid)).data
            // A null or empty phone from the server takes the number passed in. A phone the server
            // does send always wins.
            if (user.phone.isNullOrEmpty()) {
                user.phone = phone
            }
            emit(storeUser(user))
        }.flowOn(Dispatchers.IO)

    /**
     * Checks the code sent to phone (forgotten password); the verified user is stored, so the new
     * password is then set with its token.
     */
    fun verifyPhone(phone: String, code: String): Flow<User> =
        flow {
            val user = preProcessData(service.verifyPhone(phone, code)).data
            emit(storeUser(user))
        }.flowOn(Dispatchers.IO)

    fun modifyPwd(pwd: String, confirmPwd: String): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.modifyPwd(token(), pwd, confirmPwd)))
        }.flowOn(Dispatchers.IO)

    fun clearUser(): Flow<Boolean> =
        flow {
            // Emits true only after the delete. A failing delete throws instead of emitting.
            userDao.clearUser()
            emit(true)
        }.flowOn(Dispatchers.IO)

    /**
     * Deletes the account on the server only; the caller clears the stored user afterwards.
     */
    fun destroyAccount(): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.destroyAccount(token())))
        }.flowOn(Dispatchers.IO)

    /**
     * Uploads the file as the multipart part "file" and emits the URL the server serves it at.
     */
    fun uploadImageFile(filePath: String): Flow<String> =
        flow {
            val file = File(filePath)
            val body = file.asRequestBody("image/*".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", file.name, body)
            // A null data field gives an empty string rather than null.
            emit(preProcessData(service.uploadFile(token(), part)).data.orEmpty())
        }.flowOn(Dispatchers.IO)

    fun editUserInfo(name: String, avatar: String): Flow<User> =
        flow {
            // The server's answer is what gets stored, not the name and avatar that were sent.
            val user = preProcessData(service.editUserInfo(token(), name, avatar)).data
            emit(storeUser(user))
        }.flowOn(Dispatchers.IO)

    fun verifyOldPhone(code: String): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.verifyOldPhone(token(), code)))
        }.flowOn(Dispatchers.IO)

    fun verifyNewPhone(phone: String, code: String): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.verifyNewPhone(token(), phone, code)))
        }.flowOn(Dispatchers.IO)

    /**
     * Only the token is sent, so the server decides which number, the logged-in account's own,
     * gets the code.
     */
    fun sendOldSmsCode(): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.sendOldSmsCode(token())))
        }.flowOn(Dispatchers.IO)

    /**
     * Carries the token as well as the new number, tying the code to the logged-in account.
     */
    fun sendNewSmsCode(phone: String): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.sendNewSmsCode(token(), phone)))
        }.flowOn(Dispatchers.IO)

    fun submitFeedback(title: String, content: String): Flow<CommonResponse> =
        flow {
            emit(preProcessData(service.submitFeedback(token(), title, content)))
        }.flowOn(Dispatchers.IO)

    /**
     * The stored user's token. With nobody stored this throws, and the screen toasts the message.
     */
    private fun token(): String =
        userDao.getUser().firstOrNull()?.token ?: throw Exception("请先登录")

    /**
     * Stores user as the only user, with "default" for a missing avatar (the bundled picture) and
     * the phone number for a missing name.
     */
    internal suspend fun storeUser(user: User): User {
        // For example, a user with no avatar, no name and phone P is stored with avatar "default"
        // and userName P.
        if (user.avatar.isNullOrEmpty()) {
            user.avatar = "default"
        }
        if (user.userName.isNullOrEmpty()) {
            // This runs after the avatar step, and a user with neither name nor phone keeps a null
            // name.
            user.userName = user.phone
        }
        // Clearing before inserting keeps at most one row, so firstOrNull in getUser and token
        // always reads this user.
        userDao.clearUser()
        userDao.insertUser(user)
        // The same object is returned, changed in place, so callers see the filled-in fields.
        return user
    }
}
