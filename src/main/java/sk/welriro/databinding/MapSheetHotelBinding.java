/*
 * Holds typed references to the views of the map_sheet_hotel layout, so callers can reach them
 * without repeated ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each required child by ID, casts the root to ConstraintLayout and passes
 * everything to the private constructor. Every instance therefore comes from bind, and its fields
 * are final once built. A tree missing any listed ID makes bind throw rather than return a partial
 * binding.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sk.welriro.R;

public final class MapSheetHotelBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ConstraintLayout addressWrapper;

  @NonNull
  public final TextView amenities;

  @NonNull
  public final ImageButton closeSheet;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final CardView phone;

  @NonNull
  public final Barrier photosBarrier;

  @NonNull
  public final ViewPager photosViewPager;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final CardView sharePoi;

  @NonNull
  public final ImageView singlePhoto;

  @NonNull
  public final CardView web;

  /**
   * Private so that every instance comes through bind, which has already null-checked each child.
   * The constructor itself only stores the arguments, without checking them.
   */
  private MapSheetHotelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressIcon, @NonNull ConstraintLayout addressWrapper,
      @NonNull TextView amenities, @NonNull ImageButton closeSheet,
      @NonNull TextView description, @NonNull View divider, @NonNull Barrier headerBarrier,
      @NonNull CardView phone, @NonNull Barrier photosBarrier, @NonNull ViewPager photosViewPager,
      @NonNull TextView poiName, @NonNull CardView sharePoi, @NonNull ImageView singlePhoto,
      @NonNull CardView web) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressWrapper = addressWrapper;
    this.amenities = amenities;
    this.closeSheet = closeSheet;
    this.description = description;
    this.divider = divider;
    this.headerBarrier = headerBarrier;
    this.phone = phone;
    this.photosBarrier = photosBarrier;
    this.photosViewPager = photosViewPager;
    this.poiName = poiName;
    this.sharePoi = sharePoi;
    this.singlePhoto = singlePhoto;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetHotelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false, so it is used only to build
    // layout params; attaching is done by the explicit addView below. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.map_sheet_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetHotelBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the labelled
    // block, it still holds the ID of the view that was missing.
    int id;
    // Each lookup breaks to the end of this block on null. The return is reached only when all
    // fifteen child views were found.
    missingId: {
      id = R.id.address;
      // findChildViewById searches beneath rootView, not rootView itself. The result is cast to
      // the variable's type here, so a view of another class under this ID fails with
      // ClassCastException instead of the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressIcon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.addressWrapper;
      ConstraintLayout addressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addressWrapper == null) {
        break missingId;
      }

      id = R.id.amenities;
      TextView amenities = ViewBindings.findChildViewById(rootView, id);
      if (amenities == null) {
        break missingId;
      }

      id = R.id.closeSheet;
      ImageButton closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.phone;
      CardView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.photosBarrier;
      Barrier photosBarrier = ViewBindings.findChildViewById(rootView, id);
      if (photosBarrier == null) {
        break missingId;
      }

      id = R.id.photosViewPager;
      ViewPager photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      // The layout ID is poi_name with an underscore, while the field is poiName.
      id = R.id.poi_name;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.sharePoi;
      CardView sharePoi = ViewBindings.findChildViewById(rootView, id);
      if (sharePoi == null) {
        break missingId;
      }

      id = R.id.singlePhoto;
      ImageView singlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (singlePhoto == null) {
        break missingId;
      }

      id = R.id.web;
      CardView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type fails this cast
      // with ClassCastException.
      return new MapSheetHotelBinding((ConstraintLayout) rootView, address, addressIcon,
          addressWrapper, amenities, closeSheet, description, divider, headerBarrier, phone,
          photosBarrier, photosViewPager, poiName, sharePoi, singlePhoto, web);
    }
    // Reached only through a break, so id is the first missing ID in lookup order. For example, if
    // every view through singlePhoto is found but web is absent, id still holds R.id.web.
    // getResourceName turns that number into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means no caller of bind or inflate ever
    // gets a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
