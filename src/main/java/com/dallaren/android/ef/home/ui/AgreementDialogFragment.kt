/*
 * Shows the user agreement dialog: title text plus HTML content whose links become underline-free
 * clickable spans that open agreement pages through SmartRouteHelper. setData must run before the
 * view is created, because createContentView reads title and content only once. Disagreeing
 * records a click event and finishes the host activity. Agreeing records acceptance in HomeConfig,
 * calls the stored listener, then dismisses.
 */
package com.dallaren.android.ef.home.ui

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.selrirex.android.network.api.HostApiDelegator
import com.dallaren.android.ef.baseapp.SmartRouteHelper
import com.dallaren.android.ef.home.HomeConfig
import com.dallaren.android.ef.home.R
import com.dallaren.android.ef.home.tracker.HomeTracker
import com.dallaren.android.ef.ui.dialog.SafeDialogFragment

class AgreementDialogFragment : SafeDialogFragment() {

    fun interface AgreementListener {
        fun onAgreed()
    }

    private var title: String? = null
    private var content: String? = null
    private var callback: AgreementListener? = null

    /**
     * The listener stored here is called only from the agree button handler below.
     */
    fun setOnDismissListener(listener: AgreementListener?) {
        this.callback = listener
    }

    fun getCallback(): AgreementListener? = callback

    fun setData(title: String?, content: String?) {
        this.title = title
        this.content = content
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_agreement, container, false)

        val tvTitle: TextView = view.findViewById(R.id.tvAgreementTitle)
        val tvContent: TextView = view.findViewById(R.id.tvAgreementContent)
        // Without LinkMovementMethod, taps on the ClickableSpans set later would not reach their
        // onClick.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        title?.let { tvTitle.text = it }
        content?.let {
            // Html.fromHtml turns anchor tags into URLSpans, which applyClickableSpans then
            // replaces.
            tvContent.text = Html.fromHtml(it)
            applyClickableSpans(tvContent)
        }

        view.findViewById<Button>(R.id.notAgreeBtn).setOnClickListener {
            HomeTracker.trackPersonalInfoClick("disagree")
            activity?.finish()
        }

        view.findViewById<Button>(R.id.agreeBtn).setOnClickListener {
            // Acceptance is recorded before the listener runs, so the listener sees the agreement
            // as already accepted.
            HomeConfig.onAgreementAccepted()
            getCallback()?.onAgreed()
            dismiss()
        }

        return view
    }

    /**
     * Reads the URLSpan ranges from the parsed text and copies that text into a builder. It clears
     * every span from the builder, including HTML styling, and adds one ClickableSpan over each
     * former URLSpan range.
     */
    private fun applyClickableSpans(textView: TextView) {
        val spannableString = textView.text as Spannable
        val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        val spannableBuilder = SpannableStringBuilder(textView.text)
        spannableBuilder.clearSpans()

        for (urlSpan in urlSpans) {
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Positions come from the original spannable, which still holds the URLSpans
                    // after the TextView's text is replaced by the builder.
                    val start = spannableString.getSpanStart(urlSpan)
                    val end = spannableString.getSpanEnd(urlSpan)
                    val text = extractAgreementName(start, end, textView.text.toString())
                    var url = urlSpan.url
                    // For an empty href, the target is chosen by comparing the trimmed link text
                    // with the user protocol and privacy policy strings. If the text matches
                    // neither, url stays empty.
                    if (url.isEmpty()) {
                        if (text == getString(R.string.ef_common_ui_user_protocol)) {
                            url = HostApiDelegator.getEfUrl() + "/agreement/user"
                        } else if (text == getString(R.string.ef_common_ui_privacy_policy)) {
                            url = HostApiDelegator.getEfUrl() + "/agreement/privacy"
                        }
                    }
                    context?.let {
                        SmartRouteHelper.openUri(it, url)
                    }
                }

                override fun updateDrawState(paint: TextPaint) {
                    super.updateDrawState(paint)
                    // super keeps the link colour. Only the underline is turned off.
                    paint.isUnderlineText = false
                }
            }
            spannableBuilder.setSpan(
                clickableSpan,
                spannableString.getSpanStart(urlSpan),
                spannableString.getSpanEnd(urlSpan),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableBuilder
    }

    /**
     * 提取协议名称：截取 [start, end) 的文本并去掉首尾各一个字符
     */
    private fun extractAgreementName(start: Int, end: Int, text: String): String {
        // Example: start 3 and end 9 give a 6-character link text. The method returns its
        // characters 1 to 4, dropping the first and last.
        val linkText = text.substring(start, end)
        return linkText.substring(1, linkText.length - 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
