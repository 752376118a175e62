/*
 * Hosts the main screen: a toolbar, a navigation drawer and a three-page ViewPager linked to
 * sliding tabs. onCreate looks up the toolbar, drawer and navigation view first, because
 * setupNavigation and createDrawerToggle read those fields. It then calls setupViewPager, which
 * fills viewPager and tabLayout for the drawer click handlers and the save and restore callbacks.
 * Drawer rows switch pages, open the store page, show a message dialog, open a privacy page or
 * launch NoMoreAdsActivity for a result. An OK result from that screen re-runs the subtitle logic
 * and rebuilds the pager.
 */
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
    /**
     * Bundle key under which the selected tab index is saved and read back.
     */
    public static String POSITION_KEY = "POSITION";

    TabLayout tabLayout = null;

    ViewPager viewPager = null;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    /**
     * Request code for the NoMoreAdsActivity launch, so onActivityResult reacts only to that
     * screen's result.
     */
    private int adsRequestCode = 5;
    private Toolbar toolbar;

    /**
     * Tries the market: URI first; if no installed app handles it, the ActivityNotFoundException
     * branch sends the same package id to the Play Store web page.
     */
    private void openStorePage(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Finds the pager, gives it a fresh ContentPagerAdapter and page transformer, selects page 1
     * and links the tab strip to it. onActivityResult calls this again, so each call replaces the
     * adapter and re-links the tabs.
     */
    private void setupViewPager() {
        this.viewPager = null;
        this.tabLayout = null;
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.viewPager.setPageTransformer(true, new PageTransformer());
        this.viewPager.setAdapter(new ContentPagerAdapter(getSupportFragmentManager(), this));
        // Page 1 is also what the all-songs drawer row selects; the top-10 row selects 0 and the
        // albums row selects 2.
        this.viewPager.setCurrentItem(1);
        this.tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * Binds the drawer to the toolbar's navigation button; the two string ids are the
     * accessibility descriptions for the open and closed states.
     */
    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * With ads enabled the subtitle is hidden and nothing animates. Otherwise the H1 title's
     * bottom margin grows from 0 to 24 dp over 500 ms, starting after 1 s, and the subtitle
     * becomes visible at 1.2 s, while the margin is still growing.
     */
    private void animateSubtitle() {
        if (new AdsConfig(this).isAdsEnabled()) {
            this.navigationView.findViewById(R.id.subtitle).setVisibility(View.GONE);
            return;
        }
        final TextView textView = (TextView) this.navigationView.findViewById(R.id.H1);
        // Grows the title's bottom margin to make room for the subtitle
        final Animation marginAnimation = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                // interpolatedTime runs from 0 to 1, so the margin scales linearly: if dpToPx
                // returns 48 px, the margin at time 0.5 is 24 px.
                marginLayoutParams.bottomMargin = (int) (ac_dc_all_music_ac_dc_songs.dpToPx(24, ActivityPrincipal.this) * interpolatedTime);
                textView.setLayoutParams(marginLayoutParams);
            }
        };
        marginAnimation.setDuration(500);
        // Both delayed posts count from this call, not from each other, so the subtitle shows 200
        // ms into the margin animation.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                textView.startAnimation(marginAnimation);
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ActivityPrincipal.this.navigationView.findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
            }
        }, 1200);
    }

    /**
     * Looks up each drawer row and attaches its click action. The three playlist rows select pager
     * pages 0, 1 and 2. Subtitle handling also runs here, once, during onCreate.
     */
    private void setupNavigation() {
        RelativeLayout top10Item = (RelativeLayout) this.navigationView.findViewById(R.id.top10PlayList);
        RelativeLayout allSongsItem = (RelativeLayout) this.navigationView.findViewById(R.id.allPlayList);
        RelativeLayout albumsItem = (RelativeLayout) this.navigationView.findViewById(R.id.AllAlbums);
        RelativeLayout voteItem = (RelativeLayout) this.navigationView.findViewById(R.id.dialogVote);
        RelativeLayout messageItem = (RelativeLayout) this.navigationView.findViewById(R.id.DialogMessage);
        RelativeLayout privacyItem = (RelativeLayout) this.navigationView.findViewById(R.id.Privacy);
        RelativeLayout noAdsItem = (RelativeLayout) this.navigationView.findViewById(R.id.NoAds);
        animateSubtitle();
        top10Item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.viewPager.setCurrentItem(0);
                // The page switch happens at once; the drawer closes 300 ms later.
                ActivityPrincipal.this.closeDrawerDelayed();
            }
        });
        allSongsItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.viewPager.setCurrentItem(1);
                ActivityPrincipal.this.closeDrawerDelayed();
            }
        });
        albumsItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityPrincipal.this.viewPager.setCurrentItem(2);
                ActivityPrincipal.this.closeDrawerDelayed();
            }
        });
        voteItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Rating uses this app's own package id.
                ActivityPrincipal.this.openStorePage(ActivityPrincipal.this.getPackageName());
            }
        });
        messageItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MessageDialog().show(ActivityPrincipal.this.getSupportFragmentManager(), null);
            }
        });
        privacyItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://music.example/privacy-6745"));
                ActivityPrincipal.this.startActivity(intent);
            }
        });
        noAdsItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Started for a result so onActivityResult can act when the rewards screen returns
                // RESULT_OK.
                ActivityPrincipal.this.startActivityForResult(new Intent(ActivityPrincipal.this, NoMoreAdsActivity.class), ActivityPrincipal.this.adsRequestCode);
            }
        });
    }

    /**
     * Posts closeDrawers to the main thread after 300 ms; each tap queues its own close.
     */
    private void closeDrawerDelayed() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ActivityPrincipal.this.drawerLayout.closeDrawers();
            }
        }, 300);
    }

    /**
     * Only an OK result for adsRequestCode is handled. animateSubtitle reads AdsConfig again, and
     * the pager gets a new adapter, then returns to page 1.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.adsRequestCode && resultCode == RESULT_OK) {
            animateSubtitle();
            setupViewPager();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle receives configuration changes along with the activity.
        this.drawerToggle.onConfigurationChanged(newConfig);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.navigationView = (NavigationView) findViewById(R.id.nvView);
        // setupNavigation must come after navigationView and drawerLayout are assigned, because it
        // and its handlers read them.
        setupNavigation();
        this.drawerToggle = createDrawerToggle();
        // Registered as a drawer listener so the toggle's icon follows the drawer as it slides.
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        setupViewPager();
    }

    /**
     * Back moves the whole task to the background and finishes this activity; the event is still
     * passed to super. Other keys go straight to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate and any state restore, so the toggle's icon matches whether the
        // drawer is open.
        this.drawerToggle.syncState();
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate has already set viewPager. This selects the index stored by
        // onSaveInstanceState, and getInt yields 0 if the key is absent.
        this.viewPager.setCurrentItem(savedInstanceState.getInt(POSITION_KEY));
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab strip's selection follows the pager because setupWithViewPager links them.
        outState.putInt(POSITION_KEY, this.tabLayout.getSelectedTabPosition());
    }
}
