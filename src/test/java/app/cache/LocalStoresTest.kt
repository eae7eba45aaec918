/*
 * Checks the favourite and play-progress stores against the on-device database under Robolectric.
 * openDatabase initialises FlowManager before each test, and the database is destroyed after each
 * one. Tests destroy and reopen it part-way through, so that reads come from the file and not from
 * in-memory model caches. The cases cover round trips, which favourites count as unsynced, and how
 * an unknown sync-state name loads. That last case includes a table adapter fed a hand-built
 * cursor.
 */
package app.cache

import android.app.Application
import android.database.MatrixCursor
import androidx.test.core.app.ApplicationProvider
import com.elnetec.data.memory.entity.Favourite
import com.elnetec.data.memory.entity.LegacyPlayedTime
import com.elnetec.data.memory.entity.LegacyPlayedTime_Table
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.FlowCursor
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
        // The stored progress is 65 000 ms, that is 1 min 5 s, at 12 percent.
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
        // An id that was never stored gives null, not an empty record.
        assertNull(PlayProgressStoreImpl().get("a2"))
    }

    @Test
    fun unsyncedAreThoseNotYetMarkedSynced() {
        val store = FavouriteStoreImpl()
        store.put("added", Favourite("added", Date(), SyncState.UNSYNCED_UPDATED), true)
        store.put("removed", Favourite("removed", Date(), SyncState.UNSYNCED_REMOVED), true)
        store.put("kept", Favourite("kept", Date(), SyncState.SYNCED), true)

        // UNSYNCED_UPDATED and UNSYNCED_REMOVED both count as unsynced and SYNCED does not; the
        // ids are compared as a set, so their order is not tested.
        assertEquals(setOf("added", "removed"), store.getUnsynced().map { it.productId }.toSet())

        // Deleting removes the row entirely, so it drops out of the unsynced list as well.
        store.delete("removed")
        assertEquals(listOf("added"), store.getUnsynced().map { it.productId })
    }

    @Test
    fun anUnknownSyncStateNameLoadsAsSynced() {
        FavouriteStoreImpl().put("p1", Favourite("p1", Date(), SyncState.UNSYNCED_UPDATED), true)
        PlayProgressStoreImpl().put("a1", PlayProgress("a1", 65_000, 12, SyncState.UNSYNCED_UPDATED), true)
        // Raw SQL writes a name that no enum constant has, which the store API cannot produce.
        FlowManager.getDatabase(Migrations::class.java).writableDatabase.apply {
            execSQL("UPDATE Favourite SET syncState = 'RENAMED'")
            execSQL("UPDATE PlayProgress SET syncState = 'RENAMED'")
        }
        // read from the file, not from the in-memory model caches
        FlowManager.destroy()
        openDatabase()

        assertEquals(SyncState.SYNCED, FavouriteStoreImpl().get("p1")!!.syncState)
        // For PlayProgress only the progress value is checked, to show that the row still loads
        // despite the unknown name.
        assertEquals(65_000, PlayProgressStoreImpl().get("a1")!!.overallProgressInMs)
        // The PlayedTime adapter is not registered with the database; it reads a row directly.
        val row = MatrixCursor(arrayOf("audiobookId", "syncState")).apply { addRow(arrayOf("a1", "RENAMED")); moveToFirst() }
        // The model starts as UNSYNCED_UPDATED, so a SYNCED result shows that loading replaced the
        // value.
        val played = LegacyPlayedTime(syncState = SyncState.UNSYNCED_UPDATED)
        LegacyPlayedTime_Table(FlowManager.getDatabase(Migrations::class.java)).loadFromCursor(FlowCursor.from(row), played)
        assertEquals(SyncState.SYNCED, played.syncState)
    }
}
