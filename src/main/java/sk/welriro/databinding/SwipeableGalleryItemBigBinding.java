/*
 * Wraps the swipeable_gallery_item_big layout, whose only view is a PhotoView root. There are no
 * child lookups, so bind only checks and casts the root.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import sk.welriro.R;

public final class SwipeableGalleryItemBigBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  private SwipeableGalleryItemBigBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeableGalleryItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeableGalleryItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.swipeable_gallery_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeableGalleryItemBigBinding bind(@NonNull View rootView) {
    // This is the only check in bind, because there are no child views to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a PhotoView.
    return new SwipeableGalleryItemBigBinding((PhotoView) rootView);
  }
}
