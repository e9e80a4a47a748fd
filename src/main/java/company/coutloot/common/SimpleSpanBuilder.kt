/*
 * Collects plain text in a StringBuilder and remembers, for each styled piece, its start and end
 * offsets together with its spans. build then copies the text into a SpannableStringBuilder and
 * attaches every span to its recorded range.
 */
package company.coutloot.common

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds one styled text from pieces: each piece may carry its own spans (colour, bold, size,
 * underline ...), which cover that piece only. Pieces are joined in the order they are added.
 */
class SimpleSpanBuilder {

    private class SpanSection(val start: Int, val end: Int, val spans: Array<out Any>)

    private val text = StringBuilder()
    private val sections = ArrayList<SpanSection>()

    /** Plain text, no styling. */
    fun addInitialText(initialText: String?): SimpleSpanBuilder {
        text.append(initialText)
        return this
    }

    fun append(piece: String?, vararg spans: Any): SimpleSpanBuilder {
        val start = text.length
        text.append(piece)
        // Offsets are taken before and after the append: after "Size : " (7 chars), appending "M"
        // with bold records 7 to 8. Pieces with no spans record nothing.
        if (spans.isNotEmpty()) sections.add(SpanSection(start, text.length, spans))
        return this
    }

    /** The piece, styled, then a space. */
    fun appendWithSpace(piece: String?, vararg spans: Any): SimpleSpanBuilder =
        appendWithChar(piece, " ", *spans)

    /** The piece, styled, then the unstyled separator, e.g. "Size : M" + "  |  ". */
    fun appendWithChar(piece: String?, separator: String, vararg spans: Any): SimpleSpanBuilder {
        append(piece, *spans)
        // The separator goes in after the piece's range was recorded, so it never takes the
        // piece's style.
        text.append(separator)
        return this
    }

    fun build(): SpannableStringBuilder {
        val built = SpannableStringBuilder(text)
        for (section in sections) {
            for (span in section.spans) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at a piece's edges unstyled; a
                // span object attaches to one range only, so each piece needs its own span
                // instances.
                built.setSpan(span, section.start, section.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return built
    }
}
