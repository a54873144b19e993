/*
 * Lets the user create a keyword and reply that belong to no particular user. The two required
 * text fields and the checkbox become a Message saved through the message DAO with userId 0, then
 * MainActivity is started and this screen finishes. When the ad preference is on and the network
 * is available, a two-page banner pager is attached and flipped by a Timer whose task posts back
 * through a Handler. The checkbox listener and the keyword text watcher share one preview,
 * tvSeparate, which shows the keyword split at commas, one piece per line, only while the box is
 * checked.
 */
package dralario.fbreply.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import dralario.fbreply.AdFragments.GoogleBannerFragment;
import dralario.fbreply.AdFragments.StartAppBannerFragment;
import dralario.fbreply.Adapter.PagerAdapter;
import dralario.fbreply.b.BaseActivity;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.MainActivity;
import dralario.fbreply.R;
import dralario.fbreply.Utils.CommonMethod;
import dralario.fbreply.Utils.MyPreferenceManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.Timer;
import java.util.TimerTask;

public class AddDefaultKeywordActivty extends BaseActivity {

    /**
     * With trim = true, checkValidation rejects text that is empty or only whitespace; onFormValid
     * trims again when it reads the value.
     */
    @BindView(R.id.edKeyWord)
    @NotEmpty(trim = true)
    public EditText edKeyWord;

    @BindView(R.id.edMessages)
    @NotEmpty(trim = true)
    public EditText edMessages;

    @BindView(R.id.chkComaSeparate)
    public CheckBox chkComaSeparate;

    @BindView(R.id.tvSeparate)
    public TextView tvSeparate;
    public User user;

    public ViewPager viewpagerOne;
    public PagerAdapter pagerAdapterOne;

    /**
     * Index of the next page the rotation will show; it is read and advanced only inside the
     * posted Runnable.
     */
    public int currentPage = 0;
    /**
     * Must equal the number of fragments added to pagerAdapterOne below (two), because the
     * rotation wraps at this value.
     */
    public int pageCount=2;

    @Override
    public int getLayoutId() {
        return R.layout.add_default_keyword_activity;
    }

    @Override
    public void handleIntent(Bundle savedInstanceState, Intent intent) {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Both checks must pass for the pager and timer to exist; otherwise viewpagerOne stays
        // null and nothing rotates.
        if (MyPreferenceManager.getAdstatus())
        {
            if (CommonMethod.isNetworkAvailable(getApplicationContext()))
            {
                viewpagerOne = findViewById(R.id.viewpagerOne);

                pagerAdapterOne = new PagerAdapter(getSupportFragmentManager());
                pagerAdapterOne.addFragment(new GoogleBannerFragment(), "Google");
                pagerAdapterOne.addFragment(new StartAppBannerFragment(), "StartApp Banner");

                viewpagerOne.setAdapter(pagerAdapterOne);



                // Rotate the banner pager every five seconds
                final Handler handler = new Handler();
                // Trace: the first tick, 5 s in, shows page 0, which is already current, and sets
                // currentPage to 1. The tick at 10 s shows page 1. At 15 s currentPage is 2, so it
                // wraps to 0 and page 0 shows again.
                final Runnable update = new Runnable() {
                    public void run() {
                        // currentPage cycles 0, 1, 0, … with pageCount 2, one a banner. It wraps
                        // before use, so the value passed to setCurrentItem is at most
                        // pageCount - 1.
                        if (currentPage == pageCount) {
                            currentPage = 0;
                        }
                        viewpagerOne.setCurrentItem(currentPage, true);
                        currentPage++;
                    }
                };

                swipeTimer = new Timer();
                // TimerTask.run executes on the Timer's own background thread, so it only posts
                // update to the Handler created on the thread running handleIntent; setCurrentItem
                // then runs on that looper, as views require. The first delay and the period are
                // both 5000 ms.
                swipeTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(update);
                    }
                }, 5000, 5000);
            }

        }





        // Gson turns the "user" extra back into a User; the title is set to the app name whenever
        // extras exist.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            Gson gson = new Gson();

            String strObj = bundle.getString("user");
            user = gson.fromJson(strObj, User.class);
            setTitle(R.string.app_name);

        }

        // Checking the box rebuilds the preview from the current keyword text and shows it;
        // unchecking only hides it, so the text is recomputed on the next check rather than kept
        // in sync while hidden.
        chkComaSeparate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                {

                    String keyword=edKeyWord.getText().toString().trim();

                    if ((keyword != null) || (!keyword.isEmpty())) {

                        if (keyword.contains(",")) {
                            // Example: " a, b ,c " trims to "a, b ,c", splits into "a", " b ",
                            // "c", and each piece is trimmed, giving "a\nb\nc". String.split drops
                            // trailing empty pieces, so "a,b," gives two lines, while ",a" keeps a
                            // leading empty line.
                            String arr[] = keyword.split(",");
                            String append="";
                            for (int i = 0; i < arr.length; i++)
                            {
                                String item = arr[i].trim();
                                if (i == 0)
                                {
                                    append = item;
                                }
                                else {
                                    append = append + "\n" + item;
                                }
                            }
                            tvSeparate.setText(append);
                        } else {
                            tvSeparate.setText(keyword);
                        }

                    }


                    tvSeparate.setVisibility(View.VISIBLE);
                }
                else {
                    tvSeparate.setVisibility(View.GONE);
                }
            }
        });

        // Updates the preview on each edit, but only while the box is checked. The split logic
        // duplicates the checkbox listener's, so a change to one must be copied to the other.
        edKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (chkComaSeparate.isChecked())
                {

                    String keyword=editable.toString().trim();

                    if ((keyword != null) || (!keyword.isEmpty())) {

                        if (keyword.contains(",")) {
                            String arr[] = keyword.split(",");
                            String append="";
                            for (int i = 0; i < arr.length; i++)
                            {
                                String item = arr[i].trim();
                                if (i == 0)
                                {
                                    append = item;
                                }
                                else {
                                    append = append + "\n" + item;
                                }
                            }
                            tvSeparate.setText(append);
                        } else {
                            tvSeparate.setText(keyword);
                        }

                    }

                }
            }
        });

    }

    /**
     * The keyword is saved with its commas as typed, plus the isSeparated flag; the newline
     * preview is never stored. userId 0 is written rather than an id taken from user.
     */
    @Override
    public void onFormValid() {
        String keyword=edKeyWord.getText().toString().trim();
        String message=edMessages.getText().toString().trim();
        boolean isSeparated=chkComaSeparate.isChecked();

        Message object = new Message();
        object.setUserId(0);
        object.setKeyword(keyword);
        object.setMessage(message);
        object.setSeparated(isSeparated);

        getMessagDao().create(object);
        Intent intent = new Intent(AddDefaultKeywordActivty.this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Up navigation and back both start MainActivity afresh and finish this screen, the same route
     * a successful save takes.
     */
    @Override
    public boolean onSupportNavigateUp() {

        Intent intent =new Intent(AddDefaultKeywordActivty.this, MainActivity.class);
        startActivity(intent);
        finish();
        return true;
    }


    @Override
    public void onBackPressed() {
        Intent intent =new Intent(AddDefaultKeywordActivty.this, MainActivity.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Submit only starts checkValidation from BaseActivity; the Message itself is built in
     * onFormValid.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked() {
        checkValidation();
    }
}
