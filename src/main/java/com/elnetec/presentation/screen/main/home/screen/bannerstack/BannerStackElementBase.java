/*
 * Fills a ScreenSectionBannerStackElementLayout's dependencies when it is built. The constructor
 * calls injectMembers, which takes the component from a lazily created Hilt ViewComponentManager,
 * casts it to BannerStackElementComponent and passes this view in. Only that layout may extend
 * this base, or the cast fails.
 */
package com.elnetec.presentation.screen.main.home.screen.bannerstack;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class BannerStackElementBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Set before the call, so repeated injectMembers calls inject only once.
    */
   private boolean injected;

   BannerStackElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Runs after super returns, so the parent view is built before fields are set.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((BannerStackElementComponent)this.generatedComponent()).injectBannerStackLayout((ScreenSectionBannerStackElementLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      // False asks Hilt for a view component without fragment bindings.
      return new ViewComponentManager(this, false);
   }
}
