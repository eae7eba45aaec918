/*
 * Shows one category's products as a swipe-to-refresh list with a language-settings header and a
 * floating subcategories button. Args come from the fragment arguments. loadData sends them,
 * together with the last data and its sort, to CategoryPresenter, and the result returns through
 * setData and bindData. The header view is created in onViewCreated, toggled in setData and
 * released in onDestroyView, so setData needs a live view.
 */
package category

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.browse.EmptyStateConfig
import app.browse.EmptyStateListener
import app.browse.ProductListAdapterConfig
import app.ext.categoryDisplayName
import app.ext.requireHostActivity
import app.ext.setActionBarTitles
import app.ext.setVisibleOrGone
import app.model.ProductListType
import app.ui.widget.LanguageSettingsHeaderView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import productlist2.ProductListView
import category.HiltCategoryFragment as LceFragment

class CategoryFragment :
    LceFragment<CategoryFragment.Args, SwipeRefreshLayout, CategoryData, ProductListView<CategoryData>, CategoryPresenter>(),
    EmptyStateListener {

    @Parcelize
    data class Args(
        val categoryId: String,
        val categoryName: String,
        val parentCategoryName: String?,
        val forceAllLangs: Boolean,
        val isHideToggleAndForceClub: Boolean
    ) : Parcelable

    /**
     * Resolved only in createPresenter, so the presenter is built on first request.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<CategoryPresenter>

    private val binding by viewBinding(ViewBindingFactory())

    /**
     * Latest data from bindData, null until the first one arrives.
     */
    private var currentData: CategoryData? = null

    private var contentView: LanguageSettingsHeaderView? = null

    private var displayOptions = ProductListAdapterConfig()

    override fun setData(data: CategoryData) {
        // Copies the current adapter options, changing only the club-toggle flag, before the base
        // class receives the data.
        setAdapterConfig(adapter!!.options.copy(isShowHeaderClubToggle = data.isShowHeaderClubToggle))
        super.setData(data)
        // Replaces the argument name set in onViewCreated with the loaded category's display name.
        setActionBarTitles(data.category.categoryDisplayName(requireHostActivity()), getParcelable().parentCategoryName)
        contentView!!.root.setVisibleOrGone(data.isShowLanguageSettingsButton)
        // The subcategories button appears only when the category has children.
        binding.floatingHeaderView.headerLeftBtn.setVisibleOrGone(data.hasSubcategories)
    }

    override fun bindData(data: CategoryData) {
        this.currentData = data
    }

    override val emptyStateConfig: EmptyStateConfig = EmptyStateConfig(
        R.string.empty_category_list,
        R.drawable.vic_view_headline,
        R.string.button_empty_category,
        this
    )

    override val adapterConfig
        get() = displayOptions

    override fun onCtaClick() {
        presenter.openProductList(
            getParcelable().categoryId,
            getParcelable().categoryName,
            getParcelable().parentCategoryName,
            getParcelable().isHideToggleAndForceClub
        )
    }

    /**
     * Reuses the sort type of the data on screen, else the CATEGORY default, so reloads keep the
     * chosen sort.
     */
    override fun loadData(refresh: Boolean) {
        presenter.loadData(
            refresh,
            currentData,
            getParcelable().categoryId,
            currentData?.getSortType() ?: getSortingSource().defaultSortType,
            getParcelable().forceAllLangs,
            getParcelable().isHideToggleAndForceClub
        )
    }

    override fun provideData(): CategoryData? = currentData

    override fun getSortingSource(): ProductListType = ProductListType.CATEGORY

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the header with the view, so setData must not run again until onViewCreated
        // recreates it.
        contentView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitles(getParcelable().categoryName, getParcelable().parentCategoryName)

        contentView = LanguageSettingsHeaderView(requireContext())
        subscribeNoError(contentView!!.languageSettingsBtn.clicks()) { openLanguageSettings() }
        // Index 0 places the header before every other child of the content root.
        binding.contentViewRoot.addView(contentView, 0)

        binding.floatingHeaderView.headerLeftBtn.text = getString(R.string.button_subcategies)
        subscribeNoError(binding.floatingHeaderView.headerLeftBtn.clicks()) { openCategory() }
    }

    override fun createPresenter(): CategoryPresenter = lazyPresenter.get()

    private fun openLanguageSettings() {
        presenter.openLanguageSettings()
    }

    private fun openCategory() {
        // Requires bindData to have run first.
        presenter.openCategory(currentData!!.category)
    }

    /**
     * Binds to the view the fragment already inflated instead of inflating a new one.
     */
    class ViewBindingFactory : (Fragment) -> FragmentLceRecyclerWithHeaderBinding {
        override fun invoke(fragment: Fragment): FragmentLceRecyclerWithHeaderBinding =
            FragmentLceRecyclerWithHeaderBinding.bind(fragment.requireView())
    }
}
