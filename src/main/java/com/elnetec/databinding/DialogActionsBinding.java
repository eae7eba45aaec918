/*
 * Binds the actions dialog layout, a FrameLayout root with eleven checked children. These include
 * a content area, loading and error views, a download layout, several ActionView entries with a
 * label, and a product row. The product row is an included layout, so the binding holds a nested
 * ItemListProductBinding built by that class's bind instead of a raw view. Both inflate overloads
 * lead to bind. bind checks the children in order and throws on the first one missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ActionView;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;
import com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayout;

public final class DialogActionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final DownloadActionLayout downloadActionLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ActionView familyShareActionView;

  @NonNull
  public final TextView familyShareActionViewLabel;

  @NonNull
  public final ActionView favouriteActionView;

  /**
   * Holds a nested binding, so the product row's own children are reached through this object
   * rather than by searching the dialog root again.
   */
  @NonNull
  public final ItemListProductBinding itemListProduct;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ActionView shareActionView;

  @NonNull
  public final ActionView shareToInstagramStoryActionView;

  @NonNull
  public final ActionView unfavouriteActionView;

  private DialogActionsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView,
      @NonNull DownloadActionLayout downloadActionLayout, @NonNull ErrorView errorView,
      @NonNull ActionView familyShareActionView, @NonNull TextView familyShareActionViewLabel,
      @NonNull ActionView favouriteActionView, @NonNull ItemListProductBinding itemListProduct,
      @NonNull LoadingView loadingView, @NonNull ActionView shareActionView,
      @NonNull ActionView shareToInstagramStoryActionView,
      @NonNull ActionView unfavouriteActionView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.downloadActionLayout = downloadActionLayout;
    this.errorView = errorView;
    this.familyShareActionView = familyShareActionView;
    this.familyShareActionViewLabel = familyShareActionViewLabel;
    this.favouriteActionView = favouriteActionView;
    this.itemListProduct = itemListProduct;
    this.loadingView = loadingView;
    this.shareActionView = shareActionView;
    this.shareToInstagramStoryActionView = shareToInstagramStoryActionView;
    this.unfavouriteActionView = unfavouriteActionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below. A true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Eleven lookups run in the order below, and id is reassigned before each one. A break
    // therefore leaves the first absent ID in id for the error message.
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.downloadActionLayout;
      DownloadActionLayout downloadActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadActionLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.familyShareActionView;
      ActionView familyShareActionView = ViewBindings.findChildViewById(rootView, id);
      if (familyShareActionView == null) {
        break missingId;
      }

      id = R.id.familyShareActionViewLabel;
      TextView familyShareActionViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyShareActionViewLabel == null) {
        break missingId;
      }

      id = R.id.favouriteActionView;
      ActionView favouriteActionView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteActionView == null) {
        break missingId;
      }

      id = R.id.itemListProduct;
      // The included row is first found as a plain View, because this step only checks its
      // presence. Its typed children are resolved on the next line.
      View itemListProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemListProduct == null) {
        break missingId;
      }
      // Runs only after the null check, so ItemListProductBinding.bind never receives null. Any
      // exception it throws propagates straight out of this method rather than through the
      // missing-ID error below.
      ItemListProductBinding binding_itemListProduct = ItemListProductBinding.bind(itemListProduct);

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.shareActionView;
      ActionView shareActionView = ViewBindings.findChildViewById(rootView, id);
      if (shareActionView == null) {
        break missingId;
      }

      id = R.id.shareToInstagramStoryActionView;
      ActionView shareToInstagramStoryActionView = ViewBindings.findChildViewById(rootView, id);
      if (shareToInstagramStoryActionView == null) {
        break missingId;
      }

      id = R.id.unfavouriteActionView;
      ActionView unfavouriteActionView = ViewBindings.findChildViewById(rootView, id);
      if (unfavouriteActionView == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after every lookup and the nested bind succeed. A wrong
      // root type therefore gives ClassCastException, not the missing-view message.
      return new DialogActionsBinding((FrameLayout) rootView, contentView, downloadActionLayout,
          errorView, familyShareActionView, familyShareActionViewLabel, favouriteActionView,
          binding_itemListProduct, loadingView, shareActionView, shareToInstagramStoryActionView,
          unfavouriteActionView);
    }
    // For example, if the favourite and share views are both absent, only favouriteActionView is
    // named, because it is checked first. The message is "Missing required view with ID:
    // <package>:id/favouriteActionView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
