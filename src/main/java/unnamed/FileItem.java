package unnamed;

/**
 * A file-manager row. type: -1 way up to the parent, 0 folder, 1 APK, 3 file, 4 image (previewed
 * from filePath), 6 and 7 key files. fileSize is display text, empty to hide it.
 */
public class FileItem {

    public String fileName;
    public String fileDesc;
    public String fileSize;
    public String filePath;
    public int type;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
