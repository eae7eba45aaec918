/*
 * Supplies the row a paginated list shows while more items load: it inflates item_loading into a
 * bare view holder.
 */
package productlist2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.inflateLayout
import com.paginate.recycler.LoadingListItemCreator

class LoadingItemAdapter() : LoadingListItemCreator {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            LoadingViewHolder(parent.inflateLayout(com.elnetec.R.layout.item_loading))

    /**
     * The loading row is static, so binding has nothing to set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
