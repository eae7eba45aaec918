/*
 * Shows an onboarding intro section in a list: a line of text and a nested banner carousel built
 * from the section's carousel data. refresh pushes the current args into setData. When the args
 * ask for it, refresh also reports an impression for the section's tracking id through the
 * presenter's tracker. refresh runs on attach and on setArgs while attached, so args set before
 * attachment are rendered only once the view is attached. Only the presenter provider and picture
 * loader are injected, and createPresenter draws the presenter from the lazy provider.
 */
package com.elnetec.presentation.screen.list.view.onboardingintro;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ScreenSectionOnboardingIntro;

import java.util.WeakHashMap;

import unnamed.BannerCarouselArgs;
import unnamed.BasePresenter;
import unnamed.BindingProperty;
import unnamed.CachedLazy;
import unnamed.ComponentManagerOwner;
import unnamed.ConstantBindingProperty;
import unnamed.LayoutComponentManager;
import unnamed.LazyValue;
import unnamed.OnboardingIntroArgs;
import unnamed.OnboardingIntroLayoutInjector;
import unnamed.OnboardingIntroPresenter;
import unnamed.PicsLoader;
import unnamed.PresenterLayout;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.SectionViewBindingLambda;
import unnamed.TrackingHelper;
import unnamed.ViewBindingProperty;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewScreenSectionOnboardingIntroBinding;
import unnamed.ViewStateRegistry;

public final class ScreenSectionOnboardingIntroLayout extends PresenterLayout implements ComponentManagerOwner {
   public static final PropertyRef[] propertyRefs = new PropertyRef[]{new PropertyRefImpl(ScreenSectionOnboardingIntroLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewScreenSectionOnboardingIntroBinding;", 0)};
   public final BindingProperty bindingDelegate;
   public OnboardingIntroArgs args;
   public LazyValue lazyPresenter;
   public PicsLoader picsLoader;
   public LayoutComponentManager componentManager;
   public boolean injected;

   public ScreenSectionOnboardingIntroLayout(Context context) {
      // Mask 6 sets the 2 bit, so null attributes reach the superclass.
      this(context, null, 6);
   }

   public ScreenSectionOnboardingIntroLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 4);
   }

   // Bit 2 of defaultsMask drops the attribute set; the style attribute is always 0.
   public ScreenSectionOnboardingIntroLayout(Context context, AttributeSet attrs, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
      // Injection runs at most once and is skipped in the layout editor, leaving lazyPresenter and
      // picsLoader null there.
      if(!this.isInEditMode() && !this.injected) {
         this.injected = true;
         ViewComponentImpl component = (ViewComponentImpl)((OnboardingIntroLayoutInjector)this.generatedComponent());
         this.lazyPresenter = CachedLazy.of(component.onboardingIntroPresenterProvider);
         this.picsLoader = (PicsLoader)component.appComponent.picsLoaderProvider.get();
      }

      BindingProperty d;
      if(this.isInEditMode()) {
         ViewScreenSectionOnboardingIntroBinding binding = ViewScreenSectionOnboardingIntroBinding.bind(this);
         d = new ConstantBindingProperty(17, binding);
      } else {
         // At run time getBinding resolves the binding through this delegate; the editor branch
         // binds eagerly and keeps a constant.
         d = new ViewBindingProperty(3, new SectionViewBindingLambda(1, 28));
      }

      this.bindingDelegate = d;
   }

   private final ViewScreenSectionOnboardingIntroBinding getBinding() {
      return (ViewScreenSectionOnboardingIntroBinding)this.bindingDelegate.getValue(propertyRefs[0], this);
   }

   public final OnboardingIntroArgs getArgs() {
      return this.args;
   }

   @Override
   public final Object generatedComponent() {
      LayoutComponentManager manager = this.componentManager;
      if(manager == null) {
         manager = new LayoutComponentManager(this);
         this.componentManager = manager;
      }

      return manager.generatedComponent();
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_screen_section_onboarding_intro;
   }

   public final LazyValue getLazyPresenter() {
      return this.lazyPresenter;
   }

   public final PicsLoader getPicsLoader() {
      return this.picsLoader;
   }

   public final void refresh() {
      // The presenter is dereferenced only inside the tracking branch, so null args or shouldTrack
      // false need no presenter here.
      OnboardingIntroPresenter presenter = (OnboardingIntroPresenter)this.presenter;
      OnboardingIntroArgs args = this.args;
      this.setData(args);
      // An impression is reported on every refresh with shouldTrack set, which includes each
      // attach and each setArgs while attached.
      if(args != null && args.shouldTrack) {
         TrackingHelper.trackImpression(presenter.tracker, args.section.getTrackingId(), null, null);
      }
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      this.refresh();
   }

   @Override
   public final BasePresenter createPresenter() {
      Object presenter = ((CachedLazy)this.getLazyPresenter()).get();
      return (OnboardingIntroPresenter)presenter;
   }

   public final void setArgs(OnboardingIntroArgs value) {
      this.args = value;
      WeakHashMap views = ViewStateRegistry.views;
      // Before attachment the args are only stored; onAttachedToWindow calls refresh later.
      if(this.isAttachedToWindow()) {
         this.refresh();
      }
   }

   public void setData(OnboardingIntroArgs data) {
      // Null data hides the whole view and leaves the text and carousel as they were.
      ViewExtensions.setVisible(this, data != null);
      if(data != null) {
         ScreenSectionOnboardingIntro section = data.section;
         this.getBinding().introText.setText(section.getText());
         // The child carousel gets new args built from the section's carousel on each call, with
         // the second argument fixed to false.
         this.getBinding().bannerCarousel.setArgs(new BannerCarouselArgs(section.getScreenSectionBannerCarousel(), false));
      }
   }

   public final void setLazyPresenter(LazyValue value) {
      this.lazyPresenter = value;
   }

   public final void setPicsLoader(PicsLoader value) {
      this.picsLoader = value;
   }
}
