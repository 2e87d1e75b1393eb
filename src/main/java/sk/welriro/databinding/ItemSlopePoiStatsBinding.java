/*
 * Binds the item_slope_poi_stats layout, a LinearLayout root with an address text view and four
 * AppCompat text views for altitudes, length and vertical. Both inflate methods end in bind, which
 * ItemSlopePoiBinding also calls on its stats child, so a failure here stops that outer bind too.
 * Lookups run in a fixed order and the first absent child is reported.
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

public final class ItemSlopePoiStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatTextView bottomAltitude;

  @NonNull
  public final AppCompatTextView length;

  @NonNull
  public final AppCompatTextView topAltitude;

  @NonNull
  public final AppCompatTextView vertical;

  private ItemSlopePoiStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppCompatTextView bottomAltitude, @NonNull AppCompatTextView length,
      @NonNull AppCompatTextView topAltitude, @NonNull AppCompatTextView vertical) {
    this.rootView = rootView;
    this.address = address;
    this.bottomAltitude = bottomAltitude;
    this.length = length;
    this.topAltitude = topAltitude;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlopePoiStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlopePoiStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_slope_poi_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlopePoiStatsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order is address, bottom_altitude, length, top_altitude, vertical; if bottom_altitude and
      // vertical are both missing, only bottom_altitude is named, since the block is left at the
      // first miss.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom_altitude;
      // A view under this id that is not an AppCompatTextView throws ClassCastException here
      // rather than being reported as missing.
      AppCompatTextView bottomAltitude = ViewBindings.findChildViewById(rootView, id);
      if (bottomAltitude == null) {
        break missingId;
      }

      id = R.id.length;
      AppCompatTextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
        break missingId;
      }

      id = R.id.top_altitude;
      AppCompatTextView topAltitude = ViewBindings.findChildViewById(rootView, id);
      if (topAltitude == null) {
        break missingId;
      }

      id = R.id.vertical;
      AppCompatTextView vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a root of another type
      // throws ClassCastException here.
      return new ItemSlopePoiStatsBinding((LinearLayout) rootView, address, bottomAltitude, length,
          topAltitude, vertical);
    }
    // When this binding is nested, the name reported comes from this layout's own ids, not from
    // R.id.stats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
