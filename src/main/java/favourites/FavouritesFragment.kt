/*
 * Shows the favourites screen to anonymous users as an empty state on the shared empty layout. The
 * state has a message, an icon and a sign-in button. The fragment registers itself as the
 * empty-state listener, so a tap on the button reaches onCtaClick. onCtaClick asks the presenter
 * to start sign-in, which later returns the user to favourites.
 */
package favourites

import android.os.Bundle
import android.view.View
import app.args.FlagParcelable
import app.browse.EmptyStateConfig
import app.browse.EmptyStateListener
import app.ext.setTitleFromResource
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentEmptyBinding
import dagger.Lazy
import javax.inject.Inject
import com.hannesdorfmann.mosby3.mvp.MvpView

class FavouritesFragment :
    HiltBaseFragment<FlagParcelable, MvpView, FavouritesPresenter>(R.layout.fragment_empty),
    EmptyStateListener {

    @Inject
    lateinit var lazyPresenter: Lazy<FavouritesPresenter>

    /**
     * The binding reads requireView(), so it is valid only from onViewCreated until the view is
     * destroyed.
     */
    private val binding by viewBinding { fragment: FavouritesFragment ->
        FragmentEmptyBinding.bind(fragment.requireView())
    }

    override fun createPresenter() = lazyPresenter.get()

    override fun onCtaClick() {
        presenter.openFavouritesList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_favourites)
        // Arguments in order: empty-list message, icon, call-to-action label, and this fragment as
        // the click listener.
        binding.emptyView.bindEmptyListConfig(
            EmptyStateConfig(
                R.string.empty_anon_favourites_list,
                R.drawable.vic_favorite,
                R.string.button_sign_in,
                this
            )
        )
    }
}
