/*
 * Builds a two-button confirmation from DialogCommonBinding. Neither button closes the dialog on
 * its own: each runs its listener, if one is set, so a listener has to call dismiss itself.
 */
package cn.torrivex.id_photo.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import cn.torrivex.id_photo.databinding.DialogCommonBinding

/**
 * A confirm dialog with agree and disagree buttons. Type, texts and listeners are only stored and
 * copied into the views in onCreate, so set them before show.
 */
class CommonDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private lateinit var binding: DialogCommonBinding
    private var _type = 0
    private var _title: String? = null
    private var _content: String? = null
    private var agreeListener: (() -> Unit)? = null
    private var disagreeListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = _title
        binding.tvContent.text = _content
        // Any type other than 0 shows the content, not only 1; a null content leaves the view
        // empty.
        binding.tvContent.visibility = if (_type == 0) View.GONE else View.VISIBLE
        binding.btnAgree.setOnClickListener { agreeListener?.invoke() }
        binding.btnDisagree.setOnClickListener { disagreeListener?.invoke() }
    }

    /**
     * 0 shows the title only (content hidden), 1 shows the title and the content.
     */
    fun setType(type: Int) {
        _type = type
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument lands here, so only the view's
     * text changes, not the window title.
     */
    fun setTitle(title: String) {
        _title = title
    }

    fun setContent(content: String) {
        _content = content
    }

    fun setAgree(listener: () -> Unit) {
        agreeListener = listener
    }

    fun setDisagree(listener: () -> Unit) {
        disagreeListener = listener
    }
}
