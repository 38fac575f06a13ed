package unnamed;

/**
 * Marker for the parts of the zip writing code (for example ZipChunkWriter).
 */
public interface ZipComponent {
}
