/*
 * Binds the view_register_profile_8 layout, a CoordinatorLayout root holding a continue button and
 * a heading, to two typed fields. Both inflate overloads inflate the layout and hand the root to
 * bind. bind finds both children by id and builds the binding only when both exist; otherwise it
 * throws, naming the missing one.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ViewRegisterProfile8Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView welcomeHead;

  private ViewRegisterProfile8Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView continueButton, @NonNull TextView welcomeHead) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.welcomeHead = welcomeHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterProfile8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterProfile8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_register_profile_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterProfile8Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to the view that was not found, skipping the
    // return.
    missingId: {
      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Checked after continueButton, so if both views are missing, the error names
      // continueButton.
      id = R.id.welcomeHead;
      TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ViewRegisterProfile8Binding((CoordinatorLayout) rootView, continueButton,
          welcomeHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
