/*
 * Binds the external resort detail layout to typed fields: text and button widgets, a map, a
 * loading overlay, a flexbox of feature tags and five included sections. inflate inflates the
 * layout and passes the root to bind; bind can also be called directly on a root that is already
 * inflated. bind checks the children one at a time in the order written, and the first lookup that
 * returns null ends it with an exception naming that child's id. Included sections become nested
 * bindings whose own bind runs as soon as their container is found, so a failure inside one of
 * them stops the outer lookups that follow. A built instance therefore holds a non-null value in
 * every field.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.MoreInfoOption;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

import sk.welriro.R;

public final class ActivityExternalResortDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it was given to
   * CoordinatorLayout before storing it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressIcon;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View camsDivider;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat contactSection;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView eventActionPurchase;

  @NonNull
  public final ResortHeaderToolbarBinding headerToolbar;

  @NonNull
  public final FlexboxLayout hotelFeatureTags;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final CardView mapCard;

  @NonNull
  public final MapView mapView;

  /**
   * Five fields (headerToolbar, sectionEvents, sectionLiveCams, sectionProducts and selectResort,
   * plus thumbnailPager) are nested bindings; their views are reached through those objects, for
   * example sectionEvents.getRoot().
   */
  @NonNull
  public final HomeSectionEventsBinding sectionEvents;

  @NonNull
  public final ResortSectionLivecamsBinding sectionLiveCams;

  @NonNull
  public final HomeSectionProductsBinding sectionProducts;

  @NonNull
  public final LayoutHomeSelectResortBinding selectResort;

  @NonNull
  public final TextView showMapButton;

  @NonNull
  public final LayoutThumbnailPagerBinding thumbnailPager;

  @NonNull
  public final MoreInfoOption web;

  /**
   * Private so that instances come only from bind, which passes a value for every parameter only
   * after all lookups have succeeded.
   */
  private ActivityExternalResortDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressIcon, @NonNull ImageButton backButton, @NonNull View camsDivider,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat contactSection,
      @NonNull ScrollView content, @NonNull TextView description,
      @NonNull TextView eventActionPurchase, @NonNull ResortHeaderToolbarBinding headerToolbar,
      @NonNull FlexboxLayout hotelFeatureTags, @NonNull FrameLayout loading,
      @NonNull CardView mapCard, @NonNull MapView mapView,
      @NonNull HomeSectionEventsBinding sectionEvents,
      @NonNull ResortSectionLivecamsBinding sectionLiveCams,
      @NonNull HomeSectionProductsBinding sectionProducts,
      @NonNull LayoutHomeSelectResortBinding selectResort, @NonNull TextView showMapButton,
      @NonNull LayoutThumbnailPagerBinding thumbnailPager, @NonNull MoreInfoOption web) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.backButton = backButton;
    this.camsDivider = camsDivider;
    this.cardView = cardView;
    this.contactSection = contactSection;
    this.content = content;
    this.description = description;
    this.eventActionPurchase = eventActionPurchase;
    this.headerToolbar = headerToolbar;
    this.hotelFeatureTags = hotelFeatureTags;
    this.loading = loading;
    this.mapCard = mapCard;
    this.mapView = mapView;
    this.sectionEvents = sectionEvents;
    this.sectionLiveCams = sectionLiveCams;
    this.sectionProducts = sectionProducts;
    this.selectResort = selectResort;
    this.showMapButton = showMapButton;
    this.thumbnailPager = thumbnailPager;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExternalResortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller is responsible for putting getRoot() into a window or
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExternalResortDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned View is the layout's root; when
    // attachToParent is true the addView call below attaches it instead, after a non-null parent
    // has supplied the layout params.
    View root = inflater.inflate(R.layout.activity_external_resort_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExternalResortDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when control leaves the block early it names the child that
    // was missing.
    int id;
    // A break from anywhere inside skips the return and lands on the throw at the end of the
    // method.
    missingId: {
      id = R.id.addressIcon;
      TextView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.camsDivider;
      View camsDivider = ViewBindings.findChildViewById(rootView, id);
      if (camsDivider == null) {
        break missingId;
      }

      // The resource id uses an underscore name while the field is camelCase, so a search for
      // cardView alone will not find this id in the layout.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contactSection;
      LinearLayoutCompat contactSection = ViewBindings.findChildViewById(rootView, id);
      if (contactSection == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eventActionPurchase;
      TextView eventActionPurchase = ViewBindings.findChildViewById(rootView, id);
      if (eventActionPurchase == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Nested bind runs right after the container is found; if the toolbar layout lacks one of
      // its own children, that call throws and the lookups from hotel_feature_tags onward never
      // run.
      ResortHeaderToolbarBinding binding_headerToolbar = ResortHeaderToolbarBinding.bind(headerToolbar);

      // Another underscore id mapped to a camelCase field, hotelFeatureTags.
      id = R.id.hotel_feature_tags;
      FlexboxLayout hotelFeatureTags = ViewBindings.findChildViewById(rootView, id);
      if (hotelFeatureTags == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mapCard;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The MapView is only looked up here; this class calls none of its lifecycle methods.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sectionEvents;
      View sectionEvents = ViewBindings.findChildViewById(rootView, id);
      if (sectionEvents == null) {
        break missingId;
      }
      // From here four included sections are each found as a plain View and wrapped by their own
      // binding class, in the same find, check, bind pattern used for the toolbar.
      HomeSectionEventsBinding binding_sectionEvents = HomeSectionEventsBinding.bind(sectionEvents);

      id = R.id.sectionLiveCams;
      View sectionLiveCams = ViewBindings.findChildViewById(rootView, id);
      if (sectionLiveCams == null) {
        break missingId;
      }
      ResortSectionLivecamsBinding binding_sectionLiveCams = ResortSectionLivecamsBinding.bind(sectionLiveCams);

      id = R.id.sectionProducts;
      View sectionProducts = ViewBindings.findChildViewById(rootView, id);
      if (sectionProducts == null) {
        break missingId;
      }
      HomeSectionProductsBinding binding_sectionProducts = HomeSectionProductsBinding.bind(sectionProducts);

      id = R.id.selectResort;
      View selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }
      LayoutHomeSelectResortBinding binding_selectResort = LayoutHomeSelectResortBinding.bind(selectResort);

      id = R.id.showMapButton;
      TextView showMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showMapButton == null) {
        break missingId;
      }

      id = R.id.thumbnailPager;
      View thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }
      LayoutThumbnailPagerBinding binding_thumbnailPager = LayoutThumbnailPagerBinding.bind(thumbnailPager);

      id = R.id.web;
      // MoreInfoOption is a custom view class; findChildViewById returns it typed as that class,
      // so a view of another type under this id would fail with ClassCastException.
      MoreInfoOption web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all twenty children were found; the root cast throws ClassCastException
      // if the view passed to bind is not a CoordinatorLayout.
      return new ActivityExternalResortDetailBinding((CoordinatorLayout) rootView, addressIcon,
          backButton, camsDivider, cardView, contactSection, content, description,
          eventActionPurchase, binding_headerToolbar, hotelFeatureTags, loading, mapCard, mapView,
          binding_sectionEvents, binding_sectionLiveCams, binding_sectionProducts,
          binding_selectResort, showMapButton, binding_thumbnailPager, web);
    }
    // For example, if sectionProducts is missing, id equals R.id.sectionProducts here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
