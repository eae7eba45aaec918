/*
 * Lists the export outcomes: success, insufficient memory, or an unspecified IO failure.
 */
package app.usecase

enum class ExportResult {
    SUCCESS, ERROR_INSUFFICIENT_MEMORY, ERROR_UNKNOWN_IO_EXCEPTION
}
