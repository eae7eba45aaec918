/*
 * Marker type that adds nothing to DataSink.Factory for encrypted writers.
 */
package encryption

import com.google.android.exoplayer2.upstream.DataSink

interface EncryptedWriteFactory: DataSink.Factory
