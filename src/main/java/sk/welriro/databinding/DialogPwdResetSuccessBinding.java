/*
 * Gives typed, final references to the views of the dialog_pwd_reset_success layout. Its root is a
 * ConstraintLayout holding a MaterialButton, an ImageView, a TextView and three Guidelines. Both
 * inflate overloads end in bind, which looks up every child by id. The private constructor is
 * reached only from bind, so an instance exists only after all six views have been found, and none
 * of its fields is null.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.welriro.R;

public final class DialogPwdResetSuccessBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot, which ViewBinding requires; it is typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTexts;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView message;

  private DialogPwdResetSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull ImageView coverImage,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTexts,
      @NonNull Guideline guidelineTop, @NonNull TextView message) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.coverImage = coverImage;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTexts = guidelineTexts;
    this.guidelineTop = guidelineTop;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPwdResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPwdResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give root layout params suited to
    // parent's type while still returning the layout's own root, which bind needs. Attaching is
    // then done by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pwd_reset_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPwdResetSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: if only message is absent, the five earlier lookups pass, id is left as
    // R.id.message, and the error text ends in id/message.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineTexts;
      Guideline guidelineTexts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTexts == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when all six children were found; a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new DialogPwdResetSuccessBinding((ConstraintLayout) rootView, confirmButton,
          coverImage, guidelineBottom, guidelineTexts, guidelineTop, message);
    }
    // getResourceName renders the int id as a package:type/name string, so the exception names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
