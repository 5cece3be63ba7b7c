package cameracore;

/** A filter identity equal only to one built from the same object. */
public final class ObjectFilterId implements FilterId {
    public final Object identifier;

    public ObjectFilterId(Object identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectFilterId && ((ObjectFilterId) other).identifier == identifier;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(identifier);
    }
}
