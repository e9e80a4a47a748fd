/*
 * Returns the activity's own ViewModelStore, so view models created through it are scoped to that
 * activity.
 */
package company.coutloot.chatRevamp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
