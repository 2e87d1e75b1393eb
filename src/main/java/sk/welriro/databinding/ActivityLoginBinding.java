/*
 * Gives typed access to the views of the activity_login layout, all of them plain views with no
 * included sub-layouts. inflate creates the tree from the layout and hands its root to bind. bind
 * looks up each of the eleven children by ID in a fixed order and throws at the first one absent.
 * It casts the root to CoordinatorLayout only after all are found.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The edit field and its TextInputLayout are looked up independently by their own IDs; bind does
   * not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextViewLayout;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final TextView loginButton;

  /**
   * A ContentLoadingProgressBar, whose show and hide calls apply a minimum delay and display time,
   * so the bar may not appear or vanish at once.
   */
  @NonNull
  public final ContentLoadingProgressBar loginLoading;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTextViewLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView welcomeHead;

  /**
   * Private; bind passes the views in the order the fields are declared, each only after its
   * lookup returned non-null.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton backButton,
                               @NonNull TextInputEditText emailEditText,
                               @NonNull TextInputLayout emailTextViewLayout,
                               @NonNull TextView forgotPasswordButton, @NonNull TextView loginButton,
                               @NonNull ContentLoadingProgressBar loginLoading,
                               @NonNull TextInputEditText passwordEditText,
                               @NonNull TextInputLayout passwordTextViewLayout, @NonNull TextView text,
                               @NonNull RelativeLayout top, @NonNull TextView welcomeHead) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emailEditText = emailEditText;
    this.emailTextViewLayout = emailTextViewLayout;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginLoading = loginLoading;
    this.passwordEditText = passwordEditText;
    this.passwordTextViewLayout = passwordTextViewLayout;
    this.text = text;
    this.top = top;
    this.welcomeHead = welcomeHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, suited to a screen whose root is set directly,
    // for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the next step does it by hand. With attachToParent true it
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is set before each, so when two views are missing the
      // message names the earlier one, e.g. backButton ahead of welcomeHead.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.forgotPasswordButton;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLoading;
      ContentLoadingProgressBar loginLoading = ViewBindings.findChildViewById(rootView, id);
      if (loginLoading == null) {
        break missingId;
      }

      // Fetched as its own field, so a layout holding the password wrapper but not this edit text
      // still fails here, after the email and button lookups have passed.
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextViewLayout;
      TextInputLayout passwordTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextViewLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.welcomeHead;
      TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHead == null) {
        break missingId;
      }

      // The CoordinatorLayout cast sits after all lookups, so a root of another type with all
      // eleven children fails here with ClassCastException rather than the missing-view message.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, backButton, emailEditText,
          emailTextViewLayout, forgotPasswordButton, loginButton, loginLoading, passwordEditText,
          passwordTextViewLayout, text, top, welcomeHead);
    }
    // getResourceName yields the full "package:type/entry" form. For example, a missing password
    // field produces "Missing required view with ID: sk.welriro:id/passwordEditText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
