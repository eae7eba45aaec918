/*
 * Wraps the playlist layout, whose root is a RelativeLayout, with three required children: the
 * list, a header and a remove-files button. inflate creates the tree and bind resolves the
 * children by id. A missing child stops bind with a NullPointerException that names its resource.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

public final class FragmentPlayerPlaylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reducedToOutdatedHeader;

  @NonNull
  public final Button removeFilesButton;

  private FragmentPlayerPlaylistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout reducedToOutdatedHeader,
      @NonNull Button removeFilesButton) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.reducedToOutdatedHeader = reducedToOutdatedHeader;
    this.removeFilesButton = removeFilesButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; the parent,
    // if given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.fragment_player_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Checks recyclerView, reducedToOutdatedHeader and removeFilesButton in that order. Before
    // each lookup, id is set so that a break reports the right view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reducedToOutdatedHeader;
      LinearLayout reducedToOutdatedHeader = ViewBindings.findChildViewById(rootView, id);
      if (reducedToOutdatedHeader == null) {
        break missingId;
      }

      id = R.id.removeFilesButton;
      Button removeFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFilesButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found; a root of
      // another type throws ClassCastException here.
      return new FragmentPlayerPlaylistBinding((RelativeLayout) rootView, recyclerView,
          reducedToOutdatedHeader, removeFilesButton);
    }
    // If, say, only the header is missing, id still holds R.id.reducedToOutdatedHeader, and the
    // message ends in "id/reducedToOutdatedHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
