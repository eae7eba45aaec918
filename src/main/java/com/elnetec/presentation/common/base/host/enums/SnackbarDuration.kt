/*
 * Maps each snackbar duration option to the Material BaseTransientBottomBar length constant it
 * stands for.
 */
package com.elnetec.presentation.common.base.host.enums

import com.google.android.material.snackbar.BaseTransientBottomBar

enum class SnackbarDuration(val internalDuration: Int) {
    /**
     * This has the same internal value as INDEFINITE, so only the enum constant itself tells these
     * two apart.
     */
    INDEFINITE_NO_DISMISS(BaseTransientBottomBar.LENGTH_INDEFINITE ),
    INDEFINITE(BaseTransientBottomBar.LENGTH_INDEFINITE),
    SHORT(BaseTransientBottomBar.LENGTH_SHORT),
    LONG(BaseTransientBottomBar.LENGTH_LONG),
}
