/*
 * Runs the main screen of the auto-reply app, showing either a list of users or the reply-all
 * message card, depending on a switch whose state is stored in MyPreferenceManager. On each resume
 * it checks that NotificationReplyService holds notification-listener access. It then reloads the
 * default keyword list (messages with userId 0) and the user list from the DAOs, and reapplies the
 * switch state to the cards through reloadUi. The handleIntent override adds an optional rotating
 * banner pager, seeds a default reply message and hides the add button while the user list scrolls
 * down. The switch, the message dialog and the menu all end in reloadUi or a list reload, so the
 * cards always follow the stored preference.
 */
package dralario.fbreply;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import dralario.fbreply.Activity.AddDefaultKeywordActivty;
import dralario.fbreply.Activity.AddUserActivty;
import dralario.fbreply.Activity.Reply;
import dralario.fbreply.Activity.SettingActivity;
import dralario.fbreply.AdFragments.GoogleBannerFragment;
import dralario.fbreply.AdFragments.StartAppBannerFragment;
import dralario.fbreply.Adapter.KeywordCustomAdapter;
import dralario.fbreply.Adapter.PagerAdapter;
import dralario.fbreply.Adapter.UserCustomAdapter;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.Utils.CommonMethod;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.b.BaseActivity;
import dralario.fbreply.b.NotificationReplyService;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fabAdd)
    public FloatingActionButton fabAdd;
    @BindView(R.id.tvMsgReply)
    public TextView tvMsgReply;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.swReplyAll)
    public SwitchCompat swReplyAll;
    @BindView(R.id.cvReplyMsg)
    public CardView cvReplyMsg;
    @BindView(R.id.lvd)
    public ListView lvd;
    @BindView(R.id.cvDefault)
    public CardView cvDefault;
    @BindView(R.id.cvUsers)
    public CardView cvUsers;

    /**
     * Holds the last list loaded by loadUsers, activeData or inactiveData; each of them overwrites
     * it.
     */
    public List<User> users;
    /**
     * Set from the trimmed text of the dialog built in CustomDialog.
     */
    public String replyMessage;
    public ViewPager viewpagerOne;
    public PagerAdapter pagerAdapterOne;
    /**
     * currentPage is the next banner page the timer will show; pageCount is the number of
     * fragments added to pagerAdapterOne.
     */
    public int currentPage = 0;
    public int pageCount = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The permission dialog does not block, so the lists load and the cards update even while
     * access is missing. reloadUi runs last, so card visibility matches the stored switch state.
     */
    @Override
    public void onResume() {
        super.onResume();
        notificationPermission();
        loadMessages();
        loadUsers();
        reloadUi();
    }

    @Override
    public void handleIntent(Bundle extras, Intent intent) {
         // The banner pager is built only when ads are enabled and a network is available;
         // otherwise viewpagerOne stays null and no timer is scheduled.
         if(MyPreferenceManager.getAdstatus() && CommonMethod.isNetworkAvailable(getApplicationContext()))
         {
             viewpagerOne = findViewById(R.id.viewpagerOne);
             pagerAdapterOne = new PagerAdapter(getSupportFragmentManager());
             pagerAdapterOne.addFragment(new GoogleBannerFragment(), "Google");
             pagerAdapterOne.addFragment(new StartAppBannerFragment(), "StartApp Banner");
             viewpagerOne.setAdapter(pagerAdapterOne);

             // Rotate the banner pages every five seconds
             final Handler handler = new Handler();
             final Runnable runnable = new Runnable() {
                 @Override
                 public void run() {
                     // Pages are indexed 0 to pageCount - 1. With pageCount 2, one a banner, the
                     // items shown are 0 and 1, and then currentPage reaches 2 and is reset to 0 on
                     // the next tick.
                     if (currentPage == pageCount) {
                         currentPage = 0;
                     }
                     // Post-increment shows the current index and then advances it, with a smooth
                     // scroll.
                     viewpagerOne.setCurrentItem(currentPage++, true);
                 }
             };
             // TimerTask runs on the Timer's own thread, so it only posts the page change to the
             // Handler. The Handler was created on the calling thread and runs the Runnable there.
             // The first tick comes after 5000 ms, then one every 5000 ms.
             swipeTimer = new Timer();
             swipeTimer.schedule(new TimerTask() {
                 @Override
                 public void run() {
                     handler.post(runnable);
                 }
             }, 5000, 5000);
         }


        // An empty stored message is replaced by a built-in default. Only a non-empty stored
        // message is copied into tvMsgReply in this pass.
        if (MyPreferenceManager.getMsg().equals("")) {
            MyPreferenceManager.setMsg("Oh gosh, I am crazy busy");
        } else {
            tvMsgReply.setText(MyPreferenceManager.getMsg());
        }

        // The add button shows while the user list scrolls toward its top and hides while it
        // scrolls down.
        lv.setOnScrollListener(new OnScrollObserver() {
            @Override
            public void onScrollUp() {
                fabAdd.setVisibility(View.VISIBLE);

            }
            @Override
            public void onScrollDown() {
                fabAdd.setVisibility(View.INVISIBLE);

            }
        });

        loadUsers();

        loadMessages();

        reloadUi();
    }

    /**
     * Shows only users whose status column is true. An empty adapter is set first, so a null or
     * empty result clears the old rows instead of leaving them on screen.
     */
    private void activeData() {
        lv.setAdapter(new UserCustomAdapter(this, new ArrayList<User>(), getUserDao()));
        users = getUserDao().queryForEq("status", true);
        if (users == null) return;
        if (users.size() > 0) {
            UserCustomAdapter cs = new UserCustomAdapter(this, users, getUserDao());
            lv.setAdapter(cs);
        }
    }

    /**
     * Same as activeData, but for users whose status column is false.
     */
    private void inactiveData() {
        lv.setAdapter(new UserCustomAdapter(this, new ArrayList<User>(), getUserDao()));
        users = getUserDao().queryForEq("status", false);
        if (users == null) return;
        if (users.size() > 0) {
            UserCustomAdapter cs = new UserCustomAdapter(this, users, getUserDao());
            lv.setAdapter(cs);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the add-user screen; finish() takes this screen off the back stack.
     */
    @OnClick(R.id.fabAdd)
    public void onFabAddClicked() {
        startActivity(new Intent(MainActivity.this, AddUserActivty.class));
        finish();
    }

    /**
     * Builds a placeholder User with id 0, the userId that loadMessages reads for the default
     * keyword list. It passes this User as JSON under the "user" extra to
     * AddDefaultKeywordActivty, then finishes this screen.
     */
    @OnClick(R.id.fabAddd)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fabAddd) {
            Intent intent = new Intent(MainActivity.this, AddDefaultKeywordActivty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            User user = new User();
            user.setId(0);
            user.setName(getString(R.string.app_name));
            user.setDefualtEnable(true);
            user.setMessage(getString(R.string.busy_msg));
            intent.putExtra("user", new Gson().toJson(user));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFormValid() {

    }

    /**
     * Active and inactive filter the user list, and allgroup reloads every user and reapplies the
     * cards. Setting and ReplyIntro open screens, and m2 opens a plain-text share chooser. Every
     * branch falls through to super.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.active) {
            activeData();
        } else if (item.getItemId() == R.id.inactive) {
            inactiveData();
        } else if (item.getItemId() == R.id.allgroup) {
            loadUsers();
            reloadUi();
        } else if (item.getItemId() == R.id.setting) {
            Intent intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.ReplyIntro) {
            Intent intent = new Intent(this, Reply.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.m2) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String shareBody = "";
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Auto-Reply for facebook");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.app_name)));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the builder unshown, so callers can add buttons and options before calling show().
     */
    public AlertDialog.Builder showAlertBox(String title, String msg) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(msg);
    }

    /**
     * Loads keywords with userId 0 into lvd. A null or empty result sets no adapter, so lvd keeps
     * whatever it showed before.
     */
    private void loadMessages() {
        List<Message> messageList = getMessagDao().queryForEq("userId", 0);
        if (messageList == null) return;
        if (messageList.size() > 0) {
            KeywordCustomAdapter cs = new KeywordCustomAdapter(MainActivity.this, messageList, getMessagDao());
            lvd.setAdapter(cs);
        }
    }

    /**
     * Loads every user. A null or empty result leaves lv's previous adapter in place.
     */
    private void loadUsers() {
        users = getUserDao().queryForAll();
        if (users == null)
            return;
        if (users.size() > 0) {
            UserCustomAdapter cs = new UserCustomAdapter(MainActivity.this, users, getUserDao());
            lv.setAdapter(cs);
        }
    }

    /**
     * The secure setting holds flattened component names of the enabled listeners, separated by
     * colons. A substring search for this app's service entry decides whether access is granted.
     */
    private void notificationPermission() {
        ComponentName cn = new ComponentName(this, NotificationReplyService.class);
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        final boolean enabled = flat != null && flat.contains(cn.flattenToString());

        if (enabled) {
            return;
        }

        // The dialog ignores touches outside it. Ok opens the system listener settings, and
        // onResume repeats this check on return. Cancel closes this activity.
        showAlertBox("Read Notification Permission Required", "App wont work without this permission").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                } else {
                    startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                MainActivity.this.finish();
                dialog.dismiss();
            }
        }).show().setCanceledOnTouchOutside(false);
    }

    /**
     * When reply-all is on, the users card is hidden and the message and default keyword cards are
     * shown; when it is off, the reverse. An empty stored message is replaced by the default, as
     * in handleIntent.
     */
    private void reloadUi() {
        if (MyPreferenceManager.getSwitchstatus()) {
            swReplyAll.setChecked(true);
        } else swReplyAll.setChecked(false);

        if (MyPreferenceManager.getSwitchstatus()) {
            cvUsers.setVisibility(View.GONE);
            if (MyPreferenceManager.getMsg().equals("")) {
                MyPreferenceManager.setMsg("Oh gosh, I am crazy busy");
            } else {
                tvMsgReply.setText(MyPreferenceManager.getMsg());
            }

            cvReplyMsg.setVisibility(View.VISIBLE);
            cvDefault.setVisibility(View.VISIBLE);
        } else {
            cvDefault.setVisibility(View.GONE);
            cvReplyMsg.setVisibility(View.GONE);
            cvUsers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * By the time this click runs, the switch has already toggled, so isChecked holds the new
     * state. That state is stored and the cards are redrawn.
     */
    @OnClick(R.id.swReplyAll)
    public void onSwReplyAllClicked() {
        if (swReplyAll.isChecked()) {
            swReplyAll.setChecked(true);
            MyPreferenceManager.setSwitchstatus(true);
        } else {
            swReplyAll.setChecked(false);
            MyPreferenceManager.setSwitchstatus(false);
        }

        reloadUi();
    }

    /**
     * The dialog opens filled with the stored message, and its button validates the trimmed text.
     * For example, "  hi  " becomes "hi", is saved, turns reply-all on and closes the dialog.
     * Input of blanks alone shows a toast, turns reply-all off and leaves the dialog open.
     */
    public void CustomDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_add_msg);
        dialog.setTitle("Add Msg");

        final EditText editText = dialog.findViewById(R.id.et);
        Button button = dialog.findViewById(R.id.b);
        editText.setText(MyPreferenceManager.getMsg());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyMessage = editText.getText().toString().trim();
                if (replyMessage.equals("")) {

                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();

                    MyPreferenceManager.setSwitchstatus(false);
                    swReplyAll.setChecked(false);
                    reloadUi();

                } else {

                    MyPreferenceManager.setSwitchstatus(true);
                    swReplyAll.setChecked(true);

                    MyPreferenceManager.setMsg(replyMessage);
                    editText.getText().clear();
                    dialog.dismiss();
                    tvMsgReply.setText(MyPreferenceManager.getMsg());
                    reloadUi();
                }

            }
        });
        dialog.show();
    }

    @OnClick(R.id.tvMsgReply)
    public void onTvMsgReplyClicked() {

    }

    /**
     * Tapping the reply message card opens the dialog to edit the message.
     */
    @OnClick(R.id.cvReplyMsg)
    public void onViewClicked() {
        CustomDialog();
    }

    // Reports the scroll direction of a list from changes of its first visible item
    public abstract class OnScrollObserver implements AbsListView.OnScrollListener {
        /**
         * firstVisibleItem keeps the index seen in the previous onScroll. fabVisible keeps the
         * last direction reported, so each direction fires once until the scroll reverses.
         */
        public int firstVisibleItem = 0;
        public boolean fabVisible = true;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // ignore
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            // Example: the index moves 0 to 3 while fabVisible is true, so onScrollDown fires
            // once. A move from 3 to 5 fires nothing, and a move from 5 to 2 fires onScrollUp. An
            // unchanged index never fires.
            if (firstVisibleItem < this.firstVisibleItem && !fabVisible) {
                onScrollUp();
                fabVisible = true;
            } else if (firstVisibleItem > this.firstVisibleItem && fabVisible) {
                onScrollDown();
                fabVisible = false;
            }

            this.firstVisibleItem = firstVisibleItem;
        }

        public abstract void onScrollUp();
        public abstract void onScrollDown();
    }
}
