/*
 * Turns a text view into a send-code button. A click calls the supplied predicate and, on true,
 * disables the view and starts a countdown. A Runnable reposted on the view's own handler drives
 * the countdown once a second.
 */
package cn.torrivex.id_photo.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The get-code button. A click runs the listener; only when it returns true (a code was sent) the
 * view counts down 60 s, disabled and showing "<n>s", then shows "获取验证码" again.
 */
class VerCodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var listener: (() -> Boolean)? = null

    /**
     * Seconds still to show; the countdown ends when it reaches 0.
     */
    private var remaining = 0

    private val tick = object : Runnable {
        override fun run() {
            // Starting from 60, the first run shows 60s and reposts, and later runs show 59s down
            // to 1s. The 61st run sees 0 and restores the label, so the button is back after 60
            // seconds.
            if (remaining > 0) {
                text = "${remaining}s"
                remaining--
                postDelayed(this, 1000)
            } else {
                text = "获取验证码"
                isEnabled = true
            }
        }
    }

    init {
        setOnClickListener {
            if (listener?.invoke() == true) {
                isEnabled = false
                remaining = 60
                tick.run()
            }
        }
    }

    fun setListener(listener: () -> Boolean) {
        this.listener = listener
    }
}
