/*
 * Plain data holder for one video play record: name, a time string, a long date, source path,
 * image URL and an int type, filled either all at once by the full constructor or field by field
 * through setters.
 */
package com.dormeria.kuyingbrowser.entity;

/**
 * 定义视频播放记录的bean类
 */
public class PlayRecordInfo {
    private String name;
    private String time;
    private long date;
    private String sourcePath;
    private String imageUrl;
    private int type;

    /**
     * Stores each argument as given, with no checks.
     */
    public PlayRecordInfo(String name, String time, long date, String sourcePath, String imageUrl, int type) {
        this.name = name;
        this.time = time;
        this.date = date;
        this.sourcePath = sourcePath;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    /**
     * Empty constructor for setter-based filling; until the setters run, the strings are null and
     * date and type are 0.
     */
    public PlayRecordInfo() {
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getDate() {
        return date;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getType() {
        return type;
    }

    /**
     * Lists every field in declaration order, quoting the string fields, for logging.
     */
    @Override
    public String toString() {
        return "PlayRecordInfo{" +
                "name='" + name + '\'' +
                ", time='" + time + '\'' +
                ", date=" + date +
                ", sourcePath='" + sourcePath + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
