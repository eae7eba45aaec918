/*
 * Injects ScreenSectionItemSetsElementLayout once it is constructed. injectMembers takes the
 * component of a lazily created Hilt ViewComponentManager, casts it to ItemSetsComponent and
 * passes this view. Other subclasses would fail that cast.
 */
package com.elnetec.presentation.screen.main.home.screen.itemsets;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public abstract class ItemSetsElementBase<V extends MvpView, P extends MvpPresenter<V>> extends BaseLayoutView<V, P> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   private ViewComponentManager componentManager;
   /**
    * Set before the injection call, so a second call injects nothing.
    */
   private boolean injected;

   ItemSetsElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Runs after super returns, so the base layout is set up before dependencies land.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      if(!this.injected) {
         this.injected = true;
         ((ItemSetsComponent)this.generatedComponent()).injectItemSetsLayout((ScreenSectionItemSetsElementLayout)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      // Delegates to the cached manager, so every call goes through the same manager.
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      return new ViewComponentManager(this, false);
   }
}
