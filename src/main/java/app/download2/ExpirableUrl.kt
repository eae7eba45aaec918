package app.download2

/**
 * Allows storing expiration time for a given URL.
 */
public data class ExpirableUrl(
  public val url: String,
  public val expiresAtInMs: Long
) {

  /**
   * Read against the clock each time; equal to now is still unexpired.
   */
  public val isExpired: Boolean
    get() = expiresAtInMs < System.currentTimeMillis()
}
