/*
 * Robolectric tests drive MainActivity the way a user would: TestSupport starts it from the
 * launcher, then clicks and taps; the tests check which views are visible, what
 * MyPreferenceManager stored, and which dialogs, toasts and intents appear. If a test does not
 * call grantNotificationAccess before launch, the screen shows a dialog asking for notification
 * access; tests that grant it expect no dialog. Some tests call launch() a second time to show
 * that a fresh activity reads back the stored switch or message.
 */
package dralario.fbreply;

import static dralario.fbreply.TestSupport.click;
import static dralario.fbreply.TestSupport.grantNotificationAccess;
import static dralario.fbreply.TestSupport.idle;
import static dralario.fbreply.TestSupport.launch;
import static dralario.fbreply.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import dralario.fbreply.AdFragments.GoogleBannerFragment;
import dralario.fbreply.AdFragments.StartAppBannerFragment;
import dralario.fbreply.Adapter.PagerAdapter;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.Utils.MyPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start command runs this: it also writes the main screen to target/main-screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void startFromLauncherShowsMainScreenAndAsksForNotificationAccess() throws Exception {
        // Access is not granted here, so the access dialog checked further down must be showing.
        MainActivity main = launch();

        assertEquals(View.VISIBLE, main.cvUsers.getVisibility());
        assertEquals(View.GONE, main.cvReplyMsg.getVisibility());
        assertFalse(main.swReplyAll.isChecked());
        // The banner pager's first page is the Google banner and its second is the StartApp
        // banner.
        PagerAdapter banners = (PagerAdapter) main.viewpagerOne.getAdapter();
        assertTrue(banners.getItem(0) instanceof GoogleBannerFragment);
        assertTrue(banners.getItem(1) instanceof StartAppBannerFragment);

        // At xhdpi density a dp is two pixels, so the w360dp qualifier makes the window 720 pixels
        // wide; the bitmap copies the decor view's own size.
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The dialog shown last is the notification-access request that the start raised.
        AlertDialog access = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        // The positive button must start the system notification-listener settings screen, and the
        // test checks this through the action of the next started intent.
        click(access.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void cancellingNotificationAccessClosesTheScreen() {
        MainActivity main = launch();
        // Pressing the negative button of the same access dialog must finish the activity.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void replyToEveryoneSwitchShowsItsCardsAndIsKept() {
        grantNotificationAccess();
        MainActivity main = launch();
        // Because access was granted before the launch, no dialog is shown at all.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Turning the switch on stores true, shows the reply-message and default cards, and hides
        // the contacts card.
        click(main.swReplyAll);
        assertTrue(MyPreferenceManager.getSwitchstatus());
        assertEquals(View.VISIBLE, main.cvReplyMsg.getVisibility());
        assertEquals(View.VISIBLE, main.cvDefault.getVisibility());
        assertEquals(View.GONE, main.cvUsers.getVisibility());
        // A fresh activity reads the stored state, so its switch starts checked.
        assertTrue(launch().swReplyAll.isChecked());

        // A second click reverses every change: the stored false hides both cards and shows the
        // contacts card again.
        click(main.swReplyAll);
        assertFalse(MyPreferenceManager.getSwitchstatus());
        assertEquals(View.GONE, main.cvReplyMsg.getVisibility());
        assertEquals(View.GONE, main.cvDefault.getVisibility());
        assertEquals(View.VISIBLE, main.cvUsers.getVisibility());
    }

    @Test
    public void replyToEveryoneMessageIsSavedTrimmedAndEmptyIsRefused() {
        grantNotificationAccess();
        MainActivity main = launch();
        // The switch is turned on first, because cvReplyMsg is only visible while it is on.
        click(main.swReplyAll);

        // The card gets a touch down and up through the window, near its right end, instead of a
        // performClick.
        tap(main.cvReplyMsg);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText et = dialog.findViewById(R.id.et);
        // A message of spaces counts as empty. The dialog shows a toast and stays open, and the
        // switch, which was turned on above, is now off both in storage and on screen.
        et.setText("   ");
        click(dialog.findViewById(R.id.b));
        assertEquals("Field can not be empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(MyPreferenceManager.getSwitchstatus());
        assertFalse(main.swReplyAll.isChecked());
        assertTrue(dialog.isShowing());

        // Surrounding spaces are trimmed: "  Back at six  " is stored and shown as "Back at six".
        // The switch goes back on and the dialog closes.
        et.setText("  Back at six  ");
        click(dialog.findViewById(R.id.b));
        assertEquals("Back at six", MyPreferenceManager.getMsg());
        assertEquals("Back at six", main.tvMsgReply.getText().toString());
        assertTrue(MyPreferenceManager.getSwitchstatus());
        assertFalse(dialog.isShowing());
        // A new activity shows the stored message.
        assertEquals("Back at six", launch().tvMsgReply.getText().toString());
    }

    @Test
    public void theDefaultMessageIsStoredWhenNoneIs() {
        grantNotificationAccess();
        launch();
        // With no message stored yet, launching stores this default text.
        assertEquals("Oh gosh, I am crazy busy", MyPreferenceManager.getMsg());
    }

    @Test
    public void shareOpensAChooserWithTheText() {
        grantNotificationAccess();
        MainActivity main = launch();
        // Menu item m2 starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the share
        // text.
        shadowOf(main).clickMenuItem(R.id.m2);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Auto-Reply for facebook", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addButtonHidesWhileTheContactsListScrollsDown() {
        grantNotificationAccess();
        MainActivity main = launch();
        // Forty contacts are written through the activity's DAO, and the activity is launched
        // again so its list is built with them.
        for (int i = 0; i < 40; i++) {
            User user = new User();
            user.setName("Contact " + i);
            main.getUserDao().create(user);
        }
        main = launch();

        // Scrolling to row 30 leaves the add button INVISIBLE rather than GONE; scrolling back to
        // row 0 shows it again.
        main.lv.setSelection(30);
        idle();
        assertEquals(View.INVISIBLE, main.fabAdd.getVisibility());
        main.lv.setSelection(0);
        idle();
        assertEquals(View.VISIBLE, main.fabAdd.getVisibility());
    }
}
