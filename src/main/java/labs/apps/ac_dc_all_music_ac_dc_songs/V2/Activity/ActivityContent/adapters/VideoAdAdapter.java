/*
 * Shows song items as grid rows and, when ads are enabled, puts a banner ad in each slot whose
 * position is a nonzero multiple of adInterval. getItemViewType decides which slots are ads,
 * createHolder builds a grid row or an AdView to match, and bindViewHolder and the click handler
 * both map a slot back to its list index by subtracting the ad slots before it. getItemCount,
 * getItemViewType and both index mappings all depend on adInterval and adsEnabled, so they must be
 * changed together. Tapping a song row opens the video screen with the song's details.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import labs.apps.ac_dc_all_music_ac_dc_songs.AdsConfig;
import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.Activity_video;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;
import labs.apps.ac_dc_all_music_ac_dc_songs.ac_dc_all_music_ac_dc_songs;

public class  VideoAdAdapter extends RecyclerView.Adapter {


    private Context context;
    private List<Item> items;
    /**
     * Read once from AdsConfig in the constructor, so whether ad slots exist is fixed for this
     * adapter's lifetime.
     */
    private Boolean adsEnabled;
    private Integer VIEW_TYPE_VIDEO = 0;
    private Integer VIEW_TYPE_AD = 1;
    /**
     * Slot spacing: with 7, slots 7, 14, 21 and so on are ads.
     */
    private Integer adInterval = 7;
    /**
     * Holds only the most recently created ad; each new ad slot replaces it.
     */
    private AdView adView;

    public VideoAdAdapter (Context c, List < Item > items){
        this.context = c;
        this.items = items;


        AdsConfig adsConfig = new AdsConfig(context);

        adsEnabled = adsConfig.isAdsEnabled();

    }
    private Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindViewHolder((VideoViewHolder) holder, position);
    }

    public VideoViewHolder createHolder(ViewGroup parent, int viewType) {

        Context ctx = parent.getContext();
        View itemView;

        // Video slots get the grid layout; any other view type is built as an ad.
        if ( viewType == VIEW_TYPE_VIDEO ){

            itemView = LayoutInflater.from(ctx).inflate(R.layout.row_grid_videos,parent,false);
            return new VideoViewHolder(itemView,parent.getContext());

        }
        else{
            adView = new AdView( ctx );
            // Calculate ad size from the parent's width
            Integer adWidth = ac_dc_all_music_ac_dc_songs.convertPixelsToDp(parent.getWidth(), this.context);
            // Width and height are half the converted parent width minus 25 and minus 35; a
            // converted width of 360 gives a 155 by 145 ad.
            adView.setAdSize( new AdSize(adWidth / 2 -25, (adWidth/2)-35) );
            adView.setAdUnitId(this.context.getResources().getString(R.string.BannerHome));
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad starts loading as soon as its slot is created, not when the slot is bound.
            adView.loadAd( adRequest );

            // The AdView itself is the row view; bindViewHolder leaves ad slots untouched.
            return new VideoViewHolder(adView,parent.getContext());

        }




    }

    public void bindViewHolder(VideoViewHolder holder, int position) {

        if ( getItemViewType(position) == VIEW_TYPE_VIDEO ){

            Log.d("V2 TOTAL ITEMS", "position is:" + position +"  totalItems:" + getItemCount() + "  Originalposition:" +  position/9) ;

             // Subtract one for each ad slot before this one: slot 8 has 8 / 7 = 1 ad before it
             // and maps to item 7, while slot 6 maps to item 6.
             int realPosition = adsEnabled ? position - position / adInterval : position; // Get original position
            Item video = items.get(realPosition);

            holder.title.setText(video.getSongName());
            holder.artist.setText(video.getSongArtists());
            //reset image
            holder.thumbnail.setImageDrawable(null);
            //create full url string to the thumbnail
            String urlString =  "https://i.ytimg.com/vi/" + video.getVideoId() + "/mqdefault.jpg";

            //load image into the holder
            Picasso.with(context).load(urlString).fit().into(holder.thumbnail);
        }

    }

    @Override
    public int getItemCount() {

        if ( items != null ) {
            if ( adsEnabled ) {
                // Each block after the first seven songs holds adInterval - 1 songs followed by an
                // ad, hence (n - 1) / 6 extra slots: 13 songs give 13 + 12 / 6 = 15 slots with ads
                // at 7 and 14, and 0 songs give 0 because -1 / 6 truncates to 0.
                return items.size() + (items.size() - 1) / (adInterval - 1);
            }
            return items.size();
        } else {


            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Slot 0 is always a video; after that every multiple of adInterval is an ad when ads are
        // on, and every slot is a video when they are off.
        return (adsEnabled && position != 0 && position % adInterval == 0 ) ? VIEW_TYPE_AD : VIEW_TYPE_VIDEO ;
    }

    @Override
    public long getItemId(int position) {
        // The slot position is the id, ad slots included.
        return position;
    }

    class VideoViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{


        ImageView thumbnail;
        TextView title,artist;
        Context ctx;

        VideoViewHolder(View itemView, Context context) {
            super(itemView);
            //get references to the individual views in the row

            thumbnail = (ImageView) itemView.findViewById(R.id.imageVideo);
            title = (TextView) itemView.findViewById(R.id.TitleVideo);
            artist = (TextView) itemView.findViewById(R.id.textView);
            ctx= context;
            //attach onclick listener to the it self
            itemView.setOnClickListener(this);

        }

        @Override
        @SuppressLint("NewApi")
        public void onClick(View v) {


            int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {

                // Skip the ad rows before this position
                int itemPosition = adsEnabled ? position - position / adInterval : position;

                // Same mapping as bindViewHolder, so a tap on slot 15 opens item 13.
                Item video = items.get(itemPosition);

                String Key = video.getVideoId();


                String TitleSong = video.getVideoTitle();

                String songArtists = video.getSongArtists();
                String songAlbum = video.getSongAlbum();
                String songName = video.getSongName();
                String songImg = video.getVideoImg();



                Intent i = new Intent(getContext(), Activity_video.class);

                i.putExtra("keyYoutube", Key);
                i.putExtra("TitleYoutube", TitleSong);
                i.putExtra("songArtists", songArtists);
                i.putExtra("songAlbum", songAlbum);
                i.putExtra("songName", songName);
                i.putExtra("songImg", songImg);


                Pair<View, String> pair_1 = Pair.create(thumbnail, "ImageYoutube");

                // ctx is the parent's context and must be an ActivityPrincipal for this cast to
                // succeed.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((ActivityPrincipal) ctx, pair_1);

                // Here the activity is started from the adapter's context rather than the
                // holder's.
                getContext().startActivity(i, optionsCompat.toBundle());

            }


        }


    }

}
