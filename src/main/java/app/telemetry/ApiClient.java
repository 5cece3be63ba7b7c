/*
 * Reads the whole file into a JSON array on each call, and a missing file counts as empty. request
 * copies matching records into new objects by public field name, and delete rewrites the file with
 * the records that do not match. A record matches when every key in the query equals the record's
 * string value for it after URL decoding.
 */
package app.telemetry;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

/** The store of plug-in records: a JSON array of objects in one file; a query is "key=value&...". */
public class ApiClient {
    public final File file;

    public ApiClient(Context context, String name) {
        file = new File(context.getFilesDir(), name);
    }

    /**
     * Keys are appended as given and only values are URL-encoded. For example {id: "a b"} gives
     * "id=a+b", which matches decodes back to "a b".
     */
    public static String buildQuery(Map<String, String> params) throws Exception {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(query.length() == 0 ? "" : "&").append(param.getKey()).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return query.toString();
    }

    /** The records matching query, each as a new type with the public fields of that name filled. */
    public <T> ArrayList<T> request(String query, Class<T> type) throws Exception {
        ArrayList<T> found = new ArrayList<>();
        JSONArray records = read();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (matches(record, query)) {
                T item = type.newInstance();
                for (Field field : type.getFields()) {
                    // Each public field is set to the record's string value, or to null when the
                    // key is absent, so every public field must accept a String.
                    field.set(item, record.optString(field.getName(), null));
                }
                found.add(item);
            }
        }
        return found;
    }

    /** Removes the records matching query. */
    public void delete(String query) throws Exception {
        JSONArray records = read();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            if (!matches(records.getJSONObject(i), query)) {
                kept.put(records.getJSONObject(i));
            }
        }
        // The file is replaced whole, and the records kept stay in their original order.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(kept.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONArray read() throws Exception {
        if (!file.exists()) {
            return new JSONArray();
        }
        // The buffer is sized from the file length, cast to int, before reading.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            for (int n = 0; n < data.length; ) {
                n += in.read(data, n, data.length - n);
            }
        }
        return new JSONArray(new String(data, StandardCharsets.UTF_8));
    }

    private static boolean matches(JSONObject record, String query) throws Exception {
        for (String pair : query.split("&")) {
            // The split limit of 2 keeps any further '=' inside the value.
            String[] keyValue = pair.split("=", 2);
            // Because optString falls back to null and the decoded value is never null, a record
            // that lacks the key never matches.
            if (!URLDecoder.decode(keyValue[1], "UTF-8").equals(record.optString(keyValue[0], null))) {
                return false;
            }
        }
        return true;
    }
}
