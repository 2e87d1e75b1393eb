/*
 * Gives typed access to the views of the activity_lifts_slopes layout, two of which are included
 * sub-layouts wrapped in their own bindings. inflate builds the tree from the layout and hands its
 * root to bind. bind finds each required child by ID in order, binds the included ones through
 * NoResultsBinding and ListToolbarFilterLayoutBinding, and throws at the first view missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ActivityLiftsSlopesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding rather than a bare view; it wraps the view found under R.id.error.
   */
  @NonNull
  public final NoResultsBinding error;

  @NonNull
  public final RecyclerListView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ListToolbarFilterLayoutBinding toolbar;

  private ActivityLiftsSlopesBinding(@NonNull ConstraintLayout rootView, @NonNull NoResultsBinding error,
                                     @NonNull RecyclerListView listView, @NonNull ProgressBar loading,
                                     @NonNull SwipeRefreshLayout swipeRefresh,
                                     @NonNull ListToolbarFilterLayoutBinding toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.listView = listView;
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiftsSlopesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-specific layout params
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiftsSlopesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lifts_slopes, parent, false);
    // With attachToParent true, a null parent makes addView throw, so callers passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiftsSlopesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included layout is bound at once, before the later lookups run. Anything
      // NoResultsBinding.bind throws therefore surfaces before a missing listView or toolbar is
      // detected.
      NoResultsBinding binding_error = NoResultsBinding.bind(error);

      id = R.id.listView;
      RecyclerListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ListToolbarFilterLayoutBinding binding_toolbar = ListToolbarFilterLayoutBinding.bind(toolbar);

      // The root is cast only here, after all lookups succeed. A root that is not a
      // ConstraintLayout but holds every child passes the lookups and then fails with
      // ClassCastException.
      return new ActivityLiftsSlopesBinding((ConstraintLayout) rootView, binding_error, listView,
          loading, swipeRefresh, binding_toolbar);
    }
    // Message carries the full resource name, e.g. "sk.welriro:id/swipeRefresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
