/*
 * Sealed root of the media resolution results, such as the DASH variants and the expirable URL
 * variant.
 */
package app.media

sealed class ResolveType
