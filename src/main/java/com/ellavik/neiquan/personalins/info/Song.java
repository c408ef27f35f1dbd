package com.ellavik.neiquan.personalins.info;

/**
 * A recording found on the phone (AudioUtils.getAllSongs): its title, file path and length in
 * milliseconds. isvib is false for rows a search hides; selected marks the picked row.
 */
public class Song {
    private String title;
    private String fileUrl;
    private long duration;
    private boolean isvib = true;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isIsvib() {
        return isvib;
    }

    public void setIsvib(boolean isvib) {
        this.isvib = isvib;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
