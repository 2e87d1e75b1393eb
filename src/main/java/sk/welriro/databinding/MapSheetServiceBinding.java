/*
 * Binds the views of the map_sheet_service layout to typed fields, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and builds the holder only when all fifteen
 * are found. The first absent id aborts binding with an exception that names it. After
 * construction the object only hands out the same view references, and getRoot returns the
 * ConstraintLayout it was built from.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class MapSheetServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ConstraintLayout addressWrapper;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ImageButton closeSheet;

  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView opened;

  @NonNull
  public final LinearLayout openedClosed;

  @NonNull
  public final TextView openingHours;

  @NonNull
  public final CardView phone;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final CardView sharePoi;

  @NonNull
  public final CardView web;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null; the
   * constructor stores the references without checking them again.
   */
  private MapSheetServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressIcon, @NonNull ConstraintLayout addressWrapper,
      @NonNull ImageView clockIcon, @NonNull ImageButton closeSheet, @NonNull View divider,
      @NonNull View dotDivider, @NonNull Barrier headerBarrier, @NonNull TextView opened,
      @NonNull LinearLayout openedClosed, @NonNull TextView openingHours, @NonNull CardView phone,
      @NonNull TextView poiName, @NonNull CardView sharePoi, @NonNull CardView web) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressWrapper = addressWrapper;
    this.clockIcon = clockIcon;
    this.closeSheet = closeSheet;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.headerBarrier = headerBarrier;
    this.opened = opened;
    this.openedClosed = openedClosed;
    this.openingHours = openingHours;
    this.phone = phone;
    this.poiName = poiName;
    this.sharePoi = sharePoi;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is always left to the next step; with attachToParent true and a null parent,
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.map_sheet_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; when the labeled block is left by break,
    // it still names the missing view, which the code after the block reports.
    int id;
    missingId: {
      id = R.id.address;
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

      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.closeSheet;
      ImageButton closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotDivider;
      View dotDivider = ViewBindings.findChildViewById(rootView, id);
      if (dotDivider == null) {
        break missingId;
      }

      id = R.id.headerBarrier;
      Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.opened;
      TextView opened = ViewBindings.findChildViewById(rootView, id);
      if (opened == null) {
        break missingId;
      }

      id = R.id.openedClosed;
      LinearLayout openedClosed = ViewBindings.findChildViewById(rootView, id);
      if (openedClosed == null) {
        break missingId;
      }

      id = R.id.openingHours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.phone;
      CardView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.poi_name;
      // The view is looked up under the id poi_name but stored in the field poiName.
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.sharePoi;
      CardView sharePoi = ViewBindings.findChildViewById(rootView, id);
      if (sharePoi == null) {
        break missingId;
      }

      id = R.id.web;
      CardView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast still throws ClassCastException if the
      // given root is not a ConstraintLayout, even though every child was found.
      return new MapSheetServiceBinding((ConstraintLayout) rootView, address, addressIcon,
          addressWrapper, clockIcon, closeSheet, divider, dotDivider, headerBarrier, opened,
          openedClosed, openingHours, phone, poiName, sharePoi, web);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing addressIcon yields a message ending in id/addressIcon; the failure is thrown as a
    // NullPointerException rather than returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
