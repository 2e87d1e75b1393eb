/*
 * Binds the dialog_registration_select layout, a LinearLayout root with three TextViews, to final
 * fields. Both inflate overloads feed bind, which resolves each TextView by id in a fixed order.
 * If one is absent, bind throws a NullPointerException naming the first missing id. Otherwise it
 * builds the holder, whose getRoot returns the LinearLayout.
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

public final class DialogRegistrationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogLabel;

  @NonNull
  public final TextView emailRegistration;

  @NonNull
  public final TextView loginAccount;

  private DialogRegistrationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLabel, @NonNull TextView emailRegistration,
      @NonNull TextView loginAccount) {
    this.rootView = rootView;
    this.dialogLabel = dialogLabel;
    this.emailRegistration = emailRegistration;
    this.loginAccount = loginAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegistrationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params matching parent's type
    // and keeps root as the layout's own top view. The explicit addView then attaches it when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_registration_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error text: if both emailRegistration and loginAccount are
      // missing, the message names emailRegistration, which is checked first.
      id = R.id.dialogLabel;
      TextView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      id = R.id.emailRegistration;
      TextView emailRegistration = ViewBindings.findChildViewById(rootView, id);
      if (emailRegistration == null) {
        break missingId;
      }

      id = R.id.loginAccount;
      TextView loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all three lookups succeed; a root of another
      // type raises ClassCastException here.
      return new DialogRegistrationSelectBinding((LinearLayout) rootView, dialogLabel,
          emailRegistration, loginAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
