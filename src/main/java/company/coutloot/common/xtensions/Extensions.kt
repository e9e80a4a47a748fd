package company.coutloot.common.xtensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collection runs only while the lifecycle is at least STARTED; it is cancelled on stop and
 * restarted from a fresh collect on each start.
 */
fun <T> Flow<T>.collectWhenStarted(lifecycle: Lifecycle, action: suspend (value: T) -> Unit) {
    lifecycle.coroutineScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect(action)
        }
    }
}

/**
 * Observes for as long as the owner lives; every value, null included, reaches body.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(owner) { body(it) }
}
