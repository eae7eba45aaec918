/*
 * A list-item view that inflates the media-outdated layout, receives its presenter provider,
 * picture loader and time formatter from the view component when built, and turns taps on its
 * action button into a LayoutActionLambda call once attached. The constructor decides how the view
 * binding is obtained. In the layout editor it binds immediately and keeps that binding. At run
 * time it keeps a ViewBindingProperty that getBinding reads through. The presenter is only
 * produced when the base PresenterLayout calls createPresenter, which draws it from the lazy
 * provider stored during injection.
 */
package com.elnetec.presentation.screen.list.view.mediaoutdated;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetec.R;

import unnamed.AppComponentImpl;
import unnamed.BasePresenter;
import unnamed.CachedLazy;
import unnamed.BindingProperty;
import unnamed.ClickObservable;
import unnamed.ComponentManagerOwner;
import unnamed.ConstantBindingProperty;
import unnamed.LayoutActionLambda;
import unnamed.LayoutComponentManager;
import unnamed.LazyValue;
import unnamed.MediaOutdatedArgs;
import unnamed.MediaOutdatedLayoutInjector;
import unnamed.MediaOutdatedPresenter;
import unnamed.PicsLoader;
import unnamed.PresenterLayout;
import unnamed.PrettyTimeFormatter;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxSubscriptions;
import unnamed.ViewBindingLambda;
import unnamed.ViewBindingProperty;
import unnamed.ViewComponentImpl;
import unnamed.ViewMediaOutdatedBinding;

public final class MediaOutdatedLayout extends PresenterLayout implements ComponentManagerOwner {
   public static final PropertyRef[] propertyRefs = new PropertyRef[]{new PropertyRefImpl(MediaOutdatedLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewMediaOutdatedBinding;", 0)};
   public final BindingProperty bindingDelegate;
   public MediaOutdatedArgs args;
   public LazyValue lazyPresenter;
   public PicsLoader picsLoader;
   public PrettyTimeFormatter prettyTime;
   public LayoutComponentManager componentManager;
   public boolean injected;

   public MediaOutdatedLayout(Context context) {
      // Mask 6 has the 2 bit set, so the delegated constructor passes null attributes to the
      // superclass.
      this(context, null, 6);
   }

   public MediaOutdatedLayout(Context context, AttributeSet attrs) {
      // Mask 4 leaves the 2 bit clear (4 & 2 == 0), so the attributes given here reach the
      // superclass.
      this(context, attrs, 4);
   }

   // Bit 2 of defaultsMask drops the attribute set; the style attribute is always 0.
   public MediaOutdatedLayout(Context context, AttributeSet attrs, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
      // The injected flag makes injection run at most once per instance. In the layout editor
      // injection is skipped, so lazyPresenter, picsLoader and prettyTime stay null unless their
      // setters are called.
      if(!this.isInEditMode() && !this.injected) {
         this.injected = true;
         ViewComponentImpl component = (ViewComponentImpl)((MediaOutdatedLayoutInjector)this.generatedComponent());
         // Stores a lazy wrapper rather than a presenter; createPresenter later obtains the
         // instance from it.
         this.lazyPresenter = CachedLazy.of(component.mediaOutdatedPresenterProvider);
         AppComponentImpl appComponent = component.appComponent;
         this.picsLoader = (PicsLoader)appComponent.picsLoaderProvider.get();
         this.prettyTime = (PrettyTimeFormatter)appComponent.prettyTimeProvider.get();
      }

      BindingProperty d;
      // The editor preview has no injection graph, so the binding is made eagerly from this view
      // and held as a constant. Otherwise the ViewBindingProperty is kept and getBinding resolves
      // through it.
      if(this.isInEditMode()) {
         ViewMediaOutdatedBinding binding = ViewMediaOutdatedBinding.bind(this);
         d = new ConstantBindingProperty(17, binding);
      } else {
         d = new ViewBindingProperty(3, new ViewBindingLambda(1, 24));
      }

      this.bindingDelegate = d;
   }

   private final ViewMediaOutdatedBinding getBinding() {
      // propertyRefs[0] identifies the binding property to the delegate, and both delegate kinds
      // are read the same way.
      return (ViewMediaOutdatedBinding)this.bindingDelegate.getValue(propertyRefs[0], this);
   }

   public final MediaOutdatedArgs getArgs() {
      return this.args;
   }

   @Override
   public final Object generatedComponent() {
      // Creates the component manager on first use and reuses it afterwards, so the constructor's
      // injection and any later calls share one manager.
      LayoutComponentManager manager = this.componentManager;
      if(manager == null) {
         manager = new LayoutComponentManager(this);
         this.componentManager = manager;
      }

      return manager.generatedComponent();
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_media_outdated;
   }

   public final LazyValue getLazyPresenter() {
      return this.lazyPresenter;
   }

   public final PicsLoader getPicsLoader() {
      return this.picsLoader;
   }

   public final PrettyTimeFormatter getPrettyTime() {
      return this.prettyTime;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      Button buttonAction = this.getBinding().buttonAction;
      // Runs on every attach and passes this view as the owner of the subscription to taps on the
      // action button.
      RxSubscriptions.subscribe(this, new ClickObservable(buttonAction), new LayoutActionLambda(27, this), null, null, 14);
   }

   @Override
   public final BasePresenter createPresenter() {
      // Requires lazyPresenter to be a CachedLazy; a different LazyValue supplied through
      // setLazyPresenter would fail this cast.
      Object presenter = ((CachedLazy)this.getLazyPresenter()).get();
      return (MediaOutdatedPresenter)presenter;
   }

   public final void setArgs(MediaOutdatedArgs value) {
      this.args = value;
   }

   public final void setLazyPresenter(LazyValue value) {
      this.lazyPresenter = value;
   }

   public final void setPicsLoader(PicsLoader value) {
      this.picsLoader = value;
   }

   public final void setPrettyTime(PrettyTimeFormatter value) {
      this.prettyTime = value;
   }
}
