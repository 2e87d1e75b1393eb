/*
 * Binds the dialog_login_select layout, a LinearLayout root with three required TextView children:
 * dialogLabel, emailLogin and registerAccount. inflate creates the views and delegates to bind,
 * which finds each child by ID and throws naming the first one it cannot find.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class DialogLoginSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLabel;

  @NonNull
  public final TextView emailLogin;

  @NonNull
  public final TextView registerAccount;

  private DialogLoginSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogLabel,
      @NonNull TextView emailLogin, @NonNull TextView registerAccount) {
    this.rootView = rootView;
    this.dialogLabel = dialogLabel;
    this.emailLogin = emailLogin;
    this.registerAccount = registerAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the full overload with a null parent and attachToParent false.
   */
  @NonNull
  public static DialogLoginSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent true with a null parent fails there; a
    // non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_login_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go dialogLabel, emailLogin, registerAccount; if emailLogin and registerAccount are
    // both absent, id stops at emailLogin and only that is reported.
    missingId: {
      id = R.id.dialogLabel;
      TextView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      id = R.id.emailLogin;
      TextView emailLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.registerAccount;
      TextView registerAccount = ViewBindings.findChildViewById(rootView, id);
      if (registerAccount == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the root must be a LinearLayout for the cast.
      return new DialogLoginSelectBinding((LinearLayout) rootView, dialogLabel, emailLogin,
          registerAccount);
    }
    // The numeric ID becomes a resource name such as package:id/registerAccount for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
