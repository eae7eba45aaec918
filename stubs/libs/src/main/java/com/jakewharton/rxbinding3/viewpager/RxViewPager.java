package com.jakewharton.rxbinding3.viewpager;

import androidx.viewpager.widget.ViewPager;
import io.reactivex.Observable;

/**
 * Stand-in for RxBinding's ViewPager binding (rxbinding-viewpager 3.1.0 is not served): the pages
 * a ViewPager selects, as an Observable.
 */
public final class RxViewPager {

  private RxViewPager() {
  }

  /** The current item first, then each newly selected page; disposing removes the listener. */
  public static Observable<Integer> pageSelections(ViewPager view) {
    return Observable.create(emitter -> {
      ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          emitter.onNext(position);
        }
      };
      emitter.onNext(view.getCurrentItem());
      view.addOnPageChangeListener(listener);
      emitter.setCancellable(() -> view.removeOnPageChangeListener(listener));
    });
  }
}
