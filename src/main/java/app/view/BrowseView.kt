package app.view

import android.app.Activity
import app.model.ContentSource
import app.model.DialogCloseReason
import app.model.EntryPoint2
import app.model.ModifyAction
import app.model.NavigationOrigin
import app.model.PreviewSource
import app.model.TrackingContext
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.common.enums.ViewMode
import com.elnetec.presentation.screen.player.PlayerTab
import snooze.SnoozeOption

/**
 * Each method reports one user, player or app event to the view. Every method returns Unit, so no
 * caller gets a result back.
 */
interface BrowseView {
    fun trackLectorClicked(detailsSource: TrackingContext)

    fun logListTypeChange(listType: ViewMode)

    fun trackClose(closeRecommendedListType: DialogCloseReason)

    fun await(trackingId: String)

    fun trackUserLocked()

    fun trackSnooze(snoozeOption: SnoozeOption)

    fun trackFavouriteRemoved(audiobookId: String)

    fun trackSettingsClosed()

    fun trackPurchaseStarted(audiobookId: String, isEndOfFreeSample: Boolean)

    fun trackSignOut()

    fun trackReviewRemoved(reviewId: String, review: String)

    fun setLoggedIn(value: Boolean)

    fun logPlayerCollapse()

    fun trackJumpBack()

    fun trackVolumeJump(interval: Int)

    fun trackBookmarkJump(interval: Int)

    fun trackAddToFavourites(detailsSource: TrackingContext)

    fun trackSortOrder(count: Int)

    fun trackLanriNixLinkClicked()

    fun trackCatalogClick()

    fun trackReviewAdded(reviewId: String, review: String)

    fun trackListenNewAudiobook(audiobookId: String)

    fun trackQueued(audiobookId: String, source: EntryPoint2)

    fun trackAccountAction(type: ModifyAction)

    fun trackOpen(source: PreviewSource)

    fun trackDrmUnsupported()

    fun trackLockedUserSignIn()

    fun trackSectionHeaderClicked(trackingId: String)

    fun trackButtonClick(attachmentId: String)

    fun logSearchClick()

    fun trackLanriNixDismissed()

    fun trackCloseScreen()

    fun trackGooglePlayMethodClick()

    fun trackOnboardingShown()

    fun trackAppStart()

    fun trackWaitForWifi(allowGsm: Boolean)

    fun trackOpenDetails()

    fun trackSectionClick(blockType: HomeBlockType, deeplink: String?)

    fun trackSettingsOpened()

    fun trackGooglePlaySubscriptions()

    fun trackPlay(title: String)

    fun trackLanriNixShown()

    fun trackJumpForward()

    fun trackAudiobookSource(detailsSource: TrackingContext)

    fun trackDismiss()

    fun logLeftClick()

    fun trackClubFilterToggled(enabled: Boolean)

    fun trackDisplay(trackingId: String)

    fun trackAudiobookNotSelected(title: String)

    fun trackAudiobookRemoved(audiobookId: String, source: EntryPoint2)

    fun trackMessageOpened(inboxMessageId: String)

    fun trackPause(title: String)

    fun trackDownloadsRemoved()

    fun trackPlayMethodClick()

    fun logPlayerSwipe(section: PlayerTab)

    fun trackScreenView(audiobookId: String, isEndOfFreeSample: Boolean)

    fun trackLoginSuccess(eventSource: NavigationOrigin)

    fun trackSectionClick(homeSectionId: String, productId: String)

    fun trackScrolledToRatings(detailsSource: TrackingContext)

    fun trackSortChange(sortType: SortType)

    fun trackPlaybackStopped()

    fun trackSearchOpened()

    fun trackShakeToReport(enabled: Boolean)

    fun trackPack(collectionName: String)

    fun setClubActive(hasClub: Boolean?)

    fun trackHome()

    fun logLeftMiniClick()

    fun trackSpeedChange(speed: Float, audiobookId: String?)

    fun trackPaypalMethodClick()

    fun trackAuthorClicked(detailsSource: TrackingContext)

    fun trackFavouriteAdded(audiobookId: String)

    fun logScreenView(activity: Activity, name: String)

    fun setTrackingId(userTrackingId: String?)

    fun trackOnboardingStep(step: Int)

    fun logProductCardSwipe(offset: Int)

    fun trackDownloadClicked(detailsSource: TrackingContext)

    fun trackSubscribeClicked(audiobookId: String, isEndOfFreeSample: Boolean)

    fun logProductCardView(productId: String)

    fun trackPrimaryButtonClicked(productId: String, isFree: Boolean, isSample: Boolean)

    fun trackActivationMethodClick()

    fun trackProductTitle(audiobookId: String, title: String)

    fun logCreateAccountYoursClick()

    fun trackAudiobookSelected(title: String)

    fun logRightMiniClick()

    fun logProfileClick()

    fun trackAlreadyHaveAccountClick()

    fun trackOfflineMode(enabled: Boolean)

    fun trackAppShortcut()

    fun trackVolumeBoost(enabled: Boolean)

    fun trackOfflineLimitExceeded()

    fun trackPublisherClicked(detailsSource: TrackingContext)

    fun trackAutoPause()

    fun setCatalogId(catalogId: String?)

    fun trackDeleteAccount()

    fun trackBlockTap(blockType: HomeBlockType, deeplink: String?)

    fun trackLicenseLoaded(manifestUrl: String, keyId: String, isL3Forced: Boolean)

    fun trackLanriNixButtonClicked()

    fun trackDetailsSource(detailsSource: TrackingContext)

    fun trackLogout()

    fun trackProductClick(productId: String, source: ContentSource)

    fun trackScrolledToDescription(detailsSource: TrackingContext)

    fun trackProductInfoOpened(detailsSource: TrackingContext)

    fun trackInbox()

    fun trackMarkerPlay(index: Int, audiobookId: String?)

    fun setCategoryName(title: String)

    fun trackDetailsDialogShown(detailsSource: TrackingContext)

    fun trackLicenses()

    fun trackSearch(searchTerm: String)

    fun logRecommendedListOpen(autoplay: Boolean)

    fun trackCategoryOpened(category: Category)

    fun trackRemoveClicked(detailsSource: TrackingContext)

    fun trackProductOpened(detailsSource: TrackingContext)

    fun trackShareClicked(detailsSource: TrackingContext)

    fun trackShare()

    fun trackCatalog()

    fun trackYours()

    fun setAnonymous(isAnonymous: Boolean?)

    fun setCountryIso(country: String?)

    fun trackCacheCleared()

    fun trackOnboardingSkipped(step: Int)

    fun setOfflineCount(count: Int)

    fun trackDeeplink(deeplink: String)

    fun logRateFromReviews()

    fun trackCreditCardMethodClick()

    fun trackGainAccessClick(detailsSource: TrackingContext)

    fun trackSearchClicked()

    fun trackDrmEnabled()

    fun logLegalConsentsClick()

    fun trackCtaClick(attachmentId: String)

    fun trackOpenPlayerOrSubscribe()

    fun trackPlayerOpened()

    fun logRightClick()

    fun trackAutoSnooze(beginTimeInMs: Int, endTimeInMs: Int, time: Int)

    fun trackLogin(userTrackingId: String, eventSource: NavigationOrigin)

    fun trackBuyClicked()

    fun trackRemoveFromFavourites(detailsSource: TrackingContext)

    fun trackDrmDisabled()
}
