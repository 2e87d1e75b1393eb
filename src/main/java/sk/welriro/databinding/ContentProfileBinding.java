/*
 * Holds typed references to the views of the profile content layout, whose root is a
 * CoordinatorLayout. inflate builds the tree from R.layout.content_profile and passes it to bind;
 * bind can also be called on an existing tree. bind looks up twenty-three child views by ID in
 * alphabetical order of field name. Each lookup must succeed before the private constructor stores
 * the views in final public fields. One of those views is an included layout that is wrapped in
 * its own binding class rather than stored as a plain view. A missing ID makes bind throw, naming
 * that ID.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.ProfileAction;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import sk.welriro.R;

public final class ContentProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The constructor receives it from bind's cast of the passed view
   * to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProfileAction aboutApp;

  @NonNull
  public final ProfileAction accSettings;

  @NonNull
  public final ProfileAction appSettings;

  @NonNull
  public final ProfileAction benefits;

  @NonNull
  public final TextView buttonDeleteAccount;

  @NonNull
  public final ProfileAction coupons;

  @NonNull
  public final ProfileAction credit;

  /**
   * Not a view but the binding of the included layout found under delete_account_progress, so
   * callers reach that layout's views through this object.
   */
  @NonNull
  public final LayoutDeleteAccountProgressBinding deleteAccountProgress;

  /**
   * Kept as a plain View because bind looks it up without a more specific type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProfileAction family;

  @NonNull
  public final ProfileAction faq;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ProfileAction logout;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final ProfileAction orders;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ConstraintLayout profile;

  @NonNull
  public final ScrollView profileContent;

  @NonNull
  public final ProfileAction skiStats;

  @NonNull
  public final MaterialTextView surname;

  @NonNull
  public final TextView tag625;

  @NonNull
  public final LinearLayoutCompat userName;

  @NonNull
  public final RelativeLayout userProfile;

  /**
   * Private, so instances come only from bind; its twenty-four parameters are the root plus one
   * value for each of the twenty-three lookups.
   */
  private ContentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProfileAction aboutApp, @NonNull ProfileAction accSettings,
      @NonNull ProfileAction appSettings, @NonNull ProfileAction benefits,
      @NonNull TextView buttonDeleteAccount, @NonNull ProfileAction coupons,
      @NonNull ProfileAction credit,
      @NonNull LayoutDeleteAccountProgressBinding deleteAccountProgress, @NonNull View divider,
      @NonNull ProfileAction family, @NonNull ProfileAction faq, @NonNull ProgressBar loading,
      @NonNull ProfileAction logout, @NonNull MaterialTextView name, @NonNull ProfileAction orders,
      @NonNull ShapeableImageView photo, @NonNull ConstraintLayout profile,
      @NonNull ScrollView profileContent, @NonNull ProfileAction skiStats,
      @NonNull MaterialTextView surname, @NonNull TextView tag625,
      @NonNull LinearLayoutCompat userName, @NonNull RelativeLayout userProfile) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.accSettings = accSettings;
    this.appSettings = appSettings;
    this.benefits = benefits;
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.coupons = coupons;
    this.credit = credit;
    this.deleteAccountProgress = deleteAccountProgress;
    this.divider = divider;
    this.family = family;
    this.faq = faq;
    this.loading = loading;
    this.logout = logout;
    this.name = name;
    this.orders = orders;
    this.photo = photo;
    this.profile = profile;
    this.profileContent = profileContent;
    this.skiStats = skiStats;
    this.surname = surname;
    this.tag625 = tag625;
    this.userName = userName;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container-derived layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the parent here only supplies layout
    // params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its ID.
    int id;
    // Lookups run in a fixed order, and each one overwrites id before searching, which lets the
    // code after the block know which one failed.
    missingId: {
      id = R.id.aboutApp;
      ProfileAction aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.accSettings;
      ProfileAction accSettings = ViewBindings.findChildViewById(rootView, id);
      if (accSettings == null) {
        break missingId;
      }

      id = R.id.appSettings;
      ProfileAction appSettings = ViewBindings.findChildViewById(rootView, id);
      if (appSettings == null) {
        break missingId;
      }

      id = R.id.benefits;
      ProfileAction benefits = ViewBindings.findChildViewById(rootView, id);
      if (benefits == null) {
        break missingId;
      }

      id = R.id.buttonDeleteAccount;
      TextView buttonDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAccount == null) {
        break missingId;
      }

      id = R.id.coupons;
      ProfileAction coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.credit;
      ProfileAction credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // The XML ID uses underscores while the field is camelCase, so renaming either side must
      // keep this constant and the field in step.
      id = R.id.delete_account_progress;
      View deleteAccountProgress = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountProgress == null) {
        break missingId;
      }
      // The found view is wrapped before the remaining lookups run. A later missing view therefore
      // still throws, even though this nested binding was already built.
      LayoutDeleteAccountProgressBinding binding_deleteAccountProgress = LayoutDeleteAccountProgressBinding.bind(deleteAccountProgress);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.family;
      ProfileAction family = ViewBindings.findChildViewById(rootView, id);
      if (family == null) {
        break missingId;
      }

      id = R.id.faq;
      ProfileAction faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logout;
      ProfileAction logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orders;
      ProfileAction orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.profile;
      ConstraintLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Another underscore ID mapped to a camelCase field, like delete_account_progress above.
      id = R.id.profile_content;
      ScrollView profileContent = ViewBindings.findChildViewById(rootView, id);
      if (profileContent == null) {
        break missingId;
      }

      id = R.id.skiStats;
      ProfileAction skiStats = ViewBindings.findChildViewById(rootView, id);
      if (skiStats == null) {
        break missingId;
      }

      id = R.id.surname;
      MaterialTextView surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      id = R.id.tag625;
      TextView tag625 = ViewBindings.findChildViewById(rootView, id);
      if (tag625 == null) {
        break missingId;
      }

      id = R.id.userName;
      LinearLayoutCompat userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfile;
      RelativeLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. Argument order must match the
      // constructor, where the nested binding, not the raw view, goes in the deleteAccountProgress
      // position.
      return new ContentProfileBinding((CoordinatorLayout) rootView, aboutApp, accSettings,
          appSettings, benefits, buttonDeleteAccount, coupons, credit, binding_deleteAccountProgress,
          divider, family, faq, loading, logout, name, orders, photo, profile, profileContent,
          skiStats, surname, tag625, userName, userProfile);
    }
    // Reached only through a break. For example, if userProfile alone is missing, the twenty-two
    // earlier lookups succeed, id is still R.id.userProfile, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
