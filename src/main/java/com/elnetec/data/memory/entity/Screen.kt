/*
 * A screen built from ordered sections, plus an optional campaign string.
 */
package com.elnetec.data.memory.entity

class Screen(var sections: List<ScreenSection> = ArrayList(),
             var campaign: String? = null)
