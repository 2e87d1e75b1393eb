/*
 * Holds typed references to the shop content layout: a web view, a loading indicator and an
 * included error layout under a ConstraintLayout root. inflate builds the tree from
 * R.layout.content_shop and passes it to bind, or callers bind an existing tree. bind finds the
 * child views by ID and wraps the error layout in its own binding before calling the private
 * constructor. Any missing ID makes bind throw, naming that ID.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ContentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding of the included layout found under R.id.error, not the raw view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final DialogErrorBinding error;

  @NonNull
  public final ProgressBar loading;

  /**
   * The same object as the root returned by getRoot, since bind assigns the root here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout shop;

  @NonNull
  public final WebView webView;

  private ContentShopBinding(@NonNull ConstraintLayout rootView, @NonNull DialogErrorBinding error,
      @NonNull ProgressBar loading, @NonNull ConstraintLayout shop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.error = error;
    this.loading = loading;
    this.shop = shop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      DialogErrorBinding binding_error = DialogErrorBinding.bind(error);

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // No lookup is needed, so this step cannot break out. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout shop = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ContentShopBinding((ConstraintLayout) rootView, binding_error, loading, shop,
          webView);
    }
    // id holds the ID of the first failed lookup, among error, loading and webView, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
