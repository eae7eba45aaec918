/*
 * Shows a horizontal banner carousel section in a RecyclerView and records an impression when the
 * args ask for one. Outside the editor, the constructor injects the presenter, a shared view pool
 * and a PicsLoader, then sets up the binding delegate, the layout manager and the item
 * decorations. The adapter exists only while the view is attached: onAttachedToWindow creates it,
 * may install the shared pool, and calls applyArgs, and onDetachedFromWindow drops it. setArgs
 * stores args and applies them only when attached. applyArgs passes them to setData, which copies
 * the section's elements into the adapter, and then tracks a view through the presenter's tracker.
 */
package com.elnetec.presentation.screen.list.view.bannercarousel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel;
import com.elnetec.presentation.common.widget.recyclerview.ScrollingLinearLayoutManager;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.BannerCarouselAdapter;
import unnamed.BannerCarouselArgs;
import unnamed.BannerCarouselPresenter;
import unnamed.BannerCarouselView;
import unnamed.BannerClickAction;
import unnamed.BannerIndicatorDecoration;
import unnamed.BannerSpacingDecoration;
import unnamed.BasePresenter;
import unnamed.BaseSectionLayout;
import unnamed.BindingDelegate;
import unnamed.BindingProperty;
import unnamed.BindingPropertyRef;
import unnamed.CachedLazy;
import unnamed.CarouselSpacing;
import unnamed.Dimens;
import unnamed.FeatureFlags;
import unnamed.FixedBindingDelegate;
import unnamed.KotlinChecks;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.LogStub;
import unnamed.Logs;
import unnamed.PicsLoader;
import unnamed.ScreenSectionBannerCarouselLayoutInjector;
import unnamed.SectionViewBindingFactory;
import unnamed.SharedViewPool;
import unnamed.Tracking;
import unnamed.ViewComponentImpl;
import unnamed.ViewScreenSectionBannerCarouselBinding;
import unnamed.ViewStateCompat;
import unnamed.ViewUtils;

public final class ScreenSectionBannerCarouselLayout extends BaseSectionLayout implements BannerCarouselView {
   public static final BindingProperty[] propertyRefs = new BindingProperty[]{new BindingPropertyRef(ScreenSectionBannerCarouselLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewScreenSectionBannerCarouselBinding;", 0)};
   /**
    * Eager in the editor and a LazyBindingDelegate otherwise.
    */
   public final BindingDelegate bindingDelegate;
   public final ScrollingLinearLayoutManager layoutManager;
   /**
    * A spacing of 6 dp, converted to pixels for this context, which setData attaches to the
    * recycler.
    */
   public final CarouselSpacing itemDecoration;
   /**
    * Null while the view is detached; setData needs it whenever the args carry a section.
    */
   public BannerCarouselAdapter adapter;
   public LazyValue lazyPresenter;
   public PicsLoader picsLoader;
   public SharedViewPool viewPool;
   /**
    * The last args from setArgs, replayed by applyArgs on every attach.
    */
   public BannerCarouselArgs args;

   public ScreenSectionBannerCarouselLayout(Context context) {
      this(context, null, 6);
   }

   // Bit 2 of the mask drops the passed attributes.
   public ScreenSectionBannerCarouselLayout(Context context, AttributeSet set, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : set, 0, 1);
      // Injection runs once per instance and never in the editor, where the three injected fields
      // stay null and their getters throw.
      if (!isInEditMode() && !injected) {
         injected = true;
         ViewComponentImpl viewComponent = (ViewComponentImpl) (ScreenSectionBannerCarouselLayoutInjector) getComponent();
         lazyPresenter = CachedLazy.of(viewComponent.bannerCarouselPresenterProvider);
         // The view pool comes from the activity-level component, while the PicsLoader comes from
         // the app-level component.
         viewPool = (SharedViewPool) viewComponent.activityComponent.viewPoolProvider.get();
         picsLoader = (PicsLoader) viewComponent.appComponent.picsLoaderProvider.get();
      }
      BindingDelegate delegate;
      if (isInEditMode()) {
         ViewScreenSectionBannerCarouselBinding binding = ViewScreenSectionBannerCarouselBinding.bind(this);
         delegate = new FixedBindingDelegate(17, binding);
      } else {
         delegate = new LazyBindingDelegate(3, new SectionViewBindingFactory(1, 23));
      }
      bindingDelegate = delegate;
      layoutManager = new ScrollingLinearLayoutManager(context);
      itemDecoration = new CarouselSpacing(Dimens.dpToPx(context, 6.0F), 1);
      // Both decorations are created once per instance and passed to the recycler here, before any
      // args arrive.
      BannerSpacingDecoration spacingDecoration = new BannerSpacingDecoration(context);
      BannerIndicatorDecoration indicatorDecoration = new BannerIndicatorDecoration(context);
      getBinding().recycler.h(spacingDecoration);
      getBinding().recycler.h(indicatorDecoration);
      layoutManager.D = 4;
   }

   public final void setArgs(BannerCarouselArgs args) {
      this.args = args;
      WeakHashMap viewMap = ViewStateCompat.viewMap;
      if (isAttachedToWindow()) {
         this.applyArgs();
      }

   }

   public final void applyArgs() {
      // Uses the inherited presenter field; the getClass() call on it throws if that field is
      // null.
      BannerCarouselPresenter carouselPresenter = (BannerCarouselPresenter) this.presenter;
      BannerCarouselArgs carouselArgs = this.args;
      carouselPresenter.getClass();
      this.setData(carouselArgs);
      // Only non-null args with trackImpression true are tracked, using the section's tracking id.
      // Every attach calls this method, so a carousel that is detached and then reattached records
      // another view.
      if (carouselArgs != null && carouselArgs.trackImpression) {
         Tracking.trackView(carouselPresenter.tracker, carouselArgs.section.getTrackingId(), null, null);
      }

   }

   @Override
   public void setData(BannerCarouselArgs carouselArgs) {
      // Null args hide the section, while non-null args with a null section leave it visible but
      // untouched.
      ViewUtils.setVisibleOrGone(this, carouselArgs != null);
      if (carouselArgs != null) {
         ScreenSectionBannerCarousel section = carouselArgs.section;
         if (section != null) {
            // The layout manager and the spacing are applied on every call that carries a section,
            // not only on the first.
            this.getBinding().recycler.setLayoutManager(this.layoutManager);
            this.itemDecoration.attachTo(this.getBinding().recycler);
            Context context = this.getContext();
            int spacing = context.getResources().getDimensionPixelSize(R.dimen.space_small);
            // The bottom padding is five times the side padding; for example, a space_small of 8
            // px gives 8, 8, 8 and 40 px.
            this.getBinding().recycler.setPadding(spacing, spacing, spacing, spacing * 5);
            BannerCarouselAdapter carouselAdapter = this.adapter;
            // Throws if called with a section while the view is detached, because the adapter is
            // null then; setArgs avoids this by applying only when attached.
            carouselAdapter.getClass();
            List<ScreenSectionBannerCarousel.Element> elements = section.getElements();
            Logs.FOREST.getClass();
            // The element count is logged only when at least one log tree is installed.
            if (Logs.trees.length > 0) {
               elements.size();
               LogStub.log();
            }

            // Replaces the adapter's items with the section's elements and redraws the whole list;
            // an empty element list leaves the carousel empty.
            carouselAdapter.items.clear();
            carouselAdapter.items.addAll(elements);
            carouselAdapter.notifyDataSetChanged();
         }
      }

   }

   public final SharedViewPool getViewPool() {
      SharedViewPool pool = this.viewPool;
      if (pool == null) {
         KotlinChecks.throwUninitialized("viewPool");
         throw null;
      } else {
         return pool;
      }
   }

   /**
    * Exposes the recycler that holds this layout's manager, decorations and adapter.
    */
   public final RecyclerView getRecyclerView() {
      return this.getBinding().recycler;
   }

   public final PicsLoader getPicsLoader() {
      PicsLoader loader = this.picsLoader;
      if (loader == null) {
         KotlinChecks.throwUninitialized("picsLoader");
         throw null;
      } else {
         return loader;
      }
   }

   public final LazyValue getLazyPresenter() {
      LazyValue presenter = this.lazyPresenter;
      if (presenter == null) {
         KotlinChecks.throwUninitialized("lazyPresenter");
         throw null;
      } else {
         return presenter;
      }
   }

   public final BannerCarouselArgs getArgs() {
      return this.args;
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_screen_section_banner_carousel;
   }

   public final void setViewPool(SharedViewPool viewPool) {
      this.viewPool = viewPool;
   }

   public final void setPicsLoader(PicsLoader picsLoader) {
      this.picsLoader = picsLoader;
   }

   public final void setLazyPresenter(LazyValue lazyPresenter) {
      this.lazyPresenter = lazyPresenter;
   }

   public ScreenSectionBannerCarouselLayout(Context context, AttributeSet set) {
      this(context, set, 4);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A new adapter is made on each attach with the loader and a click action bound to this
      // layout, and the args are then applied again.
      BannerClickAction clickAction = new BannerClickAction(26, this);
      // The shared pool is installed only while the feature flag is on; otherwise the recycler
      // keeps its own pool.
      if (FeatureFlags.sharedViewPool) {
         this.getBinding().recycler.setRecycledViewPool(this.getViewPool());
      }

      this.adapter = new BannerCarouselAdapter(this.getPicsLoader(), clickAction);
      this.getBinding().recycler.setAdapter(this.adapter);
      this.applyArgs();
   }

   @Override
   public final void onDetachedFromWindow() {
      // Cleared before super, so the adapter built for this attach is not kept after the view
      // detaches.
      this.adapter = null;
      super.onDetachedFromWindow();
   }

   private final ViewScreenSectionBannerCarouselBinding getBinding() {
      BindingProperty property = propertyRefs[0];
      Object value = this.bindingDelegate.getValue(property, this);
      return (ViewScreenSectionBannerCarouselBinding) value;
   }

   @Override
   public final BasePresenter providePresenter() {
      // The presenter comes from the CachedLazy, and this throws through getLazyPresenter when
      // injection did not run.
      Object presenter = ((CachedLazy) this.getLazyPresenter()).get();
      return (BannerCarouselPresenter) presenter;
   }
}
