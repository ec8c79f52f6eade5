/*
 * Describes a downloaded logo: its source url, size, local file path, checksum and a download id.
 * Columns names the five columns. equals compares all five fields and treats two null strings as
 * matching.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Logo {

    public interface Columns{
        String URL = "url";
        String SIZE = "size";
        String LOCAL_PATH = "localpath";
        String CHECKSUM = "checksum";
        String DOWNLOAD_ID = "download_id";
    }

    /**
     * Starts at -1 and keeps that value until setDownloadId is called. Because equals compares it,
     * a logo without an id never equals one whose id is 0.
     */
    private long downloadId = -1;
    private String url;
    private int size;
    private String localPath;
    private String checksum;

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Compares size and downloadId first, then url, checksum and localPath. Each string check is
     * null-safe, so null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Logo)) return false;
        Logo logo = (Logo)o;
        if (getSize() != logo.getSize()) {
            return false;
        }
        if (getDownloadId() != logo.getDownloadId()) {
            return false;
        }
        if (getUrl() != null) {
            if(!getUrl().equals(logo.getUrl())) {
                return false;
            }
        }
        else {
            if (logo.getUrl() != null)
                return false;
        }
        if (getChecksum() != null) {
            if(!getChecksum().equals(logo.getChecksum())) {
                return false;
            }
        }
        else {
            if (logo.getChecksum() != null)
                return false;
        }
        // localPath is the last check, so its result decides equality once everything before it
        // has matched.
        if (getLocalPath() != null)
            return getLocalPath().equals(logo.getLocalPath());

        return logo.getLocalPath() == null;
    }
}
