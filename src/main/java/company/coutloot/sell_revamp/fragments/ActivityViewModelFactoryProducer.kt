/*
 * Returns the host activity's default ViewModel factory, read on each call, so the fragment must
 * be attached when invoked.
 */
package company.coutloot.sell_revamp.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override
    operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
