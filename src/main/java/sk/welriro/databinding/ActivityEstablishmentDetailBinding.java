/*
 * Gives typed access to the establishment detail screen: text views, phone and web rows, a map
 * card with its map view, a flexbox of feature tags, and three included layouts held as their own
 * bindings. inflate inflates the layout and calls bind, which resolves each child in field order.
 * For an included layout, bind finds its root by ID and at once calls that layout's own bind, so a
 * failure inside an include appears before later children are checked. A complete set goes to the
 * private constructor; a child that is absent ends in a NullPointerException naming its resource.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.MoreInfoOption;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.MapView;

import sk.welriro.R;

public final class ActivityEstablishmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView booking;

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
  public final FlexboxLayout establishmentFeatureTags;

  @NonNull
  public final TextView eventActionShare;

  /**
   * A nested binding, not a view; its root is the view found under R.id.headerToolbar.
   */
  @NonNull
  public final ResortHeaderToolbarBinding headerToolbar;

  @NonNull
  public final CardView mapCard;

  /**
   * Only the reference is stored; any lifecycle calls the map view needs must come from the code
   * that holds this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView menu;

  /**
   * The view under R.id.phone must be a MoreInfoOption or a subclass, or the assignment in bind
   * throws ClassCastException; the same holds for web.
   */
  @NonNull
  public final MoreInfoOption phone;

  @NonNull
  public final LayoutHomeSelectResortBinding selectResort;

  @NonNull
  public final LayoutThumbnailPagerBinding thumbnailPager;

  @NonNull
  public final LinearLayout transportSection;

  @NonNull
  public final MoreInfoOption web;

  private ActivityEstablishmentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView address, @NonNull ImageButton backButton, @NonNull TextView booking,
      @NonNull CardView cardView, @NonNull ScrollView content, @NonNull TextView description,
      @NonNull TextView distance, @NonNull ImageView distanceIcon,
      @NonNull FlexboxLayout establishmentFeatureTags, @NonNull TextView eventActionShare,
      @NonNull ResortHeaderToolbarBinding headerToolbar, @NonNull CardView mapCard,
      @NonNull MapView mapView, @NonNull TextView menu, @NonNull MoreInfoOption phone,
      @NonNull LayoutHomeSelectResortBinding selectResort,
      @NonNull LayoutThumbnailPagerBinding thumbnailPager, @NonNull LinearLayout transportSection,
      @NonNull MoreInfoOption web) {
    this.rootView = rootView;
    this.address = address;
    this.backButton = backButton;
    this.booking = booking;
    this.cardView = cardView;
    this.content = content;
    this.description = description;
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.establishmentFeatureTags = establishmentFeatureTags;
    this.eventActionShare = eventActionShare;
    this.headerToolbar = headerToolbar;
    this.mapCard = mapCard;
    this.mapView = mapView;
    this.menu = menu;
    this.phone = phone;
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
  public static ActivityEstablishmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned detached, with no parent to resolve layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstablishmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_establishment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstablishmentDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.booking;
      TextView booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      // The resource is card_view while the field is cardView; the resource name, not the field
      // name, is what the lookup and any error message use.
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

      id = R.id.establishment_feature_tags;
      FlexboxLayout establishmentFeatureTags = ViewBindings.findChildViewById(rootView, id);
      if (establishmentFeatureTags == null) {
        break missingId;
      }

      id = R.id.eventActionShare;
      TextView eventActionShare = ViewBindings.findChildViewById(rootView, id);
      if (eventActionShare == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      // Found as a plain View because only the include's root is needed here; its inner views are
      // resolved by ResortHeaderToolbarBinding.bind.
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // If the included toolbar lacks one of its own required views, this nested bind throws its
      // own exception, and the outer id, already R.id.headerToolbar, never reaches a message.
      ResortHeaderToolbarBinding binding_headerToolbar = ResortHeaderToolbarBinding.bind(headerToolbar);

      id = R.id.mapCard;
      CardView mapCard = ViewBindings.findChildViewById(rootView, id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.phone;
      MoreInfoOption phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.selectResort;
      View selectResort = ViewBindings.findChildViewById(rootView, id);
      if (selectResort == null) {
        break missingId;
      }
      // Same pattern as the header: a failure inside the select-resort include is reported by
      // LayoutHomeSelectResortBinding, before mapCard and later children are ever checked.
      LayoutHomeSelectResortBinding binding_selectResort = LayoutHomeSelectResortBinding.bind(selectResort);

      id = R.id.thumbnailPager;
      View thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }
      // The third include; like the other two, it is bound eagerly, so all three nested bindings
      // exist before the constructor runs.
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

      // Argument order must match the constructor exactly; cardView and mapCard are both CardView,
      // and phone and web are both MoreInfoOption, so swapping either pair would compile yet bind
      // the wrong views.
      return new ActivityEstablishmentDetailBinding((CoordinatorLayout) rootView, address,
          backButton, booking, cardView, content, description, distance, distanceIcon,
          establishmentFeatureTags, eventActionShare, binding_headerToolbar, mapCard, mapView, menu,
          phone, binding_selectResort, binding_thumbnailPager, transportSection, web);
    }
    // Worked case: if everything through menu resolves but phone is absent, id is still R.id.phone
    // here, so the message names phone and the later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
