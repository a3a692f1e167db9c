/*
 * Shows a consent dialog that neither an outside touch nor back can close, with two clickable
 * spans in its body text. Clicks on the spans and on the agree and disagree buttons go to lambdas
 * the caller hands to the four setters. onCreate only wires the views to the fields, and each
 * click reads its field when it happens, so the setters may be called before or after show. An
 * unset listener makes its click do nothing.
 */
package cn.torrivex.id_photo.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import cn.torrivex.id_photo.databinding.DialogPrivacyBinding

/**
 * The first-run consent dialog. Its text links 《用户协议》 to the agreement listener and 《隐私政策》
 * to the privacy listener. Listeners are stored, so they can be set before show.
 */
class PrivacyDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Inflated in onCreate, so reading it before the dialog is created throws, since it is
     * lateinit.
     */
    private lateinit var binding: DialogPrivacyBinding
    private var agreeListener: (() -> Unit)? = null
    private var disagreeListener: (() -> Unit)? = null
    private var toPrivacyListener: (() -> Unit)? = null
    private var toAgreementListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.txtPrivacyContent.text = privacyContent()
        // Without LinkMovementMethod the spans are drawn but never receive clicks.
        binding.txtPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        binding.btnAgree.setOnClickListener { agreeListener?.invoke() }
        binding.btnDisagree.setOnClickListener { disagreeListener?.invoke() }
        // An outside touch is ignored as well, not only back.
        setCanceledOnTouchOutside(false)
        // Back cannot dismiss it: the user has to agree or disagree.
        setCancelable(false)
    }

    private fun privacyContent(): SpannableString {
        val agreement = "《用户协议》"
        val privacy = "《隐私政策》"
        val text = "欢迎使用证件照！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读" +
            agreement + "和" + privacy + "，了解我们如何收集、使用和保护您的信息。" +
            "如您同意，请点击“同意”开始使用我们的服务。"
        val content = SpannableString(text)
        // Each span's range comes from searching the built text for its marker, so the spans
        // follow the markers if the sentence around them is reworded. indexOf finds the first
        // occurrence, so a marker that appeared twice would get a span only the first time.
        val agreementStart = text.indexOf(agreement)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span to exactly the marker's characters; text
        // inserted at either edge does not join it.
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toAgreementListener?.invoke()
            }
        }, agreementStart, agreementStart + agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyStart = text.indexOf(privacy)
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toPrivacyListener?.invoke()
            }
        }, privacyStart, privacyStart + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return content
    }

    fun setAgree(listener: () -> Unit) {
        agreeListener = listener
    }

    fun setDisagree(listener: () -> Unit) {
        disagreeListener = listener
    }

    fun setToPrivacyListener(listener: () -> Unit) {
        toPrivacyListener = listener
    }

    fun setToAgreementListener(listener: () -> Unit) {
        toAgreementListener = listener
    }
}
