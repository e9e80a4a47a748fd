/*
 * Bare RecyclerView holder wrapping an item view, with no extra fields.
 */
package company.coutloot.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(view: View) : RecyclerView.ViewHolder(view)
