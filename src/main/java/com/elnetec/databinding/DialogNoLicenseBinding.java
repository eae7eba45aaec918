/*
 * Gives typed access to the twenty-five views of the dialog_no_license layout, whose root is a
 * FrameLayout, so callers can drive its sections without repeated ID lookups. Both inflate
 * overloads funnel into bind. bind looks up every required view in field order and only then calls
 * the private constructor, so any binding it returns has all fields set. If a view is absent, bind
 * stops at it and throws a NullPointerException naming its resource. Besides platform buttons,
 * labels and containers, the views include the project types LoadingView, ErrorView, ActionView,
 * CoverFrameView and CredentialsLayout, a LottieAnimationView and an HtmlTextView.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnetec.R;
import com.elnetec.presentation.common.widget.ActionView;
import com.elnetec.presentation.common.widget.CoverFrameView;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;
import com.elnetec.presentation.screen.auth.common.CredentialsLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class DialogNoLicenseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as FrameLayout; it is the same object bind cast
   * from rootView.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button activateSubscriptionButton;

  @NonNull
  public final TextView activateSubscriptionFooter;

  /**
   * Containers like this one are bound as LinearLayout. If the layout changed this ID to another
   * ViewGroup class, bind would fail with a ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout activateSubscriptionRoot;

  @NonNull
  public final TextView activateSubscriptionSubtitle;

  @NonNull
  public final TextView activateSubscriptionTitle;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CoverFrameView coverFrame;

  @NonNull
  public final FrameLayout dividerRoot;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RelativeLayout headerRoot;

  @NonNull
  public final LinearLayout iapAndSubscriptionRoot;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Shares the ActionView type with oneOffIapActionView; only their IDs tell the two apart.
   */
  @NonNull
  public final ActionView loginActionView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so that library must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final LottieAnimationView mailLottieView;

  @NonNull
  public final CredentialsLayout oneOffCredentialsLayout;

  @NonNull
  public final ActionView oneOffIapActionView;

  @NonNull
  public final LinearLayout oneOffIapRoot;

  /**
   * Typed as HtmlTextView rather than a plain TextView, so the layout must declare that class
   * under this ID.
   */
  @NonNull
  public final HtmlTextView oneOffLoginLabel;

  @NonNull
  public final TextView oneOffLowestCatalogDiscountPriceLabel;

  @NonNull
  public final Button oneOffSendButton;

  @NonNull
  public final LinearLayout oneOffSendInstructionsRoot;

  @NonNull
  public final TextView oneOffTitle;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final TextView topLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before passing it here.
   */
  private DialogNoLicenseBinding(@NonNull FrameLayout root,
      @NonNull Button activateSubscriptionButton, @NonNull TextView activateSubscriptionFooter,
      @NonNull LinearLayout activateSubscriptionRoot,
      @NonNull TextView activateSubscriptionSubtitle, @NonNull TextView activateSubscriptionTitle,
      @NonNull TextView bottomLabel, @NonNull LinearLayout contentView,
      @NonNull CoverFrameView coverFrame, @NonNull FrameLayout dividerRoot,
      @NonNull ErrorView errorView, @NonNull RelativeLayout headerRoot,
      @NonNull LinearLayout iapAndSubscriptionRoot, @NonNull LoadingView loadingView,
      @NonNull ActionView loginActionView, @NonNull LottieAnimationView mailLottieView,
      @NonNull CredentialsLayout oneOffCredentialsLayout,
      @NonNull ActionView oneOffIapActionView, @NonNull LinearLayout oneOffIapRoot,
      @NonNull HtmlTextView oneOffLoginLabel,
      @NonNull TextView oneOffLowestCatalogDiscountPriceLabel,
      @NonNull Button oneOffSendButton, @NonNull LinearLayout oneOffSendInstructionsRoot,
      @NonNull TextView oneOffTitle, @NonNull TextView orLabel, @NonNull TextView topLabel) {
    this.root = root;
    this.activateSubscriptionButton = activateSubscriptionButton;
    this.activateSubscriptionFooter = activateSubscriptionFooter;
    this.activateSubscriptionRoot = activateSubscriptionRoot;
    this.activateSubscriptionSubtitle = activateSubscriptionSubtitle;
    this.activateSubscriptionTitle = activateSubscriptionTitle;
    this.bottomLabel = bottomLabel;
    this.contentView = contentView;
    this.coverFrame = coverFrame;
    this.dividerRoot = dividerRoot;
    this.errorView = errorView;
    this.headerRoot = headerRoot;
    this.iapAndSubscriptionRoot = iapAndSubscriptionRoot;
    this.loadingView = loadingView;
    this.loginActionView = loginActionView;
    this.mailLottieView = mailLottieView;
    this.oneOffCredentialsLayout = oneOffCredentialsLayout;
    this.oneOffIapActionView = oneOffIapActionView;
    this.oneOffIapRoot = oneOffIapRoot;
    this.oneOffLoginLabel = oneOffLoginLabel;
    this.oneOffLowestCatalogDiscountPriceLabel = oneOffLowestCatalogDiscountPriceLabel;
    this.oneOffSendButton = oneOffSendButton;
    this.oneOffSendInstructionsRoot = oneOffSendInstructionsRoot;
    this.oneOffTitle = oneOffTitle;
    this.orLabel = orLabel;
    this.topLabel = topLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Produces a tree with no parent: passing null means neither parent layout parameters nor
   * attachment.
   */
  @NonNull
  public static DialogNoLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root instead of the parent. With a
    // non-null parent, the root still receives layout parameters generated by that parent.
    View root = inflater.inflate(R.layout.dialog_no_license, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoLicenseBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the labeled block is left by break, it holds the ID of
    // the view that failed.
    int id;
    // A break skips the constructor call and falls through to the error path after the block; the
    // only normal exit is the return inside it.
    missingId: {
      id = R.id.activateSubscriptionButton;
      // findChildViewById is generic, so assigning its result to a Button inserts a cast. A view
      // of another class under this ID throws ClassCastException here rather than a
      // NullPointerException.
      Button activateSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (activateSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.activateSubscriptionFooter;
      TextView activateSubscriptionFooter = ViewBindings.findChildViewById(rootView, id);
      if (activateSubscriptionFooter == null) {
        break missingId;
      }

      id = R.id.activateSubscriptionRoot;
      LinearLayout activateSubscriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (activateSubscriptionRoot == null) {
        break missingId;
      }

      id = R.id.activateSubscriptionSubtitle;
      TextView activateSubscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (activateSubscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.activateSubscriptionTitle;
      TextView activateSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.bottomLabel;
      TextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      // Lookups run in field order. If both coverFrame and topLabel were missing, the message
      // would name coverFrame, the earlier one.
      CoverFrameView coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.dividerRoot;
      FrameLayout dividerRoot = ViewBindings.findChildViewById(rootView, id);
      if (dividerRoot == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerRoot;
      RelativeLayout headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.iapAndSubscriptionRoot;
      LinearLayout iapAndSubscriptionRoot = ViewBindings.findChildViewById(rootView, id);
      if (iapAndSubscriptionRoot == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loginActionView;
      ActionView loginActionView = ViewBindings.findChildViewById(rootView, id);
      if (loginActionView == null) {
        break missingId;
      }

      id = R.id.mailLottieView;
      LottieAnimationView mailLottieView = ViewBindings.findChildViewById(rootView, id);
      if (mailLottieView == null) {
        break missingId;
      }

      id = R.id.oneOffCredentialsLayout;
      CredentialsLayout oneOffCredentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneOffCredentialsLayout == null) {
        break missingId;
      }

      id = R.id.oneOffIapActionView;
      ActionView oneOffIapActionView = ViewBindings.findChildViewById(rootView, id);
      if (oneOffIapActionView == null) {
        break missingId;
      }

      id = R.id.oneOffIapRoot;
      LinearLayout oneOffIapRoot = ViewBindings.findChildViewById(rootView, id);
      if (oneOffIapRoot == null) {
        break missingId;
      }

      id = R.id.oneOffLoginLabel;
      HtmlTextView oneOffLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneOffLoginLabel == null) {
        break missingId;
      }

      id = R.id.oneOffLowestCatalogDiscountPriceLabel;
      TextView oneOffLowestCatalogDiscountPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneOffLowestCatalogDiscountPriceLabel == null) {
        break missingId;
      }

      id = R.id.oneOffSendButton;
      Button oneOffSendButton = ViewBindings.findChildViewById(rootView, id);
      if (oneOffSendButton == null) {
        break missingId;
      }

      id = R.id.oneOffSendInstructionsRoot;
      LinearLayout oneOffSendInstructionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (oneOffSendInstructionsRoot == null) {
        break missingId;
      }

      id = R.id.oneOffTitle;
      TextView oneOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneOffTitle == null) {
        break missingId;
      }

      id = R.id.orLabel;
      TextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.topLabel;
      TextView topLabel = ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      // The root is not looked up but cast. A root that is not a FrameLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      return new DialogNoLicenseBinding((FrameLayout) rootView, activateSubscriptionButton,
          activateSubscriptionFooter, activateSubscriptionRoot, activateSubscriptionSubtitle,
          activateSubscriptionTitle, bottomLabel, contentView, coverFrame, dividerRoot, errorView,
          headerRoot, iapAndSubscriptionRoot, loadingView, loginActionView, mailLottieView,
          oneOffCredentialsLayout, oneOffIapActionView, oneOffIapRoot, oneOffLoginLabel,
          oneOffLowestCatalogDiscountPriceLabel, oneOffSendButton, oneOffSendInstructionsRoot,
          oneOffTitle, orLabel, topLabel);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here even though nothing was dereferenced, so callers
    // catching by type must expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
