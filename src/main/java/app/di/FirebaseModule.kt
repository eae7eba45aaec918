/*
 * Hands out Firebase and Google Play services objects and binds a settings class and an
 * availability class to their interfaces. Analytics is configured when it is created. The
 * user-logs reference is derived from the FirebaseStorage passed in, so storage has to be obtained
 * first.
 */
package app.di

import android.content.Context
import app.platform.FeatureFlags
import billing.subscription.GooglePlayAvailability
import billing.subscription.GoogleServicesAvailabilityProvider
import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.elnetec.domain.feature.firebase.RemoteFirebaseSettings
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.util.concurrent.TimeUnit

object FirebaseModule {

    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context).apply {
            // Sets a session timeout of 4 h plus 30 min, which is 14,400,000 + 1,800,000 =
            // 16,200,000 ms.
            setSessionTimeoutDuration(
                TimeUnit.HOURS.toMillis(4L)
                        + TimeUnit.MINUTES.toMillis(30L)
            )
            // This only ever turns collection off. When the flag is false nothing is called, so
            // the collection setting the analytics instance already has stays in place.
            if (FeatureFlags.isAnalyticsDisabled) setAnalyticsCollectionEnabled(false)
        }

    fun getFirebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun getFirebaseInstallations(): FirebaseInstallations = FirebaseInstallations.getInstance()

    fun getFirebaseStorage(): FirebaseStorage = FirebaseStorage.getInstance()

    fun bindFirebaseImpl(impl: RemoteFirebaseSettings): FirebaseSettings = impl

    fun getGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    fun bindFirebaseConfigImpl(impl: GooglePlayAvailability): GoogleServicesAvailabilityProvider = impl

    fun provideUserLogsReference(firebaseStorage: FirebaseStorage): StorageReference {
        // Points at the user_logs child of the storage root. child only builds a reference; it
        // does not create anything in storage.
        return firebaseStorage.reference.child("user_logs")
    }
}
