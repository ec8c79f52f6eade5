/*
 * Describes a wallpaper image as a mutable bean: its remote url, local path, content type, size,
 * checksum, blur amount and download id. equals is value-based over all seven fields, and the
 * Columns interface names the storage key for each.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Wallpaper {
  private String localPath;
  private String url;
  private String contentType;
  private int size;
  private String checksum;
  private double blurAmount;
  /**
   * Starts as the string "-1" rather than null, so a fresh wallpaper has a non-null download id
   * until setDownloadId replaces it.
   */
  private String downloadId = "-1";

  /**
   * Compares every field, including localPath and downloadId, so the same url stored at two local
   * paths or with different download ids gives unequal wallpapers. blurAmount uses Double.compare,
   * so NaN equals NaN here.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Wallpaper)) return false;
    Wallpaper that = (Wallpaper) o;
    if (getSize() != that.getSize()) return false;
    if (Double.compare(that.getBlurAmount(), getBlurAmount()) != 0) return false;
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that
        .getContentType
            () != null) {
      return false;
    }
    if (getChecksum() != null ? !getChecksum().equals(that.getChecksum()) : that.getChecksum() !=
        null) {
      return false;
    }
    if (getDownloadId() != null ? !getDownloadId().equals(that.getDownloadId()) : that
        .getDownloadId
            () != null) {
      return false;
    }
    return getLocalPath() != null ? getLocalPath().equals(that.getLocalPath()) : that
        .getLocalPath
            () == null;
  }

  public double getBlurAmount() {
    return blurAmount;
  }

  public String getChecksum() {
    return checksum;
  }

  public String getContentType() {
    return contentType;
  }

  public String getDownloadId() {
    return downloadId;
  }

  public String getLocalPath() {
    return localPath;
  }

  public int getSize() {
    return size;
  }

  public String getUrl() {
    return url;
  }

  public void setBlurAmount(double blurAmount) {
    this.blurAmount = blurAmount;
  }

  public void setChecksum(String checksum) {
    this.checksum = checksum;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setDownloadId(String downloadId) {
    this.downloadId = downloadId;
  }

  public void setLocalPath(String localPath) {
    this.localPath = localPath;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Key strings for all seven fields; the value for LOCAL_PATH has no underscore, unlike
   * CONTENT_TYPE and DOWNLOAD_ID.
   */
  public interface Columns {
    String URL = "url";
    String LOCAL_PATH = "localpath";
    String CHECKSUM = "checksum";
    String CONTENT_TYPE = "content_type";
    String SIZE = "size";
    String DOWNLOAD_ID = "download_id";
    String BLUR_AMOUNT = "blur_amount";
  }
}
