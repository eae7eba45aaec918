/*
 * Inflates or wraps the view_player_seek_bar layout and exposes its SeekBar, a time TextView and
 * its RelativeLayout root. The inflate overloads pass the tree to bind. bind checks the seek bar,
 * casts the root, then checks the text view, throwing on the first child missing.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPlayerSeekBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SeekBar progressSeekBar;

  /**
   * This is the same RelativeLayout instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView timeText;

  private ViewPlayerSeekBarBinding(@NonNull RelativeLayout root,
      @NonNull SeekBar progressSeekBar, @NonNull RelativeLayout rootContainer,
      @NonNull TextView timeText) {
    this.root = root;
    this.progressSeekBar = progressSeekBar;
    this.rootContainer = rootContainer;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPlayerSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed is always false, so the inflater returns this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.view_player_seek_bar, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerSeekBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.progressSeekBar;
      // If the view with this ID is not a SeekBar, the assignment throws ClassCastException.
      SeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a RelativeLayout throws
      // ClassCastException once progressSeekBar is found, before timeText is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ViewPlayerSeekBarBinding((RelativeLayout) rootView, progressSeekBar, rootContainer,
          timeText);
    }
    // If progressSeekBar exists but timeText does not, id holds R.id.timeText and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
