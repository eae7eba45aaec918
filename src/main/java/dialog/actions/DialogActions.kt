package dialog.actions

import k1.Dialog

/**
 * Runs each action in list order; an empty list does nothing.
 */
fun List<(Dialog) -> Unit>.invokeAll(dialog: Dialog) {
  forEach { it(dialog) }
}
