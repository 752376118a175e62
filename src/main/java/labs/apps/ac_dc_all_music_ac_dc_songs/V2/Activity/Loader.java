/*
 * Shows a splash screen whose two text views slide in from opposite sides and fade in, then moves
 * on to ActivityPrincipal. If AdsConfig reports ads enabled, an interstitial is requested, and its
 * listener callbacks decide when to continue. Otherwise openMainActivity is called at once.
 * openMainActivity waits 1.2 s, starts ActivityPrincipal and finishes the splash. isResumed, set
 * in onResume and cleared in onPause, tells the ad listener's delayed runnable whether the splash
 * is still in front.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import labs.apps.ac_dc_all_music_ac_dc_songs.AdsConfig;
import labs.apps.ac_dc_all_music_ac_dc_songs.AdsHelper;
import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;

public class Loader extends AppCompatActivity {

    TextView leftText;
    TextView rightText;
    AdsHelper adsHelper;
    private InterstitialAd interstitialAd;
    /**
     * True between onResume and onPause; read only by the runnable posted from the listener's a
     * method.
     */
    private boolean isResumed;

    /**
     * Creates the interstitial with the InterstitialLoader unit id, requests an ad and installs a
     * listener.
     */
    private void loadInterstitialAd() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.InterstitialLoader));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            // When no ad loads, the splash still moves on to the main screen.
            public void onAdFailedToLoad(int errorCode) {
                Loader.this.openMainActivity();
            }

            // Same outcome as a failed load: continue to ActivityPrincipal.
            public void c() {
                Loader.this.openMainActivity();
            }

            public void d() {
                Loader.this.openMainActivity();
            }

            // After 1 s, calls the ad's a method only if the activity is resumed. Otherwise it
            // finishes the splash without starting ActivityPrincipal.
            public void a() {
                super.a();
                // Show the ad only while the activity is in the foreground
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (Loader.this.isResumed) {
                            Loader.this.interstitialAd.a();
                        } else {
                            Loader.this.finish();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Runs only on Lollipop or later, the level that has FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
     */
    private void setTranslucentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Drop the translucent status flag and let the window draw the system bar backgrounds
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Each call posts a separate delayed start. Finishing right after startActivity removes the
     * splash from the back stack.
     */
    public void openMainActivity() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Loader.this.startActivity(new Intent(Loader.this, ActivityPrincipal.class));
                Loader.this.finish();
            }
        }, 1200);
    }

    /**
     * side 1 pairs slide_in_left with the fade, and side 2 pairs slide_in_right with it; any other
     * value returns without animating. The set's start offset delays both by 500 ms, and passing
     * true makes them share the set's interpolator.
     */
    public void animateView(View view, int side) {
        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        Animation slideInRight = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        AnimationSet animationSet;
        switch (side) {
            case 1:
                animationSet = new AnimationSet(true);
                animationSet.addAnimation(slideInLeft);
                break;
            case 2:
                animationSet = new AnimationSet(true);
                animationSet.addAnimation(slideInRight);
                break;
            default:
                return;
        }
        animationSet.addAnimation(fadeIn);
        animationSet.setStartOffset(500);
        view.startAnimation(animationSet);
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader);
        setTranslucentStatusBar();
        adsHelper = new AdsHelper(this);
        leftText = (TextView) findViewById(R.id.textView2);
        rightText = (TextView) findViewById(R.id.textView3);
        animateView(leftText, 1);
        animateView(rightText, 2);
        // The ad setting is read once. With ads off, the main screen opens after
        // openMainActivity's 1.2 s delay.
        if (new AdsConfig(this).isAdsEnabled()) {
            loadInterstitialAd();
        } else {
            openMainActivity();
        }
    }

    protected void onPause() {
        super.onPause();
        this.isResumed = false;
    }

    protected void onResume() {
        super.onResume();
        this.isResumed = true;
    }
}
