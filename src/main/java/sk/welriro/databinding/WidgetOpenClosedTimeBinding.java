/*
 * Wraps the widget_open_closed_time view tree, giving typed access to three text views and a
 * progress bar under a ConstraintLayout root. Both inflate overloads build the tree and hand its
 * root to bind. bind looks up each child by ID and either returns a complete binding or throws for
 * the first ID it cannot find.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_open_closed_time} layout.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetOpenClosedTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeAt;

  @NonNull
  public final TextView closedStatus;

  @NonNull
  public final TextView openedClosed;

  @NonNull
  public final ProgressBar progress;

  private WidgetOpenClosedTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeAt, @NonNull TextView closedStatus, @NonNull TextView openedClosed,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.changeAt = changeAt;
    this.closedStatus = closedStatus;
    this.openedClosed = openedClosed;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOpenClosedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOpenClosedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater derive layout params from it, while attaching is left
    // to addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_open_closed_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOpenClosedTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.changeAt;
      TextView changeAt = ViewBindings.findChildViewById(rootView, id);
      if (changeAt == null) {
        break missingId;
      }

      id = R.id.closedStatus;
      TextView closedStatus = ViewBindings.findChildViewById(rootView, id);
      if (closedStatus == null) {
        break missingId;
      }

      id = R.id.openedClosed;
      TextView openedClosed = ViewBindings.findChildViewById(rootView, id);
      if (openedClosed == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new WidgetOpenClosedTimeBinding((ConstraintLayout) rootView, changeAt, closedStatus,
          openedClosed, progress);
    }
    // Only reached by a break, so id is the first lookup that failed; if changeAt exists but
    // closedStatus does not, the message names closedStatus and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
