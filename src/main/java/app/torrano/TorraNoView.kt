package app.torrano

import tb.f_2

/**
 * Common view contract shared by every kids-account step.
 */
interface TorraNoView : f_2
