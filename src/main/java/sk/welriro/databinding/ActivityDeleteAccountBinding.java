/*
 * Gives typed access to the delete-account screen's views: a terms checkbox, dot markers, two sets
 * of five text views, and loading, scrolling and submit controls. inflate builds the layout and
 * passes its root to bind, which resolves all twenty children in field order before building the
 * binding. No binding is created unless every lookup succeeds. The first child that is absent ends
 * bind with a NullPointerException naming its resource.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import sk.welriro.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxAgreeTerms;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final ImageView close;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses here; callers
   * get no subtype methods without their own cast.
   */
  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View dot4;

  @NonNull
  public final View dot5;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h2;

  @NonNull
  public final TextView h3;

  @NonNull
  public final TextView h4;

  @NonNull
  public final TextView h5;

  /**
   * Required like every other child, so the layout must contain an R.id.loading descendant for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sh1;

  @NonNull
  public final TextView sh2;

  @NonNull
  public final TextView sh3;

  @NonNull
  public final TextView sh4;

  @NonNull
  public final TextView sh5;

  @NonNull
  public final MaterialButton submit;

  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxAgreeTerms, @NonNull LinearLayout checkboxLayout,
      @NonNull ImageView close, @NonNull View dot2, @NonNull View dot3, @NonNull View dot4,
      @NonNull View dot5, @NonNull TextView h1, @NonNull TextView h2, @NonNull TextView h3,
      @NonNull TextView h4, @NonNull TextView h5, @NonNull FrameLayout loading,
      @NonNull ScrollView scrollView, @NonNull TextView sh1, @NonNull TextView sh2,
      @NonNull TextView sh3, @NonNull TextView sh4, @NonNull TextView sh5,
      @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.checkboxAgreeTerms = checkboxAgreeTerms;
    this.checkboxLayout = checkboxLayout;
    this.close = close;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dot5 = dot5;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.h4 = h4;
    this.h5 = h5;
    this.loading = loading;
    this.scrollView = scrollView;
    this.sh1 = sh1;
    this.sh2 = sh2;
    this.sh3 = sh3;
    this.sh4 = sh4;
    this.sh5 = sh5;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and has no parent to resolve its
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkboxAgreeTerms;
      MaterialCheckBox checkboxAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreeTerms == null) {
        break missingId;
      }

      // Worked case: if the checkbox is found but R.id.checkbox_layout is absent, id still holds
      // R.id.checkbox_layout when the block is left. The exception message then ends with that
      // resource's name, not the field name checkboxLayout.
      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dot5;
      View dot5 = ViewBindings.findChildViewById(rootView, id);
      if (dot5 == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      TextView h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView h4 = ViewBindings.findChildViewById(rootView, id);
      if (h4 == null) {
        break missingId;
      }

      id = R.id.h5;
      TextView h5 = ViewBindings.findChildViewById(rootView, id);
      if (h5 == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sh1;
      TextView sh1 = ViewBindings.findChildViewById(rootView, id);
      if (sh1 == null) {
        break missingId;
      }

      id = R.id.sh2;
      TextView sh2 = ViewBindings.findChildViewById(rootView, id);
      if (sh2 == null) {
        break missingId;
      }

      id = R.id.sh3;
      TextView sh3 = ViewBindings.findChildViewById(rootView, id);
      if (sh3 == null) {
        break missingId;
      }

      id = R.id.sh4;
      TextView sh4 = ViewBindings.findChildViewById(rootView, id);
      if (sh4 == null) {
        break missingId;
      }

      id = R.id.sh5;
      TextView sh5 = ViewBindings.findChildViewById(rootView, id);
      if (sh5 == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; many parameters share the TextView or
      // View type, so swapping two, such as h1 and sh1, would still compile yet bind the wrong
      // views.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, checkboxAgreeTerms,
          checkboxLayout, close, dot2, dot3, dot4, dot5, h1, h2, h3, h4, h5, loading, scrollView,
          sh1, sh2, sh3, sh4, sh5, submit);
    }
    // Reached only after a break, so id is always the lookup that failed; getResourceName turns
    // that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
