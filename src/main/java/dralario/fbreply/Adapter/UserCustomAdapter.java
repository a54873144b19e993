/*
 * Binds stored contacts to list rows and writes changes made on a row straight back through the
 * DAO. Each getView call rebinds a row, which may be recycled, to one contact: its name, its
 * switch, and two click paths. Both click paths end in open, which hands the contact on and closes
 * the current screen.
 */
package dralario.fbreply.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import dralario.fbreply.Activity.AddUserActivty;
import dralario.fbreply.Activity.KeywordMainActivity;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.R;

import com.google.gson.Gson;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

/**
 * Contact rows: the name, a switch that stores the contact's status, and an edit button. Tapping
 * the row opens the contact's replies; edit opens AddUserActivty in update mode. Both pass the
 * contact as JSON under "user".
 */
public class UserCustomAdapter extends BaseAdapter {
    public Activity activity;
    public List<User> users;
    public RuntimeExceptionDao<User, Integer> userDao;

    public UserCustomAdapter(Activity activity, List<User> users, RuntimeExceptionDao<User, Integer> userDao) {
        this.activity = activity;
        this.users = users;
        this.userDao = userDao;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the database id, which stays the same when the list is filtered or reordered,
        // unlike a position.
        return users.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.user_row, parent, false);
        }
        final User user = users.get(position);
        ((TextView) convertView.findViewById(R.id.tvUserName)).setText(user.getName());

        SwitchCompat swStatus = convertView.findViewById(R.id.swStatus);
        // The listener is cleared first because setChecked on a recycled row would otherwise fire
        // the previous contact's listener and store this switch's value on that contact.
        swStatus.setOnCheckedChangeListener(null);
        swStatus.setChecked(user.isStatus());
        swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                user.setStatus(checked);
                // Each flip writes the whole contact row by its id.
                userDao.update(user);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(KeywordMainActivity.class, user);
            }
        });
        convertView.findViewById(R.id.btnEdit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(AddUserActivty.class, user);
            }
        });
        return convertView;
    }

    private void open(Class<? extends Activity> screen, User user) {
        Intent intent = new Intent(activity, screen);
        // The contact travels as JSON that includes its id, so the next screen can update the same
        // row. ContactsTest checks that the id survives an edit.
        intent.putExtra("user", new Gson().toJson(user));
        activity.startActivity(intent);
        // Closes this screen. ContactsTest shows the add screen starting the main screen again
        // after a save.
        activity.finish();
    }
}
