/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels created through it are
 * kept in the activity's store.
 */
package company.coutloot.productDetailsv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
