/*
 * Lets the user create a new User record or rename an existing one, saving it through the user DAO
 * and then reopening MainActivity. When the launching intent carries a "user" extra as JSON,
 * handleIntent parses it into the user field and relabels the button "Update", so submit renames
 * that same object instead of building a new one. The name can also be filled from a picked phone
 * contact: ivAdd starts a pick with request code 1888, and onActivityResult passes a successful
 * result to contactPicked. When ads are enabled and a network is available, a timer rotates a
 * two-page banner pager.
 */
package dralario.fbreply.Activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import dralario.fbreply.AdFragments.GoogleBannerFragment;
import dralario.fbreply.AdFragments.StartAppBannerFragment;
import dralario.fbreply.Adapter.PagerAdapter;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.MainActivity;
import dralario.fbreply.R;
import dralario.fbreply.Utils.CommonMethod;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.b.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

public class AddUserActivty  extends BaseActivity{


    public PagerAdapter pagerAdapterOne;
    public ViewPager viewpagerOne;
    /**
     * Index of the next banner page to show; the rotation runnable advances it and resets it to 0
     * when it reaches pageCount.
     */
    public int currentPage = 0;
    public int pageCount = 2;
    /**
     * Stays null unless an intent extra supplies a user or submit creates one; whether it is null
     * decides between building a new User and renaming this one.
     */
    public User user;

    @BindView(R.id.edName)
    public EditText edName;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;

    public String userName = "";

    /**
     * The layout must contain edName, btnSubmit and ivAdd, because the binding class requires each
     * of them.
     */
    @Override
    public int getLayoutId() {
        return R.layout.add_user_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onFormValid() {

    }


    /**
     * Back and the up arrow both start MainActivity and finish this screen, so leaving always
     * lands on a MainActivity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(AddUserActivty.this, MainActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {

        startActivity(new Intent(AddUserActivty.this, MainActivity.class));
        finish();
        return  true;

    }

    @Override
    public void handleIntent(Bundle savedInstanceState, Intent intent) {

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
                    // Wraps the index back to 0 once it reaches pageCount, so with pageCount 2, one
                    // a banner, the sequence runs 0, 1, 0, and so on.
                    if (currentPage == pageCount) {
                        currentPage = 0;
                    }
                    viewpagerOne.setCurrentItem(currentPage, true);
                    currentPage++;
                }
            };
            // The TimerTask runs on the timer's own thread, so it only posts the runnable to the
            // Handler, which is bound to the looper of the thread running handleIntent. The first
            // post comes after 5000 ms and then every 5000 ms.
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

        // Without extras the screen stays in create mode: user stays null and the button keeps its
        // layout text.
        if (bundle != null) {
            String userString = bundle.getString("user");

            user = new Gson().fromJson(userString, User.class);
            edName.setText(user.getName());

            btnSubmit.setText("Update");
        }

    }



    /**
     * Both bound views share this handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.btnSubmit, R.id.ivAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:

                // The text is trimmed, so a name of only spaces counts as empty: "  " becomes "",
                // shows the toast and saves nothing.
                userName = edName.getText().toString().trim();
                if (userName.equals("")) {
                    Toast.makeText(getApplicationContext(), "Field can not be empty!", Toast.LENGTH_LONG).show();
                } else {
                    // A new User starts with status and default reply both off. An existing one
                    // keeps all its other fields and gets only the new name before createOrUpdate
                    // stores it.
                    if (user == null) {
                        user = new User();
                        user.setName(userName);
                        user.setStatus(false);
                        user.setDefualtEnable(false);
                    } else {
                        user.setName(userName);
                    }
                    getUserDao().createOrUpdate(user);

                    startActivity(new Intent(AddUserActivty.this, MainActivity.class));
                    finish();
                }

                break;
            case R.id.ivAdd:
                // Picks from phone-number rows rather than whole contacts, so the returned URI
                // points at one Phone row whose NUMBER and DISPLAY_NAME columns contactPicked
                // reads.
                Intent intent1 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                startActivityForResult(intent1, 1888);
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only request code 1888, the one used to launch the picker, is handled. A cancelled pick,
        // or any result other than RESULT_OK, leaves the name field as it is.
        switch (reqCode) {
            case (1888):
                if (resultCode == Activity.RESULT_OK) {
                    contactPicked(data);
                }
                break;
        }
    }


    /**
     * Queries the picked row and copies its display name into edName, where the user can still
     * edit it before submitting. Any exception, such as a null URI or cursor, is caught and
     * printed, and edName stays unchanged.
     */
    private void contactPicked(Intent data) {
        try {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver()
                    .query(uri, null, null, null, null);
            cursor.moveToFirst();
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            cursor.getString(phoneIndex);
            String name = cursor.getString(nameIndex);
            cursor.close();
            edName.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
