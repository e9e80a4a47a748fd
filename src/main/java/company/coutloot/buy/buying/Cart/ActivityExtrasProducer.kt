/*
 * Supplies the CreationExtras for a view model lookup: the given producer's extras when one is
 * passed, otherwise the activity's default creation extras.
 */
package company.coutloot.buy.buying.Cart

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity : ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
