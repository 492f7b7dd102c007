package com.gd.cookbook.objects;

/**
 * One recipe category from the downloaded list: its title, the key of its recipes and a thumbnail.
 */
public class Category {
    String title, key, thumb;
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getKey() {
        return key;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public String getThumb() {
        return thumb;
    }
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
