/*
 * Connects SettingActivity's swAds field and click handler to the switch in its layout. unbind
 * undoes both and may run only once.
 */
package dralario.fbreply.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import dralario.fbreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for SettingActivity: the ads switch and its click.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  public View viewSwAds;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the search for the switch covers the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.swAds, "field 'swAds' and method 'onSwAdsClicked'");
    target.swAds = Utils.castView(view, R.id.swAds, "field 'swAds'", SwitchCompat.class);
    // Kept so that unbind can detach the listener after the target has been released.
    viewSwAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwAdsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target also serves as the bound flag: it is null after the first unbind, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swAds = null;

    viewSwAds.setOnClickListener(null);
    viewSwAds = null;
  }
}
