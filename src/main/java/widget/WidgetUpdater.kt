/*
 * Refreshes every placed instance of WidgetProvider from the currently played playlist, or shows
 * an empty prompt when nothing is played. For a playlist, updateWidgetInstance reads the
 * instance's size options and picks a width and height by orientation. populateViews then sets the
 * texts, media-button intents, play/pause icon and cover, and applyLayout hides what doesn't fit
 * before the views are pushed. Each update inflates fresh RemoteViews, so every visibility and
 * click target is set again each time.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.RemoteViews
import androidx.media.session.MediaButtonReceiver
import app.image.ImageLoader
import app.navigation.Navigator
import app.navigation.PendingIntents
import app.playback.PlaybackStatus
import app.ext.dpToPx
import app.ext.runOnMainThread
import app.ext.setRemoteImageResource
import app.state.OptionalStateSource
import com.elnetec.R
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.widget.WidgetProvider
import display.DisplayMetrics2
import playlist.Playlist

class WidgetUpdater(
    private val context: Context,
    private val picsLoader: ImageLoader,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playStateManager: PlayStateManager
) : AnalyticsSink {

    private val appWidgetManager = AppWidgetManager.getInstance(context)

    /**
     * The stacked layout needs 14 + 14 + 52 = 80 dp. Below that, bottomText is dropped. Below 66
     * dp, which leaves out the middle padding, R.id.title is dropped too.
     */
    private fun applyTextVisibility(views: RemoteViews, height: Int) {
        val topAndBottomPadding = context.dpToPx(14f)
        val midPadding = context.dpToPx(14f)
        val singleIconHeight = context.dpToPx(52f)
        val totalHeight = topAndBottomPadding + midPadding + singleIconHeight

        views.setViewVisibility(R.id.topText, View.VISIBLE)
        views.setViewVisibility(R.id.bottomText, View.VISIBLE)

        if (totalHeight > height) {
            views.setViewVisibility(R.id.bottomText, View.GONE)
            if (totalHeight - midPadding > height) {
                views.setViewVisibility(R.id.title, View.GONE)
            }
        }
    }

    // Hides the cover, then the forward and back buttons, until the controls fit the width
    private fun applyButtonVisibility(views: RemoteViews, width: Int, height: Int) {
        val itemSize = context.dpToPx(52f)
        // The cover is treated as a square whose side equals the height. So the full row needs
        // three 52 dp buttons plus the height.
        val minimalWidth = itemSize * 3 + height

        views.setViewVisibility(R.id.image, View.VISIBLE)
        views.setViewVisibility(R.id.playPauseButton, View.VISIBLE)
        views.setViewVisibility(R.id.jumpBackButton, View.VISIBLE)
        views.setViewVisibility(R.id.jumpForwardButton, View.VISIBLE)

        // Example at 2 px per dp: itemSize is 104 and height is 160, so minimalWidth is 472. A
        // width of 400 hides the cover, but 312 fits, so both jump buttons stay.
        if (minimalWidth > width) {
            views.setViewVisibility(R.id.image, View.GONE)
            if (minimalWidth - height > width) {
                views.setViewVisibility(R.id.jumpForwardButton, View.GONE)
                if (minimalWidth - height - itemSize > width) {
                    views.setViewVisibility(R.id.jumpBackButton, View.GONE)
                }
            }
        }
    }

    /**
     * The two passes touch separate views, so their order does not change the result.
     */
    private fun applyLayout(views: RemoteViews, width: Int, height: Int) {
        applyButtonVisibility(views, width, height)
        applyTextVisibility(views, height)
    }

    private fun populateViews(appWidgetId: Int, views: RemoteViews, playlist: Playlist, height: Int) {
        // The buttons send media-button intents through MediaButtonReceiver instead of calling the
        // player directly.
        views.setOnClickPendingIntent(
            R.id.playPauseButton,
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE)
        )
        views.setOnClickPendingIntent(
            R.id.jumpForwardButton,
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_FAST_FORWARD)
        )
        views.setOnClickPendingIntent(
            R.id.jumpBackButton,
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_REWIND)
        )

        views.setTextViewText(R.id.topText, playlist.title)
        views.setTextViewText(R.id.bottomText, playlist.currentMarker.title)

        views.setRemoteImageResource(context, R.id.jumpBackButton, R.drawable.vic_undo)
        // The icon reflects the play state at the moment of this update only.
        views.setImageViewResource(
            R.id.playPauseButton, if (playStateManager.getPlayState() == PlaybackStatus.STARTED)
                R.drawable.ic_notification_pause_white_36dp
            else
                R.drawable.ic_notification_play_arrow_white_36dp
        )
        views.setRemoteImageResource(context, R.id.jumpForwardButton, R.drawable.vic_redo)

        val intent = Navigator.create(context).launchIntent()
        // The request code is the current time truncated to Int, so successive updates usually get
        // different codes.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntents.updateCurrentFlags
        )

        // The views are built anew from the layout, which has no cover, and replace the widget's
        // whole views: the cover is loaded into each instance on every update. A height of 0 skips it.
        if (height > 0)
            runOnMainThread { picsLoader.loadCoverToRemoteViews(playlist.coverImgUrl, views, R.id.image, appWidgetId, height) }

        views.setOnClickPendingIntent(R.id.root, pendingIntent)
    }

    /**
     * Shows the launcher icon and the widget_empty text. The buttons are INVISIBLE rather than
     * GONE, so they keep their space, and they get no click intents.
     */
    private fun showEmptyWidget(appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.view_widget)

        val intent = Navigator.create(context).launchIntent()
        views.setOnClickPendingIntent(
            R.id.root,
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntents.updateCurrentFlags
            )
        )

        views.setImageViewResource(R.id.image, R.mipmap.ic_launcher)
        views.setTextViewText(R.id.topText, context.getString(R.string.widget_empty))
        views.setViewVisibility(R.id.bottomText, View.INVISIBLE)
        views.setViewVisibility(R.id.jumpBackButton, View.INVISIBLE)
        views.setViewVisibility(R.id.playPauseButton, View.INVISIBLE)
        views.setViewVisibility(R.id.jumpForwardButton, View.INVISIBLE)

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun updateWidget(appWidgetId: Int, playlist: Playlist?) {
        // A null playlist leads to the empty widget.
        playlist?.let { updateWidgetInstance(appWidgetId, it) } ?: showEmptyWidget(appWidgetId)
    }

    private fun updateWidgetInstance(appWidgetId: Int, playlist: Playlist) {
        val views = RemoteViews(context.packageName, R.layout.view_widget)

        val isPortraitMode = DisplayMetrics2.isPortraitMode(context)

        val bundle = appWidgetManager.getAppWidgetOptions(appWidgetId)
        // The option values are in dp and are converted to px here.
        var minHeight = context.dpToPx(bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT).toFloat())
        val maxHeight = context.dpToPx(bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT).toFloat())
        var minWidth = context.dpToPx(bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH).toFloat())
        val maxWidth = context.dpToPx(bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH).toFloat())

        // Follows the AppWidgetManager sizing convention: portrait uses min width by max height,
        // and landscape uses max width by min height.
        minWidth = if (isPortraitMode) minWidth else maxWidth
        minHeight = if (isPortraitMode) maxHeight else minHeight

        // If the options report no height, the value is 0 and the cover load is skipped.
        populateViews(appWidgetId, views, playlist, minHeight)

        // If either size is 0, fitting is skipped and all elements stay visible.
        if (minWidth > 0 && minHeight > 0) {
            applyLayout(views, minWidth, minHeight)
        }

        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun update() {
        val componentName = ComponentName(context, WidgetProvider::class.java)

        val appIds = appWidgetManager.getAppWidgetIds(componentName)
        // The playlist is read once, so every instance shows the same state. With no placed
        // instances, nothing happens.
        val playlist = playedPlaylist.state
        for (appWidgetId in appIds) {
            updateWidget(appWidgetId, playlist)
        }
    }

}
