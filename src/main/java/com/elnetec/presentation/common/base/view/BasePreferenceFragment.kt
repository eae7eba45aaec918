package com.elnetec.presentation.common.base.view

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.preference.Preference
import app.args.FragmentArgsHolder
import com.elnetec.presentation.common.base.mosby.MvpPreferenceFragment
import app.ext.trackFragment
import app.ui.feedback.ErrorMessageProvider
import javax.inject.Inject
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.notification.base.SchedulersProvider
import app.view.BrowseView

abstract class BasePreferenceFragment<A : Parcelable, V : MvpView, P : MvpPresenter<V>> : MvpPreferenceFragment<V, P>(),
    FragmentArgsHolder<A> {

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var appTracker: BrowseView

    /**
     * Built once on first use; a null from createParcelable() throws NullPointerException at that
     * point.
     */
    private val lazyParcelable: Lazy<A> = lazy { createParcelable()!! }

    /**
     * Supplies the initialization parameters: think of [Parcelable] as of constructor parameters.
     * By default they are read from the fragment arguments. Must not return null.
     */
    open fun createParcelable(): A? {
        return getFragmentArgs<A>()
    }

    /**
     * Finds the preference whose key is the given string resource; it must exist.
     */
    protected fun findPreference(@StringRes keyResId: Int) : Preference {
        val string = getString(keyResId)
        // Throws NullPointerException when no preference has this key, so a wrong key fails right
        // at the lookup.
        return findPreference<Preference>(string)!!
    }

    /**
     * Whether the fragment is reported to [appTracker] in [onResume].
     */
    protected open fun shouldTrackOnResume(): Boolean = trackOnResume
    private var trackOnResume: Boolean = true

    override fun onResume() {
        super.onResume()
        // Checked after super.onResume(), so only a resumed fragment is reported to appTracker.
        if (shouldTrackOnResume()) {
            trackFragment(appTracker)
        }
    }
}
