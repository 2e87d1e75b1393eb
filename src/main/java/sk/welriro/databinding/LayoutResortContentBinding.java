/*
 * Wraps one inflated resort-content layout with a LinearLayout root, exposing its purchase text
 * view, the more-section container and eight nested section bindings as final fields. Both inflate
 * overloads end in bind. bind looks up each required child by id in a fixed order and binds every
 * included section through that section's own bind. Only then does it call the private
 * constructor, so a returned instance never holds a null field. The first absent id stops the
 * lookup and is reported by resource name in a NullPointerException.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * Instances come only from bind, because the constructor is private; homeContent and rootView
 * refer to the same LinearLayout object.
 */
public final class LayoutResortContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventActionPurchase;

  @NonNull
  public final LinearLayout homeContent;

  @NonNull
  public final LinearLayout moreSection;

  /**
   * Holds the child binding for the included accommodation section, not a View; that section's
   * root and children are reached through it.
   */
  @NonNull
  public final HomeSectionAccommodationBinding sectionAccommodation;

  @NonNull
  public final HomeSectionEstablishmentsBinding sectionEstablishments;

  @NonNull
  public final HomeSectionEventsBinding sectionEvents;

  @NonNull
  public final ResortFlexiPricesBinding sectionFlexiPrices;

  @NonNull
  public final ResortSectionLivecamsBinding sectionLiveCams;

  @NonNull
  public final ResortSectionMapBinding sectionMap;

  @NonNull
  public final HomeSectionProductsBinding sectionProducts;

  @NonNull
  public final ResortSectionWeatherConditionBinding sectionWeatherCondition;

  /**
   * Takes views and child bindings that are already resolved and does no lookups or checks of its
   * own; all validation happens in bind before this is called.
   */
  private LayoutResortContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView eventActionPurchase, @NonNull LinearLayout homeContent,
      @NonNull LinearLayout moreSection,
      @NonNull HomeSectionAccommodationBinding sectionAccommodation,
      @NonNull HomeSectionEstablishmentsBinding sectionEstablishments,
      @NonNull HomeSectionEventsBinding sectionEvents,
      @NonNull ResortFlexiPricesBinding sectionFlexiPrices,
      @NonNull ResortSectionLivecamsBinding sectionLiveCams,
      @NonNull ResortSectionMapBinding sectionMap,
      @NonNull HomeSectionProductsBinding sectionProducts,
      @NonNull ResortSectionWeatherConditionBinding sectionWeatherCondition) {
    this.rootView = rootView;
    this.eventActionPurchase = eventActionPurchase;
    this.homeContent = homeContent;
    this.moreSection = moreSection;
    this.sectionAccommodation = sectionAccommodation;
    this.sectionEstablishments = sectionEstablishments;
    this.sectionEvents = sectionEvents;
    this.sectionFlexiPrices = sectionFlexiPrices;
    this.sectionLiveCams = sectionLiveCams;
    this.sectionMap = sectionMap;
    this.sectionProducts = sectionProducts;
    this.sectionWeatherCondition = sectionWeatherCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResortContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResortContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit parent without
    // adding the view. Attaching is done separately so that bind always receives the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.layout_resort_content, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResortContentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it names the view that was not found. For
    // example, if sectionAccommodation is absent, id still holds R.id.sectionAccommodation when
    // the block exits, and that name goes into the message.
    int id;
    // Each failed check leaves this labeled block early; since the block ends in a return,
    // execution reaches the code after it only through a break.
    missingId: {
      id = R.id.eventActionPurchase;
      TextView eventActionPurchase = ViewBindings.findChildViewById(rootView, id);
      if (eventActionPurchase == null) {
        break missingId;
      }

      // The root view itself serves as the home content container.
      LinearLayout homeContent = (LinearLayout) rootView;

      // Reaching this point means the root passed the LinearLayout cast for homeContent. A root of
      // another class throws ClassCastException there, right after eventActionPurchase is found.
      id = R.id.moreSection;
      LinearLayout moreSection = ViewBindings.findChildViewById(rootView, id);
      if (moreSection == null) {
        break missingId;
      }

      id = R.id.sectionAccommodation;
      View sectionAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (sectionAccommodation == null) {
        break missingId;
      }
      // The nested bind can itself throw if the included section lacks one of its own required
      // children, before the later sections here are checked.
      HomeSectionAccommodationBinding binding_sectionAccommodation = HomeSectionAccommodationBinding.bind(sectionAccommodation);

      id = R.id.sectionEstablishments;
      View sectionEstablishments = ViewBindings.findChildViewById(rootView, id);
      if (sectionEstablishments == null) {
        break missingId;
      }
      HomeSectionEstablishmentsBinding binding_sectionEstablishments = HomeSectionEstablishmentsBinding.bind(sectionEstablishments);

      id = R.id.sectionEvents;
      View sectionEvents = ViewBindings.findChildViewById(rootView, id);
      if (sectionEvents == null) {
        break missingId;
      }
      HomeSectionEventsBinding binding_sectionEvents = HomeSectionEventsBinding.bind(sectionEvents);

      id = R.id.sectionFlexiPrices;
      View sectionFlexiPrices = ViewBindings.findChildViewById(rootView, id);
      if (sectionFlexiPrices == null) {
        break missingId;
      }
      ResortFlexiPricesBinding binding_sectionFlexiPrices = ResortFlexiPricesBinding.bind(sectionFlexiPrices);

      id = R.id.sectionLiveCams;
      View sectionLiveCams = ViewBindings.findChildViewById(rootView, id);
      if (sectionLiveCams == null) {
        break missingId;
      }
      ResortSectionLivecamsBinding binding_sectionLiveCams = ResortSectionLivecamsBinding.bind(sectionLiveCams);

      id = R.id.sectionMap;
      View sectionMap = ViewBindings.findChildViewById(rootView, id);
      if (sectionMap == null) {
        break missingId;
      }
      ResortSectionMapBinding binding_sectionMap = ResortSectionMapBinding.bind(sectionMap);

      id = R.id.sectionProducts;
      View sectionProducts = ViewBindings.findChildViewById(rootView, id);
      if (sectionProducts == null) {
        break missingId;
      }
      HomeSectionProductsBinding binding_sectionProducts = HomeSectionProductsBinding.bind(sectionProducts);

      id = R.id.sectionWeatherCondition;
      View sectionWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (sectionWeatherCondition == null) {
        break missingId;
      }
      ResortSectionWeatherConditionBinding binding_sectionWeatherCondition = ResortSectionWeatherConditionBinding.bind(sectionWeatherCondition);

      return new LayoutResortContentBinding((LinearLayout) rootView, eventActionPurchase,
          homeContent, moreSection, binding_sectionAccommodation, binding_sectionEstablishments,
          binding_sectionEvents, binding_sectionFlexiPrices, binding_sectionLiveCams, binding_sectionMap, binding_sectionProducts, binding_sectionWeatherCondition);
    }
    // getResourceName gives the full package:type/entry name of the id left in id, so the message
    // points at the child the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
