/*
 * Observes LiveData with the activity as lifecycle owner, passing each value, null included, to
 * callBack.
 */
package company.coutloot.common.xtensions

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> AppCompatActivity.observe(liveData: LiveData<T>, callBack: (T) -> Unit) {
    return liveData.observe(this, Observer {
        callBack(it)
    })
}
