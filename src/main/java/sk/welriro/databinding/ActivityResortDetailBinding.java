/*
 * Gives typed access to the views of the activity_resort_detail layout. These include a scroll
 * view, a refresh container, a loading frame and five included sections, each wrapped in its own
 * binding. inflate builds the tree and hands it to bind, which checks every required view in a
 * fixed order, binds each included section as soon as it is found, and throws naming the first
 * missing id. The resulting holder is immutable, so one instance always refers to one inflated
 * view tree.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

@SuppressWarnings("all")
public final class ActivityResortDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout. A root of another type throws
   * ClassCastException, and only after all child lookups have already succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * This included error section is held through DialogErrorBinding rather than as a plain view, so
   * its own child views are reachable from here.
   */
  @NonNull
  public final DialogErrorBinding failure;

  @NonNull
  public final ResortHeaderToolbarBinding headerToolbar;

  @NonNull
  public final ConstraintLayout home;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LayoutResortContentBinding resortContent;

  @NonNull
  public final LayoutHomeSelectResortBinding selectResort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutThumbnailPagerBinding thumbnailPager;

  /**
   * Only bind calls this constructor, and only after all ten child references have been found, so
   * no field is ever null.
   */
  private ActivityResortDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton back, @NonNull NestedScrollView contentScrollView,
      @NonNull DialogErrorBinding failure, @NonNull ResortHeaderToolbarBinding headerToolbar,
      @NonNull ConstraintLayout home, @NonNull FrameLayout loading,
      @NonNull LayoutResortContentBinding resortContent,
      @NonNull LayoutHomeSelectResortBinding selectResort,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutThumbnailPagerBinding thumbnailPager) {
    this.rootView = rootView;
    this.back = back;
    this.contentScrollView = contentScrollView;
    this.failure = failure;
    this.headerToolbar = headerToolbar;
    this.home = home;
    this.loading = loading;
    this.resortContent = resortContent;
    this.selectResort = selectResort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thumbnailPager = thumbnailPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and lacks the layout params a
    // parent would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects.
    // Attaching, when requested, is a separate addView that throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_resort_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResortDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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
      // Nested binds run before the later lookups. So a view missing inside the error section
      // throws from DialogErrorBinding.bind even if home is also missing.
      DialogErrorBinding failureBinding = DialogErrorBinding.bind(failure);

      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      ResortHeaderToolbarBinding headerToolbarBinding = ResortHeaderToolbarBinding.bind(headerToolbar);

      id = R.id.home;
      ConstraintLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.resortContent;
      View resortContent = ViewBindings.findChildViewById(rootView, id);
      if (resortContent == null) {
        break missingId;
      }
      LayoutResortContentBinding resortContentBinding = LayoutResortContentBinding.bind(resortContent);

      id = R.id.selectResort;
      View selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }
      LayoutHomeSelectResortBinding selectResortBinding = LayoutHomeSelectResortBinding.bind(selectResort);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailPager;
      View thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }
      LayoutThumbnailPagerBinding thumbnailPagerBinding = LayoutThumbnailPagerBinding.bind(thumbnailPager);

      return new ActivityResortDetailBinding((CoordinatorLayout) rootView, back, contentScrollView,
          failureBinding, headerToolbarBinding, home, loading, resortContentBinding,
          selectResortBinding, swipeRefreshLayout, thumbnailPagerBinding);
    }
    // id holds the last value assigned before the break, which is the first missing id in lookup
    // order. With back, contentScrollView and failure present but headerToolbar absent, the
    // message names headerToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
