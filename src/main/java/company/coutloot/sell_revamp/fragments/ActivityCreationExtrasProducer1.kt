/*
 * Yields CreationExtras for an activity-scoped ViewModel, preferring the supplied producer's
 * result over the activity's default extras.
 */
package company.coutloot.sell_revamp.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer1(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val fragment: Fragment
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        // The activity is looked up on every call, so the fragment must be attached at that
        // moment.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
