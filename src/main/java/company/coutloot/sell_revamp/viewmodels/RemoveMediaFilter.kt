/*
 * Stateless predicate that matches every media item not marked selected.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.sell_revamp.model.MediaItem

object RemoveMediaFilter : (MediaItem) -> Boolean {
    override fun invoke(item: MediaItem): Boolean {
        return !item.isSelected
    }
}
