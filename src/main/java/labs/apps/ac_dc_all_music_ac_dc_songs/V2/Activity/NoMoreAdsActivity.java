package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity;

import android.content.Context;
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
    private RewardItem rewardItem;

    private void setPlayEnabled(Boolean enabled) {
        this.playButton.setClickable(enabled.booleanValue());
    }

    private void showRewardStatus(Boolean rewarded) {
        if (rewarded.booleanValue()) {
            this.alertView.setTextColor(getResources().getColor(R.color.primary_green));
            this.alertView.setText(getResources().getText(R.string.verified_rewarded));
            this.alertView.setVisibility(0);
            this.playButton.setClickable(false);
            return;
        }
        this.alertView.setTextColor(getResources().getColor(R.color.primary_dark));
        this.alertView.setText(getResources().getText(R.string.error_rewarded));
        this.alertView.setVisibility(0);
    }

    private void loadRewardedAd() {
        this.rewardedVideoAd.loadAd(getResources().getString(R.string.RewardedAdmob), new AdRequest.Builder().build());
    }

    private void saveRewardState() {
        new AdsConfig(this).disableAds();
    }

    public void a() {
        setPlayEnabled(Boolean.valueOf(true));
    }

    public void onRewardedVideoAdFailedToLoad(int i) {
        showRewardStatus(Boolean.valueOf(false));
        setPlayEnabled(Boolean.valueOf(false));
        loadRewardedAd();
    }

    public void onRewarded(RewardItem rewardItem) {
        showRewardStatus(Boolean.valueOf(true));
        setPlayEnabled(Boolean.valueOf(false));
        this.rewardItem = rewardItem;
        saveRewardState();
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
        if (this.rewardItem == null) {
            showRewardStatus(Boolean.valueOf(false));
            setPlayEnabled(Boolean.valueOf(false));
            loadRewardedAd();
        }
    }

    public void e() {
        setPlayEnabled(Boolean.valueOf(false));
        showRewardStatus(Boolean.valueOf(false));
        loadRewardedAd();
    }

    public void onBackPressed() {
        if (this.rewardItem != null) {
            setResult(-1, new Intent());
            finish();
            return;
        }
        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_no_more_ads);
        this.alertView = (TextView) findViewById(R.id.alert);
        this.playButton = (Button) findViewById(R.id.button_play);
        this.playButton.setClickable(false);
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        this.rewardedVideoAd.setRewardedVideoAdListener((RewardedVideoAdListener) this);
        loadRewardedAd();
        this.playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (NoMoreAdsActivity.this.rewardedVideoAd.a()) {
                    NoMoreAdsActivity.this.rewardedVideoAd.b();
                }
            }
        });
    }

    public void onDestroy() {
        this.rewardedVideoAd.c(this);
        super.onDestroy();
    }

    public void onPause() {
        this.rewardedVideoAd.a((Context) this);
        super.onPause();
    }

    public void onResume() {
        this.rewardedVideoAd.b(this);
        super.onResume();
    }
}
