package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;

import com.elnetec.R;
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.RoundedCoverFrameView;
import com.elnetec.presentation.screen.productcard.details.DetailsLayout;

import w0.a_2;
import w0.b_2;

/**
 * Holds twenty views of fragment_card. Every one except container is a required descendant, and
 * container is the root itself.
 */
public final class FragmentCardBinding implements a_2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RoundedCoverFrameView coverFrame;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView headerNextArrow;

  @NonNull
  public final ImageView headerNextCover;

  @NonNull
  public final TextView headerNextText;

  @NonNull
  public final ImageView headerPreviousArrow;

  @NonNull
  public final ImageView headerPreviousCover;

  @NonNull
  public final TextView headerPreviousText;

  @NonNull
  public final ContentLoadingProgressBar loadingView;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final LinearLayout nextArrowBox;

  @NonNull
  public final PlayProgressLayout playProgressLayout;

  @NonNull
  public final ImageView previousArrow;

  @NonNull
  public final LinearLayout previousArrowBox;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final DetailsLayout productDetails;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout stickyHeader;

  private FragmentCardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
      @NonNull RoundedCoverFrameView coverFrame, @NonNull ErrorView errorView,
      @NonNull ImageView headerNextArrow, @NonNull ImageView headerNextCover,
      @NonNull TextView headerNextText, @NonNull ImageView headerPreviousArrow,
      @NonNull ImageView headerPreviousCover, @NonNull TextView headerPreviousText,
      @NonNull ContentLoadingProgressBar loadingView, @NonNull ImageView nextArrow,
      @NonNull LinearLayout nextArrowBox, @NonNull PlayProgressLayout playProgressLayout,
      @NonNull ImageView previousArrow, @NonNull LinearLayout previousArrowBox,
      @NonNull Button primaryButton, @NonNull DetailsLayout productDetails,
      @NonNull FrameLayout container, @NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout stickyHeader) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.coverFrame = coverFrame;
    this.errorView = errorView;
    this.headerNextArrow = headerNextArrow;
    this.headerNextCover = headerNextCover;
    this.headerNextText = headerNextText;
    this.headerPreviousArrow = headerPreviousArrow;
    this.headerPreviousCover = headerPreviousCover;
    this.headerPreviousText = headerPreviousText;
    this.loadingView = loadingView;
    this.nextArrow = nextArrow;
    this.nextArrowBox = nextArrowBox;
    this.playProgressLayout = playProgressLayout;
    this.previousArrow = previousArrow;
    this.previousArrowBox = previousArrowBox;
    this.primaryButton = primaryButton;
    this.productDetails = productDetails;
    this.container = container;
    this.rootScrollView = rootScrollView;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only yields layout params for the root. Attaching is done below, so bind
    // sees the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.ViewIds.contentView;
      // Lookups run in field order. When several children are missing, only the first one in this
      // sequence is named in the exception.
      LinearLayout contentView = (LinearLayout) b_2.a(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.coverFrame;
      RoundedCoverFrameView coverFrame = (RoundedCoverFrameView) b_2.a(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.ViewIds.errorView;
      ErrorView errorView = (ErrorView) b_2.a(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.ViewIds.headerNextArrow;
      ImageView headerNextArrow = (ImageView) b_2.a(rootView, id);
      if (headerNextArrow == null) {
        break missingId;
      }

      id = R.ViewIds.headerNextCover;
      ImageView headerNextCover = (ImageView) b_2.a(rootView, id);
      if (headerNextCover == null) {
        break missingId;
      }

      id = R.ViewIds.headerNextText;
      TextView headerNextText = (TextView) b_2.a(rootView, id);
      if (headerNextText == null) {
        break missingId;
      }

      id = R.ViewIds.headerPreviousArrow;
      ImageView headerPreviousArrow = (ImageView) b_2.a(rootView, id);
      if (headerPreviousArrow == null) {
        break missingId;
      }

      id = R.ViewIds.headerPreviousCover;
      ImageView headerPreviousCover = (ImageView) b_2.a(rootView, id);
      if (headerPreviousCover == null) {
        break missingId;
      }

      id = R.ViewIds.headerPreviousText;
      TextView headerPreviousText = (TextView) b_2.a(rootView, id);
      if (headerPreviousText == null) {
        break missingId;
      }

      id = R.ViewIds.loadingView;
      // This loadingView is cast to ContentLoadingProgressBar, not LoadingView. The element in
      // fragment_card must be of that type, or this throws a ClassCastException.
      ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) b_2.a(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.ViewIds.nextArrow;
      ImageView nextArrow = (ImageView) b_2.a(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.ViewIds.nextArrowBox;
      LinearLayout nextArrowBox = (LinearLayout) b_2.a(rootView, id);
      if (nextArrowBox == null) {
        break missingId;
      }

      id = R.ViewIds.playProgressLayout;
      PlayProgressLayout playProgressLayout = (PlayProgressLayout) b_2.a(rootView, id);
      if (playProgressLayout == null) {
        break missingId;
      }

      id = R.ViewIds.previousArrow;
      ImageView previousArrow = (ImageView) b_2.a(rootView, id);
      if (previousArrow == null) {
        break missingId;
      }

      id = R.ViewIds.previousArrowBox;
      LinearLayout previousArrowBox = (LinearLayout) b_2.a(rootView, id);
      if (previousArrowBox == null) {
        break missingId;
      }

      id = R.ViewIds.primaryButton;
      Button primaryButton = (Button) b_2.a(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.ViewIds.productDetails;
      DetailsLayout productDetails = (DetailsLayout) b_2.a(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      // This is not a lookup, and no break follows before id is reassigned. So id still holds
      // productDetails here, but it can never be reported for this step.
      FrameLayout container = (FrameLayout) rootView;

      id = R.ViewIds.rootScrollView;
      NestedScrollView rootScrollView = (NestedScrollView) b_2.a(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.ViewIds.stickyHeader;
      ConstraintLayout stickyHeader = (ConstraintLayout) b_2.a(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor order. Many share a type, for
      // example six ImageViews and three LinearLayouts. Swapping two of them would still compile
      // but bind the wrong views.
      return new FragmentCardBinding((FrameLayout) rootView, contentView, coverFrame, errorView,
          headerNextArrow, headerNextCover, headerNextText, headerPreviousArrow, headerPreviousCover,
          headerPreviousText, loadingView, nextArrow, nextArrowBox, playProgressLayout,
          previousArrow, previousArrowBox, primaryButton, productDetails, container, rootScrollView, 
          stickyHeader);
    }
    // Only a break reaches this line, so id holds the first missing child. An id unknown to the
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
