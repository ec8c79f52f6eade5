/*
 * Groups a theme's id, its type string and its logo, background, text and button styling objects
 * as a mutable bean. equals compares the id and then each reference through the null-safe same
 * helper, which defers to each nested type's own equals, so two themes match only when all their
 * nested styling matches. isImageType is the one derived answer and reads only the type string.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Theme {
  private long id;
  private String themeType;
  private Logo logo;
  private Background background;
  private Text text;
  private Buttons buttons;

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Theme)) return false;
    Theme theme = (Theme) o;
    if (getId() != theme.getId()) return false;
    if (!same(getThemeType(), theme.getThemeType())) return false;
    if (!same(getLogo(), theme.getLogo())) return false;
    if (!same(getBackground(), theme.getBackground())) return false;
    if (!same(getText(), theme.getText())) return false;
    return same(getButtons(), theme.getButtons());

  }

  /**
   * Two nulls count as equal, and a null against a non-null is unequal in either order.
   */
  private static boolean same(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  public Background getBackground() {
    return background;
  }

  public Buttons getButtons() {
    return buttons;
  }

  public long getId() {
    return id;
  }

  public Logo getLogo() {
    return logo;
  }

  public Text getText() {
    return text;
  }

  public String getThemeType() {
    return themeType;
  }

  public boolean isImageType() {
    // The literal sits on the left, so a null themeType returns false instead of throwing.
    return "image".equals(themeType);
  }

  public void setBackground(Background background) {
    this.background = background;
  }

  public void setButtons(Buttons buttons) {
    this.buttons = buttons;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLogo(Logo logo) {
    this.logo = logo;
  }

  public void setText(Text text) {
    this.text = text;
  }

  public void setThemeType(String themeType) {
    this.themeType = themeType;
  }

  public interface Columns {
    String ID = "t_id";
    String THEME_TYPE = "themetype";
  }
}
