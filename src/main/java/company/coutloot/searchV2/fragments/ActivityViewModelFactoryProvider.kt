/*
 * When invoked, returns the host activity's default ViewModel factory; requireActivity throws if
 * the fragment is not attached at that moment.
 */
package company.coutloot.searchV2.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
