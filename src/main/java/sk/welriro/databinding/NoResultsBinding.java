/*
 * Holds typed references to the five views of the no_results layout, which are two text views, two
 * guidelines and a MaterialButton under a ConstraintLayout root. Inflation goes through inflate,
 * which always finishes in bind. bind resolves each id and either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.welriro.R;

public final class NoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorExplanation;

  @NonNull
  public final TextView errorTitle;

  /**
   * The guidelines are looked up like any other child and must exist in the layout even though
   * they draw nothing; a layout without them makes bind fail.
   */
  @NonNull
  public final Guideline guidelineImageBottom;

  @NonNull
  public final Guideline guidelineImageTop;

  @NonNull
  public final MaterialButton retryButton;

  private NoResultsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorExplanation,
      @NonNull TextView errorTitle, @NonNull Guideline guidelineImageBottom,
      @NonNull Guideline guidelineImageTop, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorExplanation = errorExplanation;
    this.errorTitle = errorTitle;
    this.guidelineImageBottom = guidelineImageBottom;
    this.guidelineImageTop = guidelineImageTop;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_results, parent, false);
    // Attaching is done here rather than by the inflater, so a true flag requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultsBinding bind(@NonNull View rootView) {
    // Lookups run in this order: errorExplanation, errorTitle, the two guidelines, then
    // retryButton. If several views are absent, only the first in that order is reported.
    int id;
    missingId: {
      id = R.id.errorExplanation;
      TextView errorExplanation = ViewBindings.findChildViewById(rootView, id);
      if (errorExplanation == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.guidelineImageBottom;
      Guideline guidelineImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageBottom == null) {
        break missingId;
      }

      id = R.id.guidelineImageTop;
      Guideline guidelineImageTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageTop == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException after all five children were found.
      return new NoResultsBinding((ConstraintLayout) rootView, errorExplanation, errorTitle,
          guidelineImageBottom, guidelineImageTop, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
