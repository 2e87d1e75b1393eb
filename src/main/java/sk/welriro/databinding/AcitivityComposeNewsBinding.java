/*
 * Binds the acitivity_compose_news layout to typed fields. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up a ComposeView, a SwipeRefreshLayout and two
 * included sub-layouts by id, and wraps each included sub-layout in its own binding class. Any
 * missing id stops bind with a NullPointerException that names that id, so a binding object exists
 * only when every view was found.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class AcitivityComposeNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Holds the binding of the included error layout rather than its root view, so its children are
   * reached through NoResultsBinding.
   */
  @NonNull
  public final NoResultsBinding error;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Also a nested binding: the toolbar's inner views are reached through
   * DetailToolbarLayoutBinding.
   */
  @NonNull
  public final DetailToolbarLayoutBinding toolbar;

  private AcitivityComposeNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull NoResultsBinding error,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull DetailToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.error = error;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityComposeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityComposeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops the inflater
    // from attaching. Attaching happens on the next lines only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.acitivity_compose_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityComposeNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.compose_View;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // Binding the included layout here can fail the same way if its own required children are
      // missing.
      NoResultsBinding binding_error = NoResultsBinding.bind(error);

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
      DetailToolbarLayoutBinding binding_toolbar = DetailToolbarLayoutBinding.bind(toolbar);

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AcitivityComposeNewsBinding((ConstraintLayout) rootView, composeView,
          binding_error, swipeRefresh, binding_toolbar);
    }
    // Turns the numeric id of the lookup that failed into its resource name. For example, a
    // missing toolbar gives a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
