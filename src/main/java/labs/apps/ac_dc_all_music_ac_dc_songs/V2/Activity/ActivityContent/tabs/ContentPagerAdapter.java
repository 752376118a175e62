/*
 * Supplies the three content tabs to a ViewPager (top songs, all songs, albums) and reads their
 * titles from string resources through the given context.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import labs.apps.ac_dc_all_music_ac_dc_songs.R;

public class ContentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The tab count comes from this array's length, so its order must match the positions in
     * getItem.
     */
    private int[] titles = {R.string.tab_top10, R.string.tab_all_songs, R.string.tab_albums};
    private Context context;

    public ContentPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TopSongsFragment();
            case 1:
                return new AllSongsFragment();
            // Any position other than 0 or 1 gives the albums tab, which in practice is position
            // 2.
            default:
                return new AlbumsFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes titles directly, so 3 or more throws
        // ArrayIndexOutOfBoundsException.
        return context.getString(titles[position]);
    }
}
