/*
 * Declares the languages screen as an LCE view whose data is a LanguagesPresModel.
 */
package app.languages

import app.mvp.lce.LceView

interface LanguagesView : LceView<LanguagesPresModel>
