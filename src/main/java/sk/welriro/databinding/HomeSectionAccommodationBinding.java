/*
 * Binds the home_section_accommodation layout, a ConstraintLayout root containing a
 * RecyclerListView and a TextView, to final fields. Either inflate overload leads into bind. Bind
 * resolves both children by id and constructs the holder, or throws a NullPointerException naming
 * the first child not found.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class HomeSectionAccommodationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerListView accommodationsRecycler;

  @NonNull
  public final TextView titleAccommodation;

  private HomeSectionAccommodationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerListView accommodationsRecycler, @NonNull TextView titleAccommodation) {
    this.rootView = rootView;
    this.accommodationsRecycler = accommodationsRecycler;
    this.titleAccommodation = titleAccommodation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionAccommodationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionAccommodationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so root gets matching layout params;
    // attachToParent true then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_section_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionAccommodationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that on a break it still holds the failing id. Example: if
    // accommodationsRecycler is missing, the block is left at the first check, and the message
    // names it even if titleAccommodation is absent too.
    int id;
    missingId: {
      id = R.id.accommodationsRecycler;
      RecyclerListView accommodationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accommodationsRecycler == null) {
        break missingId;
      }

      id = R.id.titleAccommodation;
      TextView titleAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (titleAccommodation == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HomeSectionAccommodationBinding((ConstraintLayout) rootView,
          accommodationsRecycler, titleAccommodation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
