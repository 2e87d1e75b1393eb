/*
 * Exposes the thirteen required views of the map_sheet_slope layout as public final fields, under
 * a ConstraintLayout root. The inflate overloads create the hierarchy and pass its root to bind,
 * and bind may also be called on a root inflated elsewhere. Lookups run in declaration order and
 * stop at the first absent id, which is then reported by its resource name in a
 * NullPointerException. A binding that is returned therefore always has every field set.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class MapSheetSlopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeSheet;

  @NonNull
  public final LinearLayout closeStatus;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView difficulty;

  @NonNull
  public final TextView length;

  @NonNull
  public final LinearLayout openStatus;

  @NonNull
  public final TextView openStatusHeader;

  @NonNull
  public final TextView poiName;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView slopeCircle;

  @NonNull
  public final TextView slopeId;

  @NonNull
  public final TextView snow;

  @NonNull
  public final Barrier titleBarrier;

  private MapSheetSlopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeSheet, @NonNull LinearLayout closeStatus,
      @NonNull TextView description, @NonNull TextView difficulty, @NonNull TextView length,
      @NonNull LinearLayout openStatus, @NonNull TextView openStatusHeader,
      @NonNull TextView poiName, @NonNull View separator, @NonNull ImageView slopeCircle,
      @NonNull TextView slopeId, @NonNull TextView snow, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.closeSheet = closeSheet;
    this.closeStatus = closeStatus;
    this.description = description;
    this.difficulty = difficulty;
    this.length = length;
    this.openStatus = openStatus;
    this.openStatusHeader = openStatusHeader;
    this.poiName = poiName;
    this.separator = separator;
    this.slopeCircle = slopeCircle;
    this.slopeId = slopeId;
    this.snow = snow;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetSlopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is inflated detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetSlopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which uses parent only for layout params;
    // attaching happens by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.map_sheet_slope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetSlopeBinding bind(@NonNull View rootView) {
    // Each step stores the next id before searching, so breaking out of missingId leaves id
    // pointing at the view that failed; for example, if snow is absent, closeSheet through slopeId
    // are found first and the error names snow.
    int id;
    missingId: {
      id = R.id.closeSheet;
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

      id = R.id.difficulty;
      TextView difficulty = ViewBindings.findChildViewById(rootView, id);
      if (difficulty == null) {
        break missingId;
      }

      id = R.id.length;
      TextView length = ViewBindings.findChildViewById(rootView, id);
      if (length == null) {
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

      id = R.id.poi_name;
      // The field poiName maps to the layout id poi_name, the same id the service sheet binding
      // uses for its name view.
      TextView poiName = ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.slopeCircle;
      ImageView slopeCircle = ViewBindings.findChildViewById(rootView, id);
      if (slopeCircle == null) {
        break missingId;
      }

      id = R.id.slopeId;
      TextView slopeId = ViewBindings.findChildViewById(rootView, id);
      if (slopeId == null) {
        break missingId;
      }

      id = R.id.snow;
      TextView snow = ViewBindings.findChildViewById(rootView, id);
      if (snow == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // All thirteen lookups passed; the cast to ConstraintLayout is the last check and fails with
      // ClassCastException for a root of another type.
      return new MapSheetSlopeBinding((ConstraintLayout) rootView, closeSheet, closeStatus,
          description, difficulty, length, openStatus, openStatusHeader, poiName, separator,
          slopeCircle, slopeId, snow, titleBarrier);
    }
    // Resolved only on the failure path, so the resource name lookup costs nothing when binding
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
