/*
 * Binds the LinearLayout from R.layout.item_lift_poi_stats, holding its address text and five
 * AppCompatTextView values. It can be inflated on its own or bound to an existing subtree, as
 * ItemLiftPoiBinding does. bind resolves the six children in a fixed order and returns only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemLiftPoiStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatTextView bottomElevation;

  @NonNull
  public final AppCompatTextView capacity;

  @NonNull
  public final AppCompatTextView length;

  @NonNull
  public final AppCompatTextView topElevation;

  @NonNull
  public final AppCompatTextView vertical;

  /**
   * Five parameters share the type AppCompatTextView, so swapping two arguments still compiles but
   * binds the wrong views. Keep the order matching the call in bind.
   */
  private ItemLiftPoiStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppCompatTextView bottomElevation, @NonNull AppCompatTextView capacity,
      @NonNull AppCompatTextView length, @NonNull AppCompatTextView topElevation,
      @NonNull AppCompatTextView vertical) {
    this.rootView = rootView;
    this.address = address;
    this.bottomElevation = bottomElevation;
    this.capacity = capacity;
    this.length = length;
    this.topElevation = topElevation;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiftPoiStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftPoiStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_lift_poi_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftPoiStatsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // Checks run in the order address, bottom_elevation, capacity, length, top_elevation,
      // vertical, and the first absent one is the one reported.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom_elevation;
      AppCompatTextView bottomElevation = ViewBindings.findChildViewById(rootView, id);
      if (bottomElevation == null) {
        break missingId;
      }

      id = R.id.capacity;
      AppCompatTextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.length;
      AppCompatTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.top_elevation;
      AppCompatTextView topElevation = ViewBindings.findChildViewById(rootView, id);
      if (topElevation == null) {
        break missingId;
      }

      id = R.id.vertical;
      AppCompatTextView vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a LinearLayout
      // surfaces as ClassCastException, not as a missing-view error.
      return new ItemLiftPoiStatsBinding((LinearLayout) rootView, address, bottomElevation,
          capacity, length, topElevation, vertical);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
