/*
 * Always returns the activity's default view model factory, for callers that expect a
 * factory-producing lambda.
 */
package company.coutloot.chatRevamp

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
