/*
 * Binds the favorite resorts list layout to typed fields: a close button, a progress bar, a list
 * view and an included error layout. inflate builds the view tree and passes its root to bind,
 * which looks up each child in order and throws naming the first id it cannot find. The root
 * itself is stored twice, as rootView and as constraintLayout.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ActivityFavoriteResortsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * The same object as rootView, so getRoot() and this field always refer to one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A nested binding for the included error layout; its widgets are reached through its own
   * fields.
   */
  @NonNull
  public final DialogErrorBinding failure;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerListView recycler;

  private ActivityFavoriteResortsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout constraintLayout,
      @NonNull DialogErrorBinding failure, @NonNull ProgressBar loading,
      @NonNull RecyclerListView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.constraintLayout = constraintLayout;
    this.failure = failure;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteResortsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteResortsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.activity_favorite_resorts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteResortsListBinding bind(@NonNull View rootView) {
    int id;
    // Any break inside jumps to the throw, with id still holding the child that was not found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Not looked up by id: the root view itself is this layout, so it is only cast, and a root
      // of another type fails here with ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.failure;
      View failure = ViewBindings.findChildViewById(rootView, id);
      if (failure == null) {
        break missingId;
      }
      // May throw on its own if the error layout lacks one of its children, before loading and
      // recycler are looked up.
      DialogErrorBinding binding_failure = DialogErrorBinding.bind(failure);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerListView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityFavoriteResortsListBinding((ConstraintLayout) rootView, close,
          constraintLayout, binding_failure, loading, recycler);
    }
    // If the recycler is missing, id equals R.id.recycler and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
