/*
 * Wraps the widget_snow view tree: a CardView root holding two parallel groups of icon, label,
 * unit and value views, one prefixed snow24 and one snow. Both inflate overloads create the tree
 * and pass its root to bind. bind looks up all eight children by ID, snow24 group first, and
 * throws naming the first one absent.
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
 * A view binding for the {@code widget_snow} layout.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetSnowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView snow24Icon;

  @NonNull
  public final TextView snow24Label;

  @NonNull
  public final TextView snow24Unit;

  @NonNull
  public final TextView snow24Value;

  @NonNull
  public final ImageView snowIcon;

  @NonNull
  public final TextView snowLabel;

  @NonNull
  public final TextView snowUnit;

  @NonNull
  public final TextView snowValue;

  /**
   * Private so instances come only from bind, which has confirmed all eight views exist.
   */
  private WidgetSnowBinding(@NonNull CardView rootView, @NonNull ImageView snow24Icon,
      @NonNull TextView snow24Label, @NonNull TextView snow24Unit, @NonNull TextView snow24Value,
      @NonNull ImageView snowIcon, @NonNull TextView snowLabel, @NonNull TextView snowUnit,
      @NonNull TextView snowValue) {
    this.rootView = rootView;
    this.snow24Icon = snow24Icon;
    this.snow24Label = snow24Label;
    this.snow24Unit = snow24Unit;
    this.snow24Value = snow24Value;
    this.snowIcon = snowIcon;
    this.snowLabel = snowLabel;
    this.snowUnit = snowUnit;
    this.snowValue = snowValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSnowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false takes layout params from it while leaving attachment to
    // addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_snow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CardView root; the cast happens only after all eight lookups succeed, so a missing
   * child is reported before a wrong root type.
   */
  @NonNull
  public static WidgetSnowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.snow24Icon;
      ImageView snow24Icon = ViewBindings.findChildViewById(rootView, id);
      if (snow24Icon == null) {
        break missingId;
      }

      id = R.id.snow24Label;
      TextView snow24Label = ViewBindings.findChildViewById(rootView, id);
      if (snow24Label == null) {
        break missingId;
      }

      id = R.id.snow24Unit;
      TextView snow24Unit = ViewBindings.findChildViewById(rootView, id);
      if (snow24Unit == null) {
        break missingId;
      }

      id = R.id.snow24Value;
      TextView snow24Value = ViewBindings.findChildViewById(rootView, id);
      if (snow24Value == null) {
        break missingId;
      }

      id = R.id.snowIcon;
      ImageView snowIcon = ViewBindings.findChildViewById(rootView, id);
      if (snowIcon == null) {
        break missingId;
      }

      id = R.id.snowLabel;
      TextView snowLabel = ViewBindings.findChildViewById(rootView, id);
      if (snowLabel == null) {
        break missingId;
      }

      id = R.id.snowUnit;
      TextView snowUnit = ViewBindings.findChildViewById(rootView, id);
      if (snowUnit == null) {
        break missingId;
      }

      id = R.id.snowValue;
      TextView snowValue = ViewBindings.findChildViewById(rootView, id);
      if (snowValue == null) {
        break missingId;
      }

      // The two groups share types, so snow24 and snow arguments must stay in constructor order; a
      // swap would compile but bind the wrong views.
      return new WidgetSnowBinding((CardView) rootView, snow24Icon, snow24Label, snow24Unit,
          snow24Value, snowIcon, snowLabel, snowUnit, snowValue);
    }
    // Only reached by a break; if the whole snow24 group is found but snowIcon is not, the message
    // names snowIcon and the last three views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
