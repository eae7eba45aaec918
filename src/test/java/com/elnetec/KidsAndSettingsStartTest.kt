/*
 * Drives the app end to end under Robolectric by building it through AppStart and opening screens,
 * mostly MainActivity with a deep link built from the deeplink_host resource. Each test clicks
 * through views, preferences and Material dialogs, then checks what is shown and what the Dagger
 * graph's use cases and services return afterwards. The AppStart instance and its singleton graph
 * are the shared state; tests that swap a provider do so before the screen that asks for it
 * starts. The helpers poll the main looper because background work places fragments and list rows
 * later. started() drains the shadow's queue of started activities, so each intent can be read
 * only once.
 */
package com.elnetec

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import android.Manifest
import android.app.Activity
import com.elnetec.data.memory.entity.PlaybackTime
import com.elnetec.data.memory.entity.enums.SyncState
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager
import android.media.MediaDrm
import android.view.ViewGroup
import app.dialog2.FamilyShareDialog
import app.dialog2.ReprovisionDialog
import app.hilt.view.ProductCardFragment
import app.model.NavigationOrigin
import app.usecase.FamilyActivationParam
import com.elnetec.presentation.screen.ScreenFlow
import family.share.FamilyMemberToShareView
import login.LoginFragment
import login.open
import loginhelp.CodeLoginHelpFragment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64
import app.dialog2.DrmLevelToggleDialog
import app.dialog2.NetworkDiagnosticDialogFragment
import app.dialog2.RestartAppDialog
import app.model.DrmSecurityLevel
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Provider
import app.devices.DeviceType
import app.devices.KidsOrFamilyFragment
import app.dialog2.KidsRegulationsAgreementDialogFragment
import app.dialog2.OkDialog
import app.dialog2.KidsDeviceExitDialog
import app.dialog2.RemoveDeviceDialog
import app.hilt.fragment.KidsDeviceFragment
import app.kids.install.JalnoLioFragment
import app.usecase.AddKidsDeviceRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import androidx.fragment.app.DialogFragment
import org.robolectric.fakes.RoboMenuItem
import app.kids.KidsOrFamilyNameFragment
import app.lorsalin.added.LorsaLinAddedFragment
import app.navigation.Navigator
import app.settings.SettingsFragment
import app.settings.advanced.AdvancedSettingsFragment
import app.usecase.AuthCredentials
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController

/**
 * From the start, signed in, against the API stand-in. The main screen opens the family
 * deep link, the device list's add row leads to the name step, and the named device's activation
 * link shows on the "device added" step. The settings deep link opens settings in
 * the container screen; offline mode turns on; advanced settings show the battery optimisation row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KidsAndSettingsStartTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppStart
     * and app.
     */
    private val start = AppStart()
    private val app = start.app
    /**
     * The cast to the generated singleton component gives direct access to its providers. Some
     * tests reassign appUpdateManagerProvider, appFlavorProvider or reviewManagerProvider, which
     * must happen before the code that asks for them runs.
     */
    private val graph = app.generatedComponent() as DaggerAppComponent.SingletonC

    /**
     * Runs after every test, failed ones included, so the AppStart of one test is closed before
     * the next builds its own.
     */
    @After
    fun tearDown() = start.close()

    /** Signed in, past the onboarding, the main screen opened with the app's deep link to [path]. */
    private fun startWith(path: String?): ActivityController<MainActivity> {
        val deeplink = path?.let { "https://${app.getString(R.string.deeplink_host)}/$it" }
        // Sign-in runs before the activity is built, so the main screen starts with the account
        // and onboarding flag already set.
        signIn()
        // setup() takes the activity through create, start and resume before the controller is
        // returned.
        return Robolectric.buildActivity(MainActivity::class.java, Navigator.create(app).mainIntent(deeplink)).setup()
    }

    private fun signIn() {
        // blockingGet waits for the login Single; if it fails, the error is thrown here and the
        // test fails before any screen opens.
        graph.loginInteractorProvider.get()
            .singleOne(AuthCredentials.EmailCredentials("leser@example.com", "fuchs123", null, null)).blockingGet()
        // Marks the onboarding as passed in player state, so the main screen is opened past it.
        graph.playerStateProvider.get().setOnboardingPassed(true)
    }

    @Test
    fun theFamilyLinkLeadsToANamedDeviceAndItsLink() {
        val activity = startWith("family").get()
        val list = shown<KidsOrFamilyFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 250 times with a 20 ms sleep until the adapter has rows; later iterations do
        // nothing. The loop never fails by itself: if the list stays empty, the holder lookup
        // below is null and the !! throws.
        repeat(250) { if (list.adapter!!.itemCount == 0) { idle(); Thread.sleep(20) } }
        // Gives the list a 1080 by 1920 layout so it binds view holders; without a layout
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Row 0 is the add row, whose button leads to the name step.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()

        val name = shown<KidsOrFamilyNameFragment>(activity).requireView()
        name.findViewById<TextView>(R.id.nameInput).text = "Anna"
        name.findViewById<View>(R.id.continueButton).performClick()

        val added = shown<LorsaLinAddedFragment>(activity).requireView()
        val link = added.findViewById<TextView>(R.id.activationUrlLabel).text.toString()
        // The link is passed as the assertion message, so a failure shows the actual text.
        assertTrue(link, link.startsWith("https://${app.getString(R.string.deeplink_host)}/login-kids-code/"))
        // Reads the account's family devices back through the use case: exactly one, named Anna.
        assertEquals(listOf("Anna"), graph.getAssociatedDevicesUseCaseProvider.get().getResult().blockingGet().family.map { it.name })
    }

    @Test
    fun theSettingsLinkOpensSettingsWhereOfflineModeTurnsOnAndAdvancedSettingsOpen() {
        val (container, settings) = openSettings()
        // The logout row's summary shows the signed-in e-mail.
        assertEquals("leser@example.com", settings.findPreference<Preference>(app.getString(R.string.pref_key_logout))!!.summary)

        val offlineMode = settings.findPreference<SwitchPreference>(app.getString(R.string.pref_key_offline_mode))!!
        assertFalse(offlineMode.isChecked)
        // The click only starts the switch; settle() lets the queued work run, and the switch is
        // checked only after it completes.
        offlineMode.performClick()
        start.settle()
        assertTrue("offline mode on once the (no) downloads' licences are refreshed", offlineMode.isChecked)
        // The switch and player state must agree: both report offline.
        assertTrue(graph.playerStateProvider.get().isOffline())

        settings.findPreference<Preference>(app.getString(R.string.pref_key_advanced_settings))!!.performClick()
        val advanced = shown<AdvancedSettingsFragment>(container)
        val powerSaving = advanced.findPreference<Preference>(app.getString(R.string.pref_key_power_saving_settings))!!
        // The summary is the text for an app that is not on the battery optimisation whitelist.
        assertEquals(app.getString(R.string.pref_other_power_saving_settings_not_whitelisted), powerSaving.summary)
    }

    @Test
    fun aKidsDeviceForThisDeviceIsChosenInstalledNamedAndHandedToTheKidsApp() {
        // The controller is kept so the activity can be paused and resumed later.
        val main = startWith("kids")
        val activity = main.get()
        clickAddRow(shown<KidsOrFamilyFragment>(activity))
        // Agreeing to the regulations dialog is the step between the add row and the device
        // choice.
        shown<KidsRegulationsAgreementDialogFragment>(activity).binding.agreeButton.performClick()

        // Continue, tapped before a choice, does nothing; the choice of the device enables it.
        val choice = shown<KidsDeviceFragment>(activity).requireView()
        // performClick would call the listener even on a disabled view, so below a real down and
        // up touch pair is dispatched to test what a user's tap does.
        val continueButton = choice.findViewById<View>(R.id.continueButton)
        assertFalse(continueButton.isEnabled)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { continueButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 0f, 0f, 0)) }
        // Lets any work posted by the touch run before the option is picked.
        idle()
        choice.findViewById<View>(R.id.thisDeviceOption).performClick()
        idle()
        // Picking this device as the kids device enables continue.
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()

        // Continue waits for the kids app; the install button opens its install page.
        val install = shown<JalnoLioFragment>(activity).requireView()
        // Continue stays disabled while the kids app is not installed.
        assertFalse(install.findViewById<View>(R.id.continueButton).isEnabled)
        install.findViewById<View>(R.id.installButton).performClick()
        idle()
        // The install button starts an activity whose data is the kids app's install page.
        assertTrue("https://kids.app.example/install" in started(activity).map { it.dataString })
        // Adds the kids package to the shadow package manager, as if the install had finished.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.elnetec.kids" })
        // Pausing and resuming gives the install step a fresh resume after the package appears,
        // before continue is tapped.
        main.pause().resume()
        install.findViewById<View>(R.id.continueButton).performClick()

        // An empty name can't be sent; the named device's code goes to the kids app.
        val name = shown<KidsOrFamilyNameFragment>(activity).requireView()
        // With the name field still empty, continue is disabled.
        assertFalse(name.findViewById<View>(R.id.continueButton).isEnabled)
        name.findViewById<TextView>(R.id.nameInput).text = "Tom"
        name.findViewById<View>(R.id.continueButton).performClick()
        // Confirms the dialog shown after naming; settle() lets the device be created.
        confirm(shown<OkDialog>(activity))
        // single fails if no kids device, or more than one, is named Tom, so exactly one was
        // created.
        val code = graph.getAssociatedDevicesUseCaseProvider.get().getResult().blockingGet().kids.single { it.name == "Tom" }.code
        // Drains the started intents and takes the first that carries the deep link extra;
        // firstNotNullOf throws if none does.
        val handedOn = started(activity).firstNotNullOf { it.getStringExtra("MA_DEEPLINK_TO_HANDLE") }
        assertTrue(handedOn, handedOn.endsWith("login-kids-code/$code"))
        // Handing the code to the kids app finishes the main screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheKidsDeviceStepsClosesThemWithoutADevice() {
        // This deep link opens the name step directly, skipping the list, the agreement and the
        // device choice.
        val activity = startWith("add-kid-this-device").get()
        // Calls the options handler with a menu item carrying the close id, as a toolbar close
        // would.
        shown<KidsOrFamilyNameFragment>(activity).onOptionsItemSelected(RoboMenuItem(R.id.close))
        confirm(shown<KidsDeviceExitDialog>(activity))
        assertTrue(activity.isFinishing)
        // Leaving before a name was sent creates no kids device.
        assertEquals(0, graph.getAssociatedDevicesUseCaseProvider.get().getResult().blockingGet().kids.size)
    }

    @Test
    fun aRemovedDeviceLeavesTheListAndTheAccount() {
        // No deep link; the kids list is opened through the main screen view below.
        val main = startWith(null)
        // Creates a kids device named Tom before the list opens, so the list holds the add row and
        // Tom.
        graph.kidsCodeStoreProvider.get().singleOne(AddKidsDeviceRequest("Tom")).blockingGet()
        val activity = main.get()
        graph.mainScreenViewProvider.get().showBook(DeviceType.KIDS)
        val list = shown<KidsOrFamilyFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for at least two rows: row 0 is the add row, row 1 is Tom.
        repeat(250) { if (list.adapter!!.itemCount < 2) { idle(); Thread.sleep(20) } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeButton).performClick()
        confirm(shown<RemoveDeviceDialog>(activity))
        // Waits until the list is back to its single add row after the removal.
        repeat(250) { if (list.adapter!!.itemCount > 1) { idle(); Thread.sleep(20) } }
        assertEquals(1, list.adapter!!.itemCount)
        // The removal also reaches the account: no kids devices remain.
        assertEquals(0, graph.getAssociatedDevicesUseCaseProvider.get().getResult().blockingGet().kids.size)
    }

    @Test
    fun theSupportRowMailsTheDebugReportToSupport() {
        val (container, settings) = openSettings()
        // The row's summary holds the support address, which is the expected recipient of the
        // mail.
        val support = settings.findPreference<Preference>(app.getString(R.string.pref_key_send_debug_info))!!
        support.performClick()
        start.settle()
        val mail = mailTo(support.summary.toString(), container)
        // The report is one Base64 line after the begin marker; it is decoded up to the next
        // newline.
        val report = String(Base64.decode(mail.substringAfter("[BEGIN DEBUG INFO]\n").substringBefore("\n"), Base64.DEFAULT))
        assertTrue(report, report.contains("[isAnonymous: false]"))
        // Requires an os entry whose value has no closing bracket or brace inside it.
        assertTrue(report, Regex("\\[os: [^\\]}]*\\]").containsMatchIn(report))
    }

    @Test
    fun theNetworkDiagnosticDownloadsTheTestFilesAndMailsTheResult() {
        val (container, settings) = openSettings()
        // The support address is read before advanced settings open, since the result is mailed to
        // it.
        val support = settings.findPreference<Preference>(app.getString(R.string.pref_key_send_debug_info))!!.summary.toString()
        val advanced = openAdvanced(container, settings)
        advanced.findPreference<Preference>(app.getString(R.string.pref_key_network_diagnostic))!!.performClick()
        confirm(shown<NetworkDiagnosticDialogFragment>(container))
        start.settle()
        // The result is the Base64 text before the first blank line of the mail.
        val result = String(Base64.decode(mailTo(support, container).substringBefore("\n\n"), Base64.DEFAULT))
        // Two checksum lines must be valid, one for each test file downloaded.
        assertEquals(result, 2, Regex("isChecksumValid: true").findAll(result).count())
        assertTrue(result, result.contains("file: network-diagnostic/1048576"))
        // Two ping lines, each with 10 pings sent to the loopback address and any count received.
        assertEquals(result, 2, Regex("ping: 10 sent to 127\\.0\\.0\\.1, \\d+ received").findAll(result).count())
    }

    @Test
    fun leavingTheForcedDrmLevelL3StoresItAndRestartsTheApp() {
        val (container, settings) = openSettings()
        val advanced = openAdvanced(container, settings)
        val forceL3 = advanced.findPreference<SwitchPreference>(app.getString(R.string.pref_key_is_drm_l3_forced))!!
        // Forcing L3 starts on in this app build.
        assertTrue(forceL3.isChecked)
        forceL3.performClick()
        confirm(shown<DrmLevelToggleDialog>(container))
        // Turning it off stores ANY_SUPPORTED as the DRM level in player state.
        assertEquals(DrmSecurityLevel.ANY_SUPPORTED, graph.playerStateProvider.get().getSettings())
        assertFalse(forceL3.isChecked)

        // The restart dialog restarts the app in a new process.
        confirm(shown<RestartAppDialog>(container))
        // ProcessPhoenix shows up as a started activity whose component is its own activity class.
        assertTrue(started(container).any { it.component?.className == ProcessPhoenix::class.java.name })
    }

    @Test
    fun anUrgentUpdateOpensTheImmediateUpdateFlowAtStart() {
        // The update manager reports an immediate update with version code 2200 and priority 5,
        // the top of Play's 0 to 5 priority range.
        val updates = FakeAppUpdateManager(app).apply { setUpdateAvailable(2200, AppUpdateType.IMMEDIATE); setUpdatePriority(5) }
        // Replaced before startWith, so the main screen's start-up check gets this manager.
        graph.appUpdateManagerProvider = Provider { updates }
        startWith(null)
        start.settle()
        // After settling, the immediate update flow is on screen.
        assertTrue(updates.isImmediateFlowVisible)
    }

    @Test
    fun refusingNotificationsAtStartIsStoredAndOffersTheAppSettings() {
        val main = startWith(null).get()
        start.settle()
        // The shadow activity records the last permission request the main screen made at start.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Delivers the refusal by calling the result callback directly with the same request code
        // and permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        start.settle()
        // The refusal is stored in player state.
        assertFalse(graph.playerStateProvider.get().isPostNotificationsPermissionGranted())
        // The action view of the snackbar that follows the refusal.
        val snack = main.findViewById<View>(R.id.snackbar_action)
        snack.performClick()
        // Its action opens the system's details settings page for the app.
        assertTrue(started(main).any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    }

    @Test
    fun theCardSharesItsAudiobookWithAnActivatedFamilyDevice() {
        signIn()
        // Creates a family device named Anna and takes its activation link.
        val link = graph.familyActivationUrlSourceProvider.get().singleOne(FamilyActivationParam("Anna")).blockingGet().activation_url
        // The code is the link's last path segment; signing in with it activates the family
        // device.
        graph.authApiServiceProvider.get().signInWithCode(link.substringAfterLast('/')).blockingGet()
        val main = startWith("audiobook/ab6").get()
        // The share action on the audiobook's product card.
        val share = main.await<ProductCardFragment>().requireView().findViewById<View>(R.id.familyShareActionView)
        // Waits until the share action is visible.
        ScreenFlow.waitUntil { share.isShown }
        share.performClick()
        val dialog = shown<FamilyShareDialog>(main)
        // views() walks the dialog's whole view tree; single picks Anna's row and fails if it is
        // absent or repeated.
        views(dialog.requireDialog().window!!.decorView).filterIsInstance<FamilyMemberToShareView>().single { it.name == "Anna" }.performClick()
        confirm(dialog)
        // Reads the sharing state back from the main API for audiobook ab6.
        val family = graph.mainApiServiceProvider.get().getAudiobookLicenseChannels(true, "ab6").blockingGet().sharingInfo!!.family!!
        // Exactly one family member is listed: Anna, with the audiobook shared.
        assertEquals(listOf("Anna" to true), family.map { it.name to it.isShared })
    }

    @Test
    fun theKidsAppsCodeLoginHelpLeadsToThePrimaryAppsKidsDeviceLink() {
        // The kids flavour of the app; the primary app (this package) is installed.
        graph.appFlavorProvider = Provider { AppFlavor.KIDS }
        // The flavour provider is swapped first, so the login screen opened here runs as the kids
        // app.
        val login = start.open { it.loginIntent(LoginFragment.Args(NavigationOrigin.OTHER), false) }.get()
        val help = shown<CodeLoginHelpFragment>(login).requireView()
        // The return button hands a link to the primary app.
        help.findViewById<View>(R.id.returnToElnetecButton).performClick()
        idle()
        val link = started(login).firstNotNullOf { it.getStringExtra("MA_DEEPLINK_TO_HANDLE") }
        // The link handed on leads to the add-kid-this-device step.
        assertTrue(link, link.endsWith("/add-kid-this-device"))
    }

    @Test
    @Config(shadows = [ProvisioningDevice::class])
    fun theProvisioningServerRefusesTheReprovisioning() {
        // Set before the settings open, so the provisioning request names the server's
        // provisioning endpoint.
        ProvisioningDevice.provisioningUrl = start.server.baseUrl() + "widevine/provisioning?key=device"
        val (container, settings) = openSettings()
        val advanced = openAdvanced(container, settings)
        advanced.findPreference<Preference>(app.getString(R.string.pref_key_reprovisioning))!!.performClick()
        confirm(shown<ReprovisionDialog>(container))
        val refusal = shown<OkDialog>(container)
        // The refusal dialog shows the generic unknown-error text.
        assertTrue(app.getString(R.string.error_ui_unknown) in ScreenFlow.texts(refusal.requireDialog().window!!.decorView))
        // The server counts one refused provisioning.
        assertEquals(1, start.server.refusedProvisionings())
        // No response was handed to MediaDrm after the refusal.
        assertEquals(null, ProvisioningDevice.response)
    }

    @Test
    fun anHourOfListeningAndAFavouriteBringTheInAppReview() {
        // Every activity passed to launchReviewFlow is recorded here.
        val reviewed = mutableListOf<Activity>()
        graph.reviewManagerProvider = Provider {
            object : FakeReviewManager(app) {
                override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
                    super.launchReviewFlow(activity, reviewInfo).also { reviewed += activity }
            }
        }
        // An hour of listening that the app has recorded and not sent yet.
        graph.playbackTimeStoreProvider.get().put("ab6" to 0, PlaybackTime("ab6", 0, 3600, syncState = SyncState.UNSYNCED_UPDATED))
        val main = startWith("audiobook/ab6").get()
        val favourite = main.await<ProductCardFragment>().requireView().findViewById<View>(R.id.favouriteActionView)
        // Lets start-up work finish, so the empty check below is made after it.
        start.settle()
        // Listening time alone launches no review.
        assertEquals("no review without a favourite", emptyList<Activity>(), reviewed)
        favourite.performClick()
        // Marking the audiobook a favourite launches the review flow, awaited here.
        ScreenFlow.waitUntil { reviewed.isNotEmpty() }
        // Exactly one review, launched from the main screen.
        assertEquals(listOf<Activity>(main), reviewed)
    }

    /** Settings, opened by the settings deep link in the container screen, and shown. */
    private fun openSettings(): Pair<ContainerActivity, SettingsFragment> {
        // A mail app, which takes what the app sends.
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        // Registers a compose activity that takes a plain-text ACTION_SEND, so the mail the app
        // sends has an app to go to.
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        val main = startWith("settings")
        start.settle()
        // The main screen starts ContainerActivity for settings; its intent is taken from the
        // started list, since Robolectric does not launch it.
        val opened = started(main.get()).first { it.component?.className == ContainerActivity::class.java.name }
        // Pauses and stops the main screen, as when another activity covers it.
        main.pause().stop()
        // Builds the container from the same intent, so it receives the settings arguments.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, opened).setup().get()
        return container to shown<SettingsFragment>(container).also { start.settle() }
    }

    private fun openAdvanced(container: ContainerActivity, settings: SettingsFragment): AdvancedSettingsFragment {
        // The advanced row opens advanced settings in the same container.
        settings.findPreference<Preference>(app.getString(R.string.pref_key_advanced_settings))!!.performClick()
        return shown<AdvancedSettingsFragment>(container)
    }

    /** The text of the e-mail to [address] that the activity handed to a mail app. */
    private fun mailTo(address: String, activity: FragmentActivity): String {
        // single fails if no send intent, or more than one, was started.
        val mail = started(activity).single { it.action == Intent.ACTION_SEND }
        assertEquals(listOf(address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // Only e-mail apps are offered: the ones that take a mailto: link.
        assertEquals("mailto:", mail.selector?.dataString)
        // The mail text; the !! fails if the intent carries none.
        return mail.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    private fun clickAddRow(devices: KidsOrFamilyFragment) {
        val list = devices.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Polls up to 250 times for the list's rows, as the family test does.
        repeat(250) { if (list.adapter!!.itemCount == 0) { idle(); Thread.sleep(20) } }
        // Lays out the list so row 0 gets a view holder.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()
    }

    private fun confirm(dialog: DialogFragment) {
        (dialog.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Settles after the positive button, so the work the dialog started finishes before the
        // next step.
        start.settle()
    }

    /**
     * The sequence ends at the first null, so every queued intent is taken off the shadow's queue.
     */
    private fun started(activity: FragmentActivity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    /**
     * Depth-first: the view comes before its children, each child's subtree in child order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Runs all tasks that are due on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment of type [F] that the activity shows, once the app's background work has put it there. */
    private inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        // Up to 250 tries, each after running the main looper, with 20 ms sleeps between them.
        repeat(250) {
            idle()
            // lastOrNull picks the most recently added fragment of that type; return leaves
            // shown() itself, since the lambda is inlined.
            activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.let { return it }
            Thread.sleep(20)
        }
        // The message lists the fragments that were present.
        throw AssertionError("${F::class.java.simpleName} not shown: ${activity.supportFragmentManager.fragments}")
    }
}

/**
 * The device's Widevine for a test: its provisioning request names [provisioningUrl] (the API
 * stand-in's provisioning server); [response] keeps what the app hands back to it.
 */
@Implements(MediaDrm::class)
class ProvisioningDevice {
    /**
     * ProvisionRequest has no public constructor; one is built by reflection and its private
     * fields are set.
     */
    @Implementation
    fun getProvisionRequest(): MediaDrm.ProvisionRequest =
        ReflectionHelpers.callConstructor(MediaDrm.ProvisionRequest::class.java).also {
            // The request's default URL is the one the test set.
            ReflectionHelpers.setField(it, "mDefaultUrl", provisioningUrl)
            // The request carries the bytes of the string "device".
            ReflectionHelpers.setField(it, "mData", "device".toByteArray())
        }

    @Implementation
    fun provideProvisionResponse(data: ByteArray) {
        // Keeps whatever the app hands back as the provisioning response.
        response = data
    }

    /**
     * These values live in the companion, shared by all instances.
     */
    companion object {
        var provisioningUrl = ""
        var response: ByteArray? = null
    }
}
