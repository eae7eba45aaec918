/*
 * Holds an empty list's text, icon, call-to-action text and listener; only text has a default.
 */
package app.browse

import androidx.annotation.StringRes
import com.elnetec.R

class EmptyStateConfig(val textResId: Int? = R.string.empty_list,
                    val iconResId: Int? = null,
                    @StringRes val ctaTextResId: Int? = null,
                    val ctaListener: EmptyStateListener? = null)
