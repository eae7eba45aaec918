/*
 * Wraps the views of the item_message layout: bind looks up seven child views by id under a
 * CardView root and stores them with the root in final fields, and both inflate overloads build
 * that layout and then hand its root to bind. Every field is set once in the private constructor,
 * which bind calls only after all lookups succeed, so a binding from bind or inflate holds every
 * view non-null. If any required child is absent, bind throws instead of returning a partial
 * binding.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final HtmlTextView content;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View notSeenMessageBackground;

  /**
   * Same object as rootView, exposed publicly because rootView is private; bind casts the root for
   * it rather than looking it up.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final TextView title;

  private ItemMessageBinding(@NonNull final CardView rootView,
      @NonNull final ConstraintLayout cardRoot, @NonNull final HtmlTextView content,
      @NonNull final ImageView contentImage, @NonNull final TextView date,
      @NonNull final ImageView headerImage, @NonNull final View notSeenMessageBackground,
      @NonNull final CardView rootCard, @NonNull final TextView title) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.content = content;
    this.contentImage = contentImage;
    this.date = date;
    this.headerImage = headerImage;
    this.notSeenMessageBackground = notSeenMessageBackground;
    this.rootCard = rootCard;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the view it was searching
    // for, so control falls to the throw below, and only a complete set of views reaches the
    // return. Lookup order decides which id is reported when several are absent; with both date
    // and title gone, the message names date.
    missingId: {
      id = R.id.cardRoot;
      ConstraintLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.content;
      HtmlTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.notSeenMessageBackground;
      View notSeenMessageBackground = ViewBindings.findChildViewById(rootView, id);
      if (notSeenMessageBackground == null) {
        break missingId;
      }

      // The root itself serves as rootCard, so no lookup is made; a root that is not a CardView
      // fails here with ClassCastException before title is checked.
      CardView rootCard = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMessageBinding((CardView) rootView, cardRoot, content, contentImage, date,
          headerImage, notSeenMessageBackground, rootCard, title);
    }
    // Turns the numeric id into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params while the
    // inflated item root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
