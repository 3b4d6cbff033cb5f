/*
 * Collapses a TextView to two lines ending in a tappable suffix and expands it back.
 * setMainContent, setSuffix and suffixColor only store state; the view changes only through
 * collapse or toggle. collapsedText measures with StaticLayout built from the view's own paint and
 * spacing, trims the main text until text plus suffix fits, and then places the span.
 */
package com.elrodex.unisearch.reform

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Shows a text either in full or cut to [collapsedLines] lines that end with a suffix such as
 * "...展示全文"; toggle() switches between the two.
 */
class TextViewSuffixWrapper(val textView: TextView) {
    private val collapsedLines = 2
    private var mainContent: CharSequence = ""
    private var suffixText: CharSequence? = null
    private var suffixSpan: ClickableSpan? = null
    /**
     * These are offsets within the suffix, which collapsedText shifts by the kept length.
     */
    private var suffixFrom = 0
    private var suffixTo = 0
    private var collapsed = false

    val suffix: CharSequence? get() = suffixText

    /** Runs on a change made with animation; null changes without one. */
    var transition: Transition? = AutoTransition()

    fun setMainContent(content: String) {
        mainContent = content
    }

    fun setSuffix(suffix: String) {
        suffixText = suffix
    }

    /**
     * Colours suffix characters [fromIndex, toIndex) and makes them clickable.
     */
    fun suffixColor(fromIndex: Int, toIndex: Int, @ColorRes color: Int, listener: (View) -> Unit) {
        val colorValue = ContextCompat.getColor(textView.context, color)
        // toIndex must not pass the suffix's length, or setSpan throws when collapsing.
        suffixFrom = fromIndex
        suffixTo = toIndex
        suffixSpan = object : ClickableSpan() {
            override fun onClick(widget: View) = listener(widget)

            // Only the colour is set and super is not called, so the suffix gets no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorValue
            }
        }
        // Without LinkMovementMethod a ClickableSpan gets no taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A view not measured yet is cut after its first layout, once that layout is done.
     */
    fun collapse(animation: Boolean = true) {
        // Set before a possibly deferred show, so a toggle right after expands.
        collapsed = true
        // post runs the text change after the layout pass that first gives the view its width.
        if (textView.width > 0) show(animation, collapsedText())
        else textView.doOnLayout { textView.post { show(animation, collapsedText()) } }
    }

    private fun expand(animation: Boolean) {
        collapsed = false
        show(animation, mainContent)
    }

    fun toggle(animation: Boolean = true) = if (collapsed) expand(animation) else collapse(animation)

    private fun show(animation: Boolean, text: CharSequence) {
        val parent = textView.parent
        if (animation && transition != null && parent is ViewGroup) {
            TransitionManager.beginDelayedTransition(parent, transition)
        }
        textView.text = text
    }

    /**
     * The longest start of the text that, followed by the suffix, fits in collapsedLines lines;
     * the whole text when it fits by itself.
     */
    private fun collapsedText(): CharSequence {
        // This is the room inside compound padding; e.g. 600 px with 24 px each side leaves 552.
        val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        // Text that fits is returned bare, with no suffix and no span.
        if (lineCount(mainContent, width) <= collapsedLines) return mainContent
        val suffix = suffixText ?: ""
        // Offset after the second line, the most main text that can stay.
        var end = layout(mainContent, width).getLineEnd(collapsedLines - 1)
        // Example: line two ends at 40 and the 7-character suffix "...展示全文" spills onto a third
        // line, so end drops until the join fits, say 33. At 0 only the suffix remains.
        while (end > 0 && lineCount(mainContent.subSequence(0, end).toString() + suffix, width) > collapsedLines) end--
        val text = SpannableStringBuilder(mainContent.subSequence(0, end)).append(suffix)
        // With end 33 and suffixColor(3, 7), the span covers 36 to 40, the four characters after
        // the dots.
        suffixSpan?.let { text.setSpan(it, end + suffixFrom, end + suffixTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return text
    }

    /**
     * StaticLayout.Builder needs API 23; spacing and font padding match the view so line counts
     * agree with what it draws.
     */
    private fun layout(text: CharSequence, width: Int) =
        StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

    private fun lineCount(text: CharSequence, width: Int) = layout(text, width).lineCount
}
