package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAttachmentDetailsBinding implements ViewBinding {
  /**
   * Typed as View, so bind accepts whatever root the layout has without casting.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView attachmentDescription;

  @NonNull
  public final MaterialProgressBar attachmentProgress;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final Button ctaButton2;

  @NonNull
  public final ErrorView errorView;

  /**
   * Null when the inflated layout has no view with the guideline id; bind does not fail for it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Null under the same condition as guideline, for the space id.
   */
  @Nullable
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  private DialogAttachmentDetailsBinding(@NonNull View rootView,
      @NonNull TextView attachmentDescription, @NonNull MaterialProgressBar attachmentProgress,
      @NonNull TextView attachmentTitle, @NonNull NestedScrollView contentView,
      @NonNull Button ctaButton, @NonNull Button ctaButton2, @NonNull ErrorView errorView,
      @Nullable Guideline guideline, @NonNull ImageView image, @NonNull LoadingView loadingView,
      @Nullable Space space, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachmentDescription = attachmentDescription;
    this.attachmentProgress = attachmentProgress;
    this.attachmentTitle = attachmentTitle;
    this.contentView = contentView;
    this.ctaButton = ctaButton;
    this.ctaButton2 = ctaButton2;
    this.errorView = errorView;
    this.guideline = guideline;
    this.image = image;
    this.loadingView = loadingView;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here even though the view is not attached yet;
    // attachToRoot false keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.dialog_attachment_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachmentDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Required views are checked in this order, so if several are missing the error names the
      // earliest; for example, with ctaButton and toolbar both absent, the message names
      // ctaButton.
      id = R.id.attachmentDescription;
      TextView attachmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDescription == null) {
        break missingId;
      }

      id = R.id.attachmentProgress;
      MaterialProgressBar attachmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachmentProgress == null) {
        break missingId;
      }

      id = R.id.attachmentTitle;
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaButton2;
      Button ctaButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton2 == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      // The optional lookups for guideline and space skip the id variable, so neither can become
      // the id reported in the exception.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants.
      Space space = ViewBindings.findChildViewById(rootView, R.id.space);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten required lookups succeeded; guideline and space are passed
      // through as found, possibly null.
      return new DialogAttachmentDetailsBinding(rootView, attachmentDescription,
          attachmentProgress, attachmentTitle, contentView, ctaButton, ctaButton2,
          errorView, guideline, image, loadingView, space, toolbar);
    }
    // id holds the failed required id, and getResourceName turns it into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
