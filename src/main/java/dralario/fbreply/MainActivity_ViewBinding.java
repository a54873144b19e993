/*
 * Binds MainActivity's fields to its layout and puts debouncing click listeners on five views:
 * swReplyAll, tvMsgReply, fabAdd, cvReplyMsg and fabAddd, each calling a method on the activity.
 * Four other views, lv, lvd, cvDefault and cvUsers, are only assigned and get no listener. Each
 * view with a listener is also kept in its own field here, so unbind can detach the listener after
 * it nulls the eight activity fields. A missing id or wrong type fails the binding.
 */
package dralario.fbreply;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View view7f0900dc;

  public View view7f0900f8;

  public View view7f090061;

  public View view7f090046;

  public View view7f090062;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A click listener, not a checked-change listener, drives onSwReplyAllClicked, so it fires on
    // user taps but not when code calls setChecked.
    view = Utils.findRequiredView(source, R.id.swReplyAll, "field 'swReplyAll' and method 'onSwReplyAllClicked'");
    target.swReplyAll = Utils.castView(view, R.id.swReplyAll, "field 'swReplyAll'", SwitchCompat.class);
    view7f0900dc = view;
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
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onFabAddClicked'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAddClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // cvReplyMsg and fabAddd both reach onViewClicked, but through different overloads: the card
    // calls the no-argument form, while fabAddd passes the tapped view p0.
    view = Utils.findRequiredView(source, R.id.cvReplyMsg, "field 'cvReplyMsg' and method 'onViewClicked'");
    target.cvReplyMsg = Utils.castView(view, R.id.cvReplyMsg, "field 'cvReplyMsg'", CardView.class);
    view7f090046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // fabAddd is type-checked but never assigned to the activity; its view is reachable only
    // through view7f090062 and the argument handed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fabAddd, "field 'fabAddd' and method 'onViewClicked'");
    Utils.castView(view, R.id.fabAddd, "field 'fabAddd'", FloatingActionButton.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvd = Utils.findRequiredViewAsType(source, R.id.lvd, "field 'lvd'", ListView.class);
    target.cvDefault = Utils.findRequiredViewAsType(source, R.id.cvDefault, "field 'cvDefault'", CardView.class);
    target.cvUsers = Utils.findRequiredViewAsType(source, R.id.cvUsers, "field 'cvUsers'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind throw. The activity fields are nulled, then
    // each of the five listeners is removed and its view field cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swReplyAll = null;
    target.tvMsgReply = null;
    target.fabAdd = null;
    target.lv = null;
    target.cvReplyMsg = null;
    target.lvd = null;
    target.cvDefault = null;
    target.cvUsers = null;

    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090046.setOnClickListener(null);
    view7f090046 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
