/*
 * Kinds of download storage, each holding the string resource that labels it.
 */
package storage

import androidx.annotation.StringRes
import com.elnetec.R

enum class StorageType(
    @StringRes val stringRes: Int
) {
    INTERNAL(R.string.pref_download_choose_storage_internal_storage),
    EXTERNAL(R.string.pref_download_choose_storage_external_storage)
}
