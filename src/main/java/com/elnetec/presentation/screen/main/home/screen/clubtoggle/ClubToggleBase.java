/*
 * Injects ClubToggleLayout at construction. injectMembers casts the component of a lazily built
 * Hilt ViewComponentManager to ClubToggleComponent and passes this view, cast to ClubToggleLayout.
 * Any other subclass fails that cast with ClassCastException.
 */
package com.elnetec.presentation.screen.main.home.screen.clubtoggle;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class ClubToggleBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Guards injectMembers so the component injects this view only once, even if a subclass calls
    * it again.
    */
   private boolean injected;

   ClubToggleBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((ClubToggleComponent)this.generatedComponent()).injectClubToggleLayout((ClubToggleLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      // Null until the first generatedComponent call; later calls reuse the same manager.
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      // The false argument means no fragment bindings are requested.
      return new ViewComponentManager(this, false);
   }
}
