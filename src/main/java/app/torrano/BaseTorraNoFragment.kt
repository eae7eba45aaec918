/*
 * Base fragment for the kids account adding steps. It titles each screen, adds a close action to
 * the options menu and sends that action to the presenter, which asks the host to show its
 * content. Subclasses supply the layout and a presenter derived from TorraNoPresenter.
 */
package app.torrano

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.ext.setTitleFromResource
import com.elnetec.R
import com.elnetec.presentation.common.base.view.BaseTrackedFragment

abstract class BaseTorraNoFragment<A : Parcelable,
        V : TorraNoView,
        P : TorraNoPresenter<V>>(@LayoutRes private val layoutId: Int) : BaseTrackedFragment<A, V, P>(layoutId),
    TorraNoView {

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == R.id.close) {
        presenter.closeDialog()
        true
    } else {
        super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.button_add_kids_account)
        // Needed for onCreateOptionsMenu to be called, and with it the close item.
        setHasOptionsMenu(true)
    }

    /**
     * Fills the step label's placeholders in order. For example, stepCount 2 and steps 4 pass 2
     * and then 4 to the format string.
     */
    fun TextView.setStepProgress(stepCount: Int, steps: Int) {
        text = String.format(getString(R.string.kids_step_label), stepCount, steps)
    }
}
