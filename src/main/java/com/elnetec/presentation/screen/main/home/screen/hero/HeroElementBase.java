package com.elnetec.presentation.screen.main.home.screen.hero;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import tb.f_2;

/**
 * Base for the hero view. It owns the Hilt component manager and injects the layout during
 * construction.
 */
public abstract class HeroElementBase<V extends f_2, P extends tb.d_2<V>> extends BaseLayoutView<V, P> implements td.b_2 {
   private ViewComponentManager componentManager;
   private boolean injected;

   HeroElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Injected fields are set before any subclass constructor body runs.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((HeroComponent)this.E0()).injectHeroLayout((ScreenSectionHeroLayout)td.d_2.a(this));
      }

   }

   @Override
   public final Object E0() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      // The manager is created once on first access and then reused.
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }
}
