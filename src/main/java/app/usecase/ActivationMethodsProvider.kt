/*
 * Builds the activation methods offered on this device. Repository methods are zipped with the
 * Google-subscription flag from billing. They are then narrowed to android-platform methods, to
 * methods for the current carrier, and to either only or no Google Play methods. Google Play
 * survivors are enriched with a subscription id parsed from their payment URL plus its SKU
 * details, while others pass as is. Resolution yields Optionals, and empty ones are dropped from
 * the final list.
 */
package app.usecase

import app.deeplink.navigation.DeeplinkParser
import app.ext.emptyOptionalSingle
import app.ext.toOptionalSingle
import app.ext.toSingleOptional
import app.ext.zipListOfSingles
import app.model.InstallStore
import app.optional.Optional
import app.platform.FeatureFlags
import app.repository.ActivationMethodsSource
import app.view.BrowseView
import billing.subscription.BillingWrapper
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.ActivationMethod
import com.elnetec.data.memory.entity.ActivationMethods
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import diagnostics.ErrorReporter
import telephony.CarrierCheck
import timber.log.Timber
import io.reactivex.Single

class ActivationMethodsProvider(
    private val activationMethodsRepository: ActivationMethodsSource,
    private val mobileOperatorInfoProvider: CarrierCheck,
    private val deeplinkExtractor: DeeplinkParser,
    private val appFlavor: AppFlavor,
    private val appTracker: BrowseView,
    private val billingClientWrapper: BillingWrapper,
) : ActivationMethodsFetcher {

    override fun singleOne(param: GetActivationMethodsParam): Single<List<ActivationMethod>> {
        val activationMethods = activationMethodsRepository.getActivationMethods(param.forceRefresh)
        val googleSubsSupportedSource = billingClientWrapper.observeGoogleSubsSupported()
        // Zip emits only once both sources have emitted, and an error from either fails the whole
        // result.
        return Single.zip(activationMethods, googleSubsSupportedSource, ::pairMethods)
            .map { methodsPair -> ActivationMethodsMapper()(methodsPair) }
            .map { methodsPair ->
                methodsPair.first
                    .filter { it.hasAndroidPlatform() } to
                    methodsPair.second
            }
            .map { methodsPair ->
                methodsPair.first
                    .filter { it.hasMatchingOperator() } to
                    methodsPair.second
            }
            .map { methodsPair ->
                methodsPair.first
                    .filter {
                        // The full carrier-filtered list is passed so each element can check
                        // whether any Google Play method exists.
                        it.isGooglePlayFiltered(methodsPair.first, methodsPair.second)
                    }
            }
            .flatMap { filtered -> resolveMethods(filtered) }
    }

    private fun resolveMethods(activationMethods: List<ActivationMethod>): Single<List<ActivationMethod>> {
        return activationMethods.toList()
            .map { resolveActivationMethod(it) }
            .zipListOfSingles()
            .map { methods -> OptionalMethodsUnwrapper()(methods) }
    }

    private fun pairMethods(
        activationMethods: ActivationMethods,
        isGoogleSubsEnabledAndSupported: Boolean
    ): Pair<ActivationMethods, Boolean> =
        activationMethods to isGoogleSubsEnabledAndSupported

    private fun ActivationMethod.hasAndroidPlatform(): Boolean =
        platforms.contains("android")

    /**
     * The choice is exclusive: for [X, GOOGLE_PLAY] with the flag true, only GOOGLE_PLAY survives;
     * with the flag false, or with no Google Play entry, every Google Play method is dropped and X
     * survives.
     */
    private fun ActivationMethod.isGooglePlayFiltered(
        methods: List<ActivationMethod>,
        isGoogleSubsEnabledAndSupported: Boolean
    ): Boolean =
        if (isGoogleSubsEnabledAndSupported && methods.any { it.type == ActivationMethodType.GOOGLE_PLAY })
            type == ActivationMethodType.GOOGLE_PLAY
        else {
            // This check runs per element, so the missing-method event is logged once for each
            // method reaching this branch.
            if (appFlavor.isGoogleSubEnabled && FeatureFlags.instance.store == InstallStore.GOOGLE_PLAY) {
                appTracker.logActivationMethodMissing()
            }
            type != ActivationMethodType.GOOGLE_PLAY
        }

    /**
     * A method with no operators matches every carrier; otherwise at least one listed operator
     * must match the current one.
     */
    private fun ActivationMethod.hasMatchingOperator(): Boolean =
        operators.any { mobileOperatorInfoProvider.matchesCarrier(it) }
                || operators.isEmpty()

    private fun resolveActivationMethod(activationMethod: ActivationMethod): Single<Optional<ActivationMethod>> {
        return when (activationMethod.type) {
            ActivationMethodType.GOOGLE_PLAY -> {
                // Google Play methods need a non-null payment URL; if parsing yields no
                // subscription id, the method resolves to an empty Optional and is dropped.
                deeplinkExtractor.parse(activationMethod.paymentUrl!!)?.arg1
                    ?.let { subscriptionID ->
                        billingClientWrapper.getSkuDetails(subscriptionID)
                            .map { activationMethod.copy(googlePlaySubscriptionId = subscriptionID, googlePlaySubscriptionSkuDetails = it) }
                            .doOnError { logPurchaseError(it, subscriptionID) }
                            .toOptionalSingle()
                    }
                    ?: emptyOptionalSingle()
            }
            else -> activationMethod.toSingleOptional()
        }
    }

    private fun logPurchaseError(exception: Throwable, subscriptionID: String) {
        ErrorReporter.recordError(
            exception,
            "Error retrieving google play subscription info $subscriptionID"
        )
        // Timber logging happens only when at least one tree is planted, while the error reporter
        // is called regardless.
        Timber.run { if (treeCount > 0) e(exception, "Error retrieving google play subscription info $subscriptionID") }
    }
}
