/*
 * Wraps the resort_section_news layout: a ConstraintLayout root with a RecyclerListView and two
 * TextViews. Either inflate overload builds the layout and calls bind on it. bind looks up each
 * child by id once, in field order, and fails on the first one it cannot find. The resulting
 * instance exposes the views as final fields and the root through getRoot.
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

public final class ResortSectionNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerListView newsRecycler;

  /**
   * Bound from R.id.restaurants in this layout. It is a TextView like showAllNews.
   */
  @NonNull
  public final TextView restaurants;

  @NonNull
  public final TextView showAllNews;

  private ResortSectionNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerListView newsRecycler, @NonNull TextView restaurants,
      @NonNull TextView showAllNews) {
    this.rootView = rootView;
    this.newsRecycler = newsRecycler;
    this.restaurants = restaurants;
    this.showAllNews = showAllNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResortSectionNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResortSectionNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent only shapes the layout parameters, and the
    // explicit addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.resort_section_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResortSectionNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so on a break id identifies the missing view. The
    // order is newsRecycler, restaurants, showAllNews.
    missingId: {
      id = R.id.newsRecycler;
      RecyclerListView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.restaurants;
      TextView restaurants = ViewBindings.findChildViewById(rootView, id);
      if (restaurants == null) {
        break missingId;
      }

      id = R.id.showAllNews;
      TextView showAllNews = ViewBindings.findChildViewById(rootView, id);
      if (showAllNews == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ResortSectionNewsBinding((ConstraintLayout) rootView, newsRecycler, restaurants,
          showAllNews);
    }
    // Builds the message from the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
