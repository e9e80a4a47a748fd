/*
 * Bridges an EditText's TextWatcher into an RxJava Observable by pushing the text after each
 * change into a PublishSubject.
 */
package company.coutloot.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Turns typing into a stream: every change of the field's text is emitted as the whole text.
 */
object RxSearch {

    /**
     * Each call adds another watcher to the field, so each call makes a separate stream.
     */
    fun fromView(editText: EditText): Observable<String> {
        // A PublishSubject has no initial value: subscribers see only texts typed after they
        // subscribe, never the field's current text, and the stream never completes.
        val subject = PublishSubject.create<String>()
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                subject.onNext(s.toString())
            }
        })
        return subject
    }
}
