/*
 * Binds the activity_register layout to typed fields for a back button, a progress bar and a
 * pager. inflate builds the view tree and delegates to bind, which resolves the three children in
 * order and builds the holder only when all of them are found.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.NoSwipePager;

import sk.welriro.R;

@SuppressWarnings("all")
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout, so a root of any other type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ProgressBar progressPage;

  @NonNull
  public final NoSwipePager registerFragmentPager;

  private ActivityRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull ProgressBar progressPage,
      @NonNull NoSwipePager registerFragmentPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressPage = progressPage;
    this.registerFragmentPager = registerFragmentPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This short form passes no parent, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, which
    // keeps the binding pointing at the layout root. A null parent with true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.progressPage;
      ProgressBar progressPage = ViewBindings.findChildViewById(rootView, id);
      if (progressPage == null) {
        break missingId;
      }

      id = R.id.registerFragmentPager;
      NoSwipePager registerFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (registerFragmentPager == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((CoordinatorLayout) rootView, backButton, progressPage,
          registerFragmentPager);
    }
    // Only the first missing id is reported, because the block exits at the first null. With
    // backButton present and progressPage missing, the message names progressPage whatever the
    // state of the pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
