/*
 * Binds the home_section_establishments layout, a ConstraintLayout root with a RecyclerListView, a
 * TextView and a third child whose contents are described by ItemEstablishmentBinding. Bind
 * resolves the two plain children, then finds the third by id and wraps it with
 * ItemEstablishmentBinding.bind. The resulting nested binding is stored rather than the raw view.
 * Construction happens only after every step succeeds; otherwise a NullPointerException names the
 * first missing id.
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

public final class HomeSectionEstablishmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerListView establishmentsRecycler;

  @NonNull
  public final TextView restaurants;

  /**
   * Holds a nested binding rather than a view; the child's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final ItemEstablishmentBinding singleEstablishments;

  private HomeSectionEstablishmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerListView establishmentsRecycler, @NonNull TextView restaurants,
      @NonNull ItemEstablishmentBinding singleEstablishments) {
    this.rootView = rootView;
    this.establishmentsRecycler = establishmentsRecycler;
    this.restaurants = restaurants;
    this.singleEstablishments = singleEstablishments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionEstablishmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionEstablishmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only influences root's layout params here; attaching happens via addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_section_establishments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionEstablishmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.establishmentsRecycler;
      RecyclerListView establishmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (establishmentsRecycler == null) {
        break missingId;
      }

      id = R.id.restaurants;
      TextView restaurants = ViewBindings.findChildViewById(rootView, id);
      if (restaurants == null) {
        break missingId;
      }

      id = R.id.singleEstablishments;
      // Fetched as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind below.
      View singleEstablishments = ViewBindings.findChildViewById(rootView, id);
      if (singleEstablishments == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws propagates directly and bypasses the missingId message below.
      ItemEstablishmentBinding binding_singleEstablishments = ItemEstablishmentBinding.bind(singleEstablishments);

      // The ConstraintLayout cast comes after all lookups and the nested bind; a root of another
      // type raises ClassCastException.
      return new HomeSectionEstablishmentsBinding((ConstraintLayout) rootView,
          establishmentsRecycler, restaurants, binding_singleEstablishments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
