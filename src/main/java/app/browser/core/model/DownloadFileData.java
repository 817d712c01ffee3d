/*
 * Plain holder of one downloaded file's name, absolute path and modification time; toString lists
 * all three fields.
 */
package app.browser.core.model;

/**
 * One downloaded file. lastModified is epoch milliseconds as a decimal string.
 */
public class DownloadFileData {
    public String fileName;
    public String filePath;
    public String lastModified;

    @Override
    public String toString() {
        return "DownloadFileData{fileName=" + fileName + ", filePath=" + filePath + ", lastModified=" + lastModified + "}";
    }
}
