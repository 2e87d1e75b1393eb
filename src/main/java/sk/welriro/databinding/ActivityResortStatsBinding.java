/*
 * Wraps the resort-statistics layout, whose root is a SwipeRefreshLayout, in an object that holds
 * typed references to its views and to bindings of its included sub-layouts. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated root to
 * bind. Both paths end in bind, which resolves every view by id once and hands them to the private
 * constructor. The fields are final, so a binding reflects the view tree as it was when bind ran.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.SmallFilterItemToolbarView;

import com.google.android.material.imageview.ShapeableImageView;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ActivityResortStatsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the same object it stores in
   * swipeRefresh.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding for the included avalanche widget, built from the view found under
   * R.id.avalanche rather than from the root.
   */
  @NonNull
  public final WidgetAvalancheBinding avalanche;

  @NonNull
  public final ImageView close;

  /**
   * The included layout under R.id.error is wrapped in a NoResultsBinding, so its own views are
   * reached through this object.
   */
  @NonNull
  public final NoResultsBinding error;

  @NonNull
  public final SmallFilterItemToolbarView filterAll;

  @NonNull
  public final SmallFilterItemToolbarView filterLifts;

  @NonNull
  public final SmallFilterItemToolbarView filterSlopes;

  @NonNull
  public final RecyclerListView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView occupacyLabel;

  /**
   * occupancyActual and occupancyTomorrow are two separate bindings of the same widget type, one
   * built for each of the two ids.
   */
  @NonNull
  public final WidgetOccupacyBinding occupancyActual;

  @NonNull
  public final WidgetOccupacyBinding occupancyTomorrow;

  @NonNull
  public final ItemSectionOpenCloseBinding openedClosedSticky;

  @NonNull
  public final LayoutHomeSelectResortBinding selectResort;

  @NonNull
  public final CardView skiliftsSectionFilter;

  @NonNull
  public final TextView skiliftsSectionTitle;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ShapeableImageView toolbarBackgroundImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ResortSectionWeatherConditionBinding weather;

  /**
   * Private, so every instance comes from bind, and only after all nineteen looked-up views and
   * nested bindings have been found.
   */
  private ActivityResortStatsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull WidgetAvalancheBinding avalanche, @NonNull ImageView close,
      @NonNull NoResultsBinding error, @NonNull SmallFilterItemToolbarView filterAll,
      @NonNull SmallFilterItemToolbarView filterLifts,
      @NonNull SmallFilterItemToolbarView filterSlopes, @NonNull RecyclerListView listView,
      @NonNull ProgressBar loading, @NonNull TextView occupacyLabel,
      @NonNull WidgetOccupacyBinding occupancyActual,
      @NonNull WidgetOccupacyBinding occupancyTomorrow,
      @NonNull ItemSectionOpenCloseBinding openedClosedSticky,
      @NonNull LayoutHomeSelectResortBinding selectResort, @NonNull CardView skiliftsSectionFilter,
      @NonNull TextView skiliftsSectionTitle, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ShapeableImageView toolbarBackgroundImage, @NonNull RelativeLayout topLayout,
      @NonNull ResortSectionWeatherConditionBinding weather) {
    this.rootView = rootView;
    this.avalanche = avalanche;
    this.close = close;
    this.error = error;
    this.filterAll = filterAll;
    this.filterLifts = filterLifts;
    this.filterSlopes = filterSlopes;
    this.listView = listView;
    this.loading = loading;
    this.occupacyLabel = occupacyLabel;
    this.occupancyActual = occupancyActual;
    this.occupancyTomorrow = occupancyTomorrow;
    this.openedClosedSticky = openedClosedSticky;
    this.selectResort = selectResort;
    this.skiliftsSectionFilter = skiliftsSectionFilter;
    this.skiliftsSectionTitle = skiliftsSectionTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBackgroundImage = toolbarBackgroundImage;
    this.topLayout = topLayout;
    this.weather = weather;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResortStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResortStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attachToRoot is false. Attaching is done as a separate step, so bind always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_resort_stats, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResortStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the absent view's id.
    // Lookups run in field order: if both close and loading are absent, the exception names close
    // because it is checked first.
    missingId: {
      id = R.id.avalanche;
      View avalanche = ViewBindings.findChildViewById(rootView, id);
      if (avalanche == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found; if it throws, none of the later ids are
      // checked.
      WidgetAvalancheBinding binding_avalanche = WidgetAvalancheBinding.bind(avalanche);

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      NoResultsBinding binding_error = NoResultsBinding.bind(error);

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

      id = R.id.listView;
      RecyclerListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.occupacyLabel;
      TextView occupacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (occupacyLabel == null) {
        break missingId;
      }

      id = R.id.occupancyActual;
      View occupancyActual = ViewBindings.findChildViewById(rootView, id);
      if (occupancyActual == null) {
        break missingId;
      }
      WidgetOccupacyBinding binding_occupancyActual = WidgetOccupacyBinding.bind(occupancyActual);

      id = R.id.occupancyTomorrow;
      View occupancyTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (occupancyTomorrow == null) {
        break missingId;
      }
      WidgetOccupacyBinding binding_occupancyTomorrow = WidgetOccupacyBinding.bind(occupancyTomorrow);

      id = R.id.openedClosedSticky;
      View openedClosedSticky = ViewBindings.findChildViewById(rootView, id);
      if (openedClosedSticky == null) {
        break missingId;
      }
      ItemSectionOpenCloseBinding binding_openedClosedSticky = ItemSectionOpenCloseBinding.bind(openedClosedSticky);

      id = R.id.selectResort;
      View selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }
      LayoutHomeSelectResortBinding binding_selectResort = LayoutHomeSelectResortBinding.bind(selectResort);

      id = R.id.skiliftsSectionFilter;
      CardView skiliftsSectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (skiliftsSectionFilter == null) {
        break missingId;
      }

      id = R.id.skiliftsSectionTitle;
      TextView skiliftsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (skiliftsSectionTitle == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.toolbarBackgroundImage;
      ShapeableImageView toolbarBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackgroundImage == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.weather;
      View weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }
      ResortSectionWeatherConditionBinding binding_weather = ResortSectionWeatherConditionBinding.bind(weather);

      // Reached only when every lookup succeeded. The root is cast again for the private field, so
      // rootView and swipeRefresh end up holding the same object.
      return new ActivityResortStatsBinding((SwipeRefreshLayout) rootView, binding_avalanche, close,
          binding_error, filterAll, filterLifts, filterSlopes, listView, loading, occupacyLabel,
          binding_occupancyActual, binding_occupancyTomorrow, binding_openedClosedSticky,
          binding_selectResort, skiliftsSectionFilter, skiliftsSectionTitle, swipeRefresh,
          toolbarBackgroundImage, topLayout, binding_weather);
    }
    // Reached only through a break. getResourceName turns the numeric id of the first absent view
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
