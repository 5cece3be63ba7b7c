package labels;

/** Handles a named label. */
public interface LabelHandler {
}
