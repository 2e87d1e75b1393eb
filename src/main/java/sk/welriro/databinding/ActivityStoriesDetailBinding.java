/*
 * Binds the stories-detail layout, rooted in a CoordinatorLayout, to its back and exit buttons,
 * its page ViewPager and its TabLayout. The root is held twice. It is kept privately as
 * rootLayout, which getRoot returns, and publicly as the rootView field. Both inflate overloads
 * end in bind, which resolves each id once and throws a NullPointerException naming the first
 * absent one.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sk.welriro.R;

public final class ActivityStoriesDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final ViewPager pagesViewPager;

  /**
   * Same object as rootLayout; bind casts the root once for this field and again for the private
   * one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityStoriesDetailBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ImageButton backButton, @NonNull TextView exitButton,
      @NonNull ViewPager pagesViewPager, @NonNull CoordinatorLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.exitButton = exitButton;
    this.pagesViewPager = pagesViewPager;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityStoriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_stories_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoriesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.pagesViewPager;
      ViewPager pagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pagesViewPager == null) {
        break missingId;
      }

      // The root needs no lookup; this cast fills the public rootView field. A root of another
      // type throws ClassCastException before tab_layout is checked.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      // The resource id is tab_layout while the field is tabLayout, so a missing-view message
      // shows the resource name tab_layout.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityStoriesDetailBinding((CoordinatorLayout) rootView, backButton, exitButton,
          pagesViewPager, rootView_, tabLayout);
    }
    // Reached only through a break; getResourceName converts the id of the first absent view into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
