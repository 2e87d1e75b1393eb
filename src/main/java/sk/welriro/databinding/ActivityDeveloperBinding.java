/*
 * Binds the developer screen's switch, save button and URL text field to typed fields. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up the three children in order. It
 * either returns a binding over the LinearLayout root or throws, naming the first child that is
 * absent.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ActivityDeveloperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The framework Switch type; the view under R.id.productionUrlSwitch must be a Switch or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch productionUrlSwitch;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText urlText;

  private ActivityDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull Switch productionUrlSwitch, @NonNull Button saveButton, @NonNull EditText urlText) {
    this.rootView = rootView;
    this.productionUrlSwitch = productionUrlSwitch;
    this.saveButton = saveButton;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, not by the inflater, so a parent passed with false only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.productionUrlSwitch;
      Switch productionUrlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productionUrlSwitch == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.urlText;
      EditText urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; lookups above succeed regardless
      // of the root's type.
      return new ActivityDeveloperBinding((LinearLayout) rootView, productionUrlSwitch, saveButton,
          urlText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
