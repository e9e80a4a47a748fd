/*
 * Hands out the host activity's ViewModelStore, so ViewModels obtained through it outlive the
 * fragment.
 */
package company.coutloot.sell_revamp.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override
    fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
