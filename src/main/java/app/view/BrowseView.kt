/*
 * Declares the tracking events and user properties that screens report, with one method per event.
 * Every method returns Unit, so a caller gets no result back. The log methods record an action or
 * a view, mostly with ids, titles or a TrackingContext. The set methods store user-level values
 * such as catalog id, country or tracking id.
 */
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

interface BrowseView {
    fun logAttachmentView(source: PreviewSource)
    fun logMetaVoiceClick(detailsSource: TrackingContext)
    fun logListTypeChange(listType: ViewMode)
    fun logCloseRecommendedList(closeRecommendedListType: DialogCloseReason)
    fun logHomeScreenElementView(trackingId: String)
    fun logUserAccessLocked()
    fun logSnoozeChange(snoozeOption: SnoozeOption)
    fun logRemoveFromFavourites(audiobookId: String)
    fun logSpeedClick()
    fun logNlOneOffSendInstructionClick(audiobookId: String, isEndOfFreeSample: Boolean)
    fun logLogoutClick()
    /**
     * Like logReviewBlockClick, this takes both the review's id and its text.
     */
    fun logReviewUnblockClick(reviewId: String, review: String)
    /**
     * Takes a non-null Boolean, unlike nullable setters such as setUserHasClubProperty.
     */
    fun setLanriNixProperty(value: Boolean)
    fun logPlayerCollapse()
    fun logRewind()
    /**
     * The interval is a bare Int with no unit in the signature. logForwardJumpTimeChange takes the
     * same.
     */
    fun logBackwardJumpTimeChange(interval: Int)
    fun logForwardJumpTimeChange(interval: Int)
    fun logTbFavAddClick(detailsSource: TrackingContext)
    fun logBadgeCountOpen(count: Int)
    fun logAccountBannerLogin()
    fun logShakeSnoozeSettingsChange()
    fun logReviewBlockClick(reviewId: String, review: String)
    fun logAudiobookSelect(audiobookId: String)
    /**
     * Has the same parameter list as logDownloadQueuedForSource, so only the method name tells the
     * two events apart.
     */
    fun logDownloadQueued(audiobookId: String, source: EntryPoint2)
    fun logEmailSettingsClick(type: ModifyAction)
    fun logDrmMissing()
    fun logUserAccessUnlocked()
    fun logHomeScreenSectionView(trackingId: String)
    fun logAttachmentCtaClick(attachmentId: String)
    fun logSearchClick()
    fun logAccountBannerQuit()
    fun logYoursJoinClubClick()
    fun logPaywallGooglePlayClick()
    fun logOnboardingView()
    fun logAppOpen()
    fun logDownloadSettingsChange(allowGsm: Boolean)
    fun logOptionsClick()
    /**
     * deeplink may be null. logHomeBlockClick takes the same two arguments.
     */
    fun logHomeSectionClick(blockType: HomeBlockType, deeplink: String?)
    fun logSnoozeClick()
    fun logActivationMethodMissing()
    fun logPlayStart(title: String)
    fun logAccountBannerShow()
    fun logForward()
    fun logAttachmentsClick(detailsSource: TrackingContext)
    fun logAttachmentFold()
    fun logLeftClick()
    fun logClubFiltrationChange(enabled: Boolean)
    /**
     * Like logHomeScreenSectionView and logHomeScreenElementView, this takes only a trackingId
     * string.
     */
    fun logHomeSectionDisplay(trackingId: String)
    fun logListenSampleClick(title: String)
    fun logInboxMessageClick(inboxMessageId: String)
    fun logPauseClick(title: String)
    fun logStorageManagerSettingsClick()
    fun logPaywallPlayLoginClick()
    fun logPlayerSwipe(section: PlayerTab)
    /**
     * Takes the same audiobookId and isEndOfFreeSample pair as the two Nl click methods.
     */
    fun logNoLicenseView(audiobookId: String, isEndOfFreeSample: Boolean)
    fun logLogin(eventSource: NavigationOrigin)
    fun logHomeSectionProductView(homeSectionId: String, productId: String)
    fun logRatingsScroll(detailsSource: TrackingContext)
    fun logCatalogSortChange(sortType: SortType)
    fun logPlayerStoppedByOtherDevice()
    fun logBottomSearchClick()
    fun logAutoplayRecommendedChange(enabled: Boolean)
    fun logClubCatalogClick(collectionName: String)
    fun logBottomHomeClick()
    fun setUserHasClubProperty(hasClub: Boolean?)
    fun logLeftMiniClick()
    fun logPaypalClick()
    /**
     * audiobookId is nullable here and in logChapterClick, so either can be called with no
     * audiobook.
     */
    fun logSpeedChange(speed: Float, audiobookId: String?)
    fun logMetaAuthorClick(detailsSource: TrackingContext)
    fun logAddToFavourites(audiobookId: String)
    fun setUserTrackingId(userTrackingId: String?)
    /**
     * The only method here that takes an Activity along with the screen name.
     */
    fun logScreenView(activity: Activity, name: String)
    fun logOnboardingStep(step: Int)
    /**
     * offset is a bare Int, and the signature gives no direction or unit.
     */
    fun logProductCardSwipe(offset: Int)
    fun logTbDownloadClick(detailsSource: TrackingContext)
    fun logNlActivateSubscriptionClick(audiobookId: String, isEndOfFreeSample: Boolean)
    fun logProductCardView(productId: String)
    /**
     * The two flags are independent, so all four combinations of isFree and isSample can be
     * passed.
     */
    fun logProductCardButtonClick(productId: String, isFree: Boolean, isSample: Boolean)
    fun logSubscriptionActivateClick()
    fun logItemView(audiobookId: String, title: String)
    fun logCreateAccountYoursClick()
    fun logListenClick(title: String)
    fun logRightMiniClick()
    fun logProfileClick()
    fun logPaywallSignInClick()
    fun logOfflineModeChange(enabled: Boolean)
    fun logAppShortcutOpen()
    /**
     * Toggles such as this one report the new state as a single Boolean. Optimized playback
     * instead uses separate enabled and disabled methods with no argument.
     */
    fun logVolumeBoostChange(enabled: Boolean)
    fun logAudiobookLimitModalView()
    fun logMetaPublisherClick(detailsSource: TrackingContext)
    fun logPlaybackPausedInactivity()
    /**
     * Accepts null, as setUserTrackingId and setAppCountryProperty do.
     */
    fun setUserCatalogId(catalogId: String?)
    fun logSupportClick()
    fun logHomeBlockClick(blockType: HomeBlockType, deeplink: String?)
    fun logDrmLicenseDownload(manifestUrl: String, keyId: String, isL3Forced: Boolean)
    fun logCreateAccountBannerClick()
    fun logRatingsClick(detailsSource: TrackingContext)
    fun logSignOut()
    fun logProductCardClick(productId: String, source: ContentSource)
    fun logDescriptionScroll(detailsSource: TrackingContext)
    fun logTbRatingsClick(detailsSource: TrackingContext)
    fun logInboxMenuClick()
    fun logChapterClick(index: Int, audiobookId: String?)
    fun logCategoryListView(title: String)
    fun logTbBuyClick(detailsSource: TrackingContext)
    fun logAdvancedSettingsClick()
    fun logSearch(searchTerm: String)
    fun logRecommendedListOpen(autoplay: Boolean)
    fun logSubcategoriesView(category: Category)
    fun logTbRemoveClick(detailsSource: TrackingContext)
    fun logPackClick(detailsSource: TrackingContext)
    fun logTbFamilyShareClick(detailsSource: TrackingContext)
    fun logShareClick()
    fun logCatalogMenuClick()
    fun logYoursMenuClick()
    fun setAppCountryProperty(country: String?)
    /**
     * Like setUserHasClubProperty, isAnonymous can be null, which is distinct from false.
     */
    fun setAccountTypeProperty(isAnonymous: Boolean?)
    fun logChangePasswordClick()
    fun logOnboardingSkipClick(step: Int)
    /**
     * The only setter here whose value is an Int rather than a Boolean or String.
     */
    fun setOfflineCountProperty(count: Int)
    fun logDeeplinkFollow(deeplink: String)
    fun logRateFromReviews()
    fun logCreditCardPaywallClick()
    fun logBuyClick(detailsSource: TrackingContext)
    fun logSearchBoxClick()
    fun logOptimizedPlaybackEnabled()
    fun logLegalConsentsClick()
    fun logAttachmentCtaSecondaryClick(attachmentId: String)
    fun logYoursClubHeaderClick()
    fun logPlayerExpand()
    fun logRightClick()
    /**
     * Takes userTrackingId as an argument, separately from setUserTrackingId.
     */
    fun logSignUp(userTrackingId: String, eventSource: NavigationOrigin)
    /**
     * The times come as three separate Ints. This interface checks none of them for range.
     */
    fun logDefaultSnoozeChange(beginTimeInMs: Int, endTimeInMs: Int, time: Int)
    fun logDownloadQueuedForSource(audiobookId: String, source: EntryPoint2)
    fun logOneOffBuyClick()
    fun logTbFavRemoveClick(detailsSource: TrackingContext)
    fun logOptimizedPlaybackDisabled()
}
