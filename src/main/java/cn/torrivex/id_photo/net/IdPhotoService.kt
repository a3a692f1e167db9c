/*
 * Declares the app server's REST API as a Retrofit interface of suspend calls, and builds a client
 * for it. The calls cover login, profile edits, phone change, feedback, account deletion, and
 * image upload and matting. create() joins an OkHttp client that has fixed timeouts and two
 * interceptors to a Gson converter, and each relative path resolves against baseUrl(). Calls that
 * need a session take it in the Authorization header, and login and code calls send only query
 * parameters.
 */
package cn.torrivex.id_photo.net

import cn.torrivex.id_photo.data.response.CommonResponse
import cn.torrivex.id_photo.data.response.HsAccessInfoResponse
import cn.torrivex.id_photo.data.response.MattingResponse
import cn.torrivex.id_photo.data.response.UserResponse
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface IdPhotoService {
    @GET("mine/user_info")
    suspend fun getUserInfo(
        @Header("Authorization") token: String,
    ): UserResponse

    /**
     * The number goes in the query string even though this is a POST, so the request has no body.
     */
    @POST("sessions/send_verification_code")
    suspend fun sendSmsCode(
        @Query("phone") phone: String,
    ): CommonResponse

    @POST("sessions/verify_old_phone")
    suspend fun verifyPhone(
        @Query("phone") phone: String,
        @Query("verification_code") verCode: String,
    ): UserResponse

    @POST("sessions/password_login")
    suspend fun pwdLogin(
        @Query("phone") phone: String,
        @Query("password") password: String,
    ): UserResponse

    @POST("sessions/verification_code_login")
    suspend fun smsLogin(
        @Query("phone") phone: String,
        @Query("verification_code") verCode: String,
    ): UserResponse

    @POST("sessions/one_click_login")
    suspend fun oneClickLogin(
        @Query("token") gyToken: String,
        @Query("gyuid") gyuid: String,
    ): UserResponse

    @POST("sessions/set_new_password")
    suspend fun modifyPwd(
        @Header("Authorization") token: String,
        @Query("password") pwd: String,
        @Query("password_confirmation") confirmPwd: String,
    ): CommonResponse

    @PUT("mine/edit_user")
    suspend fun editUserInfo(
        @Header("Authorization") token: String,
        @Query("name") name: String,
        @Query("avatar") avatar: String,
    ): UserResponse

    /**
     * The four mine/ phone calls split a number change into separate code sends and checks for the
     * old and new numbers. Nothing in this interface ties them together or enforces their order.
     */
    @POST("mine/send_old_verify_code")
    suspend fun sendOldSmsCode(
        @Header("Authorization") token: String,
    ): CommonResponse

    @POST("mine/send_new_verify_code")
    suspend fun sendNewSmsCode(
        @Header("Authorization") token: String,
        @Query("new_phone") phone: String,
    ): CommonResponse

    @POST("mine/verify_old_phone")
    suspend fun verifyOldPhone(
        @Header("Authorization") token: String,
        @Query("verify_code") verCode: String,
    ): CommonResponse

    @POST("mine/verify_new_phone")
    suspend fun verifyNewPhone(
        @Header("Authorization") token: String,
        @Query("new_phone") phone: String,
        @Query("verify_code") verCode: String,
    ): CommonResponse

    @POST("mine/feedback")
    suspend fun submitFeedback(
        @Header("Authorization") token: String,
        @Query("title") title: String,
        @Query("content") content: String,
    ): CommonResponse

    /**
     * DELETE with only the Authorization header, so there is no query and no body.
     */
    @DELETE("mine/destroy")
    suspend fun destroyAccount(
        @Header("Authorization") token: String,
    ): CommonResponse

    @GET("images/get_sts")
    suspend fun getHsAccessInfo(
        @Header("Authorization") token: String,
    ): HsAccessInfoResponse

    @Multipart
    @POST("images/upload")
    suspend fun uploadFile(
        @Header("Authorization") token: String,
        @Part parts: MultipartBody.Part,
    ): CommonResponse

    @POST("images/matting")
    suspend fun matting(
        @Header("Authorization") token: String,
        @Query("store_uri") storeUri: String,
    ): MattingResponse

    companion object {
        /**
         * The app server's base address, from the setting idphoto.server. The agreement and
         * privacy pages lie under it too (Constant.getPrivacyOrAgreeUrl).
         */
        fun baseUrl(): String =
            System.getProperty("idphoto.server", "https://app-server.example/api/")

        fun create(): IdPhotoService {
            // Request URLs carry passwords and verification codes as query parameters, so they are not logged
            val loggingInterceptor =
                HttpLoggingInterceptor().also {
                    it.level = HttpLoggingInterceptor.Level.NONE
                }
            // Connect, write and read each have their own 10-second limit, and a slower server
            // makes the suspend call throw. Application interceptors run in the order they are
            // added, so the logging one passes each request on before CustomerInterceptor sees it.
            val client =
                OkHttpClient
                    .Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(CustomerInterceptor())
                    .build()

            // with returns the last expression of its block, so gson is the built Gson instance
            // and not the builder. The same holds for retrofit below.
            val gson =
                with(GsonBuilder()) {
                    // Date fields are parsed and written only in this exact pattern.
                    setDateFormat("yyyy-MM-dd HH:mm:ss")
                    // Null fields are written out as null in serialized JSON instead of being
                    // omitted.
                    serializeNulls()
                    create()
                }
            val retrofit =
                with(Retrofit.Builder()) {
                    baseUrl(IdPhotoService.baseUrl())
                    client(client)
                    addConverterFactory(GsonConverterFactory.create(gson))
                    build()
                }
            // Retrofit generates a proxy that implements every method declared above.
            return retrofit.create(IdPhotoService::class.java)
        }
    }
}
