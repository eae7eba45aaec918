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

/**
 * Screen for one category's product list, with a language-settings header above the list and a
 * subcategories button in the floating header.
 */
class CategoryFragment :
    LceFragment<CategoryFragment.Args, SwipeRefreshLayout, CategoryData, Any, CategoryPresenter>(),
    EmptyStateListener {

    /**
     * forceAllLangs makes the presenter skip the user's preferred languages.
     * isHideToggleAndForceClub hides the header club toggle and turns the club filter on.
     */
    @Parcelize
    data class Args(
        val categoryId: String,
        val categoryName: String,
        val parentCategoryName: String?,
        val forceAllLangs: Boolean,
        val isHideToggleAndForceClub: Boolean
    ) : Parcelable

    @Inject
    lateinit var lazyPresenter: jd.a_2<CategoryPresenter>

    private val binding by viewBinding(ViewBindingFactory())

    private var currentData: CategoryData? = null

    private var contentView: LanguageSettingsHeaderView? = null

    private var displayOptions = ProductListAdapterConfig()

    override fun setData(data: CategoryData) {
        // Set before super.setData so the toggle option is already in the adapter options when the
        // base class applies the data.
        updateAdapterConfig(adapter!!.options.copy(showHeaderClubToggle = data.isShowHeaderClubToggle))
        super.setData(data)
        // Replaces the title taken from args in onViewCreated with the display name of the loaded
        // category.
        setActionBarTitles(categoryDisplayName(data.category, requireHostActivity()), args.parentCategoryName)
        // contentView exists only between onViewCreated and onDestroyView, so data must arrive
        // while the view exists.
        contentView!!.root.setVisibleOrGone(data.isShowLanguageSettingsButton)
        binding.floatingHeaderView.headerLeftBtn.setVisibleOrGone(data.hasSubcategories)
    }

    override fun setCurrentData(data: CategoryData) {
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
            args.categoryId,
            args.categoryName,
            args.parentCategoryName,
            args.isHideToggleAndForceClub
        )
    }

    override fun loadData(refresh: Boolean) {
        presenter.loadData(
            refresh,
            currentData,
            args.categoryId,
            currentData?.sortType ?: sourceType.defaultSortType,
            args.forceAllLangs,
            args.isHideToggleAndForceClub
        )
    }

    override fun getCurrentData(): CategoryData? = currentData

    override val sourceType: ProductListType = ProductListType.CATEGORY

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the header view is not kept after the view is destroyed.
        contentView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitles(args.categoryName, args.parentCategoryName)

        contentView = LanguageSettingsHeaderView(requireContext())
        subscribeUi(gc.a_2.a(contentView!!.languageSettingsBtn)) { openLanguageSettings() }
        // Index 0 puts the header before the other children of the root.
        binding.contentViewRoot.addView(contentView, 0)

        binding.floatingHeaderView.headerLeftBtn.text = getString(R.string.button_subcategies)
        subscribeUi(gc.a_2.a(binding.floatingHeaderView.headerLeftBtn)) { openCategory() }
    }

    override fun createPresenter(): CategoryPresenter = lazyPresenter.get()

    private fun openLanguageSettings() {
        presenter.openLanguageSettings()
    }

    private fun openCategory() {
        // Requires loaded data, because currentData stays null until the first setCurrentData.
        presenter.openCategory(currentData!!.category)
    }

    class ViewBindingFactory : (Fragment) -> FragmentLceRecyclerWithHeaderBinding {
        override fun invoke(fragment: Fragment): FragmentLceRecyclerWithHeaderBinding =
            FragmentLceRecyclerWithHeaderBinding.bind(fragment.requireView())
    }
}
