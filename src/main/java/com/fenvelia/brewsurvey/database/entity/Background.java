/*
 * Holds a theme background: a colour string and an optional Wallpaper. ThemeDao_Impl writes the
 * colour to bg_bg_color and the wallpaper to the bg_wallpaper columns, and on read it builds a
 * Background even when only the colour is set.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Background {
    public interface Columns {
        String BG_COLOR = "bg_color";
    }


    private String bgColor;
    private Wallpaper wallpaper;

    /**
     * Compares the colour null-safely, then delegates the wallpaper comparison to
     * Wallpaper.equals; two null wallpapers count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Background)) return false;

        Background that = (Background) o;

        if (getBgColor() != null ? !getBgColor().equals(that.getBgColor()) : that.getBgColor() != null)
            return false;
        return getWallpaper() != null ? getWallpaper().equals(that.getWallpaper()) : that.getWallpaper() == null;

    }

    public String getBgColor() {
        return bgColor;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setWallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }
}
