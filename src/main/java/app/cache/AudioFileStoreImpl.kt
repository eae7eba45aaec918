package app.cache

import com.elnetec.data.memory.entity.AudioFile
import com.elnetec.data.memory.entity.AudioFile_Table
import store.AbstractDbCache
import selrito.selectFrom
import com.raizlabs.android.dbflow.sql.language.SQLite

/**
 * The files are written with their AudioFiles (AudioFilesStoreImpl); this reads one by id.
 */
class AudioFileStoreImpl : AbstractDbCache<String, AudioFile>(AudioFile::class), AudioFileStore {

    override fun get(key: String): AudioFile? = SQLite.select()
        .selectFrom(AudioFile::class)
        .where(AudioFile_Table.id.eq(key))
        .querySingle()
}
