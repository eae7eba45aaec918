package android.support.v4.util;

/**
 * Stand-in for the support library's ArrayMap (the support library is not on the class path; AndroidX
 * replaced it). Mosby 3's presenter cache (PresenterManager, ActivityScopedCache) creates its maps
 * with it: AndroidX's ArrayMap under the old name.
 */
public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {}
