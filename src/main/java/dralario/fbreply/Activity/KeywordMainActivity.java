/*
 * Shows one user's auto-reply settings: a switch for a single default reply to everyone, a card
 * holding that reply, and a list of the user's keyword Message rows. The user arrives as JSON in
 * the "user" extra. handleIntent parses it, and reloadUi and loadMessages then draw the screen
 * from it. Toggling the switch, or saving the dialog opened from cvReplyMsg, changes the user's
 * default-enable flag and message, writes the user with the user DAO, and redraws through
 * reloadUi. The add button passes the same user JSON to AddKeywordActivty and closes this screen.
 */
package dralario.fbreply.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import dralario.fbreply.AdFragments.GoogleBannerFragment;
import dralario.fbreply.AdFragments.StartAppBannerFragment;
import dralario.fbreply.Adapter.KeywordCustomAdapter;
import dralario.fbreply.Adapter.PagerAdapter;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.MainActivity;
import dralario.fbreply.R;
import dralario.fbreply.Utils.CommonMethod;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.b.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class KeywordMainActivity extends BaseActivity {


    @BindView(R.id.swReplyAll)
    public SwitchCompat swReplyAll;
    @BindView(R.id.tvMsgReply)
    public TextView tvMsgReply;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.cvReplyMsg)
    public CardView cvReplyMsg;
    @BindView(R.id.cvUsers)
    public CardView cvUsers;
    @BindView(R.id.tvName)
    public TextView tvName;


    /**
     * Holds the rows whose userId matches the shown user; loadMessages fills it.
     */
    public List<Message> messages;

    public User user;


    public PagerAdapter pagerAdapterOne;
    public ViewPager viewpagerOne;
    public int currentPage = 0;
    public int pageCount = 2;

    /**
     * It is static, so the last text saved from the dialog is shared by every instance and
     * outlives any one activity.
     */
    public static String replyMessage = "";


    @Override
    public int getLayoutId() {
        return R.layout.keyword_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFormValid() {
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(KeywordMainActivity.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {

        startActivity(new Intent(KeywordMainActivity.this, MainActivity.class));
        finish();
        return true;

    }


    @Override
    public void handleIntent(Bundle savedInstanceState, Intent intent) {


        // Shows the up arrow. Pressing it reaches onSupportNavigateUp, which reopens MainActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        if (MyPreferenceManager.getAdstatus() && CommonMethod.isNetworkAvailable(getApplicationContext())) {
            viewpagerOne = findViewById(R.id.viewpagerOne);
            pagerAdapterOne = new PagerAdapter(getSupportFragmentManager());
            pagerAdapterOne.addFragment(new GoogleBannerFragment(), "Google");
            pagerAdapterOne.addFragment(new StartAppBannerFragment(), "StartApp Banner");
            viewpagerOne.setAdapter(pagerAdapterOne);

            final Handler handler = new Handler();

            // Rotates the banner pages every five seconds
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Wraps the index back to 0 at pageCount, so with pageCount 2, one a banner,
                    // the pages requested run 0, 1, 0.
                    if (currentPage == pageCount) {
                        currentPage = 0;
                    }
                    viewpagerOne.setCurrentItem(currentPage, true);
                    currentPage++;
                }
            };
            // Works the same as the add-user screen: the timer thread only posts to the Handler,
            // first after 5000 ms and then every 5000 ms.
            swipeTimer = new Timer();
            swipeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(runnable);
                }
            }, 5000, 5000);

        }

        Intent intent1 = getIntent();
        Bundle bundle = intent1.getExtras();

        // The title and the heading both use the parsed name; for example, the name "Alex" gives
        // "Auto-Reply For Alex".
        if (bundle != null) {
            String userString = bundle.getString("user");

            user = new Gson().fromJson(userString, User.class);
            setTitle(user.getName());
            tvName.setText("Auto-Reply For " + user.getName());

        }


        // Both calls dereference user, so they run only after the extra has been parsed.
        reloadUi();
        loadMessages();


    }


    /**
     * Queries Message rows whose userId column equals the user's id. When there is at least one
     * row, it binds them through a KeywordCustomAdapter that also gets the message DAO. With no
     * rows the list keeps whatever adapter it had, which on first load is none.
     */
    private void loadMessages() {

        messages = getMessagDao().queryForEq("userId", user.getId());

        if (messages == null) {
            return;
        }

        if (messages.size() > 0) {
            KeywordCustomAdapter keywordCustomAdapter = new KeywordCustomAdapter(KeywordMainActivity.this, messages, getMessagDao());
            lv.setAdapter(keywordCustomAdapter);

        }
    }


    /**
     * Reads the state the switch has already toggled to on this click and stores it as the user's
     * default-enable flag. reloadUi then shows or hides the reply card to match.
     */
    @OnClick(R.id.swReplyAll)
    public void onSwReplyAllClicked() {

        if (swReplyAll.isChecked()) {
            swReplyAll.setChecked(true);
            user.setDefualtEnable(true);
            getUserDao().update(user);
        } else {
            swReplyAll.setChecked(false);
            user.setDefualtEnable(false);
            getUserDao().update(user);
        }

        reloadUi();


    }

    @OnClick(R.id.tvMsgReply)
    public void onTvMsgReplyClicked() {

    }

    /**
     * Tapping the default-reply card opens the edit dialog.
     */
    @OnClick(R.id.cvReplyMsg)
    public void onViewClicked() {
        customDialog();
    }

    /**
     * Passes the current user on as JSON, the same form handleIntent reads, and finishes so this
     * screen is not left on the back stack.
     */
    @OnClick(R.id.fabAdd)
    public void onFabAddClicked() {


        Intent intent = new Intent(KeywordMainActivity.this, AddKeywordActivty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("user", new Gson().toJson(user));
        startActivity(intent);
        finish();
    }


    /**
     * With default reply on, it shows cvReplyMsg with the saved message, or the busy_msg string
     * when none is stored, and hides cvUsers while keeping its space. With it off, it removes
     * cvReplyMsg from the layout and shows cvUsers. In both cases the switch is set to the stored
     * flag.
     */
    private void reloadUi() {

        if (user.isDefualtEnable()) {
            swReplyAll.setChecked(true);
            cvReplyMsg.setVisibility(View.VISIBLE);
            cvUsers.setVisibility(View.INVISIBLE);

            String defMsg = user.getMessage();
            if (defMsg == null) {
                defMsg = getString(R.string.busy_msg);
            }
            tvMsgReply.setText(defMsg);

        } else {
            swReplyAll.setChecked(false);
            cvReplyMsg.setVisibility(View.GONE);
            cvUsers.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Opens a dialog prefilled with the saved message when default reply is on, and with busy_msg
     * otherwise.
     */
    public void customDialog() {
        final Dialog dialog = new Dialog(KeywordMainActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        dialog.setContentView(R.layout.dialog_add_msg);
        dialog.setTitle("Add Msg");

        final EditText et = dialog.findViewById(R.id.et);
        Button b = dialog.findViewById(R.id.b);

        if (user.isDefualtEnable()) {
            et.setText(user.getMessage());
        } else {
            et.setText(getString(R.string.busy_msg));
        }

        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                replyMessage = et.getText().toString().trim();

                // A blank entry turns default reply off and leaves the dialog open. A non-blank
                // entry turns it on, saves the text as the user's message, clears the field and
                // closes the dialog. Both paths write the user and redraw.
                if (replyMessage.equals("")) {
                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();
                    swReplyAll.setChecked(false);
                    user.setDefualtEnable(false);
                    getUserDao().update(user);
                    reloadUi();
                } else {
                    swReplyAll.setChecked(true);
                    user.setDefualtEnable(true);
                    user.setMessage(replyMessage);
                    getUserDao().update(user);

                    et.getText().clear();
                    dialog.dismiss();
                    reloadUi();
                }
            }
        });
        dialog.show();
    }

}
