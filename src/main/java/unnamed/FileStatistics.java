/*
 * Plain holder for a file count, a folder count and a list of file items. The counts are set
 * separately and are not derived from the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FileStatistics {

    public int fileNum;

    public int folderNum;

    public List<FileItem> files = new ArrayList<>();

    public int getFileNum() {
        return fileNum;
    }

    public List<FileItem> getFiles() {
        return files;
    }

    public int getFolderNum() {
        return folderNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public void setFiles(List<FileItem> files) {
        // The given list is stored by reference, so later changes the caller makes to it show up
        // here.
        this.files = files;
    }

    public void setFolderNum(int folderNum) {
        this.folderNum = folderNum;
    }
}
