/*
 * Supplies the CreationExtras used to build a ViewModel scoped to the fragment's host activity.
 */
package company.coutloot.sell_revamp.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override
    fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls back to the activity's defaults;
        // requireActivity throws if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
