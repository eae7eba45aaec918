/*
 * Shows a screen section's products in a horizontal recycler list, with analytics for the section.
 * The constructor injects the shared view pool, presenter, picture loader, storages manager and
 * the club and catalog providers once outside edit mode. It also builds the horizontal layout
 * manager, the spacing decoration and the grid decoration. Each attach creates a fresh adapter,
 * wires the recycler and calls refresh, and detach drops the adapter again. refresh pushes the
 * args' items into the adapter's differ and may send a section event and an item-list event
 * depending on the tracking config. setArgs refreshes only while attached, because setData uses
 * the adapter, which exists only between attach and detach.
 */
package com.elnetec.presentation.screen.list.view.productgrid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Product;
import com.elnetec.data.memory.entity.ScreenSectionHeader;
import com.elnetec.data.memory.entity.ScreenSectionProductGrid;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.Analytics;
import unnamed.AnalyticsExtensions;
import unnamed.AppConfig;
import unnamed.AppDispatcher;
import unnamed.BaseMvpListLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.CatalogInfoProvider;
import unnamed.ClubInfoProvider;
import unnamed.Dimensions;
import unnamed.EagerBindingDelegate;
import unnamed.GridItemDecoration;
import unnamed.ItemListViewedEvent;
import unnamed.LazyBindingDelegate;
import unnamed.PicsLoader;
import unnamed.ProductClickListener;
import unnamed.ProductGridAdapter;
import unnamed.ScreenSectionProductGridArgs;
import unnamed.ScreenSectionProductGridLayoutInjector;
import unnamed.ScreenSectionProductGridPresenter;
import unnamed.SharedViewPool;
import unnamed.SingletonComponentImpl;
import unnamed.SpacingItemDecoration;
import unnamed.StoragesManager;
import unnamed.TrackingConfig;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewScreenSectionProductGridBinding;
import unnamed.hfb;
import unnamed.j06;
import unnamed.kq;
import unnamed.q98;
import unnamed.rd5;
import unnamed.tx2;
import unnamed.wd4;
import unnamed.xp5;

public final class ScreenSectionProductGridLayout extends BaseMvpListLayout implements wd4 {
   public static final xp5[] bindingProperties = {new q98(ScreenSectionProductGridLayout.class, "binding",
         "getBinding()Lcom/elnetec/databinding/ViewScreenSectionProductGridBinding;", 0)};
   public ScreenSectionProductGridArgs args;
   /**
    * Set only between onAttachedToWindow and onDetachedFromWindow; setData dereferences it without
    * a null check.
    */
   public ProductGridAdapter adapter;
   public final BindingDelegate binding$delegate;
   /**
    * Built once here but attached to the recycler on every attach.
    */
   public final SpacingItemDecoration itemDecoration;
   public kq componentHolder;
   public boolean injected;
   public final LinearLayoutManager layoutManager;
   public j06 lazyPresenter;
   public PicsLoader picsLoader;
   public StoragesManager storagesManager;
   public SharedViewPool viewPool;
   public ClubInfoProvider clubInfoProvider;
   public CatalogInfoProvider catalogInfoProvider;

   public ScreenSectionProductGridLayout(Context context) {
      // Mask 6 has bit 2 set, so the attributes passed on are null.
      this(context, null, 6);
   }

   public ScreenSectionProductGridLayout(Context context, AttributeSet attrs) {
      // Mask 4 leaves bit 2 clear, so the given attributes are kept.
      this(context, attrs, 4);
   }

   public ScreenSectionProductGridLayout(Context context, AttributeSet attrs, int defaultsMask) {
      // Bit 2 of the mask means the attribute set was left out by the caller.
      super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
      // Edit mode skips injection, leaving every injected field null and every getter on its rd5.F
      // failure branch.
      if (!this.isInEditMode() && !this.injected) {
         this.injected = true;
         ViewComponentImpl component = (ViewComponentImpl) (ScreenSectionProductGridLayoutInjector) this.b();
         this.viewPool = (SharedViewPool) component.activityComponent.viewPoolProvider.get();
         this.lazyPresenter = tx2.a(component.screenSectionProductGridPresenterProvider);
         SingletonComponentImpl singleton = component.singletonComponent;
         this.picsLoader = (PicsLoader) singleton.picsLoaderProvider.get();
         this.storagesManager = (StoragesManager) singleton.storagesManagerProvider.get();
         this.clubInfoProvider = (ClubInfoProvider) singleton.clubInfoProviderProvider.get();
         this.catalogInfoProvider = (CatalogInfoProvider) singleton.catalogInfoProviderProvider.get();
      }

      BindingDelegate bindingDelegate;
      if (this.isInEditMode()) {
         ViewScreenSectionProductGridBinding binding = ViewScreenSectionProductGridBinding.inflate(this);
         bindingDelegate = new EagerBindingDelegate(17, binding);
      } else {
         bindingDelegate = new LazyBindingDelegate(3, new BindingFactory(1, 29));
      }

      this.binding$delegate = bindingDelegate;
      // Orientation 0 is horizontal and false keeps item order unreversed.
      this.layoutManager = new LinearLayoutManager(context, 0, false);
      // 6 dp is converted to pixels for the current display density.
      this.itemDecoration = new SpacingItemDecoration(Dimensions.dpToPx(context, 6.0F), 0);
      GridItemDecoration gridDecoration = new GridItemDecoration(context);
      // The grid decoration goes to the recycler's h once, at construction, while the spacing
      // decoration is attached on each attach.
      this.getBinding().recyclerView.h(gridDecoration);
      this.layoutManager.D = 4;
   }

   private final ViewScreenSectionProductGridBinding getBinding() {
      return (ViewScreenSectionProductGridBinding) this.binding$delegate.getValue(bindingProperties[0], this);
   }

   public final void refresh() {
      // Assumes an attached view: the presenter comes from the base class, and setData needs the
      // adapter.
      ScreenSectionProductGridPresenter presenter = (ScreenSectionProductGridPresenter) this.presenter;
      ScreenSectionProductGridArgs args = this.args;
      Analytics analytics = presenter.analytics;
      // Items are submitted before any tracking, and null args simply hide the view.
      this.setData(args);
      if (args != null) {
         TrackingConfig trackingConfig = args.trackingConfig;
         ScreenSectionProductGrid section = args.section;
         // A section event is sent whenever section tracking is on; a missing header sends a null
         // title.
         if (trackingConfig != null && trackingConfig.isTrackScreenSections()) {
            String trackingId = section.getTrackingId();
            ScreenSectionHeader header = section.getHeader();
            String title;
            if (header != null) {
               title = header.getTitle();
            } else {
               title = null;
            }

            AnalyticsExtensions.trackScreenSection(analytics, trackingId, title, (String) null);
         }

         // The commerce item-list event needs both a non-empty tracking id and a non-empty header
         // title, so a section without a header sends none even with a tracking id.
         if (trackingConfig != null && trackingConfig.isTrackAsCommerceItemList()) {
            List<Product> products = section.getProducts();
            String trackingId = section.getTrackingId();
            String title = null;
            ScreenSectionHeader header = section.getHeader();
            if (header != null) {
               title = header.getTitle();
            }

            // The position may be null and is passed through unchanged.
            Integer position = args.position;
            if (trackingId != null && trackingId.length() != 0 && title != null && title.length() != 0) {
               analytics.track(new ItemListViewedEvent(products, trackingId, title, position));
            }
         }
      }

   }

   @Override
   public final Object b() {
      kq holder;
      if ((holder = this.componentHolder) == null) {
         holder = new kq(this);
         this.componentHolder = holder;
      }

      return holder.b();
   }

   public final ScreenSectionProductGridArgs getArgs() {
      return this.args;
   }

   public final CatalogInfoProvider getCatalogInfoProvider() {
      CatalogInfoProvider provider = this.catalogInfoProvider;
      if (provider == null) {
         rd5.F("catalogInfoProvider");
         throw null;
      } else {
         return provider;
      }
   }

   public final ClubInfoProvider getClubInfoProvider() {
      ClubInfoProvider provider = this.clubInfoProvider;
      if (provider == null) {
         rd5.F("clubInfoProvider");
         throw null;
      } else {
         return provider;
      }
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_screen_section_product_grid;
   }

   public final j06 getLazyPresenter() {
      j06 presenter = this.lazyPresenter;
      if (presenter == null) {
         rd5.F("lazyPresenter");
         throw null;
      } else {
         return presenter;
      }
   }

   public final PicsLoader getPicsLoader() {
      PicsLoader loader = this.picsLoader;
      if (loader == null) {
         rd5.F("picsLoader");
         throw null;
      } else {
         return loader;
      }
   }

   public final StoragesManager getStoragesManager() {
      StoragesManager manager = this.storagesManager;
      if (manager == null) {
         rd5.F("storagesManager");
         throw null;
      } else {
         return manager;
      }
   }

   public final SharedViewPool getViewPool() {
      SharedViewPool pool = this.viewPool;
      if (pool == null) {
         rd5.F("viewPool");
         throw null;
      } else {
         return pool;
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A new adapter is built on each attach because detach clears the old one; its click
      // listener is variant 27 bound to this layout.
      ProductGridAdapter gridAdapter = new ProductGridAdapter(this.getPicsLoader(), this.getClubInfoProvider(), this.getCatalogInfoProvider(), this.getStoragesManager(), new ProductClickListener(27, this));
      this.adapter = gridAdapter;
      this.getBinding().recyclerView.setAdapter(gridAdapter);
      // The shared recycled-view pool is used only when the AppConfig flag is on.
      if (AppConfig.useSharedViewPool) {
         this.getBinding().recyclerView.setRecycledViewPool(this.getViewPool());
      }

      this.getBinding().recyclerView.setLayoutManager(this.layoutManager);
      RecyclerView recyclerView = this.getBinding().recyclerView;
      this.itemDecoration.attachTo(recyclerView);
      // refresh must come last, after the adapter exists, since setData reads it.
      this.refresh();
   }

   @Override
   public final void onDetachedFromWindow() {
      // The adapter is cleared before the base detach runs.
      this.adapter = null;
      super.onDetachedFromWindow();
   }

   @Override
   public final BasePresenter createPresenter() {
      return (ScreenSectionProductGridPresenter) ((tx2) this.getLazyPresenter()).get();
   }

   public final void setArgs(ScreenSectionProductGridArgs args) {
      this.args = args;
      WeakHashMap map = hfb.a;
      // While detached the args are only stored; the next attach refreshes with them.
      if (this.isAttachedToWindow()) {
         this.refresh();
      }

   }

   public final void setCatalogInfoProvider(CatalogInfoProvider catalogInfoProvider) {
      this.catalogInfoProvider = catalogInfoProvider;
   }

   public final void setClubInfoProvider(ClubInfoProvider clubInfoProvider) {
      this.clubInfoProvider = clubInfoProvider;
   }

   public void setData(ScreenSectionProductGridArgs args) {
      // Null args hide the whole section, and no items are submitted.
      ViewExtensions.setVisible(this, args != null);
      if (args != null) {
         ProductGridAdapter gridAdapter = this.adapter;
         ArrayList items = args.items;
         AppDispatcher dispatcher = AppConfig.dispatcher;
         // The new item list is submitted to the adapter's differ through b with a null second
         // argument.
         gridAdapter.differ.b(items, null);
      }

   }

   public final void setLazyPresenter(j06 lazyPresenter) {
      this.lazyPresenter = lazyPresenter;
   }

   public final void setPicsLoader(PicsLoader picsLoader) {
      this.picsLoader = picsLoader;
   }

   public final void setStoragesManager(StoragesManager storagesManager) {
      this.storagesManager = storagesManager;
   }

   public final void setViewPool(SharedViewPool viewPool) {
      this.viewPool = viewPool;
   }
}
