/*
 * Holds typed references to the views of the activity_map layout so callers can reach them without
 * repeated lookups. Both inflate methods end in bind, and a caller can also pass an already
 * inflated view to bind directly. bind resolves every required child in a fixed order and builds
 * the holder only when all are found. The three sheet sections are wrapped in their own bindings,
 * so a view missing inside one of them fails inside that binding instead.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sk.welriro.R;

@SuppressWarnings("all")
public final class ActivityMapBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts the passed view to CoordinatorLayout only
   * after every child lookup has succeeded, so a root of another type throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton center;

  @NonNull
  public final ImageView closeMap;

  /**
   * This is the nested binding for the included sheet content, created by
   * MapSheetContentBinding.bind on the view found under R.id.content.
   */
  @NonNull
  public final MapSheetContentBinding content;

  @NonNull
  public final MapSheetFailureBinding failure;

  @NonNull
  public final FloatingActionButton filter;

  @NonNull
  public final PhotoView illustratedMapPhoto;

  @NonNull
  public final MapSheetLoadingBinding loading;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialButton resort;

  @NonNull
  public final LinearLayout sheet;

  /**
   * The constructor is private, so instances come only from bind, which has found every argument
   * before calling it.
   */
  private ActivityMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton center, @NonNull ImageView closeMap,
      @NonNull MapSheetContentBinding content, @NonNull MapSheetFailureBinding failure,
      @NonNull FloatingActionButton filter, @NonNull PhotoView illustratedMapPhoto,
      @NonNull MapSheetLoadingBinding loading, @NonNull MapView mapView,
      @NonNull MaterialButton resort, @NonNull LinearLayout sheet) {
    this.rootView = rootView;
    this.center = center;
    this.closeMap = closeMap;
    this.content = content;
    this.failure = failure;
    this.filter = filter;
    this.illustratedMapPhoto = illustratedMapPhoto;
    this.loading = loading;
    this.mapView = mapView;
    this.resort = resort;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params a
    // parent would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when the caller asked for it: the parent only sizes the
    // layout params. The view is added below so that bind still receives the layout root and not
    // the parent. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.center;
      FloatingActionButton center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.close_map;
      ImageView closeMap = ViewBindings.findChildViewById(rootView, id);
      if (closeMap == null) {
        break missingId;
      }

      id = R.id.content;
      // Included layouts are found as a plain View and then handed to their own binding. That
      // binding checks the included views and can throw its own missing-view exception before the
      // later lookups here run.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      MapSheetContentBinding contentBinding = MapSheetContentBinding.bind(content);

      id = R.id.failure;
      View failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }
      MapSheetFailureBinding failureBinding = MapSheetFailureBinding.bind(failure);

      id = R.id.filter;
      FloatingActionButton filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.illustrated_map_photo;
      PhotoView illustratedMapPhoto = ViewBindings.findChildViewById(rootView, id);
      if (illustratedMapPhoto == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      MapSheetLoadingBinding loadingBinding = MapSheetLoadingBinding.bind(loading);

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.resort;
      MaterialButton resort = ViewBindings.findChildViewById(rootView, id);
      if (resort == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      return new ActivityMapBinding((CoordinatorLayout) rootView, center, closeMap, contentBinding,
          failureBinding, filter, illustratedMapPhoto, loadingBinding, mapView, resort, sheet);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // For example, if center exists but close_map is absent, the message names close_map even when
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
