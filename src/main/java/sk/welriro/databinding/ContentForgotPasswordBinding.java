/*
 * Holds typed references to the views of the forgot-password content layout, so callers need not
 * look each one up. Callers get an instance from inflate, which builds the tree from
 * R.layout.content_forgot_password and passes it to bind. They can also call bind on a tree they
 * already have. bind finds eight child views by ID, in alphabetical order of field name, and hands
 * them with the root to the private constructor. Each public field is therefore set once and is
 * non-null. If the layout lacks any of these IDs, bind throws and returns no binding.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import sk.welriro.R;

public final class ContentForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed FrameLayout because bind casts the root view to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailTextViewLayout;

  @NonNull
  public final TextView forgotPwdHead;

  @NonNull
  public final ProgressBar forgotPwdLoading;

  @NonNull
  public final TextView forgotPwdMessage;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded.
   */
  private ContentForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView coverImage,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailTextViewLayout,
      @NonNull TextView forgotPwdHead, @NonNull ProgressBar forgotPwdLoading,
      @NonNull TextView forgotPwdMessage, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.emailEditText = emailEditText;
    this.emailTextViewLayout = emailTextViewLayout;
    this.forgotPwdHead = forgotPwdHead;
    this.forgotPwdLoading = forgotPwdLoading;
    this.forgotPwdMessage = forgotPwdMessage;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root has no parent and no container-derived layout params,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, because inflate is told not to attach.
    // Attaching happens below with addView, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentForgotPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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

      id = R.id.forgotPwdHead;
      TextView forgotPwdHead = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdHead == null) {
        break missingId;
      }

      id = R.id.forgotPwdLoading;
      ProgressBar forgotPwdLoading = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdLoading == null) {
        break missingId;
      }

      id = R.id.forgotPwdMessage;
      TextView forgotPwdMessage = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdMessage == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // If the root of the passed tree is not a FrameLayout, this cast throws ClassCastException
      // even though every child was found.
      return new ContentForgotPasswordBinding((FrameLayout) rootView, backButton, coverImage,
          emailEditText, emailTextViewLayout, forgotPwdHead, forgotPwdLoading, forgotPwdMessage,
          sendButton);
    }
    // id still holds the last ID tried, so the message names the first view that was not found.
    // For example, if only sendButton is absent, the seven earlier lookups succeed and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
