/*
 * Drives a RecyclerView that lists categories, optionally preceded by a single preferred-languages
 * header row. setCategories replaces both the stored list and the header, then asks for a full
 * rebind. headerOffset shifts every category position by one while the header exists, and
 * getItemViewType, getItemCount and onBindViewHolder all depend on it. Each view type maps to its
 * own holder, and tapping a category row passes the category, its display name and
 * ItemType.CATEGORY to the constructor callback.
 */
package categories2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.categoryDisplayName
import app.ui.list.DisposableAdapter
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.ContentLangs
import com.elnetec.databinding.ItemListCategoryBinding
import com.elnetec.databinding.ItemPreferredLangsHeaderBinding
import logging.Logger
import com.jakewharton.rxbinding3.view.clicks

class CategoryListAdapter(
    private val context: Context,
    private val categoryClickListener: (category: Category, categoryName: String, itemType: ItemType) -> Unit
) : DisposableAdapter<CategoryListAdapter.BaseViewHolder>() {

    /**
     * The enum has a single value, which is passed to the click callback to say what kind of row
     * was tapped.
     */
    enum class ItemType {
        CATEGORY
    }

    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CategoryViewHolder(
        private val binding: ItemListCategoryBinding
    ) : BaseViewHolder(binding.root) {

        fun bindCategory(category: Category) {
            // The display name is computed once, so the title text and the value passed to the
            // callback are the same string.
            val categoryName = category.categoryDisplayName(context)

            // The click handler captures this bind's category and name, so a tap reports the
            // values from the most recent bind call.
            subscribeSingleSuccess(binding.root.clicks()) {
                categoryClickListener(
                    category,
                    categoryName,
                    ItemType.CATEGORY
                )
            }

            binding.title.text = categoryName
        }
    }

    inner class PreferredLangsViewHolder(
        private val binding: ItemPreferredLangsHeaderBinding
    ) : BaseViewHolder(binding.root) {
        fun bindPreferredLangs(contentLangs: ContentLangs) {
            binding.layout.presModel = contentLangs
        }
    }

    /**
     * setCategories copies the caller's elements into this list, so later changes to the caller's
     * list do not reach the adapter.
     */
    private val categories: ArrayList<Category> = ArrayList()
    /**
     * A non-null value means a header row occupies position 0.
     */
    private var preferredLangs: ContentLangs? = null

    // The preferred languages header, when present, takes the first position.
    private val headerOffset
        get() = if (preferredLangs != null) 1 else 0

    /**
     * For example, 3 categories with a header gives 4 items, and 3 without a header gives 3.
     */
    override fun getItemCount() = categories.size + headerOffset

    override fun getItemViewType(position: Int): Int {
        return when {
            // Only position 0, and only while a header exists, is a header; every other position
            // is a category.
            preferredLangs != null && position == 0 -> TYPE_PREFERRED_HEADER
            else -> TYPE_CATEGORY
        }
    }

    fun setCategories(
        categories: List<Category>,
        headerPreferredLangs: ContentLangs?,
    ) {
        // The log message is built only when at least one logging tree is present.
        if (Logger.treeCount > 0) {
            Logger.d("newDataSet with ${categories.size} elements")
        }
        this.categories.clear()
        this.categories.addAll(categories)
        preferredLangs = headerPreferredLangs
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * With a header, position 1 maps to categories[0]. The !! holds because a header holder is
     * only requested while preferredLangs is non-null.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> holder.bindCategory(categories[position - headerOffset])
            is PreferredLangsViewHolder -> holder.bindPreferredLangs(preferredLangs!!)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // An unknown viewType throws IllegalStateException through error().
        return when (viewType) {
            TYPE_CATEGORY ->
                CategoryViewHolder(
                    ItemListCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            TYPE_PREFERRED_HEADER ->
                PreferredLangsViewHolder(
                    ItemPreferredLangsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )

            else -> error("Illegal viewType = $viewType")
        }
    }

    companion object {
        /**
         * These values must stay distinct, because getItemViewType produces them and
         * onCreateViewHolder switches on them.
         */
        private const val TYPE_CATEGORY = 0
        private const val TYPE_PREFERRED_HEADER = 1
    }
}
