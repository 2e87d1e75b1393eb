/*
 * Binds the resort_header_toolbar layout, a LinearLayoutCompat root holding two ImageViews and a
 * TextView. Callers inflate it through inflate or pass an existing root to bind. bind finds the
 * three children by id in declaration order and returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ResortHeaderToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView rightAction;

  @NonNull
  public final TextView tvHeaderTitle;

  private ResortHeaderToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView backArrow, @NonNull ImageView rightAction,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.rightAction = rightAction;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResortHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResortHeaderToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resort_header_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResortHeaderToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after break missingId, it identifies the absent
      // view; for example, with only tvHeaderTitle missing, the message ends in id/tvHeaderTitle.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.rightAction;
      ImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayoutCompat.
      return new ResortHeaderToolbarBinding((LinearLayoutCompat) rootView, backArrow, rightAction,
          tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
