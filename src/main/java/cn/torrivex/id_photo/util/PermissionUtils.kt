/*
 * Holds the one callback type through which a permission request reports a single combined
 * outcome.
 */
package cn.torrivex.id_photo.util

object PermissionUtils {
    /**
     * The answer to BaseFragment.requestPermissions: granted only when every permission asked for
     * was granted.
     */
    interface OnPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }
}
