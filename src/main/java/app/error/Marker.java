/*
 * Declares an empty marker interface with a nested, empty Token interface.
 */
package app.error;

public interface Marker {

    interface Token {
    }
}
