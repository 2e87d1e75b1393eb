/*
 * Wraps the dialog_address_suggestion layout, whose root is a LinearLayout, and keeps direct
 * references to its five required child views. Both inflate overloads build the view tree and pass
 * it to bind, which looks up each child by ID and fails fast if one is absent. bind can also be
 * called on a root that was inflated elsewhere. The instance never changes once built, and getRoot
 * returns the root to use as the dialog's content.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class DialogAddressSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final RecyclerListView countryRecyclerView;

  @NonNull
  public final SearchView countrySearch;

  @NonNull
  public final TextView dialogLabel;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private DialogAddressSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull RecyclerListView countryRecyclerView,
      @NonNull SearchView countrySearch, @NonNull TextView dialogLabel,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countryRecyclerView = countryRecyclerView;
    this.countrySearch = countrySearch;
    this.dialogLabel = dialogLabel;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is left detached.
   */
  @NonNull
  public static DialogAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so layout parameters fit it,
    // and attaching is done by hand below. If attachToParent is true, parent must not be null or
    // addView fails.
    View root = inflater.inflate(R.layout.dialog_address_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order and id is set before each one, so a break leaves id holding
    // the ID of the first missing view; later views are not checked.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.countryRecyclerView;
      RecyclerListView countryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerView == null) {
        break missingId;
      }

      id = R.id.countrySearch;
      SearchView countrySearch = ViewBindings.findChildViewById(rootView, id);
      if (countrySearch == null) {
        break missingId;
      }

      id = R.id.dialogLabel;
      TextView dialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddressSuggestionBinding((LinearLayout) rootView, cancelButton,
          countryRecyclerView, countrySearch, dialogLabel, swipeRefresh);
    }
    // Example: with cancelButton and countryRecyclerView found but countrySearch absent, id is
    // R.id.countrySearch and the message ends with its full name in package:id/countrySearch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
