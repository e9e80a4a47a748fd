/*
 * Supplies CreationExtras for a ViewModel. It uses the caller's producer when one is given, and
 * otherwise the host activity's defaults, which needs an attached fragment.
 */
package company.coutloot.searchV2.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
