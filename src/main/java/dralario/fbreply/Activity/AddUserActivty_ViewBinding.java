/*
 * Connects AddUserActivty's fields and click handler to views found under a root view, and undoes
 * that in unbind. The one-argument constructor uses the activity window's decor view as that root.
 * Clicks on both ivAdd and btnSubmit go to onViewClicked. Each of those views is kept in a view7f
 * field so unbind can detach its listener.
 */
package dralario.fbreply.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import dralario.fbreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddUserActivty_ViewBinding implements Unbinder {
  public AddUserActivty target;

  public View view7f09007b;

  public View view7f090031;

  @UiThread
  public AddUserActivty_ViewBinding(AddUserActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserActivty_ViewBinding(final AddUserActivty target, View source) {
    this.target = target;

    View view;
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    // ivAdd is only checked to be a Button. The activity has no field for it, so only its listener
    // is kept.
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
    Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", Button.class);
    view7f09007b = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f090031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUserActivty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edName = null;
    target.btnSubmit = null;

    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f090031.setOnClickListener(null);
    view7f090031 = null;
  }
}
