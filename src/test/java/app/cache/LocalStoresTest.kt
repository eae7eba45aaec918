package app.cache

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Favourites and play progress kept in elnetec.db through the app's own stores. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {

    // The configuration that AppStarter.initDatabase gives FlowManager.init.
    private fun openDatabase() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        FlowManager.init(
            FlowConfig.Builder(app)
                .addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build())
                .build()
        )
    }

    @Before
    fun setUp() = openDatabase()

    @After
    fun tearDown() = FlowManager.destroy()

    @Test
    fun storesAndReadsBackFavouriteAndPlayProgress() {
        FavouriteStoreImpl().put("p1", Favourite("p1", Date(1_000L), SyncState.UNSYNCED_UPDATED), true)
        PlayProgressStoreImpl().put("a1", PlayProgress("a1", 65_000, 12), true)

        // a new start: the file is opened again and nothing comes from the in-memory model caches
        FlowManager.destroy()
        openDatabase()

        val favourite = FavouriteStoreImpl().get("p1")!!
        assertEquals(Date(1_000L), favourite.createdAt)
        assertEquals(SyncState.UNSYNCED_UPDATED, favourite.syncState)
        val progress = PlayProgressStoreImpl().get("a1")!!
        assertEquals(65_000, progress.overallProgressInMs)
        assertEquals(12, progress.overallProgressPercent)
        assertNull(PlayProgressStoreImpl().get("a2"))
    }

    @Test
    fun unsyncedAreThoseNotYetMarkedSynced() {
        val store = FavouriteStoreImpl()
        store.put("added", Favourite("added", Date(), SyncState.UNSYNCED_UPDATED), true)
        store.put("removed", Favourite("removed", Date(), SyncState.UNSYNCED_REMOVED), true)
        store.put("kept", Favourite("kept", Date(), SyncState.SYNCED), true)

        assertEquals(setOf("added", "removed"), store.getUnsynced().map { it.productId }.toSet())

        store.delete("removed")
        assertEquals(listOf("added"), store.getUnsynced().map { it.productId })
    }
}
