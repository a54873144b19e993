/*
 * Binds KeywordMainActivity's views under a root view and sends clicks on the switch, the message
 * text, the add button and the reply card to their handlers; unbind undoes all of it. The
 * one-argument constructor takes the window's decor view as the root. Each clickable view is kept
 * in a view7f field so unbind can clear its listener. lv, cvUsers and tvName are looked up but get
 * no listener.
 */
package dralario.fbreply.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import dralario.fbreply.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class KeywordMainActivity_ViewBinding implements Unbinder {
  public KeywordMainActivity target;

  public View view7f0900dc;

  public View view7f0900f8;

  public View view7f090061;

  public View view7f090046;

  @UiThread
  public KeywordMainActivity_ViewBinding(KeywordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeywordMainActivity_ViewBinding(final KeywordMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and its message names the field and
    // method. A layout missing any of these views therefore fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.swReplyAll, "field 'swReplyAll' and method 'onSwReplyAllClicked'");
    target.swReplyAll = Utils.castView(view, R.id.swReplyAll, "field 'swReplyAll'", SwitchCompat.class);
    view7f0900dc = view;
    // The handler takes no View, so the click is forwarded without its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwReplyAllClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMsgReply, "field 'tvMsgReply' and method 'onTvMsgReplyClicked'");
    target.tvMsgReply = Utils.castView(view, R.id.tvMsgReply, "field 'tvMsgReply'", TextView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMsgReplyClicked();
      }
    });
    // fabAdd is only checked to be a FloatingActionButton. The activity has no field for it, so
    // only its listener is kept.
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onFabAddClicked'");
    Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.cvReplyMsg, "field 'cvReplyMsg' and method 'onViewClicked'");
    target.cvReplyMsg = Utils.castView(view, R.id.cvReplyMsg, "field 'cvReplyMsg'", CardView.class);
    view7f090046 = view;
    // A click on cvReplyMsg goes to onViewClicked, which opens the default-reply dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cvUsers = Utils.findRequiredViewAsType(source, R.id.cvUsers, "field 'cvUsers'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordMainActivity target = this.target;
    // Stops a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, then detaches each listener. Each listener captures
    // target, so detaching them stops the views from holding the activity.
    target.swReplyAll = null;
    target.tvMsgReply = null;
    target.lv = null;
    target.cvReplyMsg = null;
    target.cvUsers = null;
    target.tvName = null;

    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
  }
}
