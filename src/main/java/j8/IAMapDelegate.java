package j8;

/** A map instance that a map fragment drives. */
public interface IAMapDelegate {
}
