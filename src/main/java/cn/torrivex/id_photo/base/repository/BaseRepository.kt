/*
 * Holds the check that repositories run on every app-server answer before they use its data.
 */
package cn.torrivex.id_photo.base.repository

import cn.torrivex.id_photo.data.response.BaseResponse

open class BaseRepository {
    /**
     * Passes a successful answer (code 200) through. Any other code throws with the server's
     * message, which BaseVm.loadingLaunch turns into the error state the screens toast.
     */
    fun <T : BaseResponse> preProcessData(response: T): T {
        // Any other code fails, for example 401 or 500, even when the answer also carries data.
        if (response.code != 200) {
            throw Exception(response.message)
        }
        return response
    }
}
