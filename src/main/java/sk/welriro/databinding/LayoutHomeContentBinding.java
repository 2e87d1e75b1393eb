/*
 * Gives typed, ready-found references to the views of the home content layout, so callers can read
 * and update them without repeated ID lookups. The two inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind finds each required view by ID, wraps
 * included sections in their own binding objects, and only then calls the private constructor. A
 * binding therefore exists only when every required view was found; otherwise bind throws before
 * any object is built. All fields are final and set once, so a binding never switches to other
 * views, and holding it keeps the whole view tree reachable.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class LayoutHomeContentBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this, and bind fills it with the same object it stores
   * in homeContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final RecyclerListView articlesRecycler;

  @NonNull
  public final RecyclerListView benefitsRecycler;

  @NonNull
  public final TextView changeResortButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final FrameLayout facebook;

  /**
   * Not found by ID: bind stores the root itself here, so homeContent and getRoot() are one and
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout homeContent;

  /**
   * Holds a nested binding for an included section rather than a raw view; the views inside that
   * section are reached through its own fields.
   */
  @NonNull
  public final HomeSectionSkiStatsBinding homeSectionSkiStats;

  @NonNull
  public final RecyclerListView hotlinksRecycler;

  @NonNull
  public final FrameLayout instagram;

  @NonNull
  public final TextView locationWeatherCondition;

  @NonNull
  public final ConstraintLayout resortWeatherStats;

  @NonNull
  public final LinearLayout resortsFilter;

  /**
   * Like homeSectionSkiStats, this and the section fields after it hold nested bindings, each
   * built by passing the found section view to that binding's bind.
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
  public final HomeSectionProductsBinding sectionProducts;

  @NonNull
  public final HomeSectionWeatherBinding sectionWeather;

  @NonNull
  public final TextView skilifts;

  @NonNull
  public final TextView skiliftsText;

  @NonNull
  public final LinearLayout slopeStatsRoot;

  @NonNull
  public final TextView slopes;

  @NonNull
  public final TextView slopesText;

  @NonNull
  public final TextView snow;

  @NonNull
  public final LinearLayout snowStatsRoot;

  @NonNull
  public final TextView snowText;

  @NonNull
  public final TextView titleBenefits;

  @NonNull
  public final TextView titleBlogArticles;

  @NonNull
  public final TextView titleWeatherCondition;

  /**
   * Private, so instances come only from bind or inflate, which pass in references they have
   * already checked are non-null.
   */
  private LayoutHomeContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull RecyclerListView articlesRecycler, @NonNull RecyclerListView benefitsRecycler,
      @NonNull TextView changeResortButton, @NonNull TextView description,
      @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout facebook,
      @NonNull LinearLayout homeContent, @NonNull HomeSectionSkiStatsBinding homeSectionSkiStats,
      @NonNull RecyclerListView hotlinksRecycler, @NonNull FrameLayout instagram,
      @NonNull TextView locationWeatherCondition, @NonNull ConstraintLayout resortWeatherStats,
      @NonNull LinearLayout resortsFilter,
      @NonNull HomeSectionAccommodationBinding sectionAccommodation,
      @NonNull HomeSectionEstablishmentsBinding sectionEstablishments,
      @NonNull HomeSectionEventsBinding sectionEvents,
      @NonNull ResortFlexiPricesBinding sectionFlexiPrices,
      @NonNull ResortSectionLivecamsBinding sectionLiveCams,
      @NonNull HomeSectionProductsBinding sectionProducts,
      @NonNull HomeSectionWeatherBinding sectionWeather, @NonNull TextView skilifts,
      @NonNull TextView skiliftsText, @NonNull LinearLayout slopeStatsRoot,
      @NonNull TextView slopes, @NonNull TextView slopesText, @NonNull TextView snow,
      @NonNull LinearLayout snowStatsRoot, @NonNull TextView snowText,
      @NonNull TextView titleBenefits, @NonNull TextView titleBlogArticles,
      @NonNull TextView titleWeatherCondition) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.articlesRecycler = articlesRecycler;
    this.benefitsRecycler = benefitsRecycler;
    this.changeResortButton = changeResortButton;
    this.description = description;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.facebook = facebook;
    this.homeContent = homeContent;
    this.homeSectionSkiStats = homeSectionSkiStats;
    this.hotlinksRecycler = hotlinksRecycler;
    this.instagram = instagram;
    this.locationWeatherCondition = locationWeatherCondition;
    this.resortWeatherStats = resortWeatherStats;
    this.resortsFilter = resortsFilter;
    this.sectionAccommodation = sectionAccommodation;
    this.sectionEstablishments = sectionEstablishments;
    this.sectionEvents = sectionEvents;
    this.sectionFlexiPrices = sectionFlexiPrices;
    this.sectionLiveCams = sectionLiveCams;
    this.sectionProducts = sectionProducts;
    this.sectionWeather = sectionWeather;
    this.skilifts = skilifts;
    this.skiliftsText = skiliftsText;
    this.slopeStatsRoot = slopeStatsRoot;
    this.slopes = slopes;
    this.slopesText = slopesText;
    this.snow = snow;
    this.snowStatsRoot = snowStatsRoot;
    this.snowText = snowText;
    this.titleBenefits = titleBenefits;
    this.titleBlogArticles = titleBlogArticles;
    this.titleWeatherCondition = titleWeatherCondition;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent the inflater has no container from
   * which to build layout parameters for the root.
   */
  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose views are already looked up; any missing required view makes this
   * throw through bind, after inflation has happened.
   */
  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets layout parameters that fit that
    // container; attaching is left to the addView call below rather than done by the inflater.
    View root = inflater.inflate(R.layout.layout_home_content, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required views in a fixed order and returns at the end of the first complete pass.
   * The first ID found missing leaves the labeled block, skips construction and reaches the
   * exception below. If both slopes and snow were missing, only slopes would be reported, since it
   * is looked up first.
   */
  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Every successful path returns inside this block, so reaching the code after it means id
    // holds the ID whose lookup just failed.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.articlesRecycler;
      RecyclerListView articlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articlesRecycler == null) {
        break missingId;
      }

      id = R.id.benefitsRecycler;
      RecyclerListView benefitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecycler == null) {
        break missingId;
      }

      id = R.id.changeResortButton;
      TextView changeResortButton = ViewBindings.findChildViewById(rootView, id);
      if (changeResortButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.facebook;
      FrameLayout facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than searched for; a root that is not a
      // LinearLayout makes this cast throw ClassCastException instead of the missing-view
      // exception.
      LinearLayout homeContent = (LinearLayout) rootView;

      // Included sections are first found as a plain View and checked for null, and only then
      // handed to the section's own bind.
      id = R.id.home_section_ski_stats;
      View homeSectionSkiStats = ViewBindings.findChildViewById(rootView, id);
      if (homeSectionSkiStats == null) {
        break missingId;
      }
      // Because the section is bound here, before the remaining lookups, its bind runs even when a
      // later view of this layout turns out to be missing.
      HomeSectionSkiStatsBinding binding_homeSectionSkiStats = HomeSectionSkiStatsBinding.bind(homeSectionSkiStats);

      id = R.id.hotlinksRecycler;
      RecyclerListView hotlinksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotlinksRecycler == null) {
        break missingId;
      }

      id = R.id.instagram;
      FrameLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.locationWeatherCondition;
      TextView locationWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (locationWeatherCondition == null) {
        break missingId;
      }

      id = R.id.resortWeatherStats;
      ConstraintLayout resortWeatherStats = ViewBindings.findChildViewById(rootView, id);
      if (resortWeatherStats == null) {
        break missingId;
      }

      id = R.id.resortsFilter;
      LinearLayout resortsFilter = ViewBindings.findChildViewById(rootView, id);
      if (resortsFilter == null) {
        break missingId;
      }

      id = R.id.sectionAccommodation;
      View sectionAccommodation = ViewBindings.findChildViewById(rootView, id);
      if (sectionAccommodation == null) {
        break missingId;
      }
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

      id = R.id.sectionProducts;
      View sectionProducts = ViewBindings.findChildViewById(rootView, id);
      if (sectionProducts == null) {
        break missingId;
      }
      HomeSectionProductsBinding binding_sectionProducts = HomeSectionProductsBinding.bind(sectionProducts);

      id = R.id.sectionWeather;
      View sectionWeather = ViewBindings.findChildViewById(rootView, id);
      if (sectionWeather == null) {
        break missingId;
      }
      HomeSectionWeatherBinding binding_sectionWeather = HomeSectionWeatherBinding.bind(sectionWeather);

      id = R.id.skilifts;
      TextView skilifts = ViewBindings.findChildViewById(rootView, id);
      if (skilifts == null) {
        break missingId;
      }

      id = R.id.skiliftsText;
      TextView skiliftsText = ViewBindings.findChildViewById(rootView, id);
      if (skiliftsText == null) {
        break missingId;
      }

      // Each container and the text views beside it are searched from rootView, not from one
      // another, so every one of them is required on its own.
      id = R.id.slopeStatsRoot;
      LinearLayout slopeStatsRoot = ViewBindings.findChildViewById(rootView, id);
      if (slopeStatsRoot == null) {
        break missingId;
      }

      id = R.id.slopes;
      TextView slopes = ViewBindings.findChildViewById(rootView, id);
      if (slopes == null) {
        break missingId;
      }

      id = R.id.slopesText;
      TextView slopesText = ViewBindings.findChildViewById(rootView, id);
      if (slopesText == null) {
        break missingId;
      }

      id = R.id.snow;
      TextView snow = ViewBindings.findChildViewById(rootView, id);
      if (snow == null) {
        break missingId;
      }

      id = R.id.snowStatsRoot;
      LinearLayout snowStatsRoot = ViewBindings.findChildViewById(rootView, id);
      if (snowStatsRoot == null) {
        break missingId;
      }

      id = R.id.snowText;
      TextView snowText = ViewBindings.findChildViewById(rootView, id);
      if (snowText == null) {
        break missingId;
      }

      id = R.id.titleBenefits;
      TextView titleBenefits = ViewBindings.findChildViewById(rootView, id);
      if (titleBenefits == null) {
        break missingId;
      }

      id = R.id.titleBlogArticles;
      TextView titleBlogArticles = ViewBindings.findChildViewById(rootView, id);
      if (titleBlogArticles == null) {
        break missingId;
      }

      id = R.id.titleWeatherCondition;
      TextView titleWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (titleWeatherCondition == null) {
        break missingId;
      }

      // The root is cast again to fit the constructor's first parameter; the same object also goes
      // in as homeContent.
      return new LayoutHomeContentBinding((LinearLayout) rootView, arrowDown, articlesRecycler,
          benefitsRecycler, changeResortButton, description, divider1, divider2, facebook,
          homeContent, binding_homeSectionSkiStats, hotlinksRecycler, instagram,
          locationWeatherCondition, resortWeatherStats, resortsFilter, binding_sectionAccommodation,
          binding_sectionEstablishments, binding_sectionEvents, binding_sectionFlexiPrices,
          binding_sectionLiveCams, binding_sectionProducts, binding_sectionWeather, skilifts,
          skiliftsText, slopeStatsRoot, slopes, slopesText, snow, snowStatsRoot, snowText,
          titleBenefits, titleBlogArticles, titleWeatherCondition);
    }
    // getResourceName turns the failing integer ID back into its resource name for the message; it
    // throws Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's non-null return true on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
