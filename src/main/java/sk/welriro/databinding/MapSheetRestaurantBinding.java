/*
 * Binds the views of the map_sheet_restaurant layout to typed public fields. inflate builds the
 * tree and passes it to bind. bind resolves twenty-three descendant IDs in a fixed order, takes
 * the root itself as sheetContent, and constructs the binding only when every lookup succeeded. On
 * the first missing view it stops and throws with that view's resource name. The root must be a
 * ConstraintLayout for the casts in bind to succeed.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sk.welriro.R;

public final class MapSheetRestaurantBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as sheetContent, since both come from casting
   * the view passed to bind.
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
  public final ImageView clockIcon;

  @NonNull
  public final ImageButton closeSheet;

  /**
   * A Barrier has no content of its own but places constraints in the layout. bind still requires
   * it, as it does headerBarrier and photosBarrier.
   */
  @NonNull
  public final Barrier controls;

  @NonNull
  public final TextView cuisines;

  @NonNull
  public final TextView cuisinesTitle;

  /**
   * A ConstraintLayout Group, so changing its visibility changes every view it references at once.
   */
  @NonNull
  public final Group cuisinesWrapper;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final View dotDivider;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final TextView opened;

  /**
   * A LinearLayout container, distinct from the opened TextView; each needs its own ID in the
   * layout.
   */
  @NonNull
  public final LinearLayout openedClosed;

  @NonNull
  public final TextView openingHours;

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

  /**
   * The layout root itself carries this view, so bind fills it from the root rather than from a
   * lookup, and it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout sheetContent;

  @NonNull
  public final ImageView singlePhoto;

  @NonNull
  public final CardView web;

  /**
   * Private, taking the root and twenty-four views that bind has already verified as non-null. The
   * field assignments do no checking of their own.
   */
  private MapSheetRestaurantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView addressIcon, @NonNull ConstraintLayout addressWrapper,
      @NonNull ImageView clockIcon, @NonNull ImageButton closeSheet, @NonNull Barrier controls,
      @NonNull TextView cuisines, @NonNull TextView cuisinesTitle,
      @NonNull Group cuisinesWrapper, @NonNull TextView description, @NonNull View divider,
      @NonNull View dotDivider, @NonNull Barrier headerBarrier, @NonNull TextView opened,
      @NonNull LinearLayout openedClosed, @NonNull TextView openingHours, @NonNull CardView phone,
      @NonNull Barrier photosBarrier, @NonNull ViewPager photosViewPager,
      @NonNull TextView poiName, @NonNull CardView sharePoi,
      @NonNull ConstraintLayout sheetContent, @NonNull ImageView singlePhoto,
      @NonNull CardView web) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressWrapper = addressWrapper;
    this.clockIcon = clockIcon;
    this.closeSheet = closeSheet;
    this.controls = controls;
    this.cuisines = cuisines;
    this.cuisinesTitle = cuisinesTitle;
    this.cuisinesWrapper = cuisinesWrapper;
    this.description = description;
    this.divider = divider;
    this.dotDivider = dotDivider;
    this.headerBarrier = headerBarrier;
    this.opened = opened;
    this.openedClosed = openedClosed;
    this.openingHours = openingHours;
    this.phone = phone;
    this.photosBarrier = photosBarrier;
    this.photosViewPager = photosViewPager;
    this.poiName = poiName;
    this.sharePoi = sharePoi;
    this.sheetContent = sheetContent;
    this.singlePhoto = singlePhoto;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent serves only for layout params, and attaching is handled
    // by addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_sheet_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetRestaurantBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the first view that was not
    // found.
    int id;
    // Every failed lookup breaks past the return to the error path. The return runs only when all
    // twenty-three lookups succeed.
    missingId: {
      id = R.id.address;
      // findChildViewById searches only below rootView. The result is cast to the variable's type,
      // so a view of another class under this ID gives ClassCastException, not the missing-view
      // message.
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

      id = R.id.controls;
      Barrier controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.cuisines;
      TextView cuisines = ViewBindings.findChildViewById(rootView, id);
      if (cuisines == null) {
        break missingId;
      }

      // The layout uses the underscore IDs cuisines_title and cuisines_wrapper, while the fields
      // use camel case.
      id = R.id.cuisines_title;
      TextView cuisinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (cuisinesTitle == null) {
        break missingId;
      }

      id = R.id.cuisines_wrapper;
      Group cuisinesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cuisinesWrapper == null) {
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

      // The ID is poi_name, and the field is poiName.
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

      // Not looked up, because findChildViewById looks only beneath rootView and would never match
      // the root. The root is cast instead, and with no null check this step can never break out
      // of the block.
      ConstraintLayout sheetContent = (ConstraintLayout) rootView;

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

      // rootView and sheetContent receive the same cast root. A root of any type other than
      // ConstraintLayout would already have failed at the sheetContent cast.
      return new MapSheetRestaurantBinding((ConstraintLayout) rootView, address, addressIcon,
          addressWrapper, clockIcon, closeSheet, controls, cuisines, cuisinesTitle,
          cuisinesWrapper, description, divider, dotDivider, headerBarrier, opened, openedClosed,
          openingHours, phone, photosBarrier, photosViewPager, poiName, sharePoi, sheetContent,
          singlePhoto, web);
    }
    // Only a break leads here. For example, if every view through singlePhoto is found but web is
    // not, id holds R.id.web, and getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing view by name makes a layout and binding mismatch fail at bind time,
    // instead of later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
