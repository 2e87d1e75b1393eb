/*
 * Binds the card inflated from R.layout.item_news_message, exposing a LinearLayoutCompat
 * background container plus title and text views. inflate creates the tree, and bind checks the
 * three children in order. It returns a binding only when all exist, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.welriro.R;

public final class ItemNewsMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A child layout, distinct from the root card returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat background;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ItemNewsMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat background, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the inflater never adds the view itself.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsMessageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // background is checked before text and title, so a layout missing all three reports
      // background.
      id = R.id.background;
      LinearLayoutCompat background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      // The MaterialCardView cast comes after all lookups, so a wrong root type throws
      // ClassCastException only once the children are found.
      return new ItemNewsMessageBinding((MaterialCardView) rootView, background, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
