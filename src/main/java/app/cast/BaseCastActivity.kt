/*
 * Base activity for hosts with a cast button in the options menu. It uses StateSaver to save and
 * restore the activity's state across recreation.
 */
package app.cast

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.host.BaseHostActivity
import app.host.HostContract
import com.elnetec.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.evernote.android.state.StateSaver

abstract class BaseCastActivity<V : HostContract, P : CastPresenter<V>> : BaseHostActivity<V, P>() {

    private var mediaRouteMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base host setup is done before the saved state is
        // restored into this activity.
        StateSaver.restoreInstanceState(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_cast, menu)
        mediaRouteMenuItem = menu.findItem(R.id.mediaRoute)
        try {
            // Turns the inflated mediaRoute item into the cast route button. This can throw, for
            // example when cast support cannot start.
            CastButtonFactory.setUpMediaRouteButton(applicationContext, menu, R.id.mediaRoute)
        } catch (e: Exception) {
            // the menu is shown without the cast button when setup fails
        }
        // Returning true shows the menu even when the cast button setup failed.
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        StateSaver.saveInstanceState(this, outState)
    }
}
