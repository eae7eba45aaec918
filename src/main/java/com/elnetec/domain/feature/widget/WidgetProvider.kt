/*
 * Home-screen widget receiver that answers both an option change and a periodic update by calling
 * update() on the injected widgetUpdater. It ignores the widget ids and options it is passed.
 */
package com.elnetec.domain.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import widget.AnalyticsSink
import widget.BaseWidgetProvider

class WidgetProvider : BaseWidgetProvider() {

    @Inject
    lateinit var widgetUpdater: AnalyticsSink

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        widgetUpdater.update()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        widgetUpdater.update()
    }
}
