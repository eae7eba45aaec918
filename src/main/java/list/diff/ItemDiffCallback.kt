/*
 * Tells DiffUtil how an old and a new list of ListItem entries differ, so an adapter can update
 * only the changed rows. Both checks index straight into the two lists with the positions DiffUtil
 * supplies, and the list sizes come from getOldListSize and getNewListSize.
 */
package list.diff

import androidx.recyclerview.widget.DiffUtil
import app.browse.ListItem
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch

class ItemDiffCallback(private val oldData: List<ListItem>, private val newData: List<ListItem>) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldData[oldItemPosition]
        val new = newData[newItemPosition]
        return when {
            // DiffUtil only asks this after areItemsTheSame matched, so for products the ids
            // already agree and only the name decides whether the row is redrawn.
            old is Product && new is Product -> old.name == new.name
            old is RecentSearch && new is RecentSearch -> old.query == new.query
            old::class == new::class -> true
            else -> false
        }
    }

    /**
     * Products here compare by id rather than name, so a product whose name changed under the same
     * id passes this check but fails areContentsTheSame().
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldData[oldItemPosition]
        val new = newData[newItemPosition]
        return when {
            old is Product && new is Product -> old.id == new.id
            old is RecentSearch && new is RecentSearch -> old.query == new.query
            old::class == new::class -> true
            else -> false
        }
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun getOldListSize(): Int {
        return oldData.size
    }
}
