/*
 * Binds the event detail screen's layout to typed fields so callers can reach its widgets without
 * looking them up again. A caller either inflates the layout through one of the inflate methods or
 * hands an already inflated root to bind, and both paths end in bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Three children are included layouts, so they are held as nested bindings built by
 * those classes' own bind methods.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView eventActionMoreInfo;

  @NonNull
  public final TextView eventActionPurchase;

  @NonNull
  public final ImageView eventActionShare;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final TextView eventShortDescription;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutEventNameBinding eventTitleSection;

  @NonNull
  public final ResortHeaderToolbarBinding headerToolbar;

  @NonNull
  public final LinearLayout llCrossSaleRoot;

  @NonNull
  public final LayoutThumbnailPagerBinding thumbnailPager;

  @NonNull
  public final WebView webViewVideo;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private ActivityEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull ScrollView content,
      @NonNull TextView eventActionMoreInfo, @NonNull TextView eventActionPurchase,
      @NonNull ImageView eventActionShare, @NonNull TextView eventDescription,
      @NonNull TextView eventShortDescription, @NonNull LayoutEventNameBinding eventTitleSection,
      @NonNull ResortHeaderToolbarBinding headerToolbar, @NonNull LinearLayout llCrossSaleRoot,
      @NonNull LayoutThumbnailPagerBinding thumbnailPager, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.eventActionMoreInfo = eventActionMoreInfo;
    this.eventActionPurchase = eventActionPurchase;
    this.eventActionShare = eventActionShare;
    this.eventDescription = eventDescription;
    this.eventShortDescription = eventShortDescription;
    this.eventTitleSection = eventTitleSection;
    this.headerToolbar = headerToolbar;
    this.llCrossSaleRoot = llCrossSaleRoot;
    this.thumbnailPager = thumbnailPager;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view is not attached anywhere and the caller must
    // place getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so inflate returns the
    // layout's own root rather than the parent; a non-null parent still supplies the layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message then names.
    int id;
    // Each failed lookup breaks out of this block to the throw below; falling through to the
    // return means all twelve children were found.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.eventActionMoreInfo;
      TextView eventActionMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventActionMoreInfo == null) {
        break missingId;
      }

      id = R.id.eventActionPurchase;
      TextView eventActionPurchase = ViewBindings.findChildViewById(rootView, id);
      if (eventActionPurchase == null) {
        break missingId;
      }

      id = R.id.eventActionShare;
      ImageView eventActionShare = ViewBindings.findChildViewById(rootView, id);
      if (eventActionShare == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventShortDescription;
      TextView eventShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventShortDescription == null) {
        break missingId;
      }

      id = R.id.eventTitleSection;
      // The included layout is found as a plain View and then wrapped; LayoutEventNameBinding.bind
      // may throw its own exception for a missing child, and it does so before any later lookup
      // here runs.
      View eventTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleSection == null) {
        break missingId;
      }
      LayoutEventNameBinding binding_eventTitleSection = LayoutEventNameBinding.bind(eventTitleSection);

      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      ResortHeaderToolbarBinding binding_headerToolbar = ResortHeaderToolbarBinding.bind(headerToolbar);

      id = R.id.llCrossSaleRoot;
      LinearLayout llCrossSaleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCrossSaleRoot == null) {
        break missingId;
      }

      id = R.id.thumbnailPager;
      View thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }
      LayoutThumbnailPagerBinding binding_thumbnailPager = LayoutThumbnailPagerBinding.bind(thumbnailPager);

      id = R.id.webViewVideo;
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // CoordinatorLayout, for example a view inflated from a different layout.
      return new ActivityEventDetailBinding((CoordinatorLayout) rootView, backButton, content,
          eventActionMoreInfo, eventActionPurchase, eventActionShare, eventDescription,
          eventShortDescription, binding_eventTitleSection, binding_headerToolbar, llCrossSaleRoot,
          binding_thumbnailPager, webViewVideo);
    }
    // If the webViewVideo lookup returns null, id still equals R.id.webViewVideo, and
    // getResourceName turns it into its package:type/entry form for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
