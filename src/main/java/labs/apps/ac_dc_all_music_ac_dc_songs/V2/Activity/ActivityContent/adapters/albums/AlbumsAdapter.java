/*
 * Shows album rows with name and cover; tapping a row loads that album's songs into a nested list
 * inside the row, and tapping again hides them. The holder starts the load through
 * SongsViewBridge, which reports back through the SongsListener callback onSongsLoaded; only then
 * is an AlbumSongsAdapter attached and the nested list made visible. Collapsing hides the list,
 * clears its songs and turns the arrow back. Each position has its own view type, so the expand
 * state kept in a holder stays with its album.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums.Cat;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class AlbumsAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<Cat> albums;

    public AlbumsAdapter(Context c, ArrayList<Cat> albums){
        this.context = c;
        this.albums = albums;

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
        bindViewHolder((AlbumViewHolder) holder, position);
    }

    public AlbumViewHolder createHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_rows_album,parent,false);

        return new AlbumViewHolder(itemView,parent.getContext());
    }



    public void bindViewHolder(AlbumViewHolder holder, int position) {

        Cat album = this.albums.get(position);


        holder.albumName.setText(album.getNameAlbum());

        //load image into the holder

        Picasso.with(getContext()).load(album.getImgAlbum()).into(holder.albumCover);








    }

    @Override
    public int getItemCount() {
        if (albums != null)return albums.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, and RecyclerView only reuses a
        // holder for the same type, so the nested list and arrow state in an AlbumViewHolder are
        // not rebound to another album.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The position is the id.
        return position;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener,SongsListener{

        /**
         * A new bridge is created on each expand, with this holder as its listener.
         */
        private SongsViewBridge presenter;
        RecyclerView songsList;
        AlbumSongsAdapter songsAdapter;
        ImageView albumCover;
        TextView albumName,expandIcon;
        Context ctx;

        AlbumViewHolder(View itemView, Context context) {
            super(itemView);
            //get references to the individual views in the row

            albumCover = (ImageView) itemView.findViewById(R.id.ImageAlbum);
            albumName = (TextView) itemView.findViewById(R.id.TextViewNameAlbum);
            expandIcon = (TextView) itemView.findViewById(R.id.textViewIconsCustom);

            ctx= context;
            //attach onclick listener to the it self
            itemView.setOnClickListener(this);

        }

        /**
         * ObjectAnimator with a single value animates from the current rotation to 90 degrees.
         */
        void expandArrow(View view){
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotation", 90f);
            animation.start();
        }

        /**
         * Animates the arrow from its current rotation back to 0 degrees.
         */
        void collapseArrow(View view){
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, "rotation", 0f);
            animation.start();
        }


        @Override
        public void onClick(View v) {

            int position = getAdapterPosition();

            if (position != RecyclerView.NO_POSITION) {

                Cat album = albums.get(position);

                // The nested list is looked up inside the tapped row view on every tap.
                songsList = (RecyclerView) v.findViewById(R.id.recyclerInsideAlbums);

                // GONE means collapsed: set up the list and request the album's songs by name; the
                // list is made visible only when onSongsLoaded runs.
                if (songsList.getVisibility() == View.GONE){
                    songsList.setLayoutManager(new LinearLayoutManager(ctx,LinearLayoutManager.VERTICAL, false));
                    songsList.setHasFixedSize(true);


                    presenter = new SongsViewBridge(this);
                    presenter.search(album.getNameAlbum());

                    expandArrow(expandIcon);
                }
                else if (songsList.getVisibility() == View.VISIBLE){
                    // Within this class only onSongsLoaded makes the list VISIBLE, and it sets
                    // songsAdapter first, so the adapter exists in this branch.
                    songsList.setVisibility(View.GONE);
                    // This also empties the song list the callback handed over, since the song
                    // adapter keeps that list.
                    songsAdapter.clearSongs();
                    collapseArrow(expandIcon);
                }


            }

        }

        @Override
        public void onSongsLoaded(ArrayList<Item> songs) {
            // A new song adapter is built for each load around the list from the callback; because
            // it changes views, this must run on the main thread.
            songsAdapter = new AlbumSongsAdapter(getContext(), songs);

            songsList.setAdapter(songsAdapter);
            songsList.setVisibility(View.VISIBLE);
        }
    }

}
