package company.coutloot.common.xtensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

// function to call observe with viewLifecycleOwner
fun <T> Fragment.observe(liveData: LiveData<T>, body: (T) -> Unit){
    // Uses the view lifecycle, not the fragment's, so observers end with the view; calling this
    // before onCreateView or after onDestroyView throws.
    liveData?.observe(this.viewLifecycleOwner) {
        // Null values are dropped, so body never sees null even for a nullable T.
        if(it!=null)
        body(it)
    }
}
