package callback;

/**
 * Told when a picker's selection changes.
 */
public interface OnChangeCallback {
    void onChange();
}
