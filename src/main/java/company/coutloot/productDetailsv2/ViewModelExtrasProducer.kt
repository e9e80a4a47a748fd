/*
 * Supplies ViewModel creation extras: it uses the given producer's result when a producer is
 * passed, and otherwise falls back to the activity's default extras.
 */
package company.coutloot.productDetailsv2

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
