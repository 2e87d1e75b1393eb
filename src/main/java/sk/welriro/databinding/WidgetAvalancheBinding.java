/*
 * Binds the widget_avalanche layout, a CardView root, to typed fields. These are four ImageViews
 * (am and pm icons and two parts) and two TextViews for the am and pm values. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the six views in declared
 * order and creates the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class WidgetAvalancheBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avalancheIconAm;

  @NonNull
  public final ImageView avalancheIconPm;

  @NonNull
  public final ImageView avalanchePart1;

  @NonNull
  public final ImageView avalanchePart2;

  @NonNull
  public final TextView avalancheValueAm;

  /**
   * The name ends in capital PM, unlike avalancheIconPm; it matches R.id.avalancheValuePM, so code
   * must use the exact casing.
   */
  @NonNull
  public final TextView avalancheValuePM;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private WidgetAvalancheBinding(@NonNull CardView rootView, @NonNull ImageView avalancheIconAm,
      @NonNull ImageView avalancheIconPm, @NonNull ImageView avalanchePart1,
      @NonNull ImageView avalanchePart2, @NonNull TextView avalancheValueAm,
      @NonNull TextView avalancheValuePM) {
    this.rootView = rootView;
    this.avalancheIconAm = avalancheIconAm;
    this.avalancheIconPm = avalancheIconPm;
    this.avalanchePart1 = avalanchePart1;
    this.avalanchePart2 = avalanchePart2;
    this.avalancheValueAm = avalancheValueAm;
    this.avalancheValuePM = avalancheValuePM;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAvalancheBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAvalancheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.widget_avalanche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAvalancheBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the failed view. For
    // example, if both icons are found but avalanchePart1 is not, the message names
    // R.id.avalanchePart1.
    missingId: {
      id = R.id.avalancheIconAm;
      ImageView avalancheIconAm = ViewBindings.findChildViewById(rootView, id);
      if (avalancheIconAm == null) {
        break missingId;
      }

      id = R.id.avalancheIconPm;
      ImageView avalancheIconPm = ViewBindings.findChildViewById(rootView, id);
      if (avalancheIconPm == null) {
        break missingId;
      }

      id = R.id.avalanchePart1;
      ImageView avalanchePart1 = ViewBindings.findChildViewById(rootView, id);
      if (avalanchePart1 == null) {
        break missingId;
      }

      id = R.id.avalanchePart2;
      ImageView avalanchePart2 = ViewBindings.findChildViewById(rootView, id);
      if (avalanchePart2 == null) {
        break missingId;
      }

      id = R.id.avalancheValueAm;
      TextView avalancheValueAm = ViewBindings.findChildViewById(rootView, id);
      if (avalancheValueAm == null) {
        break missingId;
      }

      // The last lookup; if only this view is missing, every earlier check passes and the message
      // names avalancheValuePM.
      id = R.id.avalancheValuePM;
      TextView avalancheValuePM = ViewBindings.findChildViewById(rootView, id);
      if (avalancheValuePM == null) {
        break missingId;
      }

      // The cast assumes a CardView root and throws ClassCastException for any other root type.
      return new WidgetAvalancheBinding((CardView) rootView, avalancheIconAm, avalancheIconPm,
          avalanchePart1, avalanchePart2, avalancheValueAm, avalancheValuePM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
