/*
 * Gives typed access to nineteen child views of the fragment_card layout plus its FrameLayout
 * root. Among them are a scroll view, a sticky header with previous and next arrows, covers and
 * texts, two arrow boxes, a play progress layout, a details layout, a primary button, and loading
 * and error views. inflate creates the tree and calls bind, which resolves each child once, in
 * field order, and hands all of them to the private constructor. Because many fields share a type,
 * the match between ids and fields rests on argument order rather than on type checks. A single
 * absent view makes the whole binding fail with a NullPointerException naming its id.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCardBinding implements ViewBinding {
  /**
   * The FrameLayout root returned by getRoot(); container refers to the same instance.
   */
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

  /**
   * Typed as ContentLoadingProgressBar, so the view with id loadingView in this layout must be
   * that class or a subclass, or the cast in bind throws ClassCastException.
   */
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

  /**
   * Not a separate child: bind casts the root to FrameLayout, so this is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout stickyHeader;

  /**
   * Six ImageView, two TextView and three LinearLayout parameters share types, so swapping two of
   * them in the bind call still type-checks but binds the wrong views; keep the argument order
   * equal to this parameter order.
   */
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

  /**
   * Shorthand for inflating with no parent; the root then gets no layout parameters from a parent
   * and is left unattached.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout parameters from parent without being added;
    // attachToParent then adds it, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Besides an absent view, a view whose class does not match its cast throws ClassCastException
    // at that step instead of reaching the error path below.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      RoundedCoverFrameView coverFrame = (RoundedCoverFrameView) ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerNextArrow;
      ImageView headerNextArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerNextArrow == null) {
        break missingId;
      }

      id = R.id.headerNextCover;
      ImageView headerNextCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerNextCover == null) {
        break missingId;
      }

      id = R.id.headerNextText;
      TextView headerNextText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerNextText == null) {
        break missingId;
      }

      id = R.id.headerPreviousArrow;
      ImageView headerPreviousArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousArrow == null) {
        break missingId;
      }

      id = R.id.headerPreviousCover;
      ImageView headerPreviousCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousCover == null) {
        break missingId;
      }

      id = R.id.headerPreviousText;
      TextView headerPreviousText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerPreviousText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ContentLoadingProgressBar loadingView = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nextArrow;
      ImageView nextArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.nextArrowBox;
      LinearLayout nextArrowBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextArrowBox == null) {
        break missingId;
      }

      id = R.id.playProgressLayout;
      PlayProgressLayout playProgressLayout = (PlayProgressLayout) ViewBindings.findChildViewById(rootView, id);
      if (playProgressLayout == null) {
        break missingId;
      }

      id = R.id.previousArrow;
      ImageView previousArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previousArrow == null) {
        break missingId;
      }

      id = R.id.previousArrowBox;
      LinearLayout previousArrowBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (previousArrowBox == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.productDetails;
      DetailsLayout productDetails = (DetailsLayout) ViewBindings.findChildViewById(rootView, id);
      if (productDetails == null) {
        break missingId;
      }

      // The root cast sits between the lookups only because of field order and never fails a
      // lookup, but a root that is not a FrameLayout throws ClassCastException here, before
      // rootScrollView and stickyHeader are checked.
      FrameLayout container = (FrameLayout) rootView;

      // rootScrollView is searched below the root, not taken from it, so the scroll view must be a
      // descendant rather than the FrameLayout root itself.
      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      ConstraintLayout stickyHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      // All nineteen lookups succeeded, so every constructor argument is non-null here.
      return new FragmentCardBinding((FrameLayout) rootView, contentView, coverFrame, errorView,
          headerNextArrow, headerNextCover, headerNextText, headerPreviousArrow, headerPreviousCover,
          headerPreviousText, loadingView, nextArrow, nextArrowBox, playProgressLayout,
          previousArrow, previousArrowBox, primaryButton, productDetails, container, rootScrollView, 
          stickyHeader);
    }
    // Example: if only stickyHeader is missing, the eighteen earlier lookups pass, id stays
    // R.id.stickyHeader, and the message is the fixed prefix followed by a resource name of the
    // form <package>:id/stickyHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
