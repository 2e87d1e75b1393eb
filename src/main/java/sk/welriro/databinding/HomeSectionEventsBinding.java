/*
 * Binds the home_section_events layout, a ConstraintLayout root holding a RecyclerListView, a
 * TextView and a child view described by ItemEventBinding. Bind checks the three ids in order,
 * wraps the last child in its own ItemEventBinding, and builds the holder. If a lookup fails, it
 * throws a NullPointerException naming the first absent id.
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

public final class HomeSectionEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerListView eventsRecycler;

  @NonNull
  public final TextView eventsTitle;

  /**
   * A nested binding, not a view; callers go through its fields to reach the item's inner views.
   */
  @NonNull
  public final ItemEventBinding singleEvent;

  private HomeSectionEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerListView eventsRecycler, @NonNull TextView eventsTitle,
      @NonNull ItemEventBinding singleEvent) {
    this.rootView = rootView;
    this.eventsRecycler = eventsRecycler;
    this.eventsTitle = eventsTitle;
    this.singleEvent = singleEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's top view with matching
    // layout params; an explicit addView follows when attachToParent is true, needing a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_section_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionEventsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it at the failing id. With
    // eventsRecycler missing, the message names eventsRecycler even if later views are missing as
    // well.
    int id;
    missingId: {
      id = R.id.eventsRecycler;
      RecyclerListView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.eventsTitle;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.singleEvent;
      // Only presence is checked here; the child's internal views are checked by the nested bind.
      View singleEvent = ViewBindings.findChildViewById(rootView, id);
      if (singleEvent == null) {
        break missingId;
      }
      // Executed after the null check, so the nested bind never sees null. An exception from it is
      // not caught and does not produce the missingId message.
      ItemEventBinding binding_singleEvent = ItemEventBinding.bind(singleEvent);

      // The cast follows every lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new HomeSectionEventsBinding((ConstraintLayout) rootView, eventsRecycler, eventsTitle,
          binding_singleEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
