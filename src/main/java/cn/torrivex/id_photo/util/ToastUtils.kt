/*
 * Short toasts from a context or a fragment; both fragment forms end in the context one through
 * requireContext.
 */
package cn.torrivex.id_photo.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

fun showToast(context: Context, msg: String) {
    // Every message uses LENGTH_SHORT; callers cannot choose a longer toast.
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Needs the fragment to be attached; requireContext throws otherwise.
 */
fun showToast(fragment: Fragment, msg: String) {
    showToast(fragment.requireContext(), msg)
}

/**
 * Renamed on the JVM: it would otherwise clash with showToast(fragment, msg).
 */
@JvmName("showToastOnFragment")
fun Fragment.showToast(msg: String) {
    showToast(this, msg)
}
