/*
 * Shows the frame images in a grid. A tap opens FrameActivity with the tapped index under the
 * "position" extra, then shows an interstitial ad if one has finished loading. A banner ad is
 * requested once in onCreate, while the interstitial is rebuilt and requested again on every
 * onResume. Because onResume runs after onCreate, the interstitial field is set before any tap can
 * reach it.
 */
package fenravo.newyearframes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity extends AppCompatActivity {
    GridView mainGridview;
    GridViewAdapter mGridviewAdapter;
    int[] frames;
    private PublisherInterstitialAd interstitialAd;

    Frames mFrames;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        BannerAdmob();
        mFrames = new Frames();

        // The same array backs the adapter, so a grid position indexes straight into it, and that
        // position is what FrameActivity receives.
        frames = mFrames.images();


        mainGridview = findViewById(R.id.mainGridview);
        mGridviewAdapter = new GridViewAdapter(MainActivity.this, frames);
        mainGridview.setAdapter(mGridviewAdapter);

        mainGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent mIntent = new Intent(MainActivity.this, FrameActivity.class);

                mIntent.putExtra("position", position);
                startActivity(mIntent);

                // The ad is shown only if it has loaded; otherwise the tap just opens the frame
                // screen.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    private void InitAdmobInterstitial() {
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void BannerAdmob() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        InitAdmobInterstitial();
    }
}
