/*
 * Each helper reads one part of the parsed JSON and either fills a GeocodeResult field or list or
 * returns a list. All text goes through getString, so a missing or non-text value becomes ""
 * rather than null.
 */
package app.telemetry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import results.GeocodeResult;

/** Reads the parts of a reverse-geocode "regeocode" object into a GeocodeResult. */
public class GeocodeJsonParser {
    /** The text under key; "" when it is missing or not text (an empty value comes as []). */
    public static String getString(JSONObject object, String key) {
        Object value = object.opt(key);
        // For example, a district given as [] and a missing province both yield "".
        return value instanceof String ? (String) value : "";
    }

    public static void parseAddressComponent(JSONObject component, GeocodeResult result) {
        result.province = getString(component, "province");
        result.city = getString(component, "city");
        result.district = getString(component, "district");
        result.township = getString(component, "township");
    }

    public static List<String> parseExtraInfo(JSONObject regeocode) throws JSONException {
        List<String> names = new ArrayList<>();
        JSONArray pois = regeocode.optJSONArray("pois");
        // When pois is missing or is not an array, the result is an empty list rather than an
        // error.
        for (int i = 0; pois != null && i < pois.length(); i++) {
            names.add(getString(pois.getJSONObject(i), "name"));
        }
        return names;
    }

    public static void parseRoads(JSONArray roads, GeocodeResult result) throws JSONException {
        for (int i = 0; i < roads.length(); i++) {
            // Names are appended, so parsing twice into one result duplicates them.
            result.roads.add(getString(roads.getJSONObject(i), "name"));
        }
    }

    public static void parseRoadInters(JSONArray inters, GeocodeResult result) throws JSONException {
        for (int i = 0; i < inters.length(); i++) {
            JSONObject inter = inters.getJSONObject(i);
            // Joins the two road names with a slash: first A and second B give "A/B", and a
            // missing second name gives "A/".
            result.roadInters.add(getString(inter, "first_name") + "/" + getString(inter, "second_name"));
        }
    }

    public static void parseAois(JSONArray aois, GeocodeResult result) throws JSONException {
        for (int i = 0; i < aois.length(); i++) {
            result.aois.add(getString(aois.getJSONObject(i), "name"));
        }
    }
}
