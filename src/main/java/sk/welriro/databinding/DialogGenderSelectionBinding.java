/*
 * Binds the dialog_gender_selection layout, a LinearLayout root holding two required FrameLayout
 * children, genderMr and genderMrs. inflate creates the views and passes them to bind, which finds
 * both by ID or throws naming the first one missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class DialogGenderSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout genderMr;

  @NonNull
  public final FrameLayout genderMrs;

  private DialogGenderSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout genderMr, @NonNull FrameLayout genderMrs) {
    this.rootView = rootView;
    this.genderMr = genderMr;
    this.genderMrs = genderMrs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of by the inflater, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // genderMr is checked first, so if both are missing the error names genderMr.
    missingId: {
      id = R.id.genderMr;
      FrameLayout genderMr = ViewBindings.findChildViewById(rootView, id);
      if (genderMr == null) {
        break missingId;
      }

      id = R.id.genderMrs;
      FrameLayout genderMrs = ViewBindings.findChildViewById(rootView, id);
      if (genderMrs == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogGenderSelectionBinding((LinearLayout) rootView, genderMr, genderMrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
