/*
 * Returns the same fragment on every call, for use as a ViewModelStoreOwner source.
 */
package cn.torrivex.id_photo.ui.camera

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
