/*
 * Wraps the map_sheet_loading layout, whose root is a FrameLayout and which exposes no child
 * views. The binding is only a typed handle on that root, built through inflate or bind.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.welriro.R;

public final class MapSheetLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MapSheetLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params here; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.map_sheet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetLoadingBinding bind(@NonNull View rootView) {
    // There are no child IDs to resolve, so this null check is the only validation. A root that is
    // not a FrameLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapSheetLoadingBinding((FrameLayout) rootView);
  }
}
