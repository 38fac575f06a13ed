/*
 * Zip component that accepts data as byte-array slices and can throw ZipException.
 */
package unnamed;

import java.util.zip.ZipException;

public interface ZipChunkWriter extends ZipComponent {
	void writeChunk(byte[] bytes, int offset, int length) throws ZipException;
}
