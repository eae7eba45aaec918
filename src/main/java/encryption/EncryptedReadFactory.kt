/*
 * Marker type that adds nothing to DataSource.Factory for encrypted readers.
 */
package encryption

import com.google.android.exoplayer2.upstream.DataSource

interface EncryptedReadFactory: DataSource.Factory
