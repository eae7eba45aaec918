/*
 * Turns actions reported through the BrowseView interface into Firebase Analytics events and user
 * properties. Each override does one of two things: it logs one named event, sometimes filling a
 * parameter bundle through the ktx logEvent builder, or it writes a user property with
 * setUserProperty. No override keeps state between calls, so from this class's side they can be
 * called in any order. Enum arguments are usually sent as lowercase text, booleans as
 * "true"/"false" strings, and whole numbers as Long values. The product-card events that only
 * carry a tracking context all go through one private helper, which adds that context as a single
 * parameter.
 */
package app.analytics

import android.annotation.SuppressLint
import android.app.Activity
import app.model.ContentSource
import app.model.DialogCloseReason
import app.model.EntryPoint2
import app.model.ModifyAction
import app.model.NavigationOrigin
import app.model.PreviewSource
import app.model.TrackingContext
import app.view.BrowseView
import text.StringSplitter
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.data.memory.entity.enums.SortType
import com.elnetec.presentation.common.enums.ViewMode
import com.elnetec.presentation.screen.player.PlayerTab
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import snooze.SnoozeOption
import snooze.SnoozeOptionType

/**
 * Turns off Android lint's analytics-name check for every event and property name logged in this
 * class.
 */
@SuppressLint("InvalidAnalyticsName")
class FirebaseAnalyticsTracker(private val analytics: FirebaseAnalytics) : BrowseView {

    /**
     * Shared by the pc_ detail events. It logs eventName with one "context" parameter taken from
     * the tracking context's label, so reports can split a single event name by that label.
     */
    private fun logDetailsEvent(eventName: String, detailsSource: TrackingContext) {
        analytics.logEvent(eventName) {
            param("context", detailsSource.trackingContextLabel)
        }
    }

    override fun logMetaVoiceClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_meta_voice", detailsSource)
    }

    /**
     * Sends the lowercased result of the view mode's toString. If toString is not overridden this
     * is the constant name, so a constant named X_Y would arrive as "x_y". The enum-valued events
     * below use the same lowercasing pattern.
     */
    override fun logListTypeChange(listType: ViewMode) {
        analytics.logEvent("change_list_type") {
            param("list_type", listType.toString().lowercase())
        }
    }

    override fun logCloseRecommendedList(closeRecommendedListType: DialogCloseReason) {
        analytics.logEvent("close_recommended_product_list") {
            param("close_type", closeRecommendedListType.toString().lowercase())
        }
    }

    /**
     * The generic view_item name is shared with the section, home-section product and item views
     * further down. Only the parameter key tells these events apart.
     */
    override fun logHomeScreenElementView(trackingId: String) {
        analytics.logEvent("view_item") {
            param("home_screen_element_tracking_id", trackingId)
        }
    }

    override fun logUserAccessLocked() {
        // A null bundle logs the event with no custom parameters. Every parameterless event in
        // this class is logged this way.
        analytics.logEvent("lock_user_access", null)
    }

    override fun logSnoozeChange(snoozeOption: SnoozeOption) {
        analytics.logEvent("change_snooze") {
            // timeInMs is optional. When it is null, the time parameter is left out entirely
            // rather than sent as zero. The value is converted to Long because the builder's param
            // overloads take String, Long, Double and Bundle values, not Int.
            snoozeOption.timeInMs?.let { param("time", it.toLong()) }
            // This when is used as a value, so it must cover every SnoozeOptionType. Adding a
            // constant to that enum stops this file from compiling until a label is chosen for it
            // here.
            val snoozeType = when (snoozeOption.type) {
                SnoozeOptionType.PREDEFINED_COUNTDOWN -> "predefined_time"
                SnoozeOptionType.CUSTOM_COUNTDOWN -> "custom_time"
                SnoozeOptionType.CURRENT_MARKER_END -> "chapter_end"
                SnoozeOptionType.NEXT_MARKER_END -> "next_chapter_end"
            }

            param("type", snoozeType)
        }
    }

    override fun logRemoveFromFavourites(audiobookId: String) {
        analytics.logEvent("remove_from_favourites") {
            param("audiobook_id", audiobookId)
        }
    }

    override fun logSpeedClick() {
        analytics.logEvent("click_speed", null)
    }

    override fun logNlOneOffSendInstructionClick(audiobookId: String, isEndOfFreeSample: Boolean) {
        analytics.logEvent("click_nl_one_off_send_instruction") {
            param("audiobook_id", audiobookId)
            // The flag goes out as the text "true" or "false", not as a number. The other boolean
            // parameters in this class are sent the same way.
            param("is_end_of_free_sample", isEndOfFreeSample.toString())
        }
    }

    override fun logLogoutClick() {
        analytics.logEvent("click_logout", null)
    }

    override fun logReviewUnblockClick(reviewId: String, review: String) {
        analytics.logEvent("click_product_review_unblock") {
            param("review_id", reviewId)
            // The review text goes through StringSplitter.truncate with 50 as the limit before it
            // is attached. logReviewBlockClick uses the same limit, so both events carry text cut
            // the same way.
            param("review", StringSplitter.truncate(review, 50))
        }
    }

    override fun setLanriNixProperty(value: Boolean) {
        // User property values are strings, so the boolean is stored as "true" or "false".
        analytics.setUserProperty("register_banner", value.toString())
    }

    override fun logPlayerCollapse() {
        analytics.logEvent("collapse_player", null)
    }

    override fun logRewind() {
        analytics.logEvent("rewind", null)
    }

    override fun logBackwardJumpTimeChange(interval: Int) {
        analytics.logEvent("change_backward_jump_time") {
            // The Int interval is widened to Long because the parameter builder has no Int
            // overload. For example, 15 is sent as 15L. The forward variant below does the same.
            param("interval", interval.toLong())
        }
    }

    override fun logForwardJumpTimeChange(interval: Int) {
        analytics.logEvent("change_forward_jump_time") {
            param("interval", interval.toLong())
        }
    }

    override fun logTbFavAddClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_tb_fav_add", detailsSource)
    }

    override fun logBadgeCountOpen(count: Int) {
        analytics.logEvent("app_open_with_badge_count") {
            // The badge count is widened to Long for the same overload reason. A count of 0 is
            // still logged as an event.
            param("count", count.toLong())
        }
    }

    override fun logAccountBannerLogin() {
        analytics.logEvent("account_banner_login", null)
    }

    override fun logShakeSnoozeSettingsChange() {
        analytics.logEvent("change_extend_snooze_on_shake_settings", null)
    }

    override fun logReviewBlockClick(reviewId: String, review: String) {
        analytics.logEvent("click_product_review_block") {
            param("review_id", reviewId)
            param("review", StringSplitter.truncate(review, 50))
        }
    }

    override fun logAudiobookSelect(audiobookId: String) {
        analytics.logEvent("select_content") {
            // Uses Firebase's predefined item_id and content_type keys, with the content type
            // fixed to "audiobook".
            param(FirebaseAnalytics.Param.ITEM_ID, audiobookId)
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "audiobook")
        }
    }

    /**
     * This method sends exactly the same event name and parameters as logDownloadQueuedForSource,
     * so reports cannot tell which of the two methods produced a given event.
     */
    override fun logDownloadQueued(audiobookId: String, source: EntryPoint2) {
        analytics.logEvent("download_queued") {
            param("audiobook_id", audiobookId)
            param("source", source.toString().lowercase())
        }
    }

    override fun logEmailSettingsClick(type: ModifyAction) {
        // The action picks the event name instead of being added as a parameter. Because this when
        // is exhaustive, any new ModifyAction constant must be mapped here before the code
        // compiles.
        val logMsg = when (type) {
            ModifyAction.ADD -> "click_add_email_settings"
            ModifyAction.CHANGE -> "click_change_email_settings"
        }
        analytics.logEvent(logMsg, null)
    }

    override fun logAttachmentView(source: PreviewSource) {
        analytics.logEvent("attachment_view") {
            param("source", source.toString().lowercase())
        }
    }

    override fun logDrmMissing() {
        analytics.logEvent("drm_missing_and_drm_exception", null)
    }

    override fun logUserAccessUnlocked() {
        analytics.logEvent("unlock_user_access", null)
    }

    override fun logHomeScreenSectionView(trackingId: String) {
        // Same view_item name as the element view above. Only the home_screen_section_tracking_id
        // key separates a section view from an element view.
        analytics.logEvent("view_item") {
            param("home_screen_section_tracking_id", trackingId)
        }
    }

    override fun logAttachmentCtaClick(attachmentId: String) {
        analytics.logEvent("click_attachment_cta_button") {
            param("attachment_id", attachmentId)
        }
    }

    override fun logSearchClick() {
        analytics.logEvent("click_search", null)
    }

    override fun logAccountBannerQuit() {
        analytics.logEvent("account_banner_quit", null)
    }

    override fun logYoursJoinClubClick() {
        analytics.logEvent("click_yours_join_club_header", null)
    }

    override fun logPaywallGooglePlayClick() {
        analytics.logEvent("click_paywall_google_play", null)
    }

    override fun logOnboardingView() {
        analytics.logEvent("view_onboarding", null)
    }

    override fun logAppOpen() {
        analytics.logEvent("app_open", null)
    }

    override fun logDownloadSettingsChange(allowGsm: Boolean) {
        analytics.logEvent("change_download_settings") {
            param("allow_gsm", allowGsm.toString())
        }
    }

    override fun logOptionsClick() {
        analytics.logEvent("pc_click_options", null)
    }

    override fun logHomeSectionClick(blockType: HomeBlockType, deeplink: String?) {
        analytics.logEvent("click_home_section") {
            param("block_type", blockType.toString().lowercase())
            // deeplink is nullable, and Kotlin's toString on null returns the text "null". A
            // missing deeplink is therefore sent as the string "null" rather than left out. The
            // same applies to the nullable audiobook IDs in the speed and chapter events and to
            // logHomeBlockClick.
            param("deeplink", deeplink.toString())
        }
    }

    override fun logSnoozeClick() {
        analytics.logEvent("click_snooze", null)
    }

    override fun logActivationMethodMissing() {
        analytics.logEvent("google_play_activation_method_missing", null)
    }

    override fun logPlayStart(title: String) {
        analytics.logEvent("play") {
            param("product_title", title)
        }
    }

    override fun logAccountBannerShow() {
        analytics.logEvent("account_banner_show", null)
    }

    override fun logForward() {
        analytics.logEvent("forward", null)
    }

    override fun logAttachmentsClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_attachments", detailsSource)
    }

    override fun logAttachmentFold() {
        analytics.logEvent("attachment_fold", null)
    }

    override fun logLeftClick() {
        analytics.logEvent("pc_click_left", null)
    }

    override fun logClubFiltrationChange(enabled: Boolean) {
        analytics.logEvent("change_club_filtration_enabled") {
            param("enabled", enabled.toString())
        }
    }

    override fun logHomeSectionDisplay(trackingId: String) {
        analytics.logEvent("display_hs_section") {
            // This uses a separate display_hs_section event, but its parameter key is the same one
            // that logHomeScreenSectionView sends with view_item.
            param("home_screen_section_tracking_id", trackingId)
        }
    }

    override fun logListenSampleClick(title: String) {
        analytics.logEvent("pc_click_listen_sample") {
            param("product_title", title)
        }
    }

    override fun logDownloadQueuedForSource(audiobookId: String, source: EntryPoint2) {
        // The payload is identical to logDownloadQueued: the same event name, audiobook_id and
        // lowercased source.
        analytics.logEvent("download_queued") {
            param("audiobook_id", audiobookId)
            param("source", source.toString().lowercase())
        }
    }

    override fun logInboxMessageClick(inboxMessageId: String) {
        analytics.logEvent("click_inbox_message") {
            param("inbox_message_id", inboxMessageId)
        }
    }

    override fun logPauseClick(title: String) {
        analytics.logEvent("pause") {
            param("product_title", title)
        }
    }

    override fun logStorageManagerSettingsClick() {
        analytics.logEvent("click_storage_manager_settings", null)
    }

    override fun logPaywallPlayLoginClick() {
        analytics.logEvent("click_paywall_play_login", null)
    }

    override fun logPlayerSwipe(section: PlayerTab) {
        analytics.logEvent("swipe_player") {
            // The player tab is sent under the key "view" as its lowercased toString.
            param("view", section.toString().lowercase())
        }
    }

    override fun logNoLicenseView(audiobookId: String, isEndOfFreeSample: Boolean) {
        analytics.logEvent("view_no_license") {
            param("audiobook_id", audiobookId)
            param("is_end_of_free_sample", isEndOfFreeSample.toString())
        }
    }

    override fun logLogin(eventSource: NavigationOrigin) {
        analytics.logEvent("login") {
            // Unlike most enum parameters here, the origin is sent through toString without
            // lowercasing, so its case depends on how NavigationOrigin renders itself. logSignUp
            // sends event_source the same way.
            param("event_source", eventSource.toString())
        }
    }

    override fun logHomeSectionProductView(homeSectionId: String, productId: String) {
        // FirebaseAnalytics.Event.VIEW_ITEM is the same view_item name logged by the home-screen
        // element and section methods. Only the home_section_id and product_id pair marks this
        // variant.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
            param("home_section_id", homeSectionId)
            param("product_id", productId)
        }
    }

    override fun logRatingsScroll(detailsSource: TrackingContext) {
        logDetailsEvent("pc_scroll_ratings", detailsSource)
    }

    override fun logCatalogSortChange(sortType: SortType) {
        analytics.logEvent("change_catalog_sort") {
            // Sends the sort type's analyticsLabel rather than toString, so the reported value is
            // whatever label SortType defines.
            param("sort_type", sortType.analyticsLabel)
        }
    }

    override fun logPlayerStoppedByOtherDevice() {
        analytics.logEvent("player_stopped_by_other_device", null)
    }

    override fun logBottomSearchClick() {
        analytics.logEvent("click_bottom_menu_search", null)
    }

    override fun logAutoplayRecommendedChange(enabled: Boolean) {
        analytics.logEvent("change_autoplay_recommended_settings") {
            param("enabled", enabled.toString())
        }
    }

    override fun logClubCatalogClick(collectionName: String) {
        analytics.logEvent("click_club_catalog") {
            param("collection_name", collectionName)
        }
    }

    override fun setUserHasClubProperty(hasClub: Boolean?) {
        // hasClub is nullable, and null.toString() is "null". An unknown state is therefore stored
        // as the text "null" instead of clearing the property. Compare setAccountTypeProperty,
        // which passes null through.
        analytics.setUserProperty("user_has_club", hasClub.toString())
    }

    override fun logBottomHomeClick() {
        analytics.logEvent("click_bottom_menu_home", null)
    }

    override fun logLeftMiniClick() {
        analytics.logEvent("pc_click_leftmini", null)
    }

    override fun logSpeedChange(speed: Float, audiobookId: String?) {
        analytics.logEvent("change_speed") {
            // The Float speed is widened to Double for the builder's Double overload. 1.5f stays
            // 1.5, but 1.1f becomes 1.100000023841858, because the float's binary value is carried
            // over exactly.
            param("speed", speed.toDouble())
            param("audiobook_id", audiobookId.toString())
        }
    }

    override fun logPaypalClick() {
        analytics.logEvent("click_paywall_paypal", null)
    }

    override fun logMetaAuthorClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_meta_author", detailsSource)
    }

    override fun logAddToFavourites(audiobookId: String) {
        analytics.logEvent("add_to_favourites") {
            param("audiobook_id", audiobookId)
        }
    }

    override fun logScreenView(activity: Activity, name: String) {
        // Logs Firebase's predefined screen_view event and reports the given name under the
        // predefined screen_name key.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, name)
        }
    }

    override fun setUserTrackingId(userTrackingId: String?) {
        // The same value sets both the Firebase user ID and a user_tracking_id property. Passing
        // null clears both, because Firebase treats a null user ID or property value as removal.
        analytics.setUserId(userTrackingId)
        analytics.setUserProperty("user_tracking_id", userTrackingId)
    }

    override fun logOnboardingStep(step: Int) {
        analytics.logEvent("view_onboarding_step") {
            // The step is sent as a string, so step 3 arrives as "3". Other numbers here, such as
            // the swipe offset, are sent as Long, so the two appear with different types in
            // reports. logOnboardingSkipClick does the same.
            param("step", step.toString())
        }
    }

    override fun logProductCardSwipe(offset: Int) {
        analytics.logEvent("swipe_product_card") {
            // The swipe offset is widened to Long. A negative offset is passed through unchanged.
            param("offset", offset.toLong())
        }
    }

    override fun logTbDownloadClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_tb_download", detailsSource)
    }

    override fun logNlActivateSubscriptionClick(audiobookId: String, isEndOfFreeSample: Boolean) {
        analytics.logEvent("click_nl_activate_subscription") {
            param("audiobook_id", audiobookId)
            param("is_end_of_free_sample", isEndOfFreeSample.toString())
        }
    }

    override fun logProductCardView(productId: String) {
        analytics.logEvent("view_product_card") {
            param("product_id", productId)
        }
    }

    override fun logProductCardButtonClick(productId: String, isFree: Boolean, isSample: Boolean) {
        // Sends the product ID plus two flags, each as "true" or "false". With isFree true and
        // isSample false, the flags are is_free="true" and is_sample="false".
        analytics.logEvent("click_product_card_button") {
            param("product_id", productId)
            param("is_free", isFree.toString())
            param("is_sample", isSample.toString())
        }
    }

    override fun logSubscriptionActivateClick() {
        analytics.logEvent("click_subscription_activate", null)
    }

    override fun logItemView(audiobookId: String, title: String) {
        // Uses the predefined item_id and item_name keys under view_item. This is the fourth
        // method in this class that logs view_item.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM) {
            param(FirebaseAnalytics.Param.ITEM_ID, audiobookId)
            param(FirebaseAnalytics.Param.ITEM_NAME, title)
        }
    }

    override fun logCreateAccountYoursClick() {
        analytics.logEvent("click_create_account_yours", null)
    }

    override fun logListenClick(title: String) {
        analytics.logEvent("pc_click_listen") {
            param("product_title", title)
        }
    }

    override fun logRightMiniClick() {
        analytics.logEvent("pc_click_rightmini", null)
    }

    override fun logProfileClick() {
        analytics.logEvent("click_profile", null)
    }

    override fun logPaywallSignInClick() {
        analytics.logEvent("click_paywall_sign_in", null)
    }

    override fun logOfflineModeChange(enabled: Boolean) {
        analytics.logEvent("change_offline_mode_settings") {
            param("enabled", enabled.toString())
        }
    }

    override fun logAppShortcutOpen() {
        analytics.logEvent("opened_from_app_shortcut", null)
    }

    override fun logVolumeBoostChange(enabled: Boolean) {
        analytics.logEvent("change_volume_boost_settings") {
            param("enabled", enabled.toString())
        }
    }

    override fun logAudiobookLimitModalView() {
        // Logs the generic view_modal event with a fixed modal_type value, so every modal of this
        // kind shares one event name.
        analytics.logEvent("view_modal") {
            param("modal_type", "audiobook_limit_exceeded")
        }
    }

    override fun logMetaPublisherClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_meta_publisher", detailsSource)
    }

    override fun logPlaybackPausedInactivity() {
        analytics.logEvent("pause_playback_user_inactivity", null)
    }

    override fun setUserCatalogId(catalogId: String?) {
        // Passing null removes the user_catalog_id property instead of writing text.
        analytics.setUserProperty("user_catalog_id", catalogId)
    }

    override fun logSupportClick() {
        analytics.logEvent("click_support", null)
    }

    override fun logHomeBlockClick(blockType: HomeBlockType, deeplink: String?) {
        analytics.logEvent("click_home_block") {
            param("block_type", blockType.toString().lowercase())
            // Same null handling as logHomeSectionClick: a missing deeplink becomes the text
            // "null".
            param("deeplink", deeplink.toString())
        }
    }

    override fun logDrmLicenseDownload(manifestUrl: String, keyId: String, isL3Forced: Boolean) {
        analytics.logEvent("drm_license_download") {
            // The manifest URL and key ID are attached as plain string parameters, and the
            // forced-L3 flag as "true" or "false".
            param("drm_manifest_url", manifestUrl)
            param("drm_key_id", keyId)
            param("drm_is_l3_forced", isL3Forced.toString())
        }
    }

    override fun logCreateAccountBannerClick() {
        analytics.logEvent("account_banner_create", null)
    }

    override fun logRatingsClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_ratings", detailsSource)
    }

    override fun logSignOut() {
        analytics.logEvent("sign_out", null)
    }

    override fun logProductCardClick(productId: String, source: ContentSource) {
        analytics.logEvent("click_product_card") {
            param("product_id", productId)
            // The content source is sent as its lowercased toString, following the same pattern as
            // the download and attachment sources.
            param("source", source.toString().lowercase())
        }
    }

    override fun logDescriptionScroll(detailsSource: TrackingContext) {
        logDetailsEvent("pc_scroll_description", detailsSource)
    }

    override fun logTbRatingsClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_tb_ratings", detailsSource)
    }

    override fun logInboxMenuClick() {
        analytics.logEvent("click_bottom_menu_inbox", null)
    }

    override fun logChapterClick(index: Int, audiobookId: String?) {
        analytics.logEvent("click_chapter") {
            param("index", index.toLong())
            // The index is widened to Long. A null audiobookId becomes the text "null".
            param("audiobook_id", audiobookId.toString())
        }
    }

    override fun logCategoryListView(title: String) {
        // Reports the list title under Firebase's predefined item_category key in a view_item_list
        // event.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST) {
            param(FirebaseAnalytics.Param.ITEM_CATEGORY, title)
        }
    }

    override fun logTbBuyClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_tb_buy", detailsSource)
    }

    override fun logAdvancedSettingsClick() {
        analytics.logEvent("click_advanced_settings", null)
    }

    override fun logSearch(searchTerm: String) {
        // Uses Firebase's predefined search event and search_term key. The term is sent exactly as
        // received.
        analytics.logEvent(FirebaseAnalytics.Event.SEARCH) {
            param(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        }
    }

    override fun logRecommendedListOpen(autoplay: Boolean) {
        analytics.logEvent("open_recommended_products_list") {
            param("autoplay", autoplay.toString())
        }
    }

    override fun logSubcategoriesView(category: Category) {
        analytics.logEvent("view_subcategories") {
            // Only the parent category's name is sent. No other field of Category is reported.
            param("parent_category", category.name)
        }
    }

    override fun logTbRemoveClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_tb_remove", detailsSource)
    }

    override fun logPackClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_pack", detailsSource)
    }

    override fun logTbFamilyShareClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_tb_family_share", detailsSource)
    }

    override fun logShareClick() {
        analytics.logEvent("click_share", null)
    }

    override fun logCatalogMenuClick() {
        analytics.logEvent("click_bottom_menu_catalog", null)
    }

    override fun logYoursMenuClick() {
        analytics.logEvent("click_bottom_menu_yours", null)
    }

    override fun setAccountTypeProperty(isAnonymous: Boolean?) {
        // Maps the anonymity flag to a label: true gives "automatic" and false gives "regular".
        // null gives a null value, which removes the account_type property rather than writing
        // text.
        val propertyValue = when (isAnonymous) {
            true -> "automatic"
            false -> "regular"
            null -> null
        }

        analytics.setUserProperty("account_type", propertyValue)
    }

    override fun setAppCountryProperty(country: String?) {
        // A null country removes the app_country property.
        analytics.setUserProperty("app_country", country)
    }

    override fun logChangePasswordClick() {
        analytics.logEvent("click_change_password", null)
    }

    override fun logOnboardingSkipClick(step: Int) {
        analytics.logEvent("click_onboarding_skip") {
            param("step", step.toString())
        }
    }

    override fun setOfflineCountProperty(count: Int) {
        // User properties take strings, so a count of 12 is stored as "12".
        analytics.setUserProperty("available_offline_count", count.toString())
    }

    override fun logDeeplinkFollow(deeplink: String) {
        analytics.logEvent("follow_deeplink") {
            // deeplink is non-null here, so it is sent as given, with no "null" text substitution.
            param("deeplink", deeplink)
        }
    }

    override fun logRateFromReviews() {
        analytics.logEvent("rate_from_reviews_list", null)
    }

    override fun logCreditCardPaywallClick() {
        analytics.logEvent("click_paywall_credit_card", null)
    }

    override fun logBuyClick(detailsSource: TrackingContext) {
        logDetailsEvent("pc_click_buy", detailsSource)
    }

    override fun logSearchBoxClick() {
        analytics.logEvent("search_box_clicked", null)
    }

    override fun logOptimizedPlaybackEnabled() {
        analytics.logEvent("optimized_playback_enabled", null)
    }

    override fun logLegalConsentsClick() {
        analytics.logEvent("click_legal_consents_settings", null)
}

    override fun logAttachmentCtaSecondaryClick(attachmentId: String) {
        analytics.logEvent("click_attachment_cta_button2") {
            param("attachment_id", attachmentId)
        }
    }

    override fun logYoursClubHeaderClick() {
        analytics.logEvent("click_yours_club_header", null)
    }

    override fun logPlayerExpand() {
        analytics.logEvent("expand_player", null)
}

    override fun logRightClick() {
        analytics.logEvent("pc_click_right", null)
    }

    override fun logDefaultSnoozeChange(beginTimeInMs: Int, endTimeInMs: Int, time: Int) {
        // All three Int values are widened to Long separately. For example, 0, 60000 and 1800000
        // are sent as those Long values under their own keys.
        analytics.logEvent("change_default_snooze_settings") {
            param("begin_time_in_ms", beginTimeInMs.toLong())
            param("end_time_in_ms", endTimeInMs.toLong())
            param("time", time.toLong())
        }
    }

    override fun logSignUp(userTrackingId: String, eventSource: NavigationOrigin) {
        // Uses Firebase's predefined sign_up event, with event_source taken from toString without
        // lowercasing, as in logLogin.
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP) {
            param("event_source", eventSource.toString())
        }
    }

    override fun logOneOffBuyClick() {
        analytics.logEvent("click_one_off_buy", null)
    }

    override fun logTbFavRemoveClick(detailsSource: TrackingContext) {
        // Goes through the shared detail helper, so this event carries only the context label.
        logDetailsEvent("pc_click_tb_fav_remove", detailsSource)
    }

    override fun logOptimizedPlaybackDisabled() {
        // The enabled and disabled states are logged as two separate event names rather than as
        // one event with a flag.
        analytics.logEvent("optimized_playback_disabled", null)
    }
}
