/*
 * Returns the activity's ViewModelStore on each call, so view models looked up through it are
 * scoped to that activity.
 */
package company.coutloot.buy.buying.Cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val activity : ComponentActivity
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.activity.viewModelStore
    }
}
