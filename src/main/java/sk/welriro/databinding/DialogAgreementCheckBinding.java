/*
 * Gives typed access to the dialog_agreement_check layout: a LinearLayout root plus four required
 * TextView children, found by ID in bind. The inflate overloads create the views and delegate to
 * bind, which throws if any child is missing.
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

public final class DialogAgreementCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView dialogLabel;

  @NonNull
  public final TextView emailLogin;

  @NonNull
  public final TextView notConfirmButton;

  private DialogAgreementCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView dialogLabel, @NonNull TextView emailLogin,
      @NonNull TextView notConfirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogLabel = dialogLabel;
    this.emailLogin = emailLogin;
    this.notConfirmButton = notConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static DialogAgreementCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied with addView after inflating rather than by the inflater; a true
    // value with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_agreement_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it names the first child that was not
    // found; for example, a missing emailLogin reports emailLogin even if notConfirmButton is also
    // absent.
    missingId: {
      id = R.id.confirmButton;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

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

      id = R.id.notConfirmButton;
      TextView notConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the root is not a
      // LinearLayout.
      return new DialogAgreementCheckBinding((LinearLayout) rootView, confirmButton, dialogLabel,
          emailLogin, notConfirmButton);
    }
    // The ID is turned into its resource name, such as package:id/dialogLabel, so the error names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
