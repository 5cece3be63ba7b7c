/*
 * Turns a geocode query into one place result, or throws GeocodeException.
 */
package search;

import exceptions.GeocodeException;
import geocoder.GeocodeQuery;
import results.GeocodeResult;

public interface GeocodeSearchApi {
    GeocodeResult getFromLocation(GeocodeQuery query) throws GeocodeException;
}
