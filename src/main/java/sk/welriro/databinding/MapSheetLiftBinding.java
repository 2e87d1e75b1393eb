/*
 * Gives typed access to the views of the map_sheet_lift layout, whose root is a ConstraintLayout.
 * Both inflate overloads create the tree and delegate to bind. bind looks up seventeen child IDs
 * in a fixed order, stopping at the first one that is absent, and only then builds the binding
 * through the private constructor. Callers read the public final fields. The three Group fields
 * let whole clusters of views be shown or hidden through one reference.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.LiftView;

import sk.welriro.R;

public final class MapSheetLiftBinding implements ViewBinding {
  /**
   * The same object handed to bind, cast to ConstraintLayout. It is returned by getRoot and is not
   * otherwise exposed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSheet;

  @NonNull
  public final LinearLayout closeStatus;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView lastRideHeader;

  @NonNull
  public final TextView lastRideText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call can toggle those views together.
   */
  @NonNull
  public final Group lastRideWrapper;

  /**
   * LiftView is a custom widget type. bind still requires a view of exactly this type under the
   * liftId ID.
   */
  @NonNull
  public final LiftView liftId;

  @NonNull
  public final LinearLayout openStatus;

  @NonNull
  public final TextView openStatusHeader;

  @NonNull
  public final TextView orderHeader;

  @NonNull
  public final TextView orderText;

  /**
   * Another Group, so visibility set here reaches each view it references.
   */
  @NonNull
  public final Group orderWrapper;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView waitingTimeHeader;

  @NonNull
  public final TextView waitingTimeText;

  /**
   * A third Group, used the same way as lastRideWrapper and orderWrapper.
   */
  @NonNull
  public final Group waitingTimeWrapper;

  /**
   * Private, so instances exist only after bind has confirmed that every one of these views is
   * present.
   */
  private MapSheetLiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeSheet,
      @NonNull LinearLayout closeStatus, @NonNull TextView description,
      @NonNull TextView lastRideHeader, @NonNull TextView lastRideText,
      @NonNull Group lastRideWrapper, @NonNull LiftView liftId, @NonNull LinearLayout openStatus,
      @NonNull TextView openStatusHeader, @NonNull TextView orderHeader,
      @NonNull TextView orderText, @NonNull Group orderWrapper, @NonNull TextView poiName,
      @NonNull View separator, @NonNull TextView waitingTimeHeader,
      @NonNull TextView waitingTimeText, @NonNull Group waitingTimeWrapper) {
    this.rootView = rootView;
    this.closeSheet = closeSheet;
    this.closeStatus = closeStatus;
    this.description = description;
    this.lastRideHeader = lastRideHeader;
    this.lastRideText = lastRideText;
    this.lastRideWrapper = lastRideWrapper;
    this.liftId = liftId;
    this.openStatus = openStatus;
    this.openStatusHeader = openStatusHeader;
    this.orderHeader = orderHeader;
    this.orderText = orderText;
    this.orderWrapper = orderWrapper;
    this.poiName = poiName;
    this.separator = separator;
    this.waitingTimeHeader = waitingTimeHeader;
    this.waitingTimeText = waitingTimeText;
    this.waitingTimeWrapper = waitingTimeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetLiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and attaching is done by addView below. With attachToParent true, a null parent would fail
    // at that call.
    View root = inflater.inflate(R.layout.map_sheet_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetLiftBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that could not be
    // found.
    int id;
    // Falling out of this block by break skips the return and leads to the exception. Only a run
    // in which all seventeen lookups succeed returns a binding.
    missingId: {
      id = R.id.closeSheet;
      // Only descendants of rootView are searched. The cast to the variable's type means a view of
      // the wrong class under this ID throws ClassCastException here.
      ImageButton closeSheet = ViewBindings.findChildViewById(rootView, id);
      if (closeSheet == null) {
        break missingId;
      }

      id = R.id.closeStatus;
      LinearLayout closeStatus = ViewBindings.findChildViewById(rootView, id);
      if (closeStatus == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.lastRideHeader;
      TextView lastRideHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastRideHeader == null) {
        break missingId;
      }

      id = R.id.lastRideText;
      TextView lastRideText = ViewBindings.findChildViewById(rootView, id);
      if (lastRideText == null) {
        break missingId;
      }

      id = R.id.lastRideWrapper;
      Group lastRideWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastRideWrapper == null) {
        break missingId;
      }

      id = R.id.liftId;
      // If this lookup fails, the lookups for openStatus through waitingTimeWrapper are never
      // tried, and liftId is the ID reported.
      LiftView liftId = ViewBindings.findChildViewById(rootView, id);
      if (liftId == null) {
        break missingId;
      }

      id = R.id.openStatus;
      LinearLayout openStatus = ViewBindings.findChildViewById(rootView, id);
      if (openStatus == null) {
        break missingId;
      }

      id = R.id.openStatusHeader;
      TextView openStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (openStatusHeader == null) {
        break missingId;
      }

      id = R.id.orderHeader;
      TextView orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.orderWrapper;
      Group orderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderWrapper == null) {
        break missingId;
      }

      // The resource ID is poi_name, while the field is named poiName.
      id = R.id.poi_name;
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.waitingTimeHeader;
      TextView waitingTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeHeader == null) {
        break missingId;
      }

      id = R.id.waitingTimeText;
      TextView waitingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeText == null) {
        break missingId;
      }

      id = R.id.waitingTimeWrapper;
      Group waitingTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (waitingTimeWrapper == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws before any binding exists.
      return new MapSheetLiftBinding((ConstraintLayout) rootView, closeSheet, closeStatus,
          description, lastRideHeader, lastRideText, lastRideWrapper, liftId, openStatus,
          openStatusHeader, orderHeader, orderText, orderWrapper, poiName, separator,
          waitingTimeHeader, waitingTimeText, waitingTimeWrapper);
    }
    // Turns the recorded numeric ID into a readable package:type/name string. For example, if only
    // separator is absent, id still holds R.id.separator when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout mismatch at bind time instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
