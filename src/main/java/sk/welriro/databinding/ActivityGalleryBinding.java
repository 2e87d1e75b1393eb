/*
 * Binds the gallery screen layout to three typed fields: a close button, a photo pager and a tab
 * strip. Callers inflate it with inflate or pass an already inflated root to bind. bind looks up
 * the children in order and stops at the first missing one, throwing with that id's resource name;
 * otherwise it casts the root to ConstraintLayout and builds the instance.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.PhotoViewViewPager;

import com.google.android.material.tabs.TabLayout;

import sk.welriro.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * PhotoViewViewPager is a custom class; bind returns it typed as that class, not as a generic
   * pager.
   */
  @NonNull
  public final PhotoViewViewPager photosViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull PhotoViewViewPager photosViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.close = close;
    this.photosViewPager = photosViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; addView attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block and reaches the throw, with id naming that
    // child.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.photosViewPager;
      PhotoViewViewPager photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camelCase tabLayout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all three children were found; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, close, photosViewPager,
          tabLayout);
    }
    // For example, if the tab strip is missing, id equals R.id.tab_layout and its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
