/*
 * Shows an error state made of a title, a message, an optional Lottie animation, an image and up
 * to two action buttons, all filled from ErrorArgs in setArgs. Outside the layout editor, the
 * constructor injects a lazily wrapped presenter and UiUtils. It also picks an eager or a lazy
 * view-binding delegate and reads the retry flag from XML attributes. Every view access goes
 * through getBinding, which asks the delegate using propertyRefs[0]. Clicks on the root and on the
 * two buttons go to ErrorClickAction instances, each given this layout, the current args and a
 * target index of 0, 1 or 2.
 */
package com.elnetec.presentation.screen.error;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.elnetec.R;

import java.util.Locale;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingProperty;
import unnamed.BindingPropertyRef;
import unnamed.CachedLazy;
import unnamed.ClickBinding;
import unnamed.ComponentHolder;
import unnamed.ErrorArgs;
import unnamed.ErrorArgsData;
import unnamed.ErrorClickAction;
import unnamed.ErrorLayoutInjector;
import unnamed.ErrorPresenter;
import unnamed.FixedBindingDelegate;
import unnamed.KotlinChecks;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.LazyViewComponent;
import unnamed.RetryCallback;
import unnamed.Styleables;
import unnamed.UiUtils;
import unnamed.UiUtilsImpl;
import unnamed.ViewBindingFactory;
import unnamed.ViewClickTarget;
import unnamed.ViewComponentImpl;
import unnamed.ViewErrorBinding;
import unnamed.ViewUtils;
import unnamed.WhenBranches;

public final class ErrorLayout extends BaseMvpLayout implements ComponentHolder {
   /**
    * Property reference handed to bindingDelegate.getValue; its single entry identifies the
    * binding property.
    */
   public static final BindingProperty[] propertyRefs = new BindingProperty[]{new BindingPropertyRef(ErrorLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewErrorBinding;", 0)};
   public LazyViewComponent component;
   public RetryCallback retryListener;
   public LazyValue lazyPresenter;
   public UiUtils uiUtils;
   /**
    * Set by the constructor's injection block so that block runs at most once per instance.
    */
   public boolean injected;
   /**
    * Read once from the styled attribute at index 0, then combined with device checks in setArgs
    * to decide whether graphics are hidden.
    */
   public final boolean retryEnabled;
   public final BindingDelegate bindingDelegate;

   public ErrorLayout(Context context) {
      // With mask 6, bit 2 is set, so attributes are dropped, and none are passed here anyway.
      this(context, null, 6);
   }

   public ErrorLayout(Context context, AttributeSet set) {
      // Mask 4 leaves bit 2 clear, so the XML attributes reach both super and the retry-flag
      // lookup.
      this(context, set, 4);
   }

   // Bit 2 of the mask drops the passed attributes.
   public ErrorLayout(Context context, AttributeSet set, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : set, 0);
      // The local set is cleared too, so obtainStyledAttributes below sees the same attributes
      // that super received.
      if ((defaultsMask & 2) != 0) {
         set = null;
      }
      // Injection is skipped in the layout editor preview, so there lazyPresenter and uiUtils stay
      // null and their getters throw.
      if (!isInEditMode() && !injected) {
         injected = true;
         ViewComponentImpl viewComponent = (ViewComponentImpl) (ErrorLayoutInjector) getComponent();
         lazyPresenter = CachedLazy.of(viewComponent.errorPresenterProvider);
         uiUtils = (UiUtils) viewComponent.appComponent.uiUtilsProvider.get();
      }
      BindingDelegate delegate;
      // In the editor the binding is made right away from this view; at runtime a
      // LazyBindingDelegate is used instead.
      if (isInEditMode()) {
         ViewErrorBinding binding = ViewErrorBinding.bind(this);
         delegate = new FixedBindingDelegate(17, binding);
      } else {
         delegate = new LazyBindingDelegate(3, new ViewBindingFactory(1, 29));
      }
      bindingDelegate = delegate;
      TypedArray array = getContext().obtainStyledAttributes(set, Styleables.ERROR_LAYOUT);
      // Defaults to false when the attribute is absent or no AttributeSet was given.
      retryEnabled = array.getBoolean(0, false);
      // A TypedArray must be recycled once read, because it is a shared resource.
      array.recycle();
   }

   public View getView() {
      return this.getBinding().root;
   }

   public void setArgs(ErrorArgs args) {
      int hideGraphics;
      // Graphics are hidden only on a phone in portrait with retry enabled. A tablet, a landscape
      // phone or retryEnabled false each give 0.
      if (!((UiUtilsImpl) this.getUiUtils()).isTablet() && this.retryEnabled && !((UiUtilsImpl) this.getUiUtils()).isLandscape()) {
         hideGraphics = 1;
      } else {
         hideGraphics = 0;
      }

      ConstraintLayout root = this.getBinding().root;
      // The click on the whole root is bound with target index 0 and is rebound on every setArgs
      // call with the current args, even when they are null.
      ClickBinding.bindClick(this, new ViewClickTarget(root), new ErrorClickAction(this, args, 0), null, null, 14);
      TextView title = this.getBinding().title;
      ViewUtils.setTextOrGone(title, args != null ? ((ErrorArgsData) args).title : null);
      TextView messageView = this.getBinding().message;
      String message;
      if (args != null) {
         ErrorArgsData data = (ErrorArgsData) args;
         message = data.message;
         int retrySuffix;
         // The suffix is appended only when both flags are true; for example, a message
         // "Connection failed" gets the lowercased suffix string added directly to its end.
         if (data.retryable && data.showRetrySuffix) {
            retrySuffix = 1;
         } else {
            retrySuffix = 0;
         }

         if (retrySuffix == 1) {
            String suffix = this.getContext().getString(R.string.error_ui_click_to_retry_suffix);
            // Locale.ROOT keeps the lowercasing independent of the device language.
            String lowerSuffix = suffix.toLowerCase(Locale.ROOT);
            message = message.concat(lowerSuffix);
         } else if (retrySuffix != 0) {
            WhenBranches.unreachable();
            return;
         }
      } else {
         message = null;
      }

      ViewUtils.setTextOrGone(messageView, message);
      // In the compact case the animation, image and primary button are hidden and the method
      // returns early. The secondary button's text and click binding are left as they were.
      if (hideGraphics == 1) {
         this.getBinding().animation.setVisibility(8);
         this.getBinding().image.setVisibility(8);
         this.getBinding().actionButton.setVisibility(8);
         return;
      }

      if (hideGraphics == 0) {
         LottieAnimationView animation = this.getBinding().animation;
         Integer animationRes;
         if (args != null) {
            animationRes = ((ErrorArgsData) args).animationRes;
         } else {
            animationRes = null;
         }

         // A null animation resource hides the view; otherwise the resource is loaded and shown.
         if (animationRes == null) {
            animation.setVisibility(8);
         } else {
            animation.setAnimation(animationRes.intValue());
            animation.setVisibility(0);
         }

         LottieAnimationView progressAnimation = this.getBinding().animation;
         Float minProgress;
         if (args != null) {
            minProgress = ((ErrorArgsData) args).animationMinProgress;
         } else {
            minProgress = null;
         }

         Float maxProgress;
         if (args != null) {
            maxProgress = ((ErrorArgsData) args).animationMaxProgress;
         } else {
            maxProgress = null;
         }

         // Missing bounds fall back to the full range of 0.0 to 1.0, so the whole animation plays.
         progressAnimation.setMinProgress(minProgress != null ? minProgress.floatValue() : 0.0F);
         progressAnimation.setMaxProgress(maxProgress != null ? maxProgress.floatValue() : 1.0F);
         ViewUtils.setImageOrGone(this.getBinding().image, args != null ? ((ErrorArgsData) args).image : null);
         // Buttons with null text are hidden by setTextOrGone; their click actions use target
         // index 1 for the primary button and 2 for the secondary.
         ViewUtils.setTextOrGone(this.getBinding().actionButton, args != null ? ((ErrorArgsData) args).actionText : null);
         Button actionButton = this.getBinding().actionButton;
         ClickBinding.bindClick(this, new ViewClickTarget(actionButton), new ErrorClickAction(this, args, 1), null, null, 14);
         ViewUtils.setTextOrGone(this.getBinding().secondaryButton, args != null ? ((ErrorArgsData) args).secondaryActionText : null);
         Button secondaryButton = this.getBinding().secondaryButton;
         ClickBinding.bindClick(this, new ViewClickTarget(secondaryButton), new ErrorClickAction(this, args, 2), null, null, 14);
         return;
      }

      WhenBranches.unreachable();
   }

   /**
    * Each call goes through the delegate rather than a field cached here.
    */
   private final ViewErrorBinding getBinding() {
      BindingProperty property = propertyRefs[0];
      Object value = this.bindingDelegate.getValue(property, this);
      return (ViewErrorBinding) value;
   }

   /**
    * Throws through KotlinChecks when injection never ran, as in the editor; the trailing throw
    * null means this never returns null.
    */
   public final LazyValue getLazyPresenter() {
      LazyValue presenter = this.lazyPresenter;
      if (presenter != null) {
         return presenter;
      } else {
         KotlinChecks.throwUninitialized("lazyPresenter");
         throw null;
      }
   }

   /**
    * Throws the same way when uiUtils was never injected, and setArgs calls this first.
    */
   public final UiUtils getUiUtils() {
      UiUtils utils = this.uiUtils;
      if (utils != null) {
         return utils;
      } else {
         KotlinChecks.throwUninitialized("uiUtils");
         throw null;
      }
   }

   public void setRetryListener(RetryCallback retryListener) {
      this.retryListener = retryListener;
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_error;
   }

   public final void setLazyPresenter(LazyValue lazyPresenter) {
      this.lazyPresenter = lazyPresenter;
   }

   public final void setUiUtils(UiUtils uiUtils) {
      this.uiUtils = uiUtils;
   }

   @Override
   public final Object getComponent() {
      LazyViewComponent viewComponent = this.component;
      if (viewComponent == null) {
         viewComponent = new LazyViewComponent(this);
         this.component = viewComponent;
      }

      return viewComponent.getComponent();
   }

   @Override
   public final BasePresenter providePresenter() {
      // Takes the presenter from the CachedLazy that the constructor built from the component's
      // provider, and fails through getLazyPresenter if injection did not run.
      Object presenter = ((CachedLazy) this.getLazyPresenter()).get();
      return (ErrorPresenter) presenter;
   }
}
