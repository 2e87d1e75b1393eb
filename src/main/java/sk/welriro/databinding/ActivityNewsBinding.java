/*
 * Gives typed access to the views of the activity_news layout: a list, a swipe-to-refresh
 * container, and two included sections for the error state and the toolbar. Both inflate methods
 * end in bind, which checks each required view in order and throws naming the first one missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

@SuppressWarnings("all")
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot. bind casts the given view to ConstraintLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoResultsBinding error;

  @NonNull
  public final RecyclerListView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final DetailToolbarLayoutBinding toolbar;

  private ActivityNewsBinding(@NonNull ConstraintLayout rootView, @NonNull NoResultsBinding error,
      @NonNull RecyclerListView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull DetailToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.error = error;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done afterwards by
    // addView, so bind receives the inflated root and not the parent. Passing true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The included error view is bound through NoResultsBinding, which can itself throw for a
      // view missing inside it. This happens before recycler is checked.
      NoResultsBinding errorBinding = NoResultsBinding.bind(error);

      id = R.id.recycler;
      RecyclerListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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
      DetailToolbarLayoutBinding toolbarBinding = DetailToolbarLayoutBinding.bind(toolbar);

      return new ActivityNewsBinding((ConstraintLayout) rootView, errorBinding, recycler,
          swipeRefresh, toolbarBinding);
    }
    // id still holds the failed lookup. If error and recycler are present but swipeRefresh is not,
    // the message names swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
