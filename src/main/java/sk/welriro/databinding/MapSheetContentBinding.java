/*
 * Gives typed access to the parts of the map_sheet_content layout, so callers reach its bottom
 * sheet pieces without repeated lookups. inflate builds the views and passes the root to bind.
 * bind finds each required child by ID, wraps six of them in their own binding classes, and stores
 * everything in final fields. The first missing child stops binding with a NullPointerException
 * that names its ID, so a returned instance has every view set.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class MapSheetContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Built by MapSheetFilterBinding.bind on the child with ID filter, so that child must be the
   * LinearLayout that binding casts its root to.
   */
  @NonNull
  public final MapSheetFilterBinding filter;

  @NonNull
  public final View grab;

  @NonNull
  public final MapSheetHotelBinding hotel;

  @NonNull
  public final MapSheetLiftBinding lift;

  @NonNull
  public final FrameLayout poiDetails;

  @NonNull
  public final MapSheetRestaurantBinding restaurant;

  @NonNull
  public final MapSheetServiceBinding service;

  @NonNull
  public final MapSheetSlopeBinding slope;

  private MapSheetContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheet, @NonNull MapSheetFilterBinding filter,
      @NonNull View grab, @NonNull MapSheetHotelBinding hotel, @NonNull MapSheetLiftBinding lift,
      @NonNull FrameLayout poiDetails, @NonNull MapSheetRestaurantBinding restaurant,
      @NonNull MapSheetServiceBinding service, @NonNull MapSheetSlopeBinding slope) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filter = filter;
    this.grab = grab;
    this.hotel = hotel;
    this.lift = lift;
    this.poiDetails = poiDetails;
    this.restaurant = restaurant;
    this.service = service;
    this.slope = slope;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so parent only supplies layout
    // parameters; the add happens below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.map_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path after this block; id is set before each
    // search, so it always holds the ID that failed.
    missingId: {
      FrameLayout bottomSheet = (FrameLayout) rootView;
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Nested bind calls run at once, so a missing view inside the filter layout throws from
      // MapSheetFilterBinding before any later ID here is checked.
      MapSheetFilterBinding binding_filter = MapSheetFilterBinding.bind(filter);

      id = R.id.grab;
      View grab = ViewBindings.findChildViewById(rootView, id);
      if (grab == null) {
        break missingId;
      }

      id = R.id.hotel;
      View hotel = ViewBindings.findChildViewById(rootView, id);
      if (hotel == null) {
        break missingId;
      }
      MapSheetHotelBinding binding_hotel = MapSheetHotelBinding.bind(hotel);

      id = R.id.lift;
      View lift = ViewBindings.findChildViewById(rootView, id);
      if (lift == null) {
        break missingId;
      }
      MapSheetLiftBinding binding_lift = MapSheetLiftBinding.bind(lift);

      id = R.id.poiDetails;
      // The generic result is cast on assignment, so a view with this ID but another class raises
      // ClassCastException, not the missing-ID error.
      FrameLayout poiDetails = ViewBindings.findChildViewById(rootView, id);
      if (poiDetails == null) {
        break missingId;
      }

      id = R.id.restaurant;
      View restaurant = ViewBindings.findChildViewById(rootView, id);
      if (restaurant == null) {
        break missingId;
      }
      MapSheetRestaurantBinding binding_restaurant = MapSheetRestaurantBinding.bind(restaurant);

      id = R.id.service;
      View service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }
      MapSheetServiceBinding binding_service = MapSheetServiceBinding.bind(service);

      id = R.id.slope;
      View slope = ViewBindings.findChildViewById(rootView, id);
      if (slope == null) {
        break missingId;
      }
      MapSheetSlopeBinding binding_slope = MapSheetSlopeBinding.bind(slope);

      return new MapSheetContentBinding((FrameLayout) rootView, bottomSheet, binding_filter, grab,
          binding_hotel, binding_lift, poiDetails, binding_restaurant, binding_service,
          binding_slope);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // shows which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
