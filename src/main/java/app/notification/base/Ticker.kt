/*
 * Source of periodic Unit ticks, plus whether ticking is supported here.
 */
package app.notification.base

import io.reactivex.Observable

interface Ticker {
  fun ticks(): Observable<Unit>
  fun isSupported(): Boolean
}
