/*
 * Binds the dialog_country layout, a LinearLayout root with five required children, so callers
 * reach them as typed fields. The layout has the same child IDs and types as the address
 * suggestion dialog's. inflate builds the tree and passes it to bind. bind checks the children one
 * at a time and throws a NullPointerException naming the first ID it cannot find, so no instance
 * is created with a missing view.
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

public final class DialogCountryBinding implements ViewBinding {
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

  private DialogCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelButton,
      @NonNull RecyclerListView countryRecyclerView, @NonNull SearchView countrySearch,
      @NonNull TextView dialogLabel, @NonNull SwipeRefreshLayout swipeRefresh) {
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
   * Convenience overload: parent is null and attachToParent is false, so the root comes back
   * detached.
   */
  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView later still gives the root layout parameters from
    // parent when one is supplied; attachToParent true with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.dialog_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below while id
    // still holds the ID that was being searched for.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Declared type must match the layout's view; the assignment from findChildViewById would
      // fail with ClassCastException if the view under this ID were of another class.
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

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogCountryBinding((LinearLayout) rootView, cancelButton, countryRecyclerView,
          countrySearch, dialogLabel, swipeRefresh);
    }
    // For example, if only swipeRefresh is missing, all earlier lookups succeed, id ends as
    // R.id.swipeRefresh and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
