/*
 * Binds the three required child views of the minimum-temperature widget layout to typed fields,
 * with a ConstraintLayout as the root. Both inflate overloads inflate the layout unattached, add
 * it to the parent only when asked, and then hand the root to bind. bind looks up each view by ID
 * in a fixed order and fails on the first one that is missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WidgetTempMinMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMinTemp;

  @NonNull
  public final TextView minTemp;

  @NonNull
  public final TextView unit;

  private WidgetTempMinMaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMinTemp, @NonNull TextView minTemp, @NonNull TextView unit) {
    this.rootView = rootView;
    this.imageMinTemp = imageMinTemp;
    this.minTemp = minTemp;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTempMinMaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent to take layout parameters from and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTempMinMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach set to false, so the call returns the layout's own
    // root rather than the parent. Attaching is then done separately below.
    View root = inflater.inflate(R.layout.widget_temp_min_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTempMinMaxBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is missing, for the error message.
    int id;
    // A null lookup breaks out of this labeled block to the error path. If every view is found,
    // the binding is returned from inside the block.
    missingId: {
      id = R.id.imageMinTemp;
      ImageView imageMinTemp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMinTemp == null) {
        break missingId;
      }

      id = R.id.minTemp;
      TextView minTemp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new WidgetTempMinMaxBinding((ConstraintLayout) rootView, imageMinTemp, minTemp, unit);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
