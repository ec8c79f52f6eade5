/*
 * Holds button styling for a theme: background colour, font colour and opacity. ThemeDao_Impl
 * stores these in the buttons_ columns and rebuilds a Buttons whenever any of the three is
 * non-NULL.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Buttons {
    public interface Columns {
        String BG_COLOR = "bg_color";
        String FONT_COLOR = "font_color";
        String OPACITY = "opacity";
    }


    private String bgColor;
    private String fontColor;
    private double opacity;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Buttons)) return false;

        Buttons buttons = (Buttons) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // equality here is defined on the exact double value.
        if (Double.compare(buttons.getOpacity(), getOpacity()) != 0) return false;
        if (getBgColor() != null ? !getBgColor().equals(buttons.getBgColor()) : buttons.getBgColor() != null)
            return false;
        return getFontColor() != null ? getFontColor().equals(buttons.getFontColor()) : buttons.getFontColor() == null;

    }

    public String getBgColor() {
        return bgColor;
    }

    public String getFontColor() {
        return fontColor;
    }

    public double getOpacity() {
        return opacity;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }
}
