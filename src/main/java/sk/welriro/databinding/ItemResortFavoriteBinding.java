/*
 * Binds the item_resort_favorite layout, a FrameLayout root with one required text view, name.
 * Both inflate methods end in bind, which checks that single child and throws if it is absent.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemResortFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root view, which bind exposes under this name as well.
   */
  @NonNull
  public final FrameLayout clickContainer;

  @NonNull
  public final TextView name;

  private ItemResortFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clickContainer, @NonNull TextView name) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResortFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResortFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resort_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResortFavoriteBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a FrameLayout.
    FrameLayout clickContainer = (FrameLayout) rootView;

    // With one child no labelled block is needed; a missing name view is reported at once, by the
    // package:type/entry name that getResourceName returns for R.id.name.
    int id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemResortFavoriteBinding((FrameLayout) rootView, clickContainer, name);
  }
}
