package app.languages

import vb.d_2

/**
 * View contract for the preferred-languages screen, fed with LanguagesPresModel.
 */
interface LanguagesView : d_2<LanguagesPresModel>
