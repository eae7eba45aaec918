/*
 * Application that, on process creation, hands setup to an injected AppInitializer and forwards
 * process lifecycle events (created, started, stopped) to an injected AppLifecycleObserver; those
 * events arrive only after something adds this object as an observer of a lifecycle.
 */
package com.elnetec

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.multidex.MultiDexApplication
import app.lifecycle.AppLifecycleObserver
import timber.log.Timber

@SuppressLint("Registered")
open class App : MultiDexApplication(), LifecycleObserver {

    lateinit var appLifecycleListener: AppLifecycleObserver

    /**
     * Must be assigned before onCreate runs, because initializeApp reads it there and an unset
     * lateinit throws.
     */
    lateinit var appInitializer: AppInitializer

    protected open fun initializeApp() {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("initialize")
        }
        appInitializer.initialize(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onAppCreated() {
        appLifecycleListener.onAppCreated(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppInBackground() {
        appLifecycleListener.onAppBackground(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppInForeground() {
        appLifecycleListener.onAppForeground(this)
    }

    override fun onCreate() {
        super.onCreate()
        initializeApp()
    }
}
