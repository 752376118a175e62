/*
 * Binds a list of song items to rows that show the song name, the artist, a formatted view count
 * and a thumbnail fetched by video id, and opens the video screen when a row is tapped.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to createHolder and
 * bindViewHolder. The view holder reads the adapter's items list at click time, so binding and
 * clicking both index the same list the adapter was built with. Null entries in the list still
 * take up a row but get no content and ignore clicks.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.List;

import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.Activity_video;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class TopSongsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Item> items;
    /**
     * View type codes returned by getItemViewType; createHolder ignores them and inflates the same
     * row layout for both.
     */
    private int VIEW_TYPE_ITEM = 1;
    private int VIEW_TYPE_EMPTY = 0;

    public TopSongsAdapter(Context c, List <Item> items){
        this.context = c;
        this.items = items;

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
        bindViewHolder((TopSongViewHolder) holder, position);
    }

    public TopSongViewHolder createHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_rows_top,parent,false);

        return new TopSongViewHolder(itemView,parent.getContext());
    }



    public void bindViewHolder(TopSongViewHolder holder, int position) {


        // A null entry leaves the row unbound; getItemViewType reports such rows as
        // VIEW_TYPE_EMPTY.
        if (items.get(position) == null) return;

        Item video = items.get(position);

        holder.title.setText(video.getSongName());
        holder.artist.setText(video.getSongArtists());

        // NumberFormat groups digits by the default locale and the commas are then swapped for
        // dots, so 1234567 shown as "1,234,567" in an English locale ends up as "1.234.567".
        NumberFormat decimalFormat = NumberFormat.getInstance();
        String formattedNumber = decimalFormat.format(video.getVideoViews());

        holder.views.setText(formattedNumber.replace(",","."));
        //reset image
        holder.thumbnail.setImageResource(0);
        //create full url string to the thumbnail
        String urlString = "https://i.ytimg.com/vi/" + video.getVideoId() + "/mqdefault.jpg" ;

        //load image into the holder
        Picasso.with(context).load(urlString).fit().into(holder.thumbnail);


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) return VIEW_TYPE_EMPTY;
        else return VIEW_TYPE_ITEM;
    }

    /**
     * Holds the row's views and context and starts the video screen on tap, reading the song from
     * the enclosing adapter's items.
     */
    class TopSongViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{


        ImageView thumbnail;
        TextView title,artist,views;
        Context ctx;

        TopSongViewHolder(View itemView, Context context) {
            super(itemView);
            //get references to the individual views in the row

            thumbnail = (ImageView) itemView.findViewById(R.id.imageVideo);
            title = (TextView) itemView.findViewById(R.id.TitleVideo);
            artist = (TextView) itemView.findViewById(R.id.textView);
            views = (TextView) itemView.findViewById(R.id.videoViewsText);
            // ctx is the parent's context, which onClick casts to ActivityPrincipal, so the list
            // must live in that activity or the cast throws.
            ctx= context;
            //attach onclick listener to the it self
            itemView.setOnClickListener(this);

        }

        @Override
        @SuppressLint("NewApi")
        public void onClick(View v) {

            // getAdapterPosition returns NO_POSITION while the row has no adapter position, for
            // example during removal; those taps and taps on null entries do nothing.
            int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION && items.get(position) != null) {

                Item video = items.get(position);

                String Key = video.getVideoId();
                String TitleSong = video.getVideoTitle();

                String songArtists = video.getSongArtists();
                String songAlbum = video.getSongAlbum();
                String songName = video.getSongName();
                String songImg = video.getVideoImg();



                // The extra keys used here are the same ones the other adapters in this package
                // put on their Activity_video intents.
                Intent i = new Intent(getContext(), Activity_video.class);

                i.putExtra("keyYoutube", Key);
                i.putExtra("TitleYoutube", TitleSong);
                i.putExtra("songArtists", songArtists);
                i.putExtra("songAlbum", songAlbum);
                i.putExtra("songName", songName);
                i.putExtra("songImg", songImg);


                // The thumbnail is paired with the transition name "ImageYoutube" for the
                // shared-element animation into Activity_video.
                Pair<View, String> pair_1 = Pair.create(thumbnail, "ImageYoutube");

                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((ActivityPrincipal) ctx, pair_1);

                // The activity is started from the holder's context with the animation options
                // bundle.
                ctx.startActivity(i, optionsCompat.toBundle());

            }

        }
    }

}
