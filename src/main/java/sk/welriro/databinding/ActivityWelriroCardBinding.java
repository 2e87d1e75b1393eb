/*
 * Gives typed access to the views of the activity_welriro_card layout. inflate creates the tree
 * from the layout and passes its root to bind. bind looks up eleven children by ID in a fixed
 * order and reports the first one absent by its resource name. The root plays two roles: getRoot
 * returns it, and it is also stored as the content field.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import sk.welriro.R;

/**
 * Typed handles to the views of the activity_welriro_card layout. Instances come only from bind, so
 * every public field is non-null once an object exists. A layout lacking any of these views fails
 * in bind rather than yielding a partial binding.
 */
public final class ActivityWelriroCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final MaterialCardView barcodeCard;

  @NonNull
  public final TextView cardNumberText;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so content and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView entrancesInfo;

  /**
   * A ViewPager, so its pages come from an adapter the caller sets after binding; bind only finds
   * the view.
   */
  @NonNull
  public final ViewPager entrancesViewPager;

  @NonNull
  public final ImageView googleWallet;

  @NonNull
  public final ImageView welriroCardInfo;

  @NonNull
  public final TextView myEntrances;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView userName;

  /**
   * Private; bind passes content and rootView as the same object, and every other argument only
   * after its lookup returned non-null.
   */
  private ActivityWelriroCardBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView barcode,
                                    @NonNull MaterialCardView barcodeCard, @NonNull TextView cardNumberText,
                                    @NonNull LinearLayoutCompat content, @NonNull TextView description,
                                    @NonNull ImageView entrancesInfo, @NonNull ViewPager entrancesViewPager,
                                    @NonNull ImageView googleWallet, @NonNull ImageView welriroCardInfo,
                                    @NonNull TextView myEntrances, @NonNull TabLayout tabLayout,
                                    @NonNull TextView userName) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.barcodeCard = barcodeCard;
    this.cardNumberText = cardNumberText;
    this.content = content;
    this.description = description;
    this.entrancesInfo = entrancesInfo;
    this.entrancesViewPager = entrancesViewPager;
    this.googleWallet = googleWallet;
    this.welriroCardInfo = welriroCardInfo;
    this.myEntrances = myEntrances;
    this.tabLayout = tabLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelriroCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelriroCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. The next step attaches by hand, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_welriro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelriroCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is written before each lookup so that a break leaves it holding the ID that failed; the
      // code after the block names that view in the exception.
      id = R.id.barcode;
      ImageView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.barcodeCard;
      MaterialCardView barcodeCard = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCard == null) {
        break missingId;
      }

      id = R.id.cardNumberText;
      TextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      // This cast sits between lookups rather than first or last. A root of the wrong type that
      // lacks barcode, barcodeCard or cardNumberText fails with the missing-view
      // NullPointerException, but one holding those three fails here with ClassCastException.
      LinearLayoutCompat content = (LinearLayoutCompat) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.entrancesInfo;
      ImageView entrancesInfo = ViewBindings.findChildViewById(rootView, id);
      if (entrancesInfo == null) {
        break missingId;
      }

      id = R.id.entrancesViewPager;
      ViewPager entrancesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (entrancesViewPager == null) {
        break missingId;
      }

      id = R.id.googleWallet;
      ImageView googleWallet = ViewBindings.findChildViewById(rootView, id);
      if (googleWallet == null) {
        break missingId;
      }

      id = R.id.welriroCardInfo;
      ImageView welriroCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (welriroCardInfo == null) {
        break missingId;
      }

      id = R.id.myEntrances;
      TextView myEntrances = ViewBindings.findChildViewById(rootView, id);
      if (myEntrances == null) {
        break missingId;
      }

      // Field and ID names differ here: the field is tabLayout but the layout must carry the ID
      // tab_layout, so searching the layout for tabLayout finds nothing.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Passes the root twice, once cast for rootView and once as the content value taken earlier.
      return new ActivityWelriroCardBinding((LinearLayoutCompat) rootView, barcode, barcodeCard,
          cardNumberText, content, description, entrancesInfo, entrancesViewPager, googleWallet,
          welriroCardInfo, myEntrances, tabLayout, userName);
    }
    // getResourceName gives the full "package:type/entry" name. For example, a missing barcode
    // view produces "Missing required view with ID: sk.welriro:id/barcode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
