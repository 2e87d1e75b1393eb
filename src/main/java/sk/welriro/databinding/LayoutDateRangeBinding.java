/*
 * Builds a typed holder for the date range layout: a LinearLayout root with seven TextViews for
 * the start and end day, month and year, and the word between them. Either inflate overload
 * creates the view tree and hands its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent. Callers then read the public fields directly.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class LayoutDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDay;

  @NonNull
  public final TextView endMonth;

  @NonNull
  public final TextView endYear;

  @NonNull
  public final TextView startDay;

  @NonNull
  public final TextView startMonth;

  @NonNull
  public final TextView startYear;

  @NonNull
  public final TextView until;

  private LayoutDateRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView endDay,
      @NonNull TextView endMonth, @NonNull TextView endYear, @NonNull TextView startDay,
      @NonNull TextView startMonth, @NonNull TextView startYear, @NonNull TextView until) {
    this.rootView = rootView;
    this.endDay = endDay;
    this.endMonth = endMonth;
    this.endYear = endYear;
    this.startDay = startDay;
    this.startMonth = startMonth;
    this.startYear = startYear;
    this.until = until;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned view as the LinearLayout rather
    // than the parent, while a given parent still supplies layout params; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; if
    // startDay is absent, the message carries R.id.startDay's name and the later ids are never
    // checked.
    missingId: {
      id = R.id.endDay;
      TextView endDay = ViewBindings.findChildViewById(rootView, id);
      if (endDay == null) {
        break missingId;
      }

      id = R.id.endMonth;
      TextView endMonth = ViewBindings.findChildViewById(rootView, id);
      if (endMonth == null) {
        break missingId;
      }

      id = R.id.endYear;
      TextView endYear = ViewBindings.findChildViewById(rootView, id);
      if (endYear == null) {
        break missingId;
      }

      id = R.id.startDay;
      TextView startDay = ViewBindings.findChildViewById(rootView, id);
      if (startDay == null) {
        break missingId;
      }

      id = R.id.startMonth;
      TextView startMonth = ViewBindings.findChildViewById(rootView, id);
      if (startMonth == null) {
        break missingId;
      }

      id = R.id.startYear;
      TextView startYear = ViewBindings.findChildViewById(rootView, id);
      if (startYear == null) {
        break missingId;
      }

      id = R.id.until;
      TextView until = ViewBindings.findChildViewById(rootView, id);
      if (until == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDateRangeBinding((LinearLayout) rootView, endDay, endMonth, endYear,
          startDay, startMonth, startYear, until);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
