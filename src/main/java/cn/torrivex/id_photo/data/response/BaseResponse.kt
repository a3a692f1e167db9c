/*
 * Common shape of app-server answers, so preProcessData can check any response type.
 */
package cn.torrivex.id_photo.data.response

/**
 * What every app-server answer carries besides its data: code 200 means success, any other code
 * is a failure whose message is the text to show the user. BaseRepository.preProcessData reads it.
 */
interface BaseResponse {
    val code: Int
    val message: String?
}
