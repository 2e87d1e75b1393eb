/*
 * Binds the activity_benefit_detail layout to typed fields: a back button, several text views, a
 * ScrollView and two included sub-layouts wrapped in their own binding classes. inflate builds the
 * views from the layout resource and always finishes through bind. bind looks up the nine views by
 * id in a fixed order. The first id it cannot find ends bind with a NullPointerException naming
 * it, so a binding object is only returned when every view is present. getRoot returns the
 * CoordinatorLayout root.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ActivityBenefitDetailBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and exposed through getRoot, and bind casts it to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView benefitActionPurchase;

  @NonNull
  public final TextView benefitCode;

  @NonNull
  public final TextView benefitSale;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView eventDescription;

  /**
   * Nested binding for the included title layout. Its children are reached through
   * LayoutEventNameBinding instead of separate fields here.
   */
  @NonNull
  public final LayoutEventNameBinding eventTitleSection;

  /**
   * Nested binding for the included thumbnail pager, the same LayoutThumbnailPagerBinding type
   * used by the accommodation detail binding.
   */
  @NonNull
  public final LayoutThumbnailPagerBinding thumbnailPager;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after all nine
   * lookups succeed.
   */
  private ActivityBenefitDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView badgeText,
      @NonNull TextView benefitActionPurchase, @NonNull TextView benefitCode,
      @NonNull TextView benefitSale, @NonNull ScrollView content,
      @NonNull TextView eventDescription, @NonNull LayoutEventNameBinding eventTitleSection,
      @NonNull LayoutThumbnailPagerBinding thumbnailPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.badgeText = badgeText;
    this.benefitActionPurchase = benefitActionPurchase;
    this.benefitCode = benefitCode;
    this.benefitSale = benefitSale;
    this.content = content;
    this.eventDescription = eventDescription;
    this.eventTitleSection = eventTitleSection;
    this.thumbnailPager = thumbnailPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBenefitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBenefitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and false stops the inflater from attaching.
    // Attachment happens below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_benefit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBenefitDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with several views missing the error names whichever
      // comes first here.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.benefitActionPurchase;
      TextView benefitActionPurchase = ViewBindings.findChildViewById(rootView, id);
      if (benefitActionPurchase == null) {
        break missingId;
      }

      id = R.id.benefitCode;
      TextView benefitCode = ViewBindings.findChildViewById(rootView, id);
      if (benefitCode == null) {
        break missingId;
      }

      id = R.id.benefitSale;
      TextView benefitSale = ViewBindings.findChildViewById(rootView, id);
      if (benefitSale == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventTitleSection;
      // The included title layout is found first as a plain View by its root id, then bound below.
      View eventTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleSection == null) {
        break missingId;
      }
      // Binding the included layout also checks its own required children, so a fault inside it
      // fails this bind.
      LayoutEventNameBinding binding_eventTitleSection = LayoutEventNameBinding.bind(eventTitleSection);

      id = R.id.thumbnailPager;
      View thumbnailPager = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailPager == null) {
        break missingId;
      }
      // Same pattern for the thumbnail pager: its root view is found, then wrapped in its binding
      // class.
      LayoutThumbnailPagerBinding binding_thumbnailPager = LayoutThumbnailPagerBinding.bind(thumbnailPager);

      // Arguments must follow the constructor's parameter order. The cast fails if the layout's
      // root element is not a CoordinatorLayout.
      return new ActivityBenefitDetailBinding((CoordinatorLayout) rootView, backButton, badgeText,
          benefitActionPurchase, benefitCode, benefitSale, content, eventDescription,
          binding_eventTitleSection, binding_thumbnailPager);
    }
    // Reached only through a break, so id holds the id of the missing view. For example, a missing
    // benefitCode gives a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
