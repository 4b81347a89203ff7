/*
 * Holds one download's identity, urls, progress and speed as a mutable bean that the DAO session
 * stores and that a Parcel carries between components. Writing and reading go field by field in
 * one fixed order: writeToParcel emits ten values, and the Parcel constructor reads the first
 * eight through the main constructor, then size and icon. A field added later must be written and
 * read at the same position in both, or every value after it shifts.
 */
package com.dormeria.kuyingbrowser.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载任务信息: the DOWNLOAD_INFO row, carried in intents between the sniff dialog, the download
 * service and its progress receiver. The size text and the icon travel with it but are not stored.
 */
public class DownloadInfo implements Parcelable {
    private String id;
    private String name;
    private String downloadUrl;
    private String fileUrl;
    private int progress;
    private long currentFileSize;
    private long totalFileSize;
    private String netSpeed;
    private String size;
    private byte[] icon;

    /**
     * Leaves size and icon null; the Parcel constructor fills them in after calling this one.
     */
    public DownloadInfo(String id, String name, String downloadUrl, String fileUrl, int progress,
                        long currentFileSize, long totalFileSize, String netSpeed) {
        this.id = id;
        this.name = name;
        this.downloadUrl = downloadUrl;
        this.fileUrl = fileUrl;
        this.progress = progress;
        this.currentFileSize = currentFileSize;
        this.totalFileSize = totalFileSize;
        this.netSpeed = netSpeed;
    }

    /**
     * Empty instance for code that fills it through the setters.
     */
    public DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        // Java evaluates arguments left to right, so the reads happen in exactly the order
        // writeToParcel wrote them.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                in.readLong(), in.readLong(), in.readString());
        size = in.readString();
        // createByteArray gives null for an icon written as null, and a new array holding the
        // bytes otherwise.
        icon = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(downloadUrl);
        dest.writeString(fileUrl);
        dest.writeInt(progress);
        dest.writeLong(currentFileSize);
        dest.writeLong(totalFileSize);
        dest.writeString(netSpeed);
        dest.writeString(size);
        // The icon bytes go last, after the size text, matching the read order.
        dest.writeByteArray(icon);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel, so it
     * must stay public, static and final.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(long currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public long getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(long totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public String getNetSpeed() {
        return netSpeed;
    }

    public void setNetSpeed(String netSpeed) {
        this.netSpeed = netSpeed;
    }

    /**
     * The size text has no getter here; it is read back only through parcelling and toString.
     */
    public void setSize(String size) {
        this.size = size;
    }

    public byte[] getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        // Leaves out id, netSpeed and the icon bytes.
        return "DownloadInfo{" +
                "name='" + name + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", progress=" + progress +
                ", currentFileSize=" + currentFileSize +
                ", totalFileSize=" + totalFileSize +
                ", size='" + size + '\'' +
                '}';
    }
}
