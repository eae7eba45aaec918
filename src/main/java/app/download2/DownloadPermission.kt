/*
 * Defines DownloadPermission as a closed set of three constants.
 */
package app.download2

enum class DownloadPermission {
  ALLOWED,
  NOT_ALLOWED_NO_WIFI,
  OFFLINE,
}
