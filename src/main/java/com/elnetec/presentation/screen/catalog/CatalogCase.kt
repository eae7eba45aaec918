/*
 * Names the two cases CatalogActivity.Args can carry; they are parcelled by name.
 */
package com.elnetec.presentation.screen.catalog

enum class CatalogCase {
    NO_USER, CHANGE_CATALOG
}
