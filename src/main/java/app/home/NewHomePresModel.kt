/*
 * Home model for the new screen form, holding the sections built for the adapter by HomePresenter.
 */
package app.home

import app.section.ScreenSection2

data class NewHomePresModel(
    var items: List<ScreenSection2>
) : HomePresModel
