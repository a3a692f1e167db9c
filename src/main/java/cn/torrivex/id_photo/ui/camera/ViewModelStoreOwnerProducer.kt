/*
 * Passes the call to the wrapped owner producer, with no caching, so each call invokes it again.
 */
package cn.torrivex.id_photo.ui.camera

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
