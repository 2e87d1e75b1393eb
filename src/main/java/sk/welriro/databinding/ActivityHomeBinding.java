/*
 * Gives typed access to the views of the activity_home layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by ID in a fixed order and throws at
 * the first one absent, so an instance exists only when every field could be filled.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.NoSwipePager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sk.welriro.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BottomNavigationView homeNavigation;

  @NonNull
  public final FrameLayout homeNavigationLoading;

  @NonNull
  public final NoSwipePager homeNavigationPager;

  /**
   * Private, so bind is the only way in, and bind passes each view only after finding it.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                              @NonNull BottomNavigationView homeNavigation,
                              @NonNull FrameLayout homeNavigationLoading,
                              @NonNull NoSwipePager homeNavigationPager) {
    this.rootView = rootView;
    this.content = content;
    this.homeNavigation = homeNavigation;
    this.homeNavigationLoading = homeNavigationLoading;
    this.homeNavigationPager = homeNavigationPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params of the parent's type for the
    // root. Attaching is left to the next step, which needs a non-null parent when attachToParent
    // is true or addView throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Each lookup first stores its ID in id, so on a break id names exactly the view that was
      // not found.
      id = R.id.homeNavigation;
      BottomNavigationView homeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigation == null) {
        break missingId;
      }

      id = R.id.homeNavigationLoading;
      FrameLayout homeNavigationLoading = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationLoading == null) {
        break missingId;
      }

      id = R.id.homeNavigationPager;
      NoSwipePager homeNavigationPager = ViewBindings.findChildViewById(rootView, id);
      if (homeNavigationPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, content, homeNavigation,
          homeNavigationLoading, homeNavigationPager);
    }
    // Names the lookup that failed, e.g. "sk.welriro:id/homeNavigationPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
