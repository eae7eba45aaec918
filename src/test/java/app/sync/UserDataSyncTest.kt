/*
 * Runs UserDataSync with trampoline schedulers over real favourite and progress stores and
 * ApiTestGraph. Local rows marked UNSYNCED_UPDATED or UNSYNCED_REMOVED are sent by start or
 * syncFavourites, but only once a user is signed in and stored in the session. After the store
 * writes finish, the rows count as synced or are gone. Because the stores write on the database
 * queue, each check waits for that queue first.
 */
package app.sync

import app.api.ApiTestGraph
import app.cache.FavouriteStoreImpl
import app.cache.PlayProgressStoreImpl
import app.cache.PlaybackTimeStoreImpl
import app.notification.base.SchedulersProvider
import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Favourites and listening progress changed on the device reach the API stand-in on the next sync,
 * and the stored rows count as synced afterwards.
 */
@RunWith(RobolectricTestRunner::class)
class UserDataSyncTest {
    private val api = ApiTestGraph()
    private val favourites = FavouriteStoreImpl()
    private val progresses = PlayProgressStoreImpl()
    private val sync = UserDataSync(
        object : SchedulersProvider {
            override fun mainScheduler() = Schedulers.trampoline()
            override fun ioScheduler() = Schedulers.trampoline()
        },
        api.userSession, api.mainApiService, favourites, progresses, PlaybackTimeStoreImpl()
    )

    @After
    fun tearDown() = api.close()

    // The stores write in the database's background queue: wait until what was queued is written.
    private fun awaitStores() {
        val written = CountDownLatch(1)
        // This empty transaction is queued behind the stores' writes, so its callback running
        // means they have been written. await gives up after 5 seconds without failing by itself,
        // which leaves the next assertions to fail.
        FlowManager.getDatabase(Migrations::class.java).beginTransactionAsync { written.countDown() }.execute()
        written.await(5, TimeUnit.SECONDS)
    }

    private fun serverFavourites() = api.mainApiService.getFavouriteProducts().blockingGet().items.map { it.id }

    @Test
    fun sendsUnsyncedFavouritesAndProgressOnlyForASignedInUser() {
        favourites.put("ab2", Favourite("ab2", Date(), SyncState.UNSYNCED_UPDATED), true)
        sync.start()
        // Without a signed-in user, start sends nothing and the favourite stays unsynced.
        assertEquals(1, favourites.getUnsynced().size)

        api.tokenStore.set(api.authApiService.signInWithEmail("reader@example.com", "harbour1", "gb").blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
        progresses.put("ab2", PlayProgress("ab2", 120_000, syncState = SyncState.UNSYNCED_UPDATED), true)
        sync.start()
        awaitStores()

        assertTrue(serverFavourites().contains("ab2"))
        // The progress position of 120,000 reaches the server unchanged.
        assertEquals(120_000, api.mainApiService.getPlaybackProgress("ab2").blockingGet().position)
        assertTrue(favourites.getUnsynced().isEmpty())
        assertTrue(progresses.getUnsynced().isEmpty())

        favourites.put("ab2", Favourite("ab2", Date(), SyncState.UNSYNCED_REMOVED), true)
        sync.syncFavourites().blockingAwait()
        awaitStores()
        assertTrue(!serverFavourites().contains("ab2"))
        // A synced removal also deletes the local row, so the lookup returns null.
        assertEquals(null, favourites["ab2"])
    }
}
