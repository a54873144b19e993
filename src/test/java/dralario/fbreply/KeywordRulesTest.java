/*
 * Drives the keyword rule screens under Robolectric: adding a rule for one contact, adding a rule
 * for everyone from the main screen, and deleting a rule from a contact's list. Each test first
 * stores an active contact, Ann, and her rule screen is opened directly rather than through the
 * contact list.
 */
package dralario.fbreply;

import static dralario.fbreply.TestSupport.click;
import static dralario.fbreply.TestSupport.follow;
import static dralario.fbreply.TestSupport.grantNotificationAccess;
import static dralario.fbreply.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import dralario.fbreply.Activity.AddDefaultKeywordActivty;
import dralario.fbreply.Activity.AddKeywordActivty;
import dralario.fbreply.Activity.KeywordMainActivity;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeywordRulesTest {

    private MainActivity main;
    private User ann;

    @Before
    public void start() {
        grantNotificationAccess();
        main = launch();
        ann = new User();
        ann.setName("Ann");
        ann.setStatus(true);
        main.getUserDao().create(ann);
    }

    private KeywordMainActivity annsReplies() {
        // Gson serializes Ann after create, so the extra carries her generated id, and rules saved
        // on that screen get her userId.
        Intent intent = new Intent().putExtra("user", new Gson().toJson(ann));
        return Robolectric.buildActivity(KeywordMainActivity.class, intent).setup().get();
    }

    @Test
    public void addARuleForAContact() throws Exception {
        KeywordMainActivity replies = annsReplies();
        click(replies.findViewById(R.id.fabAdd));
        AddKeywordActivty add = follow(replies);
        assertEquals("Ann", add.getTitle().toString());

        click(add.findViewById(R.id.btnSubmit));
        // Submitting with both fields empty flags an error on each field and stores nothing.
        assertNotNull(add.edKeyWord.getError());
        assertNotNull(add.edMessages.getError());
        assertEquals(0, add.getMessagDao().countOf());

        add.edKeyWord.setText("hi, hello ,hey");
        click(add.chkComaSeparate);
        // Checking the box shows a preview with each comma part trimmed and on its own line.
        assertEquals(View.VISIBLE, add.tvSeparate.getVisibility());
        assertEquals("hi\nhello\nhey", add.tvSeparate.getText().toString());
        add.edKeyWord.setText("hi,yo");
        // The preview follows later edits to the keyword.
        assertEquals("hi\nyo", add.tvSeparate.getText().toString());
        add.edMessages.setText("Hey there");
        click(add.findViewById(R.id.btnSubmit));

        List<Message> rules = add.getMessagDao().queryForEq("userId", ann.getId());
        assertEquals(1, rules.size());
        // The keyword is stored as typed, commas included, and only the separated flag records the
        // split.
        assertEquals("hi,yo", rules.get(0).getKeyword());
        assertEquals("Hey there", rules.get(0).getMessage());
        assertTrue(rules.get(0).getSeparated());
        KeywordMainActivity back = follow(add);
        assertEquals(1, back.lv.getAdapter().getCount());
    }

    @Test
    public void addARuleForEveryone() throws Exception {
        // Turns on the main screen's reply-all switch before using its button for rules that apply
        // to everyone.
        click(main.swReplyAll);
        click(main.findViewById(R.id.fabAddd));
        AddDefaultKeywordActivty add = follow(main);

        add.edKeyWord.setText("price");
        add.edMessages.setText("See the shop");
        click(add.findViewById(R.id.btnSubmit));
        // A rule for everyone is stored under userId 0 and listed in the main screen's second
        // list.
        List<Message> rules = add.getMessagDao().queryForEq("userId", 0);
        assertEquals(1, rules.size());
        assertEquals("price", rules.get(0).getKeyword());
        MainActivity back = follow(add);
        assertEquals(1, back.lvd.getAdapter().getCount());
    }

    @Test
    public void deleteARule() {
        for (String keyword : new String[] {"hi", "bye"}) {
            // Rules are created through the DAO, bypassing the add screen.
            Message rule = new Message();
            rule.setUserId(ann.getId());
            rule.setKeyword(keyword);
            rule.setMessage("reply to " + keyword);
            main.getMessagDao().create(rule);
        }
        KeywordMainActivity replies = annsReplies();

        // Deleting row 0 removes "hi" from the database and from the adapter's list at the same
        // time.
        click(replies.lv.getAdapter().getView(0, null, replies.lv).findViewById(R.id.btnDelete));
        List<Message> left = replies.getMessagDao().queryForAll();
        assertEquals(1, left.size());
        assertEquals("bye", left.get(0).getKeyword());
        assertEquals(1, replies.lv.getAdapter().getCount());
    }
}
