/*
 * Wraps the widget_pools_waterslides view tree, whose CardView root is exposed both as the root
 * and as card, alongside an icon and two text views. The inflate overloads create the tree and
 * pass its root to bind, which fails with an exception naming the first child ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_pools_waterslides} layout.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetPoolsWaterslidesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private WidgetPoolsWaterslidesBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPoolsWaterslidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPoolsWaterslidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_pools_waterslides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root; the cast throws ClassCastException for any other root type, and card
   * and rootView end up as the same object.
   */
  @NonNull
  public static WidgetPoolsWaterslidesBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    CardView card = (CardView) rootView;

    // Each lookup records its ID so the exception below can name the first missing child; the
    // search covers only the root's descendants, which is why the card comes from a cast instead.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new WidgetPoolsWaterslidesBinding((CardView) rootView, card, icon, label, value);
    }
    // Only reached by a break; if icon is found but label is not, the message names label and
    // value is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
