/*
 * Robolectric tests of the launch screen: the manifest's launcher activity must be Welcomescreen
 * with three animated buttons, a banner and three loaded interstitials. Each button test clicks on
 * a fresh visible activity and reads the started intent from the shadow's queue. Which
 * interstitial a click showed is read by reflection from the activity's private fields, because
 * the stub clears isLoaded when an ad is shown. The menu test checks the privacy policy link and
 * that an item the activity does not handle falls through to the default.
 */
package fenravo.newyearframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WelcomescreenTest {

    /**
     * Robolectric resets the application between tests, so resolve infos and checkActivities set
     * in one test do not reach the others.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity, as the home screen would. */
    private ActivityController<? extends Activity> start() throws Exception {
        // The launch intent resolves the manifest's MAIN/LAUNCHER activity; if there were none it
        // would be null and the next line would throw NullPointerException.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> type = Class.forName(launcher.getComponent().getClassName());
        // asSubclass throws ClassCastException unless the launcher class is an Activity; visible()
        // is left to callers that need an attached window.
        return Robolectric.buildActivity(type.asSubclass(Activity.class), launcher).create().start().resume();
    }

    private Welcomescreen click(int button) throws Exception {
        // The cast requires the launcher to be Welcomescreen.
        Welcomescreen activity = (Welcomescreen) start().visible().get();
        activity.findViewById(button).performClick();
        return activity;
    }

    /**
     * getDeclaredField searches only the activity's own class, so the field must be declared there
     * and be a non-null PublisherInterstitialAd; a wrong name throws NoSuchFieldException.
     */
    static boolean loaded(Activity activity, String field) throws Exception {
        Field ad = activity.getClass().getDeclaredField(field);
        ad.setAccessible(true);
        return ((PublisherInterstitialAd) ad.get(activity)).isLoaded();
    }

    @Test
    public void launcherOpensWelcomescreenWithButtonsFlyingInAndAdsLoaded() throws Exception {
        Activity activity = start().get();

        assertTrue(activity instanceof Welcomescreen);
        for (int id : new int[]{R.id.Image_1, R.id.Image_2, R.id.Image_3}) {
            // Every button must have an animation assigned by the time the activity is resumed.
            assertNotNull(activity.findViewById(id).getAnimation());
        }
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adViewnative)).getText().toString());
        assertTrue(loaded(activity, "interstitialAd") && loaded(activity, "interstitialAd1")
                && loaded(activity, "interstitialAd2"));
    }

    @Test
    public void privacyPolicyItemOpensThePolicyAndOtherItemsGetTheDefaultHandling() throws Exception {
        Activity activity = start().visible().get();
        // A RoboMenu is used so the activity's menu can be inflated and inspected without a real
        // action bar.
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertEquals("Privacy policy", menu.findItem(R.id.privacypolicy).getTitle().toString());

        // clickMenuItem returns true only when the activity reports the item as handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.privacypolicy));
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://docs.example/privacy-policy/pub", policy.getDataString());

        // home is an item the activity does not handle: false comes back and nothing is started.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStoreAppAndShowsItsInterstitial() throws Exception {
        Welcomescreen activity = click(R.id.Image_1);

        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=fenravo.newyearframes", rate.getDataString());
        // Rate uses up interstitialAd1 and leaves interstitialAd loaded.
        assertFalse(loaded(activity, "interstitialAd1"));
        assertTrue(loaded(activity, "interstitialAd"));
    }

    @Test
    public void rateFallsBackToTheWebPageWhenNoStoreAppIsThere() throws Exception {
        String web = "http://play.google.com/store/apps/details?id=fenravo.newyearframes";
        // The web URL gets a ResolveInfo with an ActivityInfo so it resolves to an activity, while
        // the market URL resolves to nothing.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(app.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checks on, startActivity throws ActivityNotFoundException for an intent nothing
        // resolves, so the market intent fails and the activity must fall back.
        shadowOf(app).checkActivities(true);

        Welcomescreen activity = click(R.id.Image_1);

        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
        // Only the web intent is queued; the failed market intent is not.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensTheDevelopersPageAndShowsItsInterstitial() throws Exception {
        Welcomescreen activity = click(R.id.Image_2);

        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // More apps uses up interstitialAd2 and leaves interstitialAd1 loaded.
        assertFalse(loaded(activity, "interstitialAd2"));
        assertTrue(loaded(activity, "interstitialAd1"));
    }

    @Test
    public void continueOpensTheFrameGridEvenWhenItsInterstitialIsUsedUp() throws Exception {
        Welcomescreen activity = click(R.id.Image_3);
        ComponentName grid = new ComponentName(app, MainActivity.class);

        assertEquals(grid, shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(loaded(activity, "interstitialAd"));

        // interstitialAd is no longer loaded, so this click covers the path where there is nothing
        // to show.
        activity.findViewById(R.id.Image_3).performClick();
        assertEquals(grid, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}
