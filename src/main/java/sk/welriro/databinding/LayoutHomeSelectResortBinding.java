/*
 * Wraps the resort selection card so its text views, rating holder, time widget and selection area
 * can be used without repeated lookups. inflate builds the card from its layout and passes it to
 * bind. bind checks each required ID, wraps the time widget in its own binding, and only then
 * constructs the object.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class LayoutHomeSelectResortBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root: bind casts the root rather than looking it up, so cardView and
   * getRoot() refer to one CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lastUpdate;

  /**
   * Nested binding, built from the found included view, through which the widget's own views are
   * reached.
   */
  @NonNull
  public final WidgetOpenClosedTimeBinding openCloseTime;

  @NonNull
  public final LinearLayout ratingHolder;

  @NonNull
  public final TextView resortNameBig;

  @NonNull
  public final ConstraintLayout selectResort;

  private LayoutHomeSelectResortBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView lastUpdate, @NonNull WidgetOpenClosedTimeBinding openCloseTime,
      @NonNull LinearLayout ratingHolder, @NonNull TextView resortNameBig,
      @NonNull ConstraintLayout selectResort) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lastUpdate = lastUpdate;
    this.openCloseTime = openCloseTime;
    this.ratingHolder = ratingHolder;
    this.resortNameBig = resortNameBig;
    this.selectResort = selectResort;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSelectResortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSelectResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_home_select_resort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only if every lookup succeeds. The first missing ID, in the order lastUpdate,
   * openCloseTime, ratingHolder, resortNameBig, selectResort, is named in the exception after the
   * block.
   */
  @NonNull
  public static LayoutHomeSelectResortBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      // No ID check is made for the root, so a root that is not a CardView fails here with
      // ClassCastException instead.
      CardView cardView = (CardView) rootView;

      id = R.id.lastUpdate;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.openCloseTime;
      View openCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (openCloseTime == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so the nested bind never receives
      // null.
      WidgetOpenClosedTimeBinding binding_openCloseTime = WidgetOpenClosedTimeBinding.bind(openCloseTime);

      id = R.id.ratingHolder;
      LinearLayout ratingHolder = ViewBindings.findChildViewById(rootView, id);
      if (ratingHolder == null) {
        break missingId;
      }

      id = R.id.resortNameBig;
      TextView resortNameBig = ViewBindings.findChildViewById(rootView, id);
      if (resortNameBig == null) {
        break missingId;
      }

      id = R.id.selectResort;
      ConstraintLayout selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }

      return new LayoutHomeSelectResortBinding((CardView) rootView, cardView, lastUpdate,
          binding_openCloseTime, ratingHolder, resortNameBig, selectResort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
