/*
 * Holds the text view and button of the map_sheet_failure layout, found once in bind and kept in
 * final fields. bind checks failureText before retryButton and throws a NullPointerException
 * naming the first one it can't find; otherwise it casts the root to LinearLayout and builds the
 * instance.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class MapSheetFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final Button retryButton;

  private MapSheetFailureBinding(@NonNull LinearLayout rootView, @NonNull TextView failureText,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.failureText = failureText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching is left to addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.map_sheet_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetFailureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.failureText;
      TextView failureText = ViewBindings.findChildViewById(rootView, id);
      if (failureText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new MapSheetFailureBinding((LinearLayout) rootView, failureText, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
