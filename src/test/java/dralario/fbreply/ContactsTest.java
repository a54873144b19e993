/*
 * Drives the contact screens under Robolectric: adding a contact, naming it from the phone book,
 * editing it, the status switch and its filters, and a contact's own reply message. Each test
 * starts with notification access granted and the main screen launched. Tests that need stored
 * contacts create them through the DAO and then launch the main screen again, so its list includes
 * them. A test reaches a screen by clicking on the current one and following the activity it
 * started. Results are checked both in the database and in the views.
 */
package dralario.fbreply;

import static dralario.fbreply.TestSupport.click;
import static dralario.fbreply.TestSupport.follow;
import static dralario.fbreply.TestSupport.grantNotificationAccess;
import static dralario.fbreply.TestSupport.launch;
import static dralario.fbreply.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import dralario.fbreply.Activity.AddUserActivty;
import dralario.fbreply.Activity.KeywordMainActivity;
import dralario.fbreply.DataBase.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private MainActivity main;

    @Before
    public void start() {
        grantNotificationAccess();
        main = launch();
    }

    /**
     * Writes the contact directly through the DAO. ORMLite fills the generated id into the object,
     * and later assertions compare against that id.
     */
    private User addUser(String name, boolean status) {
        User user = new User();
        user.setName(name);
        user.setStatus(status);
        main.getUserDao().create(user);
        return user;
    }

    /**
     * Builds a new row view for a position, with the list as its parent, so clicks on it reach the
     * same listeners the adapter sets on rows shown on screen.
     */
    private View row(Activity activity, ListAdapter adapter, int position) {
        return adapter.getView(position, null, activity.findViewById(R.id.lv));
    }

    @Test
    public void addAContactRefusingAnEmptyName() throws Exception {
        click(main.fabAdd);
        AddUserActivty add = follow(main);

        // A name that is blank after trimming counts as empty: it shows a toast and stores no
        // contact.
        add.edName.setText("  ");
        click(add.btnSubmit);
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, add.getUserDao().countOf());

        // Surrounding spaces are trimmed on save, and a new contact starts with both flags off.
        add.edName.setText(" Ann ");
        click(add.btnSubmit);
        User saved = add.getUserDao().queryForAll().get(0);
        assertEquals("Ann", saved.getName());
        assertFalse(saved.isStatus());
        assertFalse(saved.isDefualtEnable());
        MainActivity back = follow(add);
        assertEquals(1, back.lv.getAdapter().getCount());
    }

    /** Answers the phone picker's query with one contact. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever the uri, the provider answers with one row, and the add screen copies that
            // row's display name into its name field.
            MatrixCursor cursor = new MatrixCursor(new String[] {
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            cursor.addRow(new Object[] {"555 0100", "Bea Picked"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickingAPhoneContactFillsTheName() throws Exception {
        // Registers the stub under the contacts authority so that the uri in the pick result
        // resolves to it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        click(main.fabAdd);
        AddUserActivty add = follow(main);

        click(add.findViewById(R.id.ivAdd));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        assertEquals("Bea Picked", add.edName.getText().toString());

        // A cancelled pick with no data leaves the name unchanged.
        shadowOf(add).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Bea Picked", add.edName.getText().toString());
    }

    @Test
    public void editRenamesTheSameContact() throws Exception {
        User ann = addUser("Ann", true);
        main = launch();

        click(row(main, main.lv.getAdapter(), 0).findViewById(R.id.btnEdit));
        AddUserActivty edit = follow(main);
        // The button reads "Update" when the contact arrived through the edit path.
        assertEquals("Update", edit.btnSubmit.getText().toString());
        assertEquals("Ann", edit.edName.getText().toString());

        edit.edName.setText("Anna");
        click(edit.btnSubmit);
        List<User> users = edit.getUserDao().queryForAll();
        // There is still one row with the same id, so the edit updated the contact instead of
        // inserting a new one, and it kept the contact's status.
        assertEquals(1, users.size());
        assertEquals(ann.getId(), users.get(0).getId());
        assertEquals("Anna", users.get(0).getName());
        assertTrue(users.get(0).isStatus());
    }

    @Test
    public void rowSwitchStoresTheStatusThatTheMenuFilters() {
        addUser("Ann", false);
        addUser("Bob", false);
        main = launch();

        // Clicking the switch on row 0 turns Ann's stored status on.
        click(row(main, main.lv.getAdapter(), 0).findViewById(R.id.swStatus));
        assertTrue(main.getUserDao().queryForEq("name", "Ann").get(0).isStatus());

        // Each menu filter re-queries by status: active lists Ann, inactive lists Bob, and all
        // lists both.
        shadowOf(main).clickMenuItem(R.id.active);
        assertEquals(1, main.lv.getAdapter().getCount());
        assertEquals("Ann", ((User) main.lv.getAdapter().getItem(0)).getName());
        shadowOf(main).clickMenuItem(R.id.inactive);
        assertEquals(1, main.lv.getAdapter().getCount());
        assertEquals("Bob", ((User) main.lv.getAdapter().getItem(0)).getName());
        shadowOf(main).clickMenuItem(R.id.allgroup);
        assertEquals(2, main.lv.getAdapter().getCount());
    }

    @Test
    public void aFilterWithNoMatchShowsNoRows() {
        addUser("Bob", false);
        main = launch();
        shadowOf(main).clickMenuItem(R.id.active);
        // A filter that matches nothing gives an empty adapter, not an error.
        assertEquals(0, main.lv.getAdapter().getCount());
    }

    @Test
    public void aContactsOwnMessageAndSwitchAreSaved() throws Exception {
        User ann = addUser("Ann", true);
        main = launch();

        click(row(main, main.lv.getAdapter(), 0));
        KeywordMainActivity replies = follow(main);
        // The title and the header both take the contact's name from the JSON extra.
        assertEquals("Ann", replies.getTitle().toString());
        assertEquals("Auto-Reply For Ann", replies.tvName.getText().toString());
        // The card with the contact's own message stays hidden until the reply-all switch is on.
        assertEquals(View.GONE, replies.cvReplyMsg.getVisibility());

        click(replies.swReplyAll);
        assertTrue(replies.getUserDao().queryForId(ann.getId()).isDefualtEnable());
        assertEquals(View.VISIBLE, replies.cvReplyMsg.getVisibility());
        // Before any message has been saved, the card shows this text.
        assertEquals("Oh gosh, I am crazy busy", replies.tvMsgReply.getText().toString());

        tap(replies.cvReplyMsg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText et = dialog.findViewById(R.id.et);
        // Spaces around the entered message are trimmed before it is stored and shown.
        et.setText(" In a meeting ");
        click(dialog.findViewById(R.id.b));
        assertEquals("In a meeting", replies.getUserDao().queryForId(ann.getId()).getMessage());
        assertEquals("In a meeting", replies.tvMsgReply.getText().toString());

        tap(replies.cvReplyMsg);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et)).setText("");
        click(dialog.findViewById(R.id.b));
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(replies.getUserDao().queryForId(ann.getId()).isDefualtEnable());
        assertFalse(replies.swReplyAll.isChecked());
        assertTrue(dialog.isShowing());
    }
}
