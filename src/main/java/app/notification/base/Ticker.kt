package app.notification.base

import yd.Observable

/**
 * Source of Unit tick events, with a flag for whether ticking is supported.
 */
interface Ticker {
  fun ticks(): Observable<Unit>
  fun isSupported(): Boolean
}
