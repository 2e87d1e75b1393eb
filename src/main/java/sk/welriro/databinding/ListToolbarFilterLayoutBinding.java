/*
 * Binds a ConstraintLayout row containing an included filter bar, a sticky open/closed section and
 * a separator view. bind resolves filter first and wraps it with LayoutToolbarFilterBinding.bind,
 * then resolves openedClosedSticky and wraps it with ItemSectionOpenCloseBinding.bind, then finds
 * the separator. A failure inside a nested bind propagates before the later ids are checked. The
 * binding is created only when all three are found.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ListToolbarFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child binding, not a View; the CardView itself is reached with filter.getRoot().
   */
  @NonNull
  public final LayoutToolbarFilterBinding filter;

  @NonNull
  public final ItemSectionOpenCloseBinding openedClosedSticky;

  @NonNull
  public final View separator;

  private ListToolbarFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarFilterBinding filter,
      @NonNull ItemSectionOpenCloseBinding openedClosedSticky, @NonNull View separator) {
    this.rootView = rootView;
    this.filter = filter;
    this.openedClosedSticky = openedClosedSticky;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListToolbarFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListToolbarFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_toolbar_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListToolbarFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      // Throws a NullPointerException naming filter_all, filter_lifts or filter_slopes if the
      // included view lacks that item, or a ClassCastException if the included view is not a
      // CardView.
      LayoutToolbarFilterBinding binding_filter = LayoutToolbarFilterBinding.bind(filter);

      id = R.id.openedClosedSticky;
      View openedClosedSticky = ViewBindings.findChildViewById(rootView, id);
      if (openedClosedSticky == null) {
        break missingId;
      }
      ItemSectionOpenCloseBinding binding_openedClosedSticky = ItemSectionOpenCloseBinding.bind(openedClosedSticky);

      id = R.id.separator;
      // Kept as a plain View, so a view of any class carrying this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ListToolbarFilterLayoutBinding((ConstraintLayout) rootView, binding_filter,
          binding_openedClosedSticky, separator);
    }
    // Reached only through a break; id then names filter, openedClosedSticky or separator,
    // whichever top-level lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
