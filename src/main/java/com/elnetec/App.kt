package com.elnetec

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle.AppLifecycleObserver

@SuppressLint("Registered")
open class App : k0.b_2(), LifecycleObserver {

    lateinit var appLifecycleListener: AppLifecycleObserver

    lateinit var appInitializer: AppInitializer

    protected open fun initializeApp() {
        val log = vj.a_2.a
        if (log.r() > 0) {
            log.n("initialize")
        }
        appInitializer.initialize(this)
    }

    /**
     * These handlers only fire after AppStarter adds this app as an observer of
     * ProcessLifecycleOwner.
     */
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

    /**
     * appInitializer must already be assigned before this runs. Reading a lateinit property before
     * it is set throws.
     */
    override fun onCreate() {
        super.onCreate()
        initializeApp()
    }
}
