/*
 * Holds the three text views of the activity_register_success layout under a RelativeLayout root.
 * Callers get an instance from inflate or bind. The constructor is private, and bind creates an
 * instance only after every text view is found.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

@SuppressWarnings("all")
public final class ActivityRegisterSuccessBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged. bind casts the given view to RelativeLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardGenerateDesc;

  /**
   * The field is typed as TextView. If the view under this id is some other type, the assignment
   * in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView openEmailButton;

  @NonNull
  public final TextView welcomeUser;

  private ActivityRegisterSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardGenerateDesc, @NonNull TextView openEmailButton,
      @NonNull TextView welcomeUser) {
    this.rootView = rootView;
    this.cardGenerateDesc = cardGenerateDesc;
    this.openEmailButton = openEmailButton;
    this.welcomeUser = welcomeUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is a separate addView, so
    // bind always gets the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardGenerateDesc;
      TextView cardGenerateDesc = ViewBindings.findChildViewById(rootView, id);
      if (cardGenerateDesc == null) {
        break missingId;
      }

      id = R.id.openEmailButton;
      TextView openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.welcomeUser;
      TextView welcomeUser = ViewBindings.findChildViewById(rootView, id);
      if (welcomeUser == null) {
        break missingId;
      }

      return new ActivityRegisterSuccessBinding((RelativeLayout) rootView, cardGenerateDesc,
          openEmailButton, welcomeUser);
    }
    // This line is reached only on a break, with id set to the lookup that returned null. For
    // example, it holds the openEmailButton id when cardGenerateDesc exists but openEmailButton
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
