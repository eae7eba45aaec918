/*
 * Hosts the marketing-consent component view by inflating view_get_marketing_consent_component and
 * supplying its presenter. Outside the layout editor, the constructor takes the presenter provider
 * from the view component and wraps it in CachedLazy, and providePresenter unwraps it on request.
 */
package com.elnetec.presentation.screen.getmarketingconsent.component;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.R;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.CachedLazy;
import unnamed.ComponentHolder;
import unnamed.GetMarketingConsentComponentLayoutInjector;
import unnamed.GetMarketingConsentComponentPresenter;
import unnamed.KotlinChecks;
import unnamed.LazyValue;
import unnamed.LazyViewComponent;
import unnamed.ViewComponentImpl;

public final class GetMarketingConsentComponentLayout extends BaseMvpLayout implements ComponentHolder {
   public LazyViewComponent component;
   public LazyValue lazyPresenter;
   public boolean injected;

   public GetMarketingConsentComponentLayout(Context context) {
      this(context, null, 6);
   }

   public GetMarketingConsentComponentLayout(Context context, AttributeSet set) {
      this(context, set, 4);
   }

   // Bit 2 of the mask drops the passed attributes.
   public GetMarketingConsentComponentLayout(Context context, AttributeSet set, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : set, 0);
      // Runs once per instance and never in the editor preview, where lazyPresenter stays null.
      if (!isInEditMode() && !injected) {
         injected = true;
         lazyPresenter = CachedLazy.of(((ViewComponentImpl) (GetMarketingConsentComponentLayoutInjector) getComponent()).marketingConsentPresenterProvider);
      }
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_get_marketing_consent_component;
   }

   /**
    * Throws through KotlinChecks if the presenter was never injected, for example in the editor;
    * the throw null after it means the method never returns null.
    */
   public final LazyValue getLazyPresenter() {
      LazyValue presenter = this.lazyPresenter;
      if (presenter == null) {
         KotlinChecks.throwUninitialized("lazyPresenter");
         throw null;
      } else {
         return presenter;
      }
   }

   public final void setLazyPresenter(LazyValue lazyPresenter) {
      this.lazyPresenter = lazyPresenter;
   }

   @Override
   public final Object getComponent() {
      LazyViewComponent viewComponent = this.component;
      if (viewComponent == null) {
         viewComponent = new LazyViewComponent(this);
         this.component = viewComponent;
      }

      return viewComponent.getComponent();
   }

   @Override
   public final BasePresenter providePresenter() {
      // Fails through getLazyPresenter when injection did not run.
      Object presenter = ((CachedLazy) this.getLazyPresenter()).get();
      return (GetMarketingConsentComponentPresenter) presenter;
   }
}
