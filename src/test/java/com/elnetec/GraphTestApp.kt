package com.elnetec

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application with the app's DI graph (DaggerAppComponent) and without the start's work
 * (AppStarter): services, receivers and screens built under it get their members from the graph.
 * For Robolectric tests: @Config(application = GraphTestApp::class).
 */
class GraphTestApp : Application(), GeneratedComponentManager<Any> {
    private val component by lazy {
        DaggerAppComponent.builder().applicationContextModule(ApplicationContextModule(this)).build()
    }

    override fun generatedComponent(): Any = component
}
