/*
 * Binds the view tree of the view_register_profile_7 layout to typed fields: a continue button,
 * three agreement radio buttons with their texts, and a heading. The root is a CoordinatorLayout.
 * Both inflate overloads inflate the layout and pass the root to bind, and callers may also call
 * bind directly on a root they already inflated. bind looks up all ten children by id in a fixed
 * order and builds the binding only when every one is found, so each public field is non-null for
 * the life of the instance. Otherwise it throws, naming the first id that is missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ViewRegisterProfile7Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final RadioButton rbAgreement1;

  @NonNull
  public final RadioButton rbAgreement2;

  @NonNull
  public final RadioButton rbAgreement3;

  @NonNull
  public final TextView textAgree1;

  @NonNull
  public final TextView textAgree2;

  @NonNull
  public final TextView textAgree2More;

  @NonNull
  public final TextView textAgree3;

  @NonNull
  public final TextView textAgree3More;

  @NonNull
  public final TextView welcomeHead;

  /**
   * Private, so instances come only from bind, and only after every view has been checked for
   * null.
   */
  private ViewRegisterProfile7Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView continueButton, @NonNull RadioButton rbAgreement1,
      @NonNull RadioButton rbAgreement2, @NonNull RadioButton rbAgreement3,
      @NonNull TextView textAgree1, @NonNull TextView textAgree2,
      @NonNull TextView textAgree2More, @NonNull TextView textAgree3,
      @NonNull TextView textAgree3More, @NonNull TextView welcomeHead) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.rbAgreement1 = rbAgreement1;
    this.rbAgreement2 = rbAgreement2;
    this.rbAgreement3 = rbAgreement3;
    this.textAgree1 = textAgree1;
    this.textAgree2 = textAgree2;
    this.textAgree2More = textAgree2More;
    this.textAgree3 = textAgree3;
    this.textAgree3More = textAgree3More;
    this.welcomeHead = welcomeHead;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRegisterProfile7Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout_ attributes of the root have no parent to
    // resolve against and the view is left detached; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterProfile7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so here the parent only supplies
    // layout params and the attach happens through addView below. A true attachToParent therefore
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.view_register_profile_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRegisterProfile7Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw, with id
    // still holding the id that failed. For example, if rbAgreement1 and rbAgreement2 are found
    // but rbAgreement3 is not, id equals R.id.rbAgreement3 at the break and the message names that
    // resource.
    missingId: {
      id = R.id.continueButton;
      // ViewBindings.findChildViewById searches below rootView but not rootView itself, and
      // returns null when nothing matches.
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.rbAgreement1;
      RadioButton rbAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreement1 == null) {
        break missingId;
      }

      id = R.id.rbAgreement2;
      RadioButton rbAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreement2 == null) {
        break missingId;
      }

      id = R.id.rbAgreement3;
      RadioButton rbAgreement3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAgreement3 == null) {
        break missingId;
      }

      id = R.id.textAgree1;
      TextView textAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (textAgree1 == null) {
        break missingId;
      }

      id = R.id.textAgree2;
      TextView textAgree2 = ViewBindings.findChildViewById(rootView, id);
      if (textAgree2 == null) {
        break missingId;
      }

      id = R.id.textAgree2More;
      TextView textAgree2More = ViewBindings.findChildViewById(rootView, id);
      if (textAgree2More == null) {
        break missingId;
      }

      id = R.id.textAgree3;
      TextView textAgree3 = ViewBindings.findChildViewById(rootView, id);
      if (textAgree3 == null) {
        break missingId;
      }

      id = R.id.textAgree3More;
      TextView textAgree3More = ViewBindings.findChildViewById(rootView, id);
      if (textAgree3More == null) {
        break missingId;
      }

      id = R.id.welcomeHead;
      TextView welcomeHead = ViewBindings.findChildViewById(rootView, id);
      if (welcomeHead == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new ViewRegisterProfile7Binding((CoordinatorLayout) rootView, continueButton,
          rbAgreement1, rbAgreement2, rbAgreement3, textAgree1, textAgree2, textAgree2More, textAgree3,
          textAgree3More, welcomeHead);
    }
    // Turns the numeric id into its full resource name, so the exception identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
