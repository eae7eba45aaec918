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

/**
 * The fragment only shows an empty state whose action is signing in.
 */
internal class ShelfFragment :
    SnoozeFeature<FlagParcelable, Any, ShelfPresenter>(R.layout.fragment_empty), EmptyStateListener {

    /**
     * The binding reads requireView, so use it only once the view exists.
     */
    private val binding: FragmentEmptyBinding by by.kirich1409.viewbindingdelegate.e_2.e(
        this,
        { fragment: Fragment -> FragmentEmptyBinding.bind(fragment.requireView()) },
        i1.e_2.c()
    )

    @Inject lateinit var lazyPresenter: jd.a_2<ShelfPresenter>

    /**
     * Each presenter comes from the injected provider when the base class asks for one.
     */
    override fun createPresenter(): ShelfPresenter = lazyPresenter.get()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.label_shelf)

        val config = EmptyStateConfig(
            title = R.string.empty_shelf_list,
            icon = R.drawable.vic_custom_shelf,
            actionTitle = R.string.button_sign_in,
            listener = this
        )
        binding.emptyView.bind(config)
    }

    /**
     * The CTA is the sign-in button configured above.
     */
    override fun onCtaClick() {
        presenter.openShelfScreen()
    }
}
