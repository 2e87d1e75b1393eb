/*
 * Wraps the widget_slopes_skilifts view tree, whose MaterialCardView root doubles as the card
 * field, with an icon and two text views inside. The inflate overloads create the tree and pass
 * the root to bind, which returns a binding only if all three children are found by ID.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_slopes_skilifts} layout.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetSlopesSkiliftsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private WidgetSlopesSkiliftsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSlopesSkiliftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSlopesSkiliftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_slopes_skilifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView; any other type fails the cast before any child is
   * searched.
   */
  @NonNull
  public static WidgetSlopesSkiliftsBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    MaterialCardView card = (MaterialCardView) rootView;

    // Recording each ID before its lookup lets the exception name the first child missing.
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

      return new WidgetSlopesSkiliftsBinding((MaterialCardView) rootView, card, icon, label, value);
    }
    // Only reached by a break; if icon and label are found but value is not, the message names
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
