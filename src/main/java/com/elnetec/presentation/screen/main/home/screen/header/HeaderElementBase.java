/*
 * Injects ScreenSectionHeaderLayout, a BaseMvpViewGroup, right after construction. injectMembers
 * gets the component from a lazily created Hilt ViewComponentManager, casts it to HeaderComponent
 * and passes this view as the header layout. That cast throws for any other subclass.
 */
package com.elnetec.presentation.screen.main.home.screen.header;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseMvpViewGroup;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class HeaderElementBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpViewGroup<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Flipped to true before injecting, so a later injectMembers call is a no-op.
    */
   private boolean injected;

   HeaderElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Called only after the superclass constructor, so the view group exists before fields are
      // filled.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((HeaderComponent)this.generatedComponent()).injectHeaderLayout((ScreenSectionHeaderLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
      // Overridable; false means the component carries no fragment bindings.
      return new ViewComponentManager(this, false);
   }
}
