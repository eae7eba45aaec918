package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.NumberPickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once, so a binding stays tied to the one view tree it was built from.
 */
public final class DialogAutoSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerView beginNumberPicker;

  @NonNull
  public final TextView beginTextView;

  @NonNull
  public final NumberPickerView endNumberPicker;

  @NonNull
  public final TextView endTextView;

  @NonNull
  public final SeekBar snoozeTimeSeekBar;

  @NonNull
  public final TextView textView;

  private DialogAutoSnoozeBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView beginNumberPicker, @NonNull TextView beginTextView,
      @NonNull NumberPickerView endNumberPicker, @NonNull TextView endTextView,
      @NonNull SeekBar snoozeTimeSeekBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.beginNumberPicker = beginNumberPicker;
    this.beginTextView = beginTextView;
    this.endNumberPicker = endNumberPicker;
    this.endTextView = endTextView;
    this.snoozeTimeSeekBar = snoozeTimeSeekBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout's own root, which bind needs; parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.dialog_auto_snooze, parent, false);
    // Needs parent to be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoSnoozeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Order decides the reported id: with beginTextView and textView both missing, the message
      // names beginTextView.
      id = R.id.beginNumberPicker;
      NumberPickerView beginNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (beginNumberPicker == null) {
        break missingId;
      }

      id = R.id.beginTextView;
      TextView beginTextView = ViewBindings.findChildViewById(rootView, id);
      if (beginTextView == null) {
        break missingId;
      }

      id = R.id.endNumberPicker;
      NumberPickerView endNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (endNumberPicker == null) {
        break missingId;
      }

      id = R.id.endTextView;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.snoozeTimeSeekBar;
      SeekBar snoozeTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type ends in ClassCastException.
      return new DialogAutoSnoozeBinding((LinearLayout) rootView, beginNumberPicker, beginTextView,
          endNumberPicker, endTextView, snoozeTimeSeekBar, textView);
    }
    // id is the lookup that failed, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
