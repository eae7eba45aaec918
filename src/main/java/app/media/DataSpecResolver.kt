/*
 * Names the app's ExoPlayer resolver type, which can rewrite a DataSpec before it is opened.
 */
package app.media

import com.google.android.exoplayer2.upstream.ResolvingDataSource

interface DataSpecResolver : ResolvingDataSource.Resolver
