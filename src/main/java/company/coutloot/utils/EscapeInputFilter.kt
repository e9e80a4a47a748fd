/*
 * InputFilter that removes blocked characters from each edit as it is typed or pasted.
 */
package company.coutloot.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops every character of [blockedChars] from typed or pasted text.
 */
class EscapeInputFilter(private val blockedChars: String) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Only the inserted range start..end is checked, e.g. inserting "a#b" with "#" blocked
        // gives "ab"; the result is plain text without the source's spans.
        val kept = source.subSequence(start, end).filterNot { blockedChars.contains(it) }
        // null keeps the input as typed
        return if (kept.length == end - start) null else kept
    }
}
