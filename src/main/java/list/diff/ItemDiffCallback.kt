package list.diff

import androidx.recyclerview.widget.f_2
import app.browse.ListItem
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.RecentSearch

class ItemDiffCallback(private val oldData: List<ListItem>, private val newData: List<ListItem>) : f_2.b_2() {

    /**
     * Products match by name and recent searches by query; any other pair of the same class counts
     * as equal, and different classes never match.
     */
    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldData[oldItemPosition]
        val new = newData[newItemPosition]
        return when {
            old is Product && new is Product -> old.name == new.name
            old is RecentSearch && new is RecentSearch -> old.query == new.query
            old::class == new::class -> true
            else -> false
        }
    }

    /**
     * Products here compare by id rather than name, so a product whose name changed under the same
     * id passes this check but fails a().
     */
    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldData[oldItemPosition]
        val new = newData[newItemPosition]
        return when {
            old is Product && new is Product -> old.id == new.id
            old is RecentSearch && new is RecentSearch -> old.query == new.query
            old::class == new::class -> true
            else -> false
        }
    }

    override fun d(): Int {
        return newData.size
    }

    override fun e(): Int {
        return oldData.size
    }
}
