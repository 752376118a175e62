/*
 * Fetches song and album lists from a REST API through Retrofit and RxJava. Each request runs on
 * the IO scheduler, and its answer arrives on the Android main thread. Song answers go through
 * showSongs to the SongsView, and a failure still gives the view an empty list. Album answers go
 * to a listener passed with each call.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network;

import android.util.Log;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.adapters.albums.SongsView;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.contract.ContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Http_Interface.RequestInterface;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.ResponseApi;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteContentLoader implements ContentLoader {

    // The music API and the list this app reads from it
    public static final String BASE_URL = "http://localhost:8089/";
    public static final String LIST_ID = "acdc";

    /**
     * Built by the first constructor and reused by every later instance, so the base URL and
     * converters are fixed from then on.
     */
    private static RequestInterface api;

    private SongsView view;

    public RemoteContentLoader(SongsView view) {
        this.view = view;
        if (api == null) {
            // The RxJava2 call adapter lets service methods return Observables, and the Gson
            // converter turns JSON bodies into models such as ResponseApi.
            api = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RequestInterface.class);
        }
    }

    @Override
    public void loadTopSongs() {
        showSongs(api.getTopsService(LIST_ID));
    }

    @Override
    public void loadSongs(int offset, int limit) {
        // Offset and limit travel as strings, so the grid's second page of ten asks with "10" and
        // "10".
        showSongs(api.getItemsService(LIST_ID, String.valueOf(offset), String.valueOf(limit)));
    }

    @Override
    public void loadAlbumSongs(String album) {
        showSongs(api.getSongsAlbumsService(LIST_ID, album));
    }

    @Override
    public void loadAlbums(final AlbumsListener listener) {
        // On error only the log line is written and the listener is never called.
        onMainThread(api.getAlbumsService(LIST_ID)).subscribe(response -> listener.onAlbumsLoaded(response.getCats()), logError());
    }

    private void showSongs(Observable<ResponseApi> request) {
        onMainThread(request).subscribe(response -> view.showSongs(response.getItems()), error -> {
            logError().accept(error);
            // The empty list still counts as an answer, so the paging grid can clear its loading
            // flag after a failed request.
            view.showSongs(new ArrayList<>());
        });
    }

    private <T> Observable<T> onMainThread(Observable<T> request) {
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back so they may touch views.
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Consumer<Throwable> logError() {
        return error -> Log.e("RemoteContentLoader", "request failed", error);
    }
}
