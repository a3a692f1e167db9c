/*
 * Base for the app's fragments. It holds one loading dialog, made on first use and shared by
 * showLoading, dismissLoading and any LoadingObserver given it. It also checks permissions and
 * asks the system only when one is missing. Only one listener is held, so a second request made
 * before the first answer replaces the first listener. The listener is dropped once an answer
 * arrives.
 */
package cn.torrivex.id_photo.base

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.torrivex.id_photo.R
import cn.torrivex.id_photo.util.PermissionUtils
import cn.torrivex.id_photo.widget.CustomLoadingDialog

open class BaseFragment : Fragment() {
    /**
     * The loading dialog of this fragment, made on first use; LoadingObserver and
     * showLoading / dismissLoading drive it.
     */
    val dialog: CustomLoadingDialog by lazy {
        // requireContext throws until the fragment is attached, so the first use of dialog must
        // come after onAttach.
        CustomLoadingDialog(requireContext(), R.style.CustomDialog)
    }

    /**
     * Listener of the request in flight, told the answer in onRequestPermissionsResult.
     */
    private var permissionListener: PermissionUtils.OnPermissionListener? = null

    fun showLoading(msg: String) {
        dialog.setMessage(msg)
        dialog.show()
    }

    fun dismissLoading() {
        dialog.dismiss()
    }

    /**
     * Calls listener.onPermissionGranted at once when every permission is already granted;
     * otherwise asks the user and passes the answer to listener.
     */
    fun requestPermissions(
        requestCode: Int,
        permissions: Array<String>,
        listener: PermissionUtils.OnPermissionListener
    ) {
        // all on an empty array is true, so asking for no permissions calls onPermissionGranted at
        // once.
        val allGranted = permissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) ==
                PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            listener.onPermissionGranted()
        } else {
            permissionListener = listener
            // This is the framework's Fragment.requestPermissions, not this overload, and the
            // answer returns through onRequestPermissionsResult below.
            requestPermissions(permissions, requestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val listener = permissionListener ?: return
        // The listener is cleared before it is called, so it is told only once, and an answer that
        // arrives with nothing pending is ignored.
        permissionListener = null
        // An empty result means the request was interrupted, which counts as denied.
        val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (grantResults.isNotEmpty() && granted) {
            listener.onPermissionGranted()
        } else {
            listener.onPermissionDenied()
        }
    }
}
