package com.elnetec.presentation.screen.yours.browseheaderitem

data class BrowseHeaderItemPresModel(
    val args: HeaderItemArgs,
    val idToImageUrls: Map<String, String>,
    var overrideCounter: Int?,
    val iconText: String?
)

/** The name the presenter gives the same model. */
typealias BrowseHeaderItemModel = BrowseHeaderItemPresModel
