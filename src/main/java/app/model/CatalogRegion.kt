/*
 * Pairs each catalog region constant with a catalog identifier string and a drawable resource for
 * its flag.
 */
package app.model

import androidx.annotation.DrawableRes
import com.elnetec.R

enum class CatalogRegion(val catalogId: String, @DrawableRes val flagResId: Int) {
    ELNETEC_PL("eb098df9-0967-4e80-b2c1-469dde554d5f", R.drawable.vic_flag_pl),
    ELNETEC_TR("2e075ff1-d6c1-4477-b1c9-4425a35295ce", R.drawable.vic_flag_tr),
    ELNETEC_CZ("34662dc3-9ae9-4add-9117-07cae2b6e224", R.drawable.vic_flag_cz),
    ELNETEC_DE("922cc401-0d61-42d4-8c08-c76890b4ce68", R.drawable.vic_flag_de),
    ELNETEC_LT("12b459b9-4305-4e87-a1a3-a69f9b5248bc", R.drawable.vic_flag_lt),
    ELNETEC_SK("84240810-b58f-4d89-94a1-95549b3e13a8", R.drawable.vic_flag_sk),
    ELNETEC_ES("1a697a8a-0110-4696-892f-5d1874d42b3a", R.drawable.vic_flag_es)
}
