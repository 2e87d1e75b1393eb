/*
 * Wraps the filter_benefits_item layout, whose whole content is one RadioButton acting as the
 * root. The binding therefore has no child fields, and getRoot is the only way to reach the view.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sk.welriro.R;

public final class FilterBenefitsItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private FilterBenefitsItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBenefitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.filter_benefits_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBenefitsItemBinding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation; a non-null root that is
    // not a RadioButton then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilterBenefitsItemBinding((RadioButton) rootView);
  }
}
