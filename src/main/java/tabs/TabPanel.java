package tabs;

/** A panel of tabs. */
public interface TabPanel {
}
