/*
 * Runs the agreements screen logic for a view that only exposes the consent switch's enabled and
 * checked state. On attach it enables the switch for signed-in users when the flavor allows it. It
 * then follows the user stream to keep the switch checked state in step with the user. Toggling
 * sends the new consent through the interactor and reverts the switch on error. The two links pass
 * their provider URLs to the navigator.
 */
package agreements

import app.auth2.UserSession
import app.dialogs.Navigator
import app.ext.filterPresentObservable
import app.legal.RegulationsLinksProvider
import app.notification.base.SchedulersProvider
import app.usecase.NewsletterAgreementParam
import app.usecase.SearchResultsSource
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.User
import mvp.lce.RxBasePresenter

class AgreementsPresenter(
    sp: SchedulersProvider,
    private val appFlavor: AppFlavor,
    private val userManager: UserSession,
    private val toggleMarketingConsentInteractor: SearchResultsSource,
    private val regulationsLinksProvider: RegulationsLinksProvider,
    private val activityNavigator: Navigator,
    private val appTracker: BrowseView
) : RxBasePresenter<AgreementsView>(sp) {

    fun toggleMarketingConsent(enabled: Boolean) {

        val agreementParam = NewsletterAgreementParam(marketingConsent = enabled)
        // onComplete does nothing because the switch already shows the new value; the error path
        // reverts it to !enabled through enqueue.
        toggleMarketingConsentInteractor.completeOne(agreementParam).applyCompletableSchedulers()
            .subscribeCompletable(
                onComplete = {},
                // Revert the switch when the change could not be saved
                onError = { enqueue { it.setMarketingConsentChecked(!enabled) } }
            )
    }

    fun openTermsOfService() {
        // !! throws NullPointerException when the provider has no terms URL.
        val url = regulationsLinksProvider.termsUrl!!
        activityNavigator.goToTerms(url)
    }

    fun openPrivacyPolicy() {
        val url = regulationsLinksProvider.privacyPolicyUrl!!
        // This uses the same goToTerms navigation as the terms link; only the URL differs.
        activityNavigator.goToTerms(url)
    }

    fun onViewAttached(view: AgreementsView) {
        applyMarketingConsent(view)
        subscribeToUserChanges()
    }

    private fun subscribeToUserChanges() {
        // Users compare equal when their ids match, so a later emission for the same id is dropped
        // even if isMarketingConsent changed. For example, ids 7 then 7 emit once, and ids 7 then
        // 9 emit twice.
        val sameUser: (User, User) -> Boolean = { old, new -> old.id == new.id }
        userManager.observeUser().filterPresentObservable()
            .distinctUntilChanged(sameUser)
            .subscribeObservable(
                subId = "newsletter_enabled_sub_id",
                onNext = { user -> enqueue { it.setMarketingConsentChecked(user.isMarketingConsent) } })
    }

    private fun applyMarketingConsent(view: AgreementsView) {
        // !! throws if no user is present when the view attaches.
        val anonymous = userManager.user!!.isAnonymous
        val marketingConsentEnabled = appFlavor.isMarketingConsentEnabled()
        // The switch is enabled only when both hold. A signed-in user on a flavor with consent
        // enabled gets true; an anonymous user gets false whatever the flavor. This call goes
        // straight to the view, not through enqueue.
        view.setMarketingConsentEnabled(!anonymous && marketingConsentEnabled)
    }

    companion object
}
