/*
 * Wraps the view_register_login layout: a ScrollView root holding email and password inputs, a
 * retype-password input, a continue button, a subheadline and two guidelines. The inflate
 * overloads create the layout and pass its root to bind. bind resolves all ten children once, in
 * field order, and throws on the first id it cannot find. Each edit text and its TextInputLayout
 * are kept as separate fields, so callers can reach both the input and its layout.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ViewRegisterLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Text input goes through this field. The matching emailTextViewLayout field holds the
   * surrounding TextInputLayout.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextViewLayout;

  /**
   * The guidelines are exposed like the other views, and bind fails if either is missing from the
   * layout.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputEditText passwordRetypeEditText;

  @NonNull
  public final TextInputLayout passwordRetypeTextViewLayout;

  @NonNull
  public final TextInputLayout passwordTextViewLayout;

  @NonNull
  public final TextView registerSubheadline;

  private ViewRegisterLoginBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailTextViewLayout, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineButtons, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputEditText passwordRetypeEditText,
      @NonNull TextInputLayout passwordRetypeTextViewLayout,
      @NonNull TextInputLayout passwordTextViewLayout, @NonNull TextView registerSubheadline) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.emailTextViewLayout = emailTextViewLayout;
    this.guidelineBottom = guidelineBottom;
    this.guidelineButtons = guidelineButtons;
    this.passwordEditText = passwordEditText;
    this.passwordRetypeEditText = passwordRetypeEditText;
    this.passwordRetypeTextViewLayout = passwordRetypeTextViewLayout;
    this.passwordTextViewLayout = passwordTextViewLayout;
    this.registerSubheadline = registerSubheadline;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. Attaching is left to the
    // explicit addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_register_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before every lookup, so a break leaves it on the first missing view. For
    // example, if only passwordEditText is absent, the checks for the button, email views and
    // guidelines pass first, and the exception names passwordEditText.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailTextViewLayout;
      TextInputLayout emailTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextViewLayout == null) {
        break missingId;
      }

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

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordRetypeEditText;
      TextInputEditText passwordRetypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordRetypeEditText == null) {
        break missingId;
      }

      id = R.id.passwordRetypeTextViewLayout;
      TextInputLayout passwordRetypeTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordRetypeTextViewLayout == null) {
        break missingId;
      }

      id = R.id.passwordTextViewLayout;
      TextInputLayout passwordTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextViewLayout == null) {
        break missingId;
      }

      id = R.id.registerSubheadline;
      TextView registerSubheadline = ViewBindings.findChildViewById(rootView, id);
      if (registerSubheadline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView, and a different root type throws
      // ClassCastException after all lookups have succeeded.
      return new ViewRegisterLoginBinding((ScrollView) rootView, continueButton, emailEditText,
          emailTextViewLayout, guidelineBottom, guidelineButtons, passwordEditText,
          passwordRetypeEditText, passwordRetypeTextViewLayout, passwordTextViewLayout,
          registerSubheadline);
    }
    // Reached only through a break. The unresolved id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
