/*
 * Holds typed references to the card inflated from R.layout.item_hotlink and to four views inside
 * it. The inflate overloads build the view tree and hand it to bind. bind looks up each required
 * child by id and either returns a binding or throws, naming the first child it could not find.
 * Every field is final and set once, so a binding stays tied to one view tree.
 */
package sk.welriro.databinding;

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

import sk.welriro.R;

public final class ItemHotlinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind takes both from one cast of the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ConstraintLayout imageParent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemHotlinkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageBackground, @NonNull ConstraintLayout imageParent,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageBackground = imageBackground;
    this.imageParent = imageParent;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so the view is added at most once. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_hotlink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotlinkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before any child lookup
      // runs.
      CardView cardView = (CardView) rootView;

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageParent;
      ConstraintLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHotlinkBinding((CardView) rootView, cardView, imageBackground, imageParent,
          text, title);
    }
    // If text and title are both missing, only text is named, because the checks stop at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
