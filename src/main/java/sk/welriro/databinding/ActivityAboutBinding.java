/*
 * Binds the activity_about layout's back button, general-conditions option and version text to
 * typed fields. inflate creates the views from the layout resource and always ends in bind. bind
 * finds the three views by id in order and fails with a NullPointerException naming the first id
 * it does not find. The root is kept as a CoordinatorLayout and returned by getRoot.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.MoreInfoOption;

import sk.welriro.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final MoreInfoOption generalConditions;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind after each view has been checked for null.
   */
  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton back, @NonNull MoreInfoOption generalConditions,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.generalConditions = generalConditions;
    this.version = version;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment below happens only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first one checked.
      id = R.id.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.generalConditions;
      MoreInfoOption generalConditions = ViewBindings.findChildViewById(rootView, id);
      if (generalConditions == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new ActivityAboutBinding((CoordinatorLayout) rootView, back, generalConditions,
          version);
    }
    // Reached only through a break, so id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
