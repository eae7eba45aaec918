/*
 * Shows the shelf title and an empty-state view whose button passes control to ShelfPresenter,
 * which sends the user to login.
 */
package shelf2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.args.FlagParcelable
import app.browse.EmptyStateConfig
import app.browse.EmptyStateListener
import app.ext.setTitleFromResource
import com.elnetec.R
import com.elnetec.databinding.FragmentEmptyBinding
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding
import shelf2.HiltShelfFragment as SnoozeFeature
import com.hannesdorfmann.mosby3.mvp.MvpView
import dagger.Lazy

internal class ShelfFragment :
    SnoozeFeature<FlagParcelable, MvpView, ShelfPresenter>(R.layout.fragment_empty), EmptyStateListener {

    /**
     * Bound through requireView, so reading it before the view exists throws.
     */
    private val binding: FragmentEmptyBinding by viewBinding(
        { fragment: Fragment -> FragmentEmptyBinding.bind(fragment.requireView()) }
    )

    @Inject lateinit var lazyPresenter: Lazy<ShelfPresenter>

    /**
     * Lazy defers building the presenter until the base asks for it, so injection must be done by
     * then.
     */
    override fun createPresenter(): ShelfPresenter = lazyPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.label_shelf)

        // Sets the message, image and button label for the empty view; this fragment receives the
        // button click through onCtaClick.
        val config = EmptyStateConfig(
            R.string.empty_shelf_list,
            R.drawable.vic_custom_shelf,
            R.string.button_sign_in,
            this
        )
        binding.emptyView.bindEmptyListConfig(config)
    }

    override fun onCtaClick() {
        presenter.openShelfScreen()
    }
}
