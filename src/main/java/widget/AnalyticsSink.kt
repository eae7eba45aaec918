package widget

/**
 * Redraws the home-screen widgets.
 */
interface AnalyticsSink {
    fun update()
}
