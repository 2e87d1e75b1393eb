/*
 * Binds the activity_accommodation_detail layout to typed fields: text views, image and button
 * views, contact options, a map view, a flexbox tag layout and three included sub-layouts. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up
 * twenty-one views by id in a fixed order and turns each included layout into its own binding
 * object. The first id it does not find ends bind with a NullPointerException naming that id, so a
 * returned binding has every field set. getRoot hands back the CoordinatorLayout root for the
 * caller to put on screen.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityAccommodationDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, and bind casts it
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final LinearLayoutCompat distanceLayout;

  @NonNull
  public final MoreInfoOption email;

  @NonNull
  public final TextView eventActionShare;

  /**
   * Binding of the included header layout. Its inner views are reached through
   * ResortHeaderToolbarBinding, not by looking them up again.
   */
  @NonNull
  public final ResortHeaderToolbarBinding headerToolbar;

  @NonNull
  public final FlexboxLayout hotelFeatureTags;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final CardView mapCard;

  /**
   * bind only finds the MapView. This class forwards no lifecycle calls to it, which the Maps SDK
   * expects of whoever owns the view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MoreInfoOption phone;

  @NonNull
  public final TextView priceFrom;

  /**
   * Nested binding of an included layout. Because it is bound as a whole, a missing view inside it
   * also makes bind fail.
   */
  @NonNull
  public final LayoutHomeSelectResortBinding selectResort;

  /**
   * Nested binding for the thumbnail pager's included layout, bound the same way as the other
   * included layouts.
   */
  @NonNull
  public final LayoutThumbnailPagerBinding thumbnailPager;

  @NonNull
  public final LinearLayout transportSection;

  @NonNull
  public final MoreInfoOption web;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-one references
   * have passed the null checks.
   */
  private ActivityAccommodationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView address, @NonNull ImageButton backButton, @NonNull CardView cardView,
      @NonNull ScrollView content, @NonNull TextView description, @NonNull TextView distance,
      @NonNull ImageView distanceIcon, @NonNull LinearLayoutCompat distanceLayout,
      @NonNull MoreInfoOption email, @NonNull TextView eventActionShare,
      @NonNull ResortHeaderToolbarBinding headerToolbar, @NonNull FlexboxLayout hotelFeatureTags,
      @NonNull TextView locationTitle, @NonNull CardView mapCard, @NonNull MapView mapView,
      @NonNull MoreInfoOption phone, @NonNull TextView priceFrom,
      @NonNull LayoutHomeSelectResortBinding selectResort,
      @NonNull LayoutThumbnailPagerBinding thumbnailPager, @NonNull LinearLayout transportSection,
      @NonNull MoreInfoOption web) {
    this.rootView = rootView;
    this.address = address;
    this.backButton = backButton;
    this.cardView = cardView;
    this.content = content;
    this.description = description;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.distanceLayout = distanceLayout;
    this.email = email;
    this.eventActionShare = eventActionShare;
    this.headerToolbar = headerToolbar;
    this.hotelFeatureTags = hotelFeatureTags;
    this.locationTitle = locationTitle;
    this.mapCard = mapCard;
    this.mapView = mapView;
    this.phone = phone;
    this.priceFrom = priceFrom;
    this.selectResort = selectResort;
    this.thumbnailPager = thumbnailPager;
    this.transportSection = transportSection;
    this.web = web;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccommodationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccommodationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false keeps the inflater from attaching. The
    // manual addView below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accommodation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccommodationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow the constructor's field order. The first null breaks out, and id keeps that
      // view's id for the error message.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This id and a few others use underscores (card_view, hotel_feature_tags, map_view) while
      // the field names are camelCase. Renaming an id in the layout means changing the matching
      // reference here.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceIcon;
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = R.id.distanceLayout;
      LinearLayoutCompat distanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceLayout == null) {
        break missingId;
      }

      id = R.id.email;
      MoreInfoOption email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.eventActionShare;
      TextView eventActionShare = ViewBindings.findChildViewById(rootView, id);
      if (eventActionShare == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      // Included layouts are first found as plain Views, because only their root id is known at
      // this level. Each one is then handed to its binding class.
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // Binding the header here checks its inner views as well, so a fault inside the included
      // layout surfaces during this bind.
      ResortHeaderToolbarBinding binding_headerToolbar = ResortHeaderToolbarBinding.bind(headerToolbar);

      id = R.id.hotel_feature_tags;
      FlexboxLayout hotelFeatureTags = ViewBindings.findChildViewById(rootView, id);
      if (hotelFeatureTags == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mapCard;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.phone;
      MoreInfoOption phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.priceFrom;
      TextView priceFrom = ViewBindings.findChildViewById(rootView, id);
      if (priceFrom == null) {
        break missingId;
      }

      id = R.id.selectResort;
      View selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }
      // Same two-step pattern as the header: find the include's root by id, then bind it to get
      // typed access to its children.
      LayoutHomeSelectResortBinding binding_selectResort = LayoutHomeSelectResortBinding.bind(selectResort);

      id = R.id.thumbnailPager;
      View thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }
      LayoutThumbnailPagerBinding binding_thumbnailPager = LayoutThumbnailPagerBinding.bind(thumbnailPager);

      id = R.id.transportSection;
      LinearLayout transportSection = ViewBindings.findChildViewById(rootView, id);
      if (transportSection == null) {
        break missingId;
      }

      id = R.id.web;
      MoreInfoOption web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast fails with
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityAccommodationDetailBinding((CoordinatorLayout) rootView, address,
          backButton, cardView, content, description, distance, distanceIcon, distanceLayout,
          email, eventActionShare, binding_headerToolbar, hotelFeatureTags, locationTitle, mapCard,
          mapView, phone, priceFrom, binding_selectResort, binding_thumbnailPager, transportSection,
          web);
    }
    // Only reached by a break, so id holds the missing view's id. getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
