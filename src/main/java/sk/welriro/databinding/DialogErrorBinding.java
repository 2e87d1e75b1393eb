/*
 * Binds the dialog_error layout, whose root is a ConstraintLayout, exposing ten required children:
 * an image, title and explanation text, three buttons and four Guidelines. inflate creates the
 * tree and hands it to bind, which resolves the children by ID in a fixed order. Any absent child
 * stops binding with a NullPointerException that names its resource, so a successful binding holds
 * all ten views. The fields are final and public, while the root is only reachable through
 * getRoot.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView errorExplanation;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTitle;

  /**
   * Guideline is a View subclass, so the four guidelines are looked up and required like the
   * visible children; taking one out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final Guideline guidelineTexts;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Typed as MaterialButton, so the view with this ID in the layout must be a MaterialButton or a
   * subclass.
   */
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView subActionButton;

  private DialogErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull TextView errorExplanation,
      @NonNull ImageView errorImage, @NonNull TextView errorTitle,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineButtons,
      @NonNull Guideline guidelineTexts, @NonNull Guideline guidelineTop,
      @NonNull MaterialButton retryButton, @NonNull TextView subActionButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorExplanation = errorExplanation;
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
    this.guidelineBottom = guidelineBottom;
    this.guidelineButtons = guidelineButtons;
    this.guidelineTexts = guidelineTexts;
    this.guidelineTop = guidelineTop;
    this.retryButton = retryButton;
    this.subActionButton = subActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the ConstraintLayout root comes back
   * without a parent.
   */
  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes the root's layout parameters,
    // and attaching happens below. attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in this order and id is updated before each one, so when several views
    // are missing only the first in this sequence is reported.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.errorExplanation;
      TextView errorExplanation = ViewBindings.findChildViewById(rootView, id);
      if (errorExplanation == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks guidelineBottom, the four lookups above succeed, the break
      // leaves id as R.id.guidelineBottom, and the rest are skipped.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineButtons;
      Guideline guidelineButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtons == null) {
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

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subActionButton;
      TextView subActionButton = ViewBindings.findChildViewById(rootView, id);
      if (subActionButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails this cast even after
      // all children were found.
      return new DialogErrorBinding((ConstraintLayout) rootView, cancelButton, errorExplanation,
          errorImage, errorTitle, guidelineBottom, guidelineButtons, guidelineTexts, guidelineTop,
          retryButton, subActionButton);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
