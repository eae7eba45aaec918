/*
 * Injects ScreenSectionHeroLayout when it is constructed. injectMembers casts the component of a
 * lazily built Hilt ViewComponentManager to HeroComponent and hands over this view. Only
 * ScreenSectionHeroLayout can extend this base, since any other subclass fails that cast.
 */
package com.elnetec.presentation.screen.main.home.screen.hero;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class HeroElementBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Makes injection happen once per view, however often injectMembers is called.
    */
   private boolean injected;

   HeroElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((HeroComponent)this.generatedComponent()).injectHeroLayout((ScreenSectionHeroLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      // Lazy creation lets createComponentManager be overridden; the result is cached for every
      // later call.
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      // Passing false requests a component without fragment bindings.
      return new ViewComponentManager(this, false);
   }
}
