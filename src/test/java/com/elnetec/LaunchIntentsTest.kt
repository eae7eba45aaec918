package com.elnetec

import android.app.SearchManager
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import android.provider.MediaStore
import app.deeplink.navigation.Deeplink
import app.search.SearchFragment
import app.usecase.AuthCredentials
import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start, for a reader signed in anonymously: a voice search handed to the main screen
 * plays the audiobook it names, which the app then offers as its "resume" shortcut; an artist
 * search that an assistant hands the media session plays that author's audiobook; a deferred
 * install link that the start stored opens once the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LaunchIntentsTest {
    private val start = AppStart()
    private val app = start.app
    private val graph = app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    private fun launchMain(): ActivityController<MainActivity> {
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("gb")).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { start.settle() }
    }

    @Test
    fun voiceSearchPlaysTheNamedAudiobookWhichBecomesTheResumeShortcut() {
        val main = launchMain()
        val voice = Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH).putExtra(SearchManager.QUERY, "the glass forest")
        // The assistant finds the main screen by its intent filter.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(Intent(voice).setPackage(app.packageName), 0)!!.activityInfo.name)
        main.newIntent(voice)
        start.settle()

        assertEquals("ab3", graph.appPreferencesProvider.get().playedAudiobookId)
        val shortcut = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals(true, shortcut.intent!!.getBooleanExtra("AS_APP_SHORTCUT_DEEPLINK", false))
        assertEquals(Deeplink(DeeplinkDestination.PLAYER, "ab3", null), graph.deeplinkParserImplProvider.get().parse(shortcut.intent!!.dataString!!))

        // Closing the mini-player forgets the played audiobook: the shortcut goes with it.
        graph.appPreferencesProvider.get().playedAudiobookId = ""
        start.settle()
        assertEquals(emptyList<Any>(), app.getSystemService(ShortcutManager::class.java).dynamicShortcuts)
    }

    @Test
    fun anAssistantAskingTheSessionForAnAuthorPlaysTheirAudiobook() {
        launchMain()
        // What a voice assistant or a car hands the app's media session: an artist search.
        val extras = Bundle().apply {
            putString(MediaStore.EXTRA_MEDIA_FOCUS, MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE)
            putString(MediaStore.EXTRA_MEDIA_ARTIST, "tobias fenn")
        }
        start.playbackService!!.mediaSessionCallback.onPlayFromSearch("tobias fenn", extras)
        start.settle()

        assertEquals("ab3", graph.appPreferencesProvider.get().playedAudiobookId)
    }

    @Test
    fun aStoredDeferredLinkOpensOnceTheMainScreenShows() {
        // What AppStarter stores when the install's deferred app link arrives.
        graph.appPreferencesProvider.get().queuedDeeplinkContext =
            DeeplinkContext("https://${app.getString(R.string.deeplink_host)}/search/harbour", false, true)
        val main = launchMain().get()

        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        assertEquals("harbour", search.getSearchState().query)
        assertNull(graph.appPreferencesProvider.get().queuedDeeplinkContext)
    }
}
