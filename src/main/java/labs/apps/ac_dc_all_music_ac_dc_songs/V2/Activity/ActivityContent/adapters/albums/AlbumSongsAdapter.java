/*
 * Lists the songs of one album as numbered rows and opens the video screen when a row is tapped.
 * AlbumsAdapter creates one per expanded album and calls clearSongs when that album collapses. The
 * adapter keeps the list it is given rather than a copy, so clearSongs empties the caller's list
 * too. Rows are read from songs at both bind and click time, so changes to that list need a
 * matching notify call.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.ActivityPrincipal;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.Activity_video;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class AlbumSongsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Item> songs;
    private int VIEW_TYPE_ITEM = 1;
    /**
     * View type codes returned by getItemViewType; createHolder inflates the same layout for both.
     */
    private int VIEW_TYPE_EMPTY = 0;

    public AlbumSongsAdapter(Context c, List <Item> items){
        this.context = c;
        this.songs = items;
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
        bindViewHolder((SongViewHolder) holder, position);
    }

    public SongViewHolder createHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_rows_listsongs_album,parent,false);

        return new SongViewHolder(itemView,parent.getContext());
    }

    public void clearSongs(){
        // The size is taken before clearing because getItemCount reads 0 afterwards and the
        // removal notice needs the old count.
        int size = getItemCount();

        // Nothing is cleared or notified for an empty list, and a null list also gives 0 here, so
        // clear is never called on it.
        if (size > 0){
            songs.clear();
            notifyItemRangeRemoved(0,size);
        }
    }

    public void bindViewHolder(SongViewHolder holder, int position) {


        // A null entry leaves the row unbound and getItemViewType reports it as VIEW_TYPE_EMPTY.
        if (songs.get(position) == null) return;

        Item video = songs.get(position);

        holder.title.setText(video.getSongName());
        // Numbers are one-based, so position 0 shows "1." and position 9 shows "10.".
        holder.number.setText(String.valueOf(position + 1) + ".");




    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (songs != null) {

            return songs.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (songs.get(position) == null) return VIEW_TYPE_EMPTY;
        else return VIEW_TYPE_ITEM;
    }

    /**
     * Holds the row's number and title views and opens the video screen for the tapped song.
     */
    class SongViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{

        TextView title,number;
        Context ctx;

        SongViewHolder(View itemView, Context context) {
            super(itemView);
            //get references to the individual views in the row

            number = (TextView) itemView.findViewById(R.id.numSong);
            title = (TextView) itemView.findViewById(R.id.Title_song);
            ctx= context;
            //attach onclick listener to the it self
            itemView.setOnClickListener(this);

        }

        @Override
        @SuppressLint("NewApi")
        public void onClick(View v) {

            int position = getAdapterPosition();

            // Taps are ignored while the row has no adapter position, for example during removal.
            if (position != RecyclerView.NO_POSITION) {

                Item video = songs.get(position);

                String Key = video.getVideoId();
                String TitleSong = video.getVideoTitle();

                String songArtists = video.getSongArtists();
                String songAlbum = video.getSongAlbum();
                String songName = video.getSongName();
                String songImg = video.getVideoImg();



                Intent i = new Intent(getContext(), Activity_video.class);

                // The extra keys match those the other adapters put on their Activity_video
                // intents.
                i.putExtra("keyYoutube", Key);
                i.putExtra("TitleYoutube", TitleSong);
                i.putExtra("songArtists", songArtists);
                i.putExtra("songAlbum", songAlbum);
                i.putExtra("songName", songName);
                i.putExtra("songImg", songImg);


                // The title text, not an image, is the shared element here, under the transition
                // name "textTransition".
                Pair<View, String> pair_1 = Pair.create(title, "textTransition");

                // ctx is the parent's context and must be an ActivityPrincipal for this cast to
                // succeed.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((ActivityPrincipal) ctx, pair_1);

                ctx.startActivity(i, optionsCompat.toBundle());

            }

        }
    }

}
