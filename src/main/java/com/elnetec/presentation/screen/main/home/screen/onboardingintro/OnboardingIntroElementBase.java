package com.elnetec.presentation.screen.main.home.screen.onboardingintro;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpCompoundView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import tb.f_2;

/**
 * Base for the onboarding intro view. Unlike most siblings it extends BaseMvpCompoundView, and it
 * injects the layout on construction.
 */
public abstract class OnboardingIntroElementBase<V extends f_2, P extends tb.d_2<V>> extends BaseMvpCompoundView<V, P> implements td.b_2 {
   private ViewComponentManager componentManager;
   private boolean injected;

   OnboardingIntroElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Injected fields are available before any subclass constructor body runs.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((OnboardingIntroComponent)this.E0()).injectOnboardingIntroLayout((ScreenSectionOnboardingIntroLayout)td.d_2.a(this));
      }

   }

   @Override
   public final Object E0() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      // The manager is created lazily on the first call and reused afterwards.
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }
}
