/*
 * Shows the content languages as a checkable list, using a retaining LCE view state. The
 * presenter's loadData builds a LanguagesPresModel, which arrives through setData, is stored in
 * model and is pushed into the adapter. A tap in the adapter goes through applyLanguageToggle to
 * presenter.updateLanguages together with the stored model. A swipe refresh reloads with the
 * refresh flag set. The adapter exists only between onViewCreated and onDestroyView, and setData
 * relies on it being there.
 */
package app.languages

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.ext.applyDefaultVerticalPadding
import app.ext.getFragmentColor
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.ui.list.CheckableAdapter
import app.ui.swiperefresh.refreshEvents
import by.kirich1409.viewbindingdelegate.viewBinding
import presentation.decoration.DividerItemDecoration
import com.elnetec.R
import com.elnetec.databinding.FragmentLceRecyclerBinding
import javax.inject.Inject
import app.languages.HiltLanguagesFragment as BaseSwipeRefreshFragment
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.LceViewState
import com.hannesdorfmann.mosby3.mvp.viewstate.lce.data.RetainingLceViewState

class LanguagesFragment :
    BaseSwipeRefreshFragment<FlagParcelable, SwipeRefreshLayout, LanguagesPresModel, LanguagesView, LanguagesPresenter>(
        R.layout.fragment_lce_recycler
    ),
    LanguagesView {

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<LanguagesPresenter>

    private val binding by viewBinding(ViewBindingFactory())

    private var model: LanguagesPresModel? = null

    private var adapter: CheckableAdapter? = null

    /**
     * Does nothing until a model has arrived, because updateLanguages needs the list as it was
     * before the toggle to rebuild the full preferred set.
     */
    private fun applyLanguageToggle(state: ContentLangAndCheckState) = model?.let {
        presenter.updateLanguages(it, state)
    }

    override fun createPresenter() = lazyPresenter.get()

    override fun createViewState(): LceViewState<LanguagesPresModel, LanguagesView> = RetainingLceViewState()

    /**
     * Throws if no model has been set yet.
     */
    override fun getData() = model!!

    override fun setData(data: LanguagesPresModel) {
        model = data
        adapter!!.submitItems(data.contentLangsAndCheckStates)
    }

    override fun loadData(loading: Boolean) = presenter.loadData(loading)

    override fun onDestroyView() {
        // Dropped with the view so the adapter is not kept past the view's life; onViewCreated
        // builds a new one.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.pref_languages_preferred_languages_title)
        // Each swipe-refresh event reloads with the refresh flag set to true.
        subscribeSingleSuccess(contentView.refreshEvents()) { loadData(true) }

        // Each item event arrives as a ContentLangAndCheckState and is forwarded to the presenter.
        adapter = CheckableAdapter { applyLanguageToggle(it) }

        with(binding) {
            recyclerView.applyDefaultVerticalPadding()
            recyclerView.setHasFixedSize(false)
            recyclerView.adapter = adapter
            // Index 0 puts the divider ahead of any other decoration.
            recyclerView.addItemDecoration(DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider), 0)
            recyclerView.layoutManager = LinearLayoutManager(requireHostActivity())
            container.setBackgroundColor(getFragmentColor(R.color.themed_window_bg))
        }
    }

    /**
     * Binds to the fragment's already inflated view, so it only works once the view exists;
     * requireView throws otherwise.
     */
    class ViewBindingFactory : (Fragment) -> FragmentLceRecyclerBinding {
        override fun invoke(fragment: Fragment): FragmentLceRecyclerBinding = FragmentLceRecyclerBinding.bind(fragment.requireView())
    }
}
