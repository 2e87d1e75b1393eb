/*
 * Binds the activity_app_settings layout to typed fields: a back button, five text views and two
 * SwitchCompat toggles. inflate builds the views from the layout resource and passes the root to
 * bind. bind finds each of the eight views by id in order and throws a NullPointerException naming
 * the first id it cannot find. The root here is a ScrollView rather than a coordinator or
 * constraint layout, and getRoot returns it for the caller to display.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  /**
   * Root of the layout. It is private so callers reach it only through getRoot, and bind casts it
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final TextView changeLocationSettings;

  @NonNull
  public final TextView changeNotificationSettings;

  @NonNull
  public final TextView changeUserCentricsSettings;

  @NonNull
  public final TextView favoriteResort;

  @NonNull
  public final TextView languageLayout;

  /**
   * bind only finds the two switches. This class sets no checked state or listener on them.
   */
  @NonNull
  public final SwitchCompat switchLocation;

  @NonNull
  public final SwitchCompat switchNotification;

  /**
   * Private, so instances come only from bind once all eight views have been found.
   */
  private ActivityAppSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageButton back, @NonNull TextView changeLocationSettings,
      @NonNull TextView changeNotificationSettings, @NonNull TextView changeUserCentricsSettings,
      @NonNull TextView favoriteResort, @NonNull TextView languageLayout,
      @NonNull SwitchCompat switchLocation, @NonNull SwitchCompat switchNotification) {
    this.rootView = rootView;
    this.back = back;
    this.changeLocationSettings = changeLocationSettings;
    this.changeNotificationSettings = changeNotificationSettings;
    this.changeUserCentricsSettings = changeUserCentricsSettings;
    this.favoriteResort = favoriteResort;
    this.languageLayout = languageLayout;
    this.switchLocation = switchLocation;
    this.switchNotification = switchNotification;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and stays unattached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so that the layout params
    // come from parent. The addView below attaches only on request and then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so after a break id names exactly the view that
      // was not found.
      id = R.id.back;
      AppCompatImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.changeLocationSettings;
      TextView changeLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (changeLocationSettings == null) {
        break missingId;
      }

      id = R.id.changeNotificationSettings;
      TextView changeNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (changeNotificationSettings == null) {
        break missingId;
      }

      // The three change-settings text views are distinct ids. Mixing them up in the layout would
      // still bind without error as long as each id exists with a TextView.
      id = R.id.changeUserCentricsSettings;
      TextView changeUserCentricsSettings = ViewBindings.findChildViewById(rootView, id);
      if (changeUserCentricsSettings == null) {
        break missingId;
      }

      id = R.id.favoriteResort;
      TextView favoriteResort = ViewBindings.findChildViewById(rootView, id);
      if (favoriteResort == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      TextView languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.switchLocation;
      SwitchCompat switchLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchLocation == null) {
        break missingId;
      }

      id = R.id.switchNotification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. A different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityAppSettingsBinding((ScrollView) rootView, back, changeLocationSettings,
          changeNotificationSettings, changeUserCentricsSettings, favoriteResort, languageLayout,
          switchLocation, switchNotification);
    }
    // Reached only by a break. For example, if switchLocation is absent, id is R.id.switchLocation
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
