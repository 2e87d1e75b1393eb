/*
 * Binds a list item made of an icon and a text label under a LinearLayout root. inflate builds the
 * item from its layout, and bind looks up both views by ID, throwing a NullPointerException that
 * names the first one missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class LayoutMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIco;

  @NonNull
  public final TextView label;

  private LayoutMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIco,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.actionIco = actionIco;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; addView attaches the item, and
    // needs a non-null parent, only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, only actionIco is named, since it is checked first; the root is
   * cast to LinearLayout only after both are found.
   */
  @NonNull
  public static LayoutMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.actionIco;
      ImageView actionIco = ViewBindings.findChildViewById(rootView, id);
      if (actionIco == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutMoreItemBinding((LinearLayout) rootView, actionIco, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
