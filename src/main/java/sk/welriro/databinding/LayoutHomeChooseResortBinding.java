/*
 * Binds the home screen's resort chooser: a NestedScrollView root containing an arrow image, a
 * FrameLayout named chooseResort and a welcome TextView. inflate builds the tree and may add it to
 * a parent. bind then resolves the three children by id in the order arrowDown, chooseResort,
 * welcomeText2. The first one not found ends the lookup and causes a NullPointerException carrying
 * its resource name.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class LayoutHomeChooseResortBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final FrameLayout chooseResort;

  @NonNull
  public final TextView welcomeText2;

  private LayoutHomeChooseResortBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView arrowDown, @NonNull FrameLayout chooseResort,
      @NonNull TextView welcomeText2) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.chooseResort = chooseResort;
    this.welcomeText2 = welcomeText2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeChooseResortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeChooseResortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the scroll view itself and bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.layout_home_choose_resort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeChooseResortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If chooseResort is missing, for example, id still holds R.id.chooseResort when the break
    // lands, and welcomeText2 is never looked up.
    missingId: {
      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.chooseResort;
      FrameLayout chooseResort = ViewBindings.findChildViewById(rootView, id);
      if (chooseResort == null) {
        break missingId;
      }

      id = R.id.welcomeText2;
      TextView welcomeText2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText2 == null) {
        break missingId;
      }

      return new LayoutHomeChooseResortBinding((NestedScrollView) rootView, arrowDown, chooseResort,
          welcomeText2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
