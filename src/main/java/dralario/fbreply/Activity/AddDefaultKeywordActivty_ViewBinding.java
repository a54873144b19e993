/*
 * Connects AddDefaultKeywordActivty's annotated fields to views in its layout, sends btnSubmit
 * taps to onViewClicked, and undoes both in unbind. The one-argument constructor uses the window's
 * decor view as the lookup root. Every lookup in the two-argument constructor fails if the id is
 * absent or the view has the wrong type.
 */
package dralario.fbreply.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import dralario.fbreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddDefaultKeywordActivty_ViewBinding implements Unbinder {
  public AddDefaultKeywordActivty target;

  public View view7f090031;

  @UiThread
  public AddDefaultKeywordActivty_ViewBinding(AddDefaultKeywordActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDefaultKeywordActivty_ViewBinding(final AddDefaultKeywordActivty target, View source) {
    this.target = target;

    View view;
    target.edKeyWord = Utils.findRequiredViewAsType(source, R.id.edKeyWord, "field 'edKeyWord'", EditText.class);
    target.edMessages = Utils.findRequiredViewAsType(source, R.id.edMessages, "field 'edMessages'", EditText.class);
    // The button is type-checked but not stored on the activity; view7f090031 keeps it so unbind
    // can remove the listener. The debouncing listener drops taps that follow too quickly, so a
    // double tap validates once.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f090031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.chkComaSeparate = Utils.findRequiredViewAsType(source, R.id.chkComaSeparate, "field 'chkComaSeparate'", CheckBox.class);
    target.tvSeparate = Utils.findRequiredViewAsType(source, R.id.tvSeparate, "field 'tvSeparate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDefaultKeywordActivty target = this.target;
    // Clearing target first makes a second unbind throw. Nulling the fields stops the activity
    // from holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edKeyWord = null;
    target.edMessages = null;
    target.chkComaSeparate = null;
    target.tvSeparate = null;

    view7f090031.setOnClickListener(null);
    view7f090031 = null;
  }
}
