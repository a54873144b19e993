/*
 * Before each test, notification access is granted and MainActivity is launched. The tests follow
 * menu items to the settings and intro screens, check the banner pager and interstitial through
 * the request fields that AdView and InterstitialAd keep, and check that each BaseActivity
 * screen's swipeTimer is cancelled when the screen is destroyed.
 */
package dralario.fbreply;

import static dralario.fbreply.TestSupport.app;
import static dralario.fbreply.TestSupport.click;
import static dralario.fbreply.TestSupport.follow;
import static dralario.fbreply.TestSupport.grantNotificationAccess;
import static dralario.fbreply.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import dralario.fbreply.Activity.AddDefaultKeywordActivty;
import dralario.fbreply.Activity.AddKeywordActivty;
import dralario.fbreply.Activity.AddUserActivty;
import dralario.fbreply.Activity.KeywordMainActivity;
import dralario.fbreply.Activity.Reply;
import dralario.fbreply.Activity.SettingActivity;
import dralario.fbreply.Adapter.PagerAdapter;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.b.BaseActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndAdsTest {

    private MainActivity main;

    @Before
    public void start() {
        grantNotificationAccess();
        main = launch();
    }

    @Test
    public void settingsTurnAdsOffAndOn() throws Exception {
        // Ads start turned on, so the settings switch is checked.
        shadowOf(main).clickMenuItem(R.id.setting);
        SettingActivity settings = follow(main);
        assertTrue(settings.swAds.isChecked());

        // Once ads are off, the add screen opened from a fresh main screen builds no banner pager.
        click(settings.swAds);
        assertFalse(MyPreferenceManager.getAdstatus());
        // follow(main) still finds the add screen, because Robolectric keeps started intents in
        // one queue for the whole application.
        click(launch().fabAdd);
        assertNull(((AddUserActivty) follow(main)).viewpagerOne);

        click(settings.swAds);
        assertTrue(MyPreferenceManager.getAdstatus());
        // With ads back on, a fresh main screen builds its pager again.
        assertNotNull(launch().viewpagerOne);
    }

    @Test
    public void replyIntroTellsHowItWorks() throws Exception {
        shadowOf(main).clickMenuItem(R.id.ReplyIntro);
        Reply intro = follow(main);
        // The intro text is the first child of the first view inside the content root.
        ViewGroup page = (ViewGroup) ((ViewGroup) intro.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) page.getChildAt(0)).getText().toString();
        assertTrue(text.contains("notification access"));
        assertTrue(text.contains("Comma separated"));
    }

    @Test
    public void bannersShowAndLeaveTheMenuVisible() {
        PagerAdapter banners = (PagerAdapter) main.viewpagerOne.getAdapter();
        // There are two banner pages: the Google view has been given a request through loadAd, and
        // the StartApp page's view is a Banner.
        assertEquals(2, banners.getCount());
        assertNotNull(((AdView) banners.getItem(0).getView()).adRequest);
        assertTrue(banners.getItem(1).getView() instanceof Banner);

        Menu menu = shadowOf(main).getOptionsMenu();
        // All six menu items stay visible while banners are shown.
        assertEquals(6, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            assertTrue(menu.getItem(i).isVisible());
        }
    }

    @Test
    public void eachScreensBannerTimerStopsWhenTheScreenCloses() {
        // Every screen gets the same intent; the "user" extra is JSON for the screens that read a
        // contact.
        Intent withUser = new Intent().putExtra("user", "{\"id\":1,\"name\":\"Ann\"}");
        for (Class<? extends BaseActivity> screen : Arrays.asList(MainActivity.class, AddUserActivty.class,
                KeywordMainActivity.class, AddKeywordActivty.class, AddDefaultKeywordActivty.class)) {
            ActivityController<? extends BaseActivity> controller = Robolectric.buildActivity(screen, withUser).setup();
            Timer timer = controller.get().swipeTimer;
            // java.util.Timer throws IllegalStateException when asked to schedule after it has
            // been cancelled, so each screen must cancel its timer on destroy; the screen's name
            // in the message shows which one failed.
            controller.destroy();
            assertThrows(screen.getSimpleName(), IllegalStateException.class, () -> timer.schedule(new TimerTask() {
                public void run() {
                }
            }, 5000));
        }
    }

    @Test
    public void noBannersWithoutANetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, launching builds no banner pager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(launch().viewpagerOne);
    }

    @Test
    public void theInterstitialIsLoadedAndReloadedOnClose() {
        InterstitialAd interstitial = main.interstitial;
        // The unit id comes from resources, a request is loaded at start, and closing the ad loads
        // a new request object.
        assertEquals(main.getString(R.string.interstitial_ad_unit_id), interstitial.adUnitId);
        AdRequest first = interstitial.adRequest;
        assertNotNull(first);
        interstitial.adListener.onAdClosed();
        assertNotSame(first, interstitial.adRequest);
    }
}
