/*
 * Collects the views of the layout this class inflates, fragment_embedded_web_browser, which has a
 * web view plus error and loading views, into one holder with non-null fields. The inflate methods
 * always end in bind, which can also take a root inflated elsewhere. bind resolves each child by
 * ID, and the first absent one stops the binding with an exception that names its resource. The
 * root must be a RelativeLayout and is exposed both through getRoot() and as rootContainer.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.ErrorView;
import com.elnetec.presentation.common.widget.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEldaLorBinding implements ViewBinding {
  /**
   * Same object as rootContainer; held privately so getRoot() returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final WebView webView;

  private FragmentEldaLorBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ErrorView errorView, @NonNull final LoadingView loadingView,
      @NonNull final RelativeLayout rootContainer, @NonNull final WebView webView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEldaLorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEldaLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_embedded_web_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEldaLorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast before webView is looked up, so a root that is not a RelativeLayout
      // throws a ClassCastException even when webView is missing.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentEldaLorBinding((RelativeLayout) rootView, errorView, loadingView,
          rootContainer, webView);
    }
    // id holds the ID of the lookup that returned null; for example, a missing webView yields a
    // message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
