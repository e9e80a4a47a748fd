/*
 * Hands out the activity's default ViewModelProvider.Factory each time it is invoked, for use as a
 * lazy factory producer.
 */
package company.coutloot.buy.buying.Cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val activity : ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return this.activity.defaultViewModelProviderFactory
    }
}
