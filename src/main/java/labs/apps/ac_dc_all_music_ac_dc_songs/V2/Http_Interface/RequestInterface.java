/*
 * Declares the Retrofit endpoints for tops, paged lists, search, album songs and albums. Each
 * returns an RxJava Observable of the parsed response.
 */
package labs.apps.ac_dc_all_music_ac_dc_songs.V2.Http_Interface;

import io.reactivex.Observable;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums.ResponseCatsApi;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.ResponseApi;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RequestInterface {

    /**
     * encoded = true puts the argument into the path without URL-encoding it, so the value must
     * already be valid in a path.
     */
    @GET("getTops-{id_list}")
    Observable<ResponseApi> getTopsService(@Path(value = "id_list", encoded = true) String apikey);

    /**
     * offset and limit are sent as text query parameters, unchanged.
     */
    @GET("getList-{id_list}")
    Observable<ResponseApi> getItemsService(@Path(value = "id_list", encoded = true) String apikey, @Query("offset") String offset, @Query("limit") String limit);

    @GET("getSearch-{id_list}")
    Observable<ResponseApi> getSearchService(@Path(value = "id_list", encoded = true) String apikey, @Query("query") String query);

    @GET("getSongsAlbums-{id_list}")
    Observable<ResponseApi> getSongsAlbumsService(@Path(value = "id_list", encoded = true) String apikey, @Query("query") String query);

    @GET("getAlbums-{id_list}")
    Observable<ResponseCatsApi> getAlbumsService(@Path(value = "id_list", encoded = true) String apikey);

}
