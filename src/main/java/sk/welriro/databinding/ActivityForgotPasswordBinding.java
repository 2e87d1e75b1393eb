/*
 * Binds the forgot password screen, whose root holds a single included layout exposed as a nested
 * binding in content. inflate and bind both end in bind, which finds the content view, wraps it
 * with ContentForgotPasswordBinding.bind and casts the root to CoordinatorLayout.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, so the screen's widgets are reached as content's fields rather than directly
   * here.
   */
  @NonNull
  public final ContentForgotPasswordBinding content;

  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentForgotPasswordBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Any missing child inside the included layout makes this nested bind throw, naming that
      // inner id rather than R.id.content.
      ContentForgotPasswordBinding binding_content = ContentForgotPasswordBinding.bind(content);

      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, binding_content);
    }
    // Reached only when the content lookup returned null, so the message always names
    // R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
