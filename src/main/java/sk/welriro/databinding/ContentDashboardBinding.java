/*
 * Binds the dashboard content layout, rooted in a CoordinatorLayout, to its scroll view,
 * swipe-refresh container and progress bar. It also holds its two home containers and three
 * included sub-layouts, each wrapped in its own binding. Both inflate overloads inflate the layout
 * and hand the root to bind, which resolves the eight ids in order and stops at the first missing
 * one. The root is reachable only through getRoot. The SwipeRefreshLayout here is a child found by
 * id, not the root.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ContentDashboardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * The included layout under id failure is wrapped in DialogErrorBinding, the same binding type
   * the web-view screen uses for its error view.
   */
  @NonNull
  public final DialogErrorBinding failure;

  @NonNull
  public final ConstraintLayout home;

  /**
   * homeChooseResort is a plain FrameLayout. homeChooseResortLayout, under a separate id, is an
   * included layout wrapped in its own binding, and bind requires both.
   */
  @NonNull
  public final FrameLayout homeChooseResort;

  @NonNull
  public final LayoutHomeChooseResortBinding homeChooseResortLayout;

  /**
   * Binding for the included home content layout, built from the view found under
   * R.id.homeContent.
   */
  @NonNull
  public final LayoutHomeContentBinding homeContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so every instance comes from bind with all eight ids already resolved.
   */
  private ContentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView contentScrollView, @NonNull DialogErrorBinding failure,
      @NonNull ConstraintLayout home, @NonNull FrameLayout homeChooseResort,
      @NonNull LayoutHomeChooseResortBinding homeChooseResortLayout,
      @NonNull LayoutHomeContentBinding homeContent, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.failure = failure;
    this.home = home;
    this.homeChooseResort = homeChooseResort;
    this.homeChooseResortLayout = homeChooseResortLayout;
    this.homeContent = homeContent;
    this.loading = loading;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.content_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is contentScrollView, failure, home, homeChooseResort, homeChooseResortLayout,
    // homeContent, loading, swipeRefreshLayout. If both home and loading are absent, the exception
    // names home.
    missingId: {
      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.failure;
      View failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found; if it throws, none of the later ids are
      // checked.
      DialogErrorBinding binding_failure = DialogErrorBinding.bind(failure);

      id = R.id.home;
      ConstraintLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.homeChooseResort;
      FrameLayout homeChooseResort = ViewBindings.findChildViewById(rootView, id);
      if (homeChooseResort == null) {
        break missingId;
      }

      id = R.id.homeChooseResortLayout;
      View homeChooseResortLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeChooseResortLayout == null) {
        break missingId;
      }
      // Like failure, this nested bind runs before the remaining lookups, so a failure inside it
      // stops the checks for homeContent and the ids after it.
      LayoutHomeChooseResortBinding binding_homeChooseResortLayout = LayoutHomeChooseResortBinding.bind(homeChooseResortLayout);

      id = R.id.homeContent;
      View homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }
      LayoutHomeContentBinding binding_homeContent = LayoutHomeContentBinding.bind(homeContent);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root. Any other type throws ClassCastException here,
      // after every lookup has succeeded.
      return new ContentDashboardBinding((CoordinatorLayout) rootView, contentScrollView,
          binding_failure, home, homeChooseResort, binding_homeChooseResortLayout,
          binding_homeContent, loading, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the id of the first absent view into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
