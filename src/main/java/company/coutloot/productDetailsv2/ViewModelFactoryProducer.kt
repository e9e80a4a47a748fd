/*
 * Supplies the activity's default ViewModel factory on each call, as a function that can be passed
 * wherever a factory producer is expected.
 */
package company.coutloot.productDetailsv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
