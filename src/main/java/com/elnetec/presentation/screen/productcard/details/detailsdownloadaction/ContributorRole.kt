/*
 * Fixed set of three roles a contributor can hold.
 */
package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction

enum class ContributorRole {
    AUTHOR, LECTOR, PUBLISHER
}
