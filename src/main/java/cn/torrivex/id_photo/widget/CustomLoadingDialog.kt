/*
 * Shows a loading dialog that the user cannot dismiss, with a message in its inflated layout,
 * which setMessage only stores until onCreate copies it into the view.
 */
package cn.torrivex.id_photo.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import cn.torrivex.id_photo.databinding.DialogLoadingCustomBinding

class CustomLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private lateinit var binding: DialogLoadingCustomBinding
    private var _msg: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvMsg.text = _msg
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Has no visible effect once the dialog has been created, because only _msg changes.
     */
    fun setMessage(msg: String) {
        _msg = msg
    }
}
