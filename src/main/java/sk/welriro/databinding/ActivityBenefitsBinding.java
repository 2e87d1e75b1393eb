/*
 * Wraps the inflated benefits screen so its radio group, list and toolbar can be reached as typed
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds every required child and throws a NullPointerException naming the first
 * one that is absent. bind can also be called directly on a view that is already inflated.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ActivityBenefitsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerListView recycler;

  /**
   * Holds a nested binding for the included toolbar layout rather than a view; that binding's root
   * is the view found under R.id.toolbar.
   */
  @NonNull
  public final DetailToolbarLayoutBinding toolbar;

  private ActivityBenefitsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerListView recycler,
      @NonNull DetailToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a given parent only supplies layout parameters;
    // attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included layout is bound by its own bind, so a view missing inside it throws from
      // there rather than from this method.
      DetailToolbarLayoutBinding binding_toolbar = DetailToolbarLayoutBinding.bind(toolbar);

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBenefitsBinding((CoordinatorLayout) rootView, radioGroup, recycler,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
