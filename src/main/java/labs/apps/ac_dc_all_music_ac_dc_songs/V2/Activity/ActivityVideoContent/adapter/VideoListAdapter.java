/*
 * Shows a numbered list of songs in a RecyclerView. Each row has its title, a video thumbnail
 * loaded by Picasso, and a highlighted title when the row's video is the selected one. Tapping a
 * row asks a VideoPresenterImpl, built from the given VideoView, to play that item. The adapter
 * then stores the item's video id as the new selection and rebinds every row. The framework's
 * onCreateViewHolder and onBindViewHolder forward to createRow and bindRow.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import labs.apps.ac_dc_all_music_ac_dc_songs.R;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.contract.VideoView;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityVideoContent.presenter.VideoPresenterImpl;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class VideoListAdapter extends RecyclerView.Adapter {

    private Context context;


    private ArrayList<Item> items;


    private VideoPresenterImpl presenter;

    /**
     * Video id of the highlighted row. When it is null or matches no item, no row is highlighted,
     * since equals with null is false.
     */
    private String selectedVideoId;

    public VideoListAdapter(Context context, ArrayList<Item> items, VideoView videoView, String selectedVideoId) {
        this.context = context;
        this.items = items;
        // Each adapter builds its own presenter around the given view, and row taps go through it.
        presenter = new VideoPresenterImpl(videoView);
        this.selectedVideoId = selectedVideoId;
    }

    private Context getContext() {
        return context;
    }

    public RelatedViewHolder createRow(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.v2_rows_related_list, parent, false);
        return new RelatedViewHolder(rowView, parent.getContext());
    }

    public void bindRow(RelatedViewHolder holder, final int position) {
        final Item item = items.get(position);


        holder.titleText.setText(item.getSongName());

        // Positions are zero-based, so row 0 reads "1." and row 4 reads "5.".
        holder.numberText.setText(String.valueOf(position+1)+".");

        String cover = "https://i.ytimg.com/vi/"+item.getVideoId()+"/mqdefault.jpg";

        // fit() waits until the ImageView is measured, then scales the image to that size.
        Picasso.with(context).load(cover).fit().into(holder.thumbnail);

        // Highlight the row of the video that is currently playing
        if (item.getVideoId().equals(selectedVideoId)){

            holder.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent2));

        }else {

            // This branch is needed because holders are recycled: a row that last showed the
            // selected video would otherwise keep the accent color.
            holder.titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        }


        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (position != RecyclerView.NO_POSITION) {
                    presenter.playItem(item);
                    // The selection is updated before notifyDataSetChanged, so the rebind moves
                    // the highlight from the old row to the tapped one.
                    selectedVideoId = item.getVideoId();
                    notifyDataSetChanged();
                }

            }
        });


    }



    public class RelatedViewHolder extends RecyclerView.ViewHolder {



        Context context;
        TextView titleText, numberText;
        ImageView thumbnail;
        LinearLayout rowLayout;

        RelatedViewHolder(View itemView, Context context) {
            super(itemView);
            numberText = (TextView) itemView.findViewById(R.id.numSong);
            titleText = (TextView) itemView.findViewById(R.id.Title_song);
            thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
            this.context = context;
            // The row's root view itself, so the row layout's root must be a LinearLayout or this
            // cast fails.
            rowLayout = (LinearLayout) itemView;


        }
    }



    @Override
    public int getItemCount() {

        // A null list is treated as empty.
        if (items != null) {

            return items.size();

        } else {

            return 0;
        }
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it changes whenever items shift.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRow is the only place holders are made.
        bindRow((RelatedViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRow(parent, viewType);
    }


}
