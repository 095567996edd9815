/*
 * Runs the start screen: a native ad loaded once in onCreate, three buttons that fly in with
 * animations, an options menu with a privacy-policy entry, and three handlers that open the store
 * page, the developer's store listing or the frame grid. Each onResume replays the fly-in and
 * creates three separate interstitial ads, one per handler. Each handler starts its activity first
 * and then shows its own ad if that ad has loaded. The interstitials are created only in onResume,
 * so the handlers rely on onResume having run first.
 */
package fenravo.newyearframes;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class Welcomescreen extends AppCompatActivity {

    /**
     * These are bound in onCreate in reverse id order, ib1 to Image_3 and ib3 to Image_1, and
     * flyIn animates them.
     */
    Button ib1, ib2, ib3;
    private Animation animation;
    private PublisherInterstitialAd interstitialAd;
    private PublisherInterstitialAd interstitialAd1;
    private PublisherInterstitialAd interstitialAd2;
    NativeExpressAdView adViewnative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcomescreen);

        loadnative();
        ib1 = findViewById(R.id.Image_3);
        ib2 = findViewById(R.id.Image_2);
        ib3 = findViewById(R.id.Image_1);

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflate = getMenuInflater();
        inflate.inflate(R.menu.menuxml, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This stays true for the privacy-policy item, which is handled here; any other item
        // returns whatever the superclass reports.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.privacypolicy:
                Intent newint2 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy/pub"));
                startActivity(newint2);
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void InitAdmobInterstitial() {
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void InitAdmobInterstitial1() {
        interstitialAd1 = new PublisherInterstitialAd(this);
        interstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest1 = new PublisherAdRequest.Builder().build();
        interstitialAd1.loadAd(adRequest1);
    }

    private void InitAdmobInterstitial2() {
        interstitialAd2 = new PublisherInterstitialAd(this);
        interstitialAd2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest2 = new PublisherAdRequest.Builder().build();
        interstitialAd2.loadAd(adRequest2);
    }




    private void loadnative() {
        adViewnative = findViewById(R.id.adViewnative);
        AdRequest adrequest = new AdRequest.Builder().build();
        adViewnative.loadAd(adrequest);
    }

    public void rateclick(View view) {

        // Gives a virtual-key haptic tap before leaving for the store.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        final String appPackageName = getPackageName();
        try {
            // Tries the store app's market URI first; if no activity can handle it,
            // ActivityNotFoundException switches to the web address for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
        //extra ad work
        if (interstitialAd1.isLoaded()) {
            interstitialAd1.show();
        }
    }

    public void moreclick(View view) {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example+Developer")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "Example+Developer")));
        }
        //extra ad work
        if (interstitialAd2.isLoaded()) {
            interstitialAd2.show();
        }
    }

    public void gotonextclick(View view) {

        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(i);
        // MainActivity is started before the ad check, so navigation happens whether or not
        // interstitialAd has loaded.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void flyIn() {
        // The animation field is reloaded for each button, so ib1 and ib3 get separate instances
        // of the same pro_animation resource, while ib2 uses app_name_animation.
        animation = AnimationUtils.loadAnimation(this, R.anim.pro_animation);
        ib1.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.app_name_animation);
        ib2.startAnimation(animation);

        animation = AnimationUtils.loadAnimation(this, R.anim.pro_animation);
        ib3.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fly-in replays on every return to the screen, not just on creation.
        flyIn();
        //interstitial ad call
        InitAdmobInterstitial();
        // Each call replaces its field with a new ad and a new load request, so an ad loaded on an
        // earlier resume is no longer held by the field.
        InitAdmobInterstitial1();
        InitAdmobInterstitial2();
    }
}
