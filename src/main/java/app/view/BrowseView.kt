package app.view

import android.app.Activity
import app.model.ContentSource
import app.model.DialogCloseReason
import app.model.EntryPoint2
import app.model.ModifyAction
import app.model.NavigationOrigin
import app.model.PreviewSource
import app.model.TrackingContext
import snooze.SnoozeOption
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.common.enums.ViewMode
import com.elnetec.presentation.screen.player.PlayerTab

/**
 * Each method reports one user, player or app event to the view. Every method returns Unit, so no
 * caller gets a result back.
 */
interface BrowseView {
    /**
     * The preview callbacks all take the same PreviewSource, so one session can be followed from
     * open to close.
     */
    fun onPreviewStarted(previewSource: PreviewSource)
    fun onViewModeChanged(viewMode: ViewMode)
    fun onNavigated(origin: NavigationOrigin)
    fun onSearchQuerySubmitted(query: String)
    fun onLoginScreenShown()
    fun onSnoozeOptionSelected(option: SnoozeOption)
    fun onProductShared(productId: String)
    fun onLogoutClicked()
    fun onDownloadToggled(productId: String, enabled: Boolean)
    fun onRegistrationScreenShown()
    fun onLinkOpened(link: String, label: String)
    fun onAutoplayChanged(enabled: Boolean)
    fun onSettingsOpened()
    fun onLibraryOpened()
    fun onRatingSelected(rating: Int)
    fun onTabSelected(position: Int)
    fun onPreviewStopped(previewSource: PreviewSource)
    fun onSleepTimerSet(minutes: Int)
    fun onSleepTimerCancelled()
    fun onChapterListOpened()
    fun onCategoryOpened(categoryId: String, categoryName: String)
    fun onAuthorOpened(authorName: String)
    fun onProductOpened(productId: String, context: TrackingContext)
    fun onContentSourceSelected(source: ContentSource)
    fun onDialogClosed(reason: DialogCloseReason)
    fun onSubscriptionScreenShown()
    fun onRestorePurchasesClicked()
    fun onPurchaseStarted(productId: String)
    fun onPurchaseCompleted(productId: String)
    fun onPurchaseCancelled()
    fun onPlaybackStarted()
    fun onPlaybackPaused()
    fun onPlaybackResumed()
    fun onPlaybackFinished()
    fun onSkipForwardClicked()
    fun onOfflineModeChanged(enabled: Boolean)
    fun onSkipBackwardClicked()
    fun onHomeBlockShown(blockType: HomeBlockType, blockId: String)
    fun onPlaybackSpeedOpened()
    fun onBookmarkAdded()
    fun onBookmarkRemoved(bookmarkId: String)
    fun onNotificationsOpened()
    fun onNotificationPermissionGranted()
    fun onPreviewShared(previewSource: PreviewSource)
    fun onNotificationPermissionDenied()
    fun onAppRated()
    fun onWifiOnlyDownloadsChanged(enabled: Boolean)
    fun onDeepLinkOpened(link: String)
    fun onPushNotificationOpened(notificationId: String)
    fun onProductPlayed(productId: String, context: TrackingContext)
    fun onPromoCodeRedeemed(code: String)
    fun onSeriesOpened(seriesId: String)
    fun onDownloadsOpened()
    fun onDownloadsCleared()
    fun onPlayerTabSelected(tab: PlayerTab)
    fun onFavouriteToggled(productId: String, isFavourite: Boolean)
    fun onAppEntered(entryPoint: EntryPoint2)
    fun onPublisherOpened(publisherId: String, publisherName: String)
    fun onPreviewCompleted(previewSource: PreviewSource)
    fun onSortTypeSelected(sortType: SortType)
    fun onFilterCleared()
    fun onHelpOpened()
    fun onNightModeChanged(enabled: Boolean)
    fun onNarratorOpened(narratorName: String)
    /**
     * hasClub is nullable, so null is a separate value from false and implementations must handle
     * all three.
     */
    fun onClubStatusChecked(hasClub: Boolean?)
    fun onAccountOpened()
    fun onAccountDeleted()
    /**
     * The rating here is a Float, while onRatingSelected takes an Int. The two values are not
     * interchangeable.
     */
    fun onReviewSubmitted(rating: Float, productId: String)
    fun onPasswordResetRequested()
    fun onPreviewButtonClicked(previewSource: PreviewSource)
    fun onLanguageChanged(language: String)
    /**
     * This receives a live Activity. Holding the reference after the call would keep that Activity
     * in memory after it is destroyed.
     */
    fun onScreenViewed(activity: Activity, screenName: String)
    fun onGiftSent(productId: String)
    fun onSearchResultClicked(position: Int)
    fun onHomeBlockScrolled(position: Int)
    fun onPreviewError(previewSource: PreviewSource)
    fun onSampleDownloaded(productId: String, success: Boolean)
    fun onTagOpened(tag: String)
    fun onProductDetailsShown(productId: String, isOwned: Boolean, isInClub: Boolean)
    fun onOnboardingStarted()
    fun onCollectionOpened(collectionId: String, collectionName: String)
    fun onOnboardingFinished()
    fun onOnboardingPageShown(pageName: String)
    fun onAppOpened()
    fun onAppClosed()
    fun onLoginSucceeded()
    fun onSearchFocusChanged(focused: Boolean)
    fun onLoginFailed()
    fun onPushNotificationsChanged(enabled: Boolean)
    fun onRegistrationSucceeded()
    fun onPreviewSkipped(previewSource: PreviewSource)
    fun onRegistrationFailed()
    fun onSearchSuggestionClicked(suggestion: String)
    fun onMiniPlayerOpened()
    fun onHomeBlockClicked(blockType: HomeBlockType, blockId: String)
    fun onChapterSelected(productId: String, chapterId: String, isDownloaded: Boolean)
    fun onMiniPlayerClosed()
    fun onPreviewPaused(previewSource: PreviewSource)
    fun onCastConnected()
    fun onLibraryItemModified(productId: String, action: ModifyAction)
    fun onPreviewResumed(previewSource: PreviewSource)
    fun onPreviewClosed(previewSource: PreviewSource)
    fun onCastDisconnected()
    fun onListItemClicked(position: Int, productId: String)
    fun onAudiobookFinished(productId: String)
    fun onPreviewOpened(previewSource: PreviewSource)
    fun onReferralOpened()
    fun onVoucherApplied(voucher: String)
    fun onStreamingQualityChanged(highQuality: Boolean)
    fun onCategorySelected(category: Category)
    fun onPreviewSeeked(previewSource: PreviewSource)
    fun onPreviewLiked(previewSource: PreviewSource)
    fun onPreviewAddedToLibrary(previewSource: PreviewSource)
    fun onFeedbackOpened()
    fun onFeedbackSent()
    fun onTermsOpened()
    /**
     * Like onClubStatusChecked, isAnonymous can be null, which is distinct from false.
     */
    fun onUserTypeChecked(isAnonymous: Boolean?)
    fun onErrorShown(message: String)
    fun onPrivacyPolicyOpened()
    fun onDownloadProgress(percent: Int)
    fun onVolumeChanged(level: Int)
    fun onProfileUpdated(field: String)
    fun onCacheCleared()
    fun onStorageLocationChanged()
    fun onPreviewDownloaded(previewSource: PreviewSource)
    fun onCarModeStarted()
    fun onCarModeStopped()
    fun onWidgetAdded()
    fun onFilterApplied(filter: String)
    fun onWidgetRemoved()
    fun onBluetoothConnected()
    fun onBluetoothDisconnected()
    /**
     * The date comes as three separate Ints. This interface checks none of them for range.
     */
    fun onDateSelected(year: Int, month: Int, day: Int)
    /**
     * This is onAppEntered plus the link that led in. Implementations that handle both should keep
     * them consistent.
     */
    fun onAppEnteredFrom(link: String, entryPoint: EntryPoint2)
    fun onUpdateDialogShown()
    fun onPreviewRestarted(previewSource: PreviewSource)
    fun onUpdateAccepted()
}
