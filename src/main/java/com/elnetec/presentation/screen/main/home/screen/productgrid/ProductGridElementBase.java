/*
 * Injects ScreenSectionProductGridLayout as it is constructed. injectMembers casts the component
 * of a lazily built Hilt ViewComponentManager to ProductGridComponent and passes this view in.
 * Only that layout can extend this base, since other subclasses fail the cast.
 */
package com.elnetec.presentation.screen.main.home.screen.productgrid;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class ProductGridElementBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Set first, so calling injectMembers again leaves the fields as they are.
    */
   private boolean injected;

   ProductGridElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Runs after super, so the parent layout is ready before injection.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((ProductGridComponent)this.generatedComponent()).injectProductGridLayout((ScreenSectionProductGridLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
      // False requests a view component without fragment bindings; override to supply another
      // manager.
      return new ViewComponentManager(this, false);
   }
}
