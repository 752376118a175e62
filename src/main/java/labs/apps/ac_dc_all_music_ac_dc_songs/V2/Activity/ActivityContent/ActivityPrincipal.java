package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import labs.apps.ac_dc_all_music_ac_dc_songs.AdsConfig;
import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.ContentPagerAdapter;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs.PageTransformer;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.NoMoreAdsActivity;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.dialog.MessageDialog;
import labs.apps.ac_dc_all_music_ac_dc_songs.ac_dc_all_music_ac_dc_songs;

public class ActivityPrincipal extends AppCompatActivity {
    public static String POSITION_KEY = "POSITION";

    TabLayout tabLayout = null;

    ViewPager viewPager = null;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private Integer adsRequestCode = Integer.valueOf(5);
    private Toolbar toolbar;

    private void openStorePage(String str) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
        }
    }

    private void setupViewPager() {
        this.viewPager = null;
        this.tabLayout = null;
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.viewPager.setPageTransformer(true, new PageTransformer());
        this.viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), this));
        this.viewPager.setCurrentItem(1);
        this.tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void animateSubtitle() {
        if (Boolean.valueOf(new AdsConfig(this).isAdsEnabled()).booleanValue()) {
            View findViewById = this.navigationView.findViewById(R.id.subtitle);
            findViewById.setVisibility(8);
            return;
        }
        final TextView textView = (TextView) this.navigationView.findViewById(R.id.H1);
        // Grows the title's bottom margin to make room for the subtitle
        final Animation marginAnimation = new Animation() {
            protected void applyTransformation(float f, Transformation transformation) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                marginLayoutParams.bottomMargin = (int) (ac_dc_all_music_ac_dc_songs.dpToPx(24, ActivityPrincipal.this) * f);
                textView.setLayoutParams(marginLayoutParams);
            }
        };
        marginAnimation.setDuration(500);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                textView.startAnimation(marginAnimation);
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                View findViewById = ActivityPrincipal.this.navigationView.findViewById(R.id.subtitle);
                findViewById.setVisibility(0);
            }
        }, 1200);
    }

    private void setupNavigation() {
        RelativeLayout relativeLayout = (RelativeLayout) this.navigationView.findViewById(R.id.top10PlayList);
        RelativeLayout relativeLayout2 = (RelativeLayout) this.navigationView.findViewById(R.id.allPlayList);
        RelativeLayout relativeLayout3 = (RelativeLayout) this.navigationView.findViewById(R.id.AllAlbums);
        RelativeLayout relativeLayout4 = (RelativeLayout) this.navigationView.findViewById(R.id.dialogVote);
        RelativeLayout relativeLayout5 = (RelativeLayout) this.navigationView.findViewById(R.id.DialogMessage);
        RelativeLayout relativeLayout6 = (RelativeLayout) this.navigationView.findViewById(R.id.Privacy);
        RelativeLayout relativeLayout7 = (RelativeLayout) this.navigationView.findViewById(R.id.NoAds);
        animateSubtitle();
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.viewPager.setCurrentItem(0);
                ActivityPrincipal.this.closeDrawerDelayed();
            }
        });
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.viewPager.setCurrentItem(1);
                ActivityPrincipal.this.closeDrawerDelayed();
            }
        });
        relativeLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.viewPager.setCurrentItem(2);
                ActivityPrincipal.this.closeDrawerDelayed();
            }
        });
        relativeLayout4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                String packageName = ActivityPrincipal.this.getPackageName();
                ActivityPrincipal.this.openStorePage(packageName);
            }
        });
        relativeLayout5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MessageDialog().show(ActivityPrincipal.this.getSupportFragmentManager(), null);
            }
        });
        relativeLayout6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://music.example/privacy-6745"));
                ActivityPrincipal.this.startActivity(intent);
            }
        });
        relativeLayout7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.startActivityForResult(new Intent(ActivityPrincipal.this, NoMoreAdsActivity.class), ActivityPrincipal.this.adsRequestCode.intValue());
            }
        });
    }

    private void closeDrawerDelayed() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ActivityPrincipal.this.drawerLayout.closeDrawers();
            }
        }, 300);
    }

    protected void onActivityResult(int requestCode, int i, Intent intent) {
        if (requestCode == this.adsRequestCode.intValue() && i == -1) {
            animateSubtitle();
            setupViewPager();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.drawerToggle.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) findViewById(R.id.nvView);
        setupNavigation();
        this.drawerToggle = createDrawerToggle();
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        setupViewPager();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            moveTaskToBack(true);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.drawerToggle.syncState();
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.viewPager.setCurrentItem(savedInstanceState.getInt(POSITION_KEY));
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION_KEY, this.tabLayout.getSelectedTabPosition());
    }
}
