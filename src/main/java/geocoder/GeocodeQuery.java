package geocoder;

import m8.LatLng;

/** Reverse-geocode query: the point, the search radius in metres and the POI type to list nearby. */
public class GeocodeQuery {
    public LatLng location;
    public float radius;
    public String type;

    public GeocodeQuery(LatLng location, float radius, String type) {
        this.location = location;
        this.radius = radius;
        this.type = type;
    }
}
