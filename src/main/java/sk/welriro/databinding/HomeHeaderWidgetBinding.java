/*
 * Holds final references to fifteen descendant views of the home_header_widget layout, rooted at a
 * LinearLayoutCompat. They comprise three ImageViews, eight TextViews, two RelativeLayouts and two
 * LinearLayoutCompat containers. Both inflate overloads delegate to bind, which resolves each
 * child by id in one fixed sequence and calls the private constructor only once every lookup has
 * succeeded. Callers therefore get either a fully populated binding or a NullPointerException
 * naming the first missing id, never a partly bound object.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class HomeHeaderWidgetBinding implements ViewBinding {
  /**
   * The top-level container returned by getRoot; creditsOverviewRoot and welriroCardParent are
   * separate views found beneath it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrowCredit;

  @NonNull
  public final TextView creditCzk;

  @NonNull
  public final TextView creditEur;

  @NonNull
  public final RelativeLayout creditOverView;

  @NonNull
  public final TextView creditPln;

  @NonNull
  public final TextView creditUnit;

  @NonNull
  public final TextView creditValue;

  @NonNull
  public final LinearLayoutCompat creditsOverviewRoot;

  @NonNull
  public final ImageView welriroCard;

  @NonNull
  public final LinearLayoutCompat welriroCardParent;

  @NonNull
  public final RelativeLayout notifBell;

  @NonNull
  public final TextView notifBellBadge;

  @NonNull
  public final ImageView notifBellIcon;

  @NonNull
  public final TextView toUpCreditButton;

  @NonNull
  public final TextView tvCreditText;

  /**
   * Only bind calls this, passing arguments in field declaration order. Adding a view means
   * changing the parameter list, the assignments and the bind call together.
   */
  private HomeHeaderWidgetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrowCredit, @NonNull TextView creditCzk, @NonNull TextView creditEur,
      @NonNull RelativeLayout creditOverView, @NonNull TextView creditPln,
      @NonNull TextView creditUnit, @NonNull TextView creditValue,
      @NonNull LinearLayoutCompat creditsOverviewRoot, @NonNull ImageView welriroCard,
      @NonNull LinearLayoutCompat welriroCardParent, @NonNull RelativeLayout notifBell,
      @NonNull TextView notifBellBadge, @NonNull ImageView notifBellIcon,
      @NonNull TextView toUpCreditButton, @NonNull TextView tvCreditText) {
    this.rootView = rootView;
    this.arrowCredit = arrowCredit;
    this.creditCzk = creditCzk;
    this.creditEur = creditEur;
    this.creditOverView = creditOverView;
    this.creditPln = creditPln;
    this.creditUnit = creditUnit;
    this.creditValue = creditValue;
    this.creditsOverviewRoot = creditsOverviewRoot;
    this.welriroCard = welriroCard;
    this.welriroCardParent = welriroCardParent;
    this.notifBell = notifBell;
    this.notifBellBadge = notifBellBadge;
    this.notifBellIcon = notifBellIcon;
    this.toUpCreditButton = toUpCreditButton;
    this.tvCreditText = tvCreditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes root's layout params during inflation; attachment
    // happens through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_header_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups follow field declaration order, so only the earliest missing view is reported.
    // Example: with creditEur and notifBellBadge both absent, the block exits at the third check
    // with id equal to R.id.creditEur, and notifBellBadge is never searched for. A duplicated id
    // resolves to whichever descendant the search reaches first.
    missingId: {
      id = R.id.arrowCredit;
      ImageView arrowCredit = ViewBindings.findChildViewById(rootView, id);
      if (arrowCredit == null) {
        break missingId;
      }

      id = R.id.creditCzk;
      TextView creditCzk = ViewBindings.findChildViewById(rootView, id);
      if (creditCzk == null) {
        break missingId;
      }

      id = R.id.creditEur;
      TextView creditEur = ViewBindings.findChildViewById(rootView, id);
      if (creditEur == null) {
        break missingId;
      }

      id = R.id.creditOverView;
      RelativeLayout creditOverView = ViewBindings.findChildViewById(rootView, id);
      if (creditOverView == null) {
        break missingId;
      }

      id = R.id.creditPln;
      TextView creditPln = ViewBindings.findChildViewById(rootView, id);
      if (creditPln == null) {
        break missingId;
      }

      id = R.id.creditUnit;
      TextView creditUnit = ViewBindings.findChildViewById(rootView, id);
      if (creditUnit == null) {
        break missingId;
      }

      id = R.id.creditValue;
      TextView creditValue = ViewBindings.findChildViewById(rootView, id);
      if (creditValue == null) {
        break missingId;
      }

      // Looked up as a descendant like every other child; it is not the view getRoot returns.
      id = R.id.creditsOverviewRoot;
      LinearLayoutCompat creditsOverviewRoot = ViewBindings.findChildViewById(rootView, id);
      if (creditsOverviewRoot == null) {
        break missingId;
      }

      id = R.id.welriroCard;
      ImageView welriroCard = ViewBindings.findChildViewById(rootView, id);
      if (welriroCard == null) {
        break missingId;
      }

      id = R.id.welriroCardParent;
      LinearLayoutCompat welriroCardParent = ViewBindings.findChildViewById(rootView, id);
      if (welriroCardParent == null) {
        break missingId;
      }

      id = R.id.notifBell;
      RelativeLayout notifBell = ViewBindings.findChildViewById(rootView, id);
      if (notifBell == null) {
        break missingId;
      }

      id = R.id.notifBellBadge;
      TextView notifBellBadge = ViewBindings.findChildViewById(rootView, id);
      if (notifBellBadge == null) {
        break missingId;
      }

      id = R.id.notifBellIcon;
      ImageView notifBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifBellIcon == null) {
        break missingId;
      }

      id = R.id.toUpCreditButton;
      TextView toUpCreditButton = ViewBindings.findChildViewById(rootView, id);
      if (toUpCreditButton == null) {
        break missingId;
      }

      id = R.id.tvCreditText;
      TextView tvCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditText == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs last, after all fifteen lookups; a root of another type
      // fails with ClassCastException, not with the missing-view message.
      return new HomeHeaderWidgetBinding((LinearLayoutCompat) rootView, arrowCredit, creditCzk,
          creditEur, creditOverView, creditPln, creditUnit, creditValue, creditsOverviewRoot,
          welriroCard, welriroCardParent, notifBell, notifBellBadge, notifBellIcon, toUpCreditButton,
          tvCreditText);
    }
    // For the example above, getResourceName yields a package:type/name string ending in
    // id/creditEur, so the exception identifies the view without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
