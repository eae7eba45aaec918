package com.elnetec

import app.cache.TokenStoreImpl
import app.navigation.Navigator
import app.state.OptionalStateRelay
import app.usecase.AddKidsDeviceRequest
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import login.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A reader adds a kids device (the API stand-in keeps its code pending) and the app's deep link
 * login-kids-code/{code} opens in the main app. The main app is the primary app, so the link signs
 * the reader out fully and opens the login screen with the code kept pending (the code itself signs
 * in only in the kids flavour, which logs in with a pending code).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CodeLoginTest {
    private val start = AppStart()
    private val graph = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun tearDown() {
        OptionalStateRelay.OptionalStringRelay.publish(null)
        start.close()
    }

    @Test
    fun theKidsCodeLinkSignsOutAndOpensTheLoginWithTheCodePending() {
        start.signIn("leser@example.com", "fuchs123")
        val code = graph.kidsCodeStoreProvider.get().singleOne(AddKidsDeviceRequest("Mia")).blockingGet().code
        graph.playerStateProvider.get().setOnboardingPassed(true)
        shadowOf(start.app).clearNextStartedActivities()

        val link = "https://${start.app.getString(R.string.deeplink_host)}/login-kids-code/$code"
        Robolectric.buildActivity(MainActivity::class.java, Navigator.create(start.app).mainIntent(link)).setup()
        val login = generateSequence { ScreenFlow.nextStarted() }
            .first { it.component?.className == ContainerActivity::class.java.name }

        @Suppress("DEPRECATION")
        assertEquals(ScreenId.LOGIN, login.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!.fragmentType)
        assertEquals(code, OptionalStateRelay.OptionalStringRelay.state)
        assertNull(TokenStoreImpl().get())
    }
}
