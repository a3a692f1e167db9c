/*
 * Observer that ties a request's LoadState to a loading dialog and to toasts.
 */
package cn.torrivex.id_photo.base.vm

import android.content.Context
import androidx.lifecycle.Observer
import cn.torrivex.id_photo.util.showToast
import cn.torrivex.id_photo.widget.CustomLoadingDialog

/**
 * Shows dialog with msg while a request runs and dismisses it when the request ends; a failure's
 * message is toasted.
 */
class LoadingObserver(
    private val context: Context,
    private val dialog: CustomLoadingDialog,
    private val msg: String,
) : Observer<LoadState> {
    override fun onChanged(state: LoadState) {
        when (state) {
            is LoadState.Loading -> {
                // msg is set again on every Loading, so any text another caller put on the same
                // dialog is replaced while this request runs.
                dialog.setMessage(msg)
                dialog.show()
            }
            is LoadState.Success -> dialog.dismiss()
            is LoadState.Error -> {
                // The dialog is closed on failure as well as on success, so no outcome leaves it
                // on screen.
                dialog.dismiss()
                showToast(context, state.message.toString())
            }
        }
    }
}
