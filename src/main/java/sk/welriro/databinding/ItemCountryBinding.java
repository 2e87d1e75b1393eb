/*
 * Holds typed references to the name and number text views of the item_country layout, plus the
 * LinearLayout root exposed a second time as clickContainer. The inflate overloads create the view
 * and pass it to bind. bind checks the two text children in order and throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes the root itself, so a click listener set here is set on
   * the whole row.
   */
  @NonNull
  public final LinearLayout clickContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clickContainer, @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.clickContainer = clickContainer;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view and not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, with no null check; a root that is not a
      // LinearLayout throws ClassCastException here instead of a missing-view error.
      LinearLayout clickContainer = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clickContainer.
      return new ItemCountryBinding((LinearLayout) rootView, clickContainer, name, number);
    }
    // Reached only through break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
