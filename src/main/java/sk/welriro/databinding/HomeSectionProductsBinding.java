/*
 * Binds the home_section_products layout: a ConstraintLayout root with a TextView, a
 * RecyclerListView and a child described by ItemEventBinding. That is the same nested binding type
 * HomeSectionEventsBinding uses, so a change to ItemEventBinding affects both. Bind resolves the
 * three ids in field order and wraps the last child in its own binding before building the holder.
 * A missing view ends in a NullPointerException naming its id.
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

public final class HomeSectionProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventsTitle;

  @NonNull
  public final RecyclerListView productsRecycler;

  /**
   * Nested binding over the singleEvent child, typed ItemEventBinding, not a view.
   */
  @NonNull
  public final ItemEventBinding singleEvent;

  private HomeSectionProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventsTitle, @NonNull RecyclerListView productsRecycler,
      @NonNull ItemEventBinding singleEvent) {
    this.rootView = rootView;
    this.eventsTitle = eventsTitle;
    this.productsRecycler = productsRecycler;
    this.singleEvent = singleEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern: parent shapes root's layout params, and an explicit addView attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_section_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionProductsBinding bind(@NonNull View rootView) {
    // Lookup order here is eventsTitle, then productsRecycler. If both are missing, the message
    // names eventsTitle, whereas the events section checks its RecyclerListView first.
    int id;
    missingId: {
      id = R.id.eventsTitle;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.productsRecycler;
      RecyclerListView productsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productsRecycler == null) {
        break missingId;
      }

      id = R.id.singleEvent;
      // Only the child's presence is tested here; its inner views are resolved by
      // ItemEventBinding.bind next.
      View singleEvent = ViewBindings.findChildViewById(rootView, id);
      if (singleEvent == null) {
        break missingId;
      }
      // Runs after the null check, so it never gets null. Exceptions it throws propagate straight
      // out, skipping the missingId message.
      ItemEventBinding binding_singleEvent = ItemEventBinding.bind(singleEvent);

      // Cast is deferred until all three children are resolved; a root of another type throws
      // ClassCastException.
      return new HomeSectionProductsBinding((ConstraintLayout) rootView, eventsTitle,
          productsRecycler, binding_singleEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
