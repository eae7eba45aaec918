/*
 * Four allowance outcomes: ALLOWED, plus three reasons a download is refused.
 */
package app.download2

public enum class DownloadAllowance {

  ALLOWED, NOT_ALLOWED_NO_WIFI, NOT_ALLOWED_NO_POWER, OFFLINE;
}
