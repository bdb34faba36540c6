/*
 * Clickable span for the agreement text: a tap opens a web page titled with the span's own text,
 * at AppSettings.agreementUrl or a fixed fallback address when that is null.
 */
package app.photopicker

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import app.core.Navigator
import app.qrscan.AppSettings

class AgreementSpan(private val text: SpannableString) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        Navigator.startWebActivity(
            context,
            false,
            text.toString(),
            AppSettings.agreementUrl ?: "http://web.company.example/agreement.jsp",
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Only the color is set, and the base method is not called, so the link is drawn without
        // an underline.
        ds.color = ds.linkColor
    }
}
