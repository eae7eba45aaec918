/*
 * Keeps the advanced settings view in step with PlayerState. attachView reads the five switch
 * values once and sets them on the view directly. It also subscribes to four preference streams,
 * so the headphones action, both jump times and the DRM security level follow later changes.
 * Switch handlers write the preference and then enqueue the same value to the view, while the
 * click handlers only call a navigator and write nothing here. resumeView is a separate call the
 * view makes itself, because attachView does not refresh the power saving state.
 */
package app.settings.advanced

import app.dialogs.HostView
import app.dialogs.Navigator
import app.model.HeadphoneDoubleClickAction
import app.notification.base.SchedulersProvider
import app.playback.PlaybackDirection
import app.player.PlayerState
import mvp.lce.RxBasePresenter

/**
 * Advanced settings: each switch writes its preference and the view shows the stored value; the
 * jump times, the headphones action and the DRM level follow their preferences, since dialogs
 * change them.
 */
class AdvancedSettingsPresenter(
    sp: SchedulersProvider,
    private val appPrefs: PlayerState,
    private val dialogNavigator: HostView,
    private val activityNavigator: Navigator
) : RxBasePresenter<AdvancedSettingsView>(sp) {

    override fun attachView(view: AdvancedSettingsView) {
        // The base attach runs first; the setters below call the view directly, while stream
        // values go through enqueue.
        super.attachView(view)
        view.setHandleAudioFocus(appPrefs.isHandleAudioFocus())
        view.setPauseWhenNoisy(appPrefs.isPauseWhenNoisy())
        view.setBufferExtended(appPrefs.isBufferExtended())
        view.setDravaTecLarge(appPrefs.isDravaTecLarge())
        view.setPlayAsMusic(appPrefs.isPlayAsMusic())
        // Each stream subscription carries its own subId, and each emission is queued to the view
        // rather than set directly.
        appPrefs.observeHeadphonesButtonDoubleClickAction().applyObservableSchedulers().subscribeObservable(
            onNext = { action -> enqueue { it.showHeadphonesButtonAction(action) } },
            subId = "headphones_button_double_click_action_sub_id"
        )
        appPrefs.observeJumpBackTimeInS().applyObservableSchedulers().subscribeObservable(
            onNext = { timeInS -> enqueue { it.showJumpBackTimeInS(timeInS) } },
            subId = "jump_back_time_in_s_sub_id"
        )
        appPrefs.observeJumpForwardTimeInS().applyObservableSchedulers().subscribeObservable(
            onNext = { timeInS -> enqueue { it.showJumpForwardTimeInS(timeInS) } },
            subId = "jump_forward_time_in_s_sub_id"
        )
        // observeSettings supplies the DRM security level that showDrmSecurityLevel displays.
        appPrefs.observeSettings().applyObservableSchedulers().subscribeObservable(
            onNext = { securityLevel -> enqueue { it.showDrmSecurityLevel(securityLevel) } },
            subId = "drm_security_level_sub_id"
        )
    }

    /**
     * Not an override: the view passes itself in, and only the power saving state is refreshed.
     */
    fun resumeView(view: AdvancedSettingsView) {
        view.updatePowerSavingState()
    }

    fun onReprovisionClick() = dialogNavigator.finishView()

    fun onHandleAudioFocusChanged(enabled: Boolean) {
        // The preference is written first, and the view then gets the value it was given rather
        // than one read back from appPrefs.
        appPrefs.setHandleAudioFocus(enabled)
        enqueue { it.setHandleAudioFocus(enabled) }
    }

    fun onPauseWhenNoisyChanged(enabled: Boolean) {
        appPrefs.setPauseWhenNoisy(enabled)
        enqueue { it.setPauseWhenNoisy(enabled) }
    }

    fun onBufferExtendedChanged(enabled: Boolean) {
        appPrefs.setBufferExtended(enabled)
        enqueue { it.setBufferExtended(enabled) }
    }

    fun onHeadphonesButtonActionChanged(action: HeadphoneDoubleClickAction) {
        // Unlike the switches, nothing is enqueued here; the view shows the new action only when
        // the subscription made in attachView emits it.
        appPrefs.setHeadphonesButtonDoubleClickAction(action)
    }

    /**
     * Both jump handlers make the same navigator call and differ only in PlaybackDirection.
     */
    fun onJumpBackClick() = dialogNavigator.showBook(PlaybackDirection.BACKWARD)

    fun onJumpForwardClick() = dialogNavigator.showBook(PlaybackDirection.FORWARD)

    /**
     * Takes no value and writes no preference; the DRM level the view shows changes only through
     * the observeSettings subscription.
     */
    fun onDrmL3ForcedChanged() = dialogNavigator.showRetry()

    fun onDravaTecLargeChanged(enabled: Boolean) {
        appPrefs.setDravaTecLarge(enabled)
        enqueue { it.setDravaTecLarge(enabled) }
    }

    fun onPlayAsMusicChanged(enabled: Boolean) {
        appPrefs.setPlayAsMusic(enabled)
        enqueue { it.setPlayAsMusic(enabled) }
    }

    fun onNetworkDiagnosticClick() = dialogNavigator.resumePlayback()

    fun onPowerSavingClick() = activityNavigator.goToSettings()
}
