/*
 * Drives the add-device, device-list, remove and copy presenters against ApiTestGraph with
 * trampoline schedulers, so every call completes before the next line. Views and the navigator are
 * recorders, and host-view, main-screen and navigator calls land in three separate lists so each
 * stream is asserted on its own. The device list is held by a small LceView whose setData stores
 * the last AssociatedDevices and whose loadData reloads through the presenter, so a removal shows
 * up in that stored value.
 */
package app.kids

import android.content.ClipboardManager
import android.content.Context
import app.api.ApiTestGraph
import app.devices.DeviceListAdapter
import app.devices.DeviceType
import app.devices.KidsOrFamilyPresenter
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.lorsalin.added.LorsaLinDevicePresenter
import app.mvp.lce.LceView
import app.notification.base.SchedulersProvider
import app.platform.SystemClipboardWriter
import app.state.ValueRelay
import app.torrano.TorraNoView
import app.usecase.AssociatedDevicesProvider
import app.usecase.FamilyActivationUrlProvider
import app.usecase.KidDeviceRemover
import app.usecase.KidsCodeRepository
import app.usecase.RemoveKidParam
import app.usecase.recorder
import com.elnetec.data.memory.entity.AssociatedDevices
import connectivity.AllowanceManager
import connectivity.ChargingStateMonitor
import connectivity.ConnectionStateMonitor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Kids and family devices against the API stand-in: a named device gets its code (kids) or its
 * activation link (family) on the "device added" step, the device list shows it and loads again
 * without a removed one, and the added step copies the code.
 */
@RunWith(RobolectricTestRunner::class)
class KidsAndFamilyDevicesTest {
    private val api = ApiTestGraph()
    private val schedulers = object : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.trampoline()
    }
    private val dialogs = mutableListOf<String>()
    private val screens = mutableListOf<String>()
    private val activities = mutableListOf<String>()
    private val hostView = recorder<HostView>(dialogs)
    private val mainScreenView = recorder<MainScreenView>(screens)
    private val navigator = recorder<Navigator>(activities)
    /**
     * The system clipboard of the test application, read back at the end to check what was copied.
     */
    private val clipboard = api.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @After
    fun tearDown() = api.close()

    @Test
    fun aNamedDeviceGetsItsCodeOrLinkAndJoinsTheList() {
        api.tokenStore.set(api.authApiService.signInWithEmail("leser@example.com", "fuchs123", null).blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
        val addDevice = AddDevicePresenter(
            schedulers, hostView, recorder(), navigator, ValueRelay.UnitRelay,
            KidsCodeRepository(api.mainApiService, ValueRelay.ErrorRelay),
            FamilyActivationUrlProvider(api.mainApiService, ValueRelay.ErrorRelay),
            ValueRelay.IntegerRelay, mainScreenView
        )
        addDevice.attachView(recorder<TorraNoView>())

        addDevice.addDevice(DeviceType.KIDS, false, "Tom")
        // The kids code is whatever sits between "showBookmark(KIDS, " and the closing bracket;
        // single() also requires exactly one main-screen call.
        val kidsCode = screens.single().removePrefix("showBookmark(KIDS, ").removeSuffix(")")
        // No comma means the recorded call had only one argument after the type, so the extracted
        // text is the code alone; the code itself serves as the assertion message.
        assertTrue(kidsCode, kidsCode.isNotEmpty() && "," !in kidsCode)
        screens.clear()
        addDevice.addDevice(DeviceType.FAMILY, false, "Anna")
        // The family step records an activation link under the login-kids-code path rather than a
        // bare code.
        assertTrue(screens.single(), screens.single().startsWith("showBookmark(FAMILY, https://shortcut.example/login-kids-code/"))
        // Each add wraps its request in a non-cancelable loading dialog closed by hideOffer, hence
        // the pair twice.
        assertEquals(listOf("showLoadingDialog(false)", "hideOffer()", "showLoadingDialog(false)", "hideOffer()"), dialogs)

        var shown: AssociatedDevices? = null
        val devices = KidsOrFamilyPresenter(
            schedulers, AllowanceManager(ConnectionStateMonitor(api.app), ChargingStateMonitor(api.app), api.appPrefs),
            AssociatedDevicesProvider(api.mainApiService), ValueRelay.StringRelayF, SystemClipboardWriter(clipboard),
            hostView, navigator, mainScreenView
        )
        // Delegation to a recorder covers every other LceView member, so only setData and loadData
        // need bodies.
        devices.attachView(object : LceView<AssociatedDevices> by recorder() {
            override fun setData(data: AssociatedDevices) { shown = data }
            override fun loadData(pullToRefresh: Boolean) = devices.loadDevices(pullToRefresh, shown)
        })
        devices.loadDevices(false, null)
        assertEquals(listOf("Tom"), shown!!.kids.map { it.name })
        assertEquals(listOf("Anna"), shown!!.family.map { it.name })

        // The remove dialog's use case: the list loads again without the device.
        KidDeviceRemover(api.mainApiService, hostView, ValueRelay.StringRelayF)
            .completeOne(RemoveKidParam(shown!!.kids.single().id)).blockingAwait()
        // The remover and the list presenter share ValueRelay.StringRelayF, and the list is
        // expected to reload without a direct loadDevices call: the kids device is gone and the
        // family device stays.
        assertEquals(emptyList<String>(), shown!!.kids.map { it.name })
        assertEquals(listOf("Anna"), shown!!.family.map { it.name })

        dialogs.clear()
        devices.onDeviceAction(DeviceType.KIDS, DeviceListAdapter.DeviceAction.AddDeviceClicked)
        // Tapping add on the kids list records only hideSplash on the host view.
        assertEquals(listOf("hideSplash()"), dialogs)

        dialogs.clear()
        LorsaLinDevicePresenter(schedulers, navigator, SystemClipboardWriter(clipboard), hostView, navigator, ValueRelay.UnitRelay)
            .copyToClipboard(DeviceType.KIDS, kidsCode)
        // The clipboard holds the code upper-cased, so a lowercase code from the server is copied
        // in capitals.
        assertEquals(kidsCode.uppercase(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
