/*
 * Runs every dialog callback in the list, in order, on one dialog.
 */
package dialog.actions

import com.afollestad.materialdialogs.MaterialDialog

fun List<(MaterialDialog) -> Unit>.invokeAll(dialog: MaterialDialog) {
  forEach { it(dialog) }
}
