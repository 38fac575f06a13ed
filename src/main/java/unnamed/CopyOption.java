/*
 * Mutable holder for a copy request: an integer source kind, a source path and a list of paths to
 * exclude, with public fields also exposed through plain getters and setters.
 */
package unnamed;

import java.util.List;

public class CopyOption {

    public int copySource;

    public String sourcePath;

    public List<String> excludePath;

    public int getCopySource() {
        return copySource;
    }

    public List<String> getExcludePath() {
        return excludePath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setCopySource(int copySource) {
        this.copySource = copySource;
    }

    public void setExcludePath(List<String> excludePath) {
        this.excludePath = excludePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
