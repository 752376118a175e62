/*
 * Offers a rewarded video whose reward turns ads off for the app. onCreate requests the video and
 * makes this activity its listener. The listener methods toggle the play button's clickability and
 * set the alert to either a green verified message or an error, reloading the video after errors.
 * onRewarded keeps the RewardItem and calls AdsConfig.disableAds. That kept item is what makes
 * back return RESULT_OK, which ActivityPrincipal acts on.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import labs.apps.ac_dc_all_music_ac_dc_songs.AdsConfig;
import labs.apps.ac_dc_all_music_ac_dc_songs.R;

public class NoMoreAdsActivity extends AppCompatActivity implements RewardedVideoAdListener {
    private TextView alertView;
    private Button playButton;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Null until onRewarded stores it; d and onBackPressed branch on it.
     */
    private RewardItem rewardItem;

    /**
     * Changes only clickability, not the button's enabled look.
     */
    private void setPlayEnabled(boolean enabled) {
        this.playButton.setClickable(enabled);
    }

    /**
     * A reward also locks the button. In the error branch the button is left as it is, so each
     * caller passing false also calls setPlayEnabled(false).
     */
    private void showRewardStatus(boolean rewarded) {
        if (rewarded) {
            this.alertView.setTextColor(getResources().getColor(R.color.primary_green));
            this.alertView.setText(getResources().getText(R.string.verified_rewarded));
            this.alertView.setVisibility(View.VISIBLE);
            this.playButton.setClickable(false);
            return;
        }
        this.alertView.setTextColor(getResources().getColor(R.color.primary_dark));
        this.alertView.setText(getResources().getText(R.string.error_rewarded));
        this.alertView.setVisibility(View.VISIBLE);
    }

    private void loadRewardedAd() {
        this.rewardedVideoAd.loadAd(getResources().getString(R.string.RewardedAdmob), new AdRequest.Builder().build());
    }

    private void saveRewardState() {
        new AdsConfig(this).disableAds();
    }

    /**
     * The only method here that makes the play button clickable.
     */
    public void a() {
        setPlayEnabled(true);
    }

    /**
     * Shows the error and requests a new video at once, so repeated load failures keep retrying.
     */
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        showRewardStatus(false);
        setPlayEnabled(false);
        loadRewardedAd();
    }

    public void onRewarded(RewardItem rewardItem) {
        showRewardStatus(true);
        setPlayEnabled(false);
        this.rewardItem = rewardItem;
        // Ads are turned off through AdsConfig, which ActivityPrincipal and Loader read.
        saveRewardState();
    }

    public void b() {
    }

    public void c() {
    }

    /**
     * Acts only when no reward has been kept: it shows the error, locks the button and requests a
     * new video.
     */
    public void d() {
        if (this.rewardItem == null) {
            showRewardStatus(false);
            setPlayEnabled(false);
            loadRewardedAd();
        }
    }

    /**
     * Error display, button lock and reload, with no check on rewardItem.
     */
    public void e() {
        setPlayEnabled(false);
        showRewardStatus(false);
        loadRewardedAd();
    }

    /**
     * With a reward, returns RESULT_OK so ActivityPrincipal refreshes. Without one, the default
     * back handling returns no OK result.
     */
    public void onBackPressed() {
        if (this.rewardItem != null) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_more_ads);
        this.alertView = (TextView) findViewById(R.id.alert);
        this.playButton = (Button) findViewById(R.id.button_play);
        // Starts locked; it becomes clickable only after a is called.
        this.playButton.setClickable(false);
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        this.rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
        this.playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Calls the video's b method only when its a method returns true.
                if (NoMoreAdsActivity.this.rewardedVideoAd.a()) {
                    NoMoreAdsActivity.this.rewardedVideoAd.b();
                }
            }
        });
    }

    public void onDestroy() {
        // The video object is given this activity before the activity is destroyed, as it also is
        // in onPause and onResume.
        this.rewardedVideoAd.c(this);
        super.onDestroy();
    }

    public void onPause() {
        this.rewardedVideoAd.a(this);
        super.onPause();
    }

    public void onResume() {
        this.rewardedVideoAd.b(this);
        super.onResume();
    }
}
