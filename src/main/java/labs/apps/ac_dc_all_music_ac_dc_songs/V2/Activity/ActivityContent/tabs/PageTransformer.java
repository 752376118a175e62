package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs;

import android.support.v4.view.ViewPager;
import android.view.View;

public class PageTransformer implements ViewPager.PageTransformer {

    // Fades the pages in and out as they slide
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
