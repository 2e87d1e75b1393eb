/*
 * Binds a layout whose FrameLayout root contains a ViewPager and a TabLayout, both of them
 * required. bind looks up the pager first and then the tab strip. The instance is built only when
 * both are found; a missing one is reported by resource name in a NullPointerException.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sk.welriro.R;

/**
 * Layout with a ViewPager and a TabLayout.
 */
public final class LayoutThumbnailPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public final ViewPager photosViewPager;

  public final TabLayout tabLayout;

  private LayoutThumbnailPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager photosViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.photosViewPager = photosViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThumbnailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThumbnailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is kept apart from inflation so that bind receives the FrameLayout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_thumbnail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThumbnailPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photosViewPager;
      ViewPager photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      // The resource id is tab_layout while the field is tabLayout, so the layout must keep this
      // exact id name for the lookup to succeed.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a FrameLayout, even
      // when both children exist.
      return new LayoutThumbnailPagerBinding((FrameLayout) rootView, photosViewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
