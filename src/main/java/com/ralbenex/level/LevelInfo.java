/*
 * Holds one question of a level: its id, drawable resource id, answered status and text fields.
 * The loading tasks set these and the grid and game screen read them. It is Serializable because
 * LevelFragment puts it into an Intent extra. An id and status of -123 mark the placeholder entry
 * that pads the grid.
 */
package com.ralbenex.level;

import java.io.Serializable;

public class LevelInfo implements Serializable {
    private int imageRes;
    private String title;
    private String logoName;
    private String description;
    private String url;
    private int id;
    private int status;

    /**
     * answered state of this question, -123 for the placeholder entry
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogoName(String logoName) {
        this.logoName = logoName;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLogoName() {
        return logoName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
