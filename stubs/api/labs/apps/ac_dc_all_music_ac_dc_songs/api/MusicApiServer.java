// Stand-in for the remote music API (not reachable here): a small HTTP server that computes
// every answer of RequestInterface from the songs in stubs/api/songs.json.
package labs.apps.ac_dc_all_music_ac_dc_songs.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Activity.ActivityContent.network.RemoteContentLoader;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Albums.Cat;
import labs.apps.ac_dc_all_music_ac_dc_songs.V2.Models.Songs.Item;

public class MusicApiServer {

    private final Gson gson = new Gson();
    private final List<Item> songs;
    private final HttpServer server;

    public MusicApiServer() throws IOException {
        try (FileReader reader = new FileReader("stubs/api/songs.json")) {
            songs = Arrays.asList(gson.fromJson(reader, Item[].class));
        }
        int port = URI.create(RemoteContentLoader.BASE_URL).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Object body;
        if (path.startsWith("/getTops-")) {
            List<Item> tops = new ArrayList<>(songs);
            tops.sort((a, b) -> b.getVideoViews() - a.getVideoViews());
            body = items(tops.subList(0, Math.min(10, tops.size())));
        } else if (path.startsWith("/getList-")) {
            int offset = Math.min(Integer.parseInt(query.get("offset")), songs.size());
            int limit = Integer.parseInt(query.get("limit"));
            body = items(songs.subList(offset, Math.min(offset + limit, songs.size())));
        } else if (path.startsWith("/getSongsAlbums-")) {
            List<Item> albumSongs = new ArrayList<>();
            for (Item song : songs) {
                if (song.getSongAlbum().equals(query.get("query"))) albumSongs.add(song);
            }
            body = items(albumSongs);
        } else if (path.startsWith("/getAlbums-")) {
            Map<String, Cat> albums = new LinkedHashMap<>();
            for (Item song : songs) {
                Cat album = albums.computeIfAbsent(song.getSongAlbum(), name -> new Cat(song.getSongImg(), 0, 0, name));
                album.setCount(album.getCount() + 1);
                album.setTotalViews(album.getTotalViews() + song.getVideoViews());
            }
            body = Collections.singletonMap("cats", albums.values());
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object items(List<Item> items) {
        return Collections.singletonMap("items", items);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
