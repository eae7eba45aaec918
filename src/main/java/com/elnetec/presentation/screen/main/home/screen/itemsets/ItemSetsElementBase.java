package com.elnetec.presentation.screen.main.home.screen.itemsets;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.presentation.common.base.view.BaseLayoutView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import tb.f_2;

/**
 * Base for the item sets view. It injects the concrete layout once, while the view is constructed.
 */
public abstract class ItemSetsElementBase<V extends f_2, P extends tb.d_2<V>> extends BaseLayoutView<V, P> implements td.b_2 {
   private ViewComponentManager componentManager;
   private boolean injected;

   ItemSetsElementBase(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Injection precedes any subclass constructor body, so fields are ready there.
      this.injectMembers();
   }

   // Injects the concrete layout only once through the generated component.
   protected void injectMembers() {
      // Once the flag is set, later calls do nothing.
      if(!this.injected) {
         this.injected = true;
         ((ItemSetsComponent)this.E0()).injectItemSetsLayout((ScreenSectionItemSetsElementLayout)td.d_2.a(this));
      }

   }

   @Override
   public final Object E0() {
      return this.getComponentManager().generatedComponent();
   }

   public final ViewComponentManager getComponentManager() {
      if(this.componentManager == null) {
         this.componentManager = this.createComponentManager();
      }

      return this.componentManager;
   }

   protected ViewComponentManager createComponentManager() {
      // The false argument builds the component without fragment bindings.
      return new ViewComponentManager(this, false);
   }
}
