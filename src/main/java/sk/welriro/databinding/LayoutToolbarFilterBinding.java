/*
 * Wraps a CardView-rooted filter bar holding three SmallFilterItemToolbarView items for all, lifts
 * and slopes. bind requires each item by id, checked in the order filter_all, filter_lifts,
 * filter_slopes, and builds the binding once all three exist; otherwise it throws naming the first
 * missing id. ListToolbarFilterLayoutBinding also calls this bind on its included filter view, so
 * that view must be a CardView with these three children.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.SmallFilterItemToolbarView;

import sk.welriro.R;

public final class LayoutToolbarFilterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SmallFilterItemToolbarView filterAll;

  @NonNull
  public final SmallFilterItemToolbarView filterLifts;

  @NonNull
  public final SmallFilterItemToolbarView filterSlopes;

  private LayoutToolbarFilterBinding(@NonNull CardView rootView,
      @NonNull SmallFilterItemToolbarView filterAll,
      @NonNull SmallFilterItemToolbarView filterLifts,
      @NonNull SmallFilterItemToolbarView filterSlopes) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterLifts = filterLifts;
    this.filterSlopes = filterSlopes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the CardView root, which bind needs; the optional
    // attach follows as a separate addView.
    View root = inflater.inflate(R.layout.layout_toolbar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarFilterBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the id of the missing filter item for the
    // message below.
    int id;
    missingId: {
      id = R.id.filter_all;
      SmallFilterItemToolbarView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_lifts;
      SmallFilterItemToolbarView filterLifts = ViewBindings.findChildViewById(rootView, id);
      if (filterLifts == null) {
        break missingId;
      }

      id = R.id.filter_slopes;
      SmallFilterItemToolbarView filterSlopes = ViewBindings.findChildViewById(rootView, id);
      if (filterSlopes == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CardView throws ClassCastException even
      // when all three filters are present.
      return new LayoutToolbarFilterBinding((CardView) rootView, filterAll, filterLifts,
          filterSlopes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
