/*
 * Builds the addresses of the agreement and privacy pages from the app server's base address.
 */
package cn.torrivex.id_photo.base

import android.content.Context
import cn.torrivex.id_photo.net.IdPhotoService

object Constant {
    /**
     * Address of the user agreement (type 0) or the privacy policy (any other type), pages the
     * app server serves under the same base address as IdPhotoService (setting idphoto.server).
     */
    fun getPrivacyOrAgreeUrl(context: Context, type: Int): String {
        val base = IdPhotoService.baseUrl()
        // The page path is joined to base with no separator added, so base must already end with a
        // slash.
        return if (type == 0) base + "pages/agreement" else base + "pages/privacy"
    }
}
