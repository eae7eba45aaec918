/*
 * Injects ScreenSectionOnboardingIntroLayout, a BaseMvpCompoundView, at construction.
 * injectMembers fetches the component of a lazily built Hilt ViewComponentManager, casts it to
 * OnboardingIntroComponent and hands this view over. Any other subclass fails the cast with
 * ClassCastException.
 */
package com.elnetec.presentation.screen.main.home.screen.onboardingintro;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class OnboardingIntroElementBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpCompoundView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Guards against injecting twice if injectMembers runs again.
    */
   private boolean injected;

   OnboardingIntroElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Runs once super returns, so the compound view exists before fields are filled.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((OnboardingIntroComponent)this.generatedComponent()).injectOnboardingIntroLayout((ScreenSectionOnboardingIntroLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      // Built on first use and kept, so one manager serves the view.
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      // False means no fragment bindings.
      return new ViewComponentManager(this, false);
   }
}
