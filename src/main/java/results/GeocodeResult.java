package results;

import java.util.ArrayList;
import java.util.List;

/** One reverse-geocoded place: its address, address parts and the names around it. */
public class GeocodeResult {
    public String formattedAddress;
    public String province;
    public String city;
    public String district;
    public String township;
    /** names of the points of interest nearby */
    public List<String> extraInfo = new ArrayList<>();
    public List<String> roads = new ArrayList<>();
    /** crossings, as "first/second" road names */
    public List<String> roadInters = new ArrayList<>();
    public List<String> aois = new ArrayList<>();
}
