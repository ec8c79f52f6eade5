/*
 * Holds the survey colour, overlay colour and overlay amount that a Theme uses for text styling,
 * as a mutable bean with value-based equals and a Columns interface naming the storage keys.
 */
package com.fenvelia.brewsurvey.database.entity;

public class Text {
  private String surveyColor;
  private String overlayColor;
  private double overlayAmount;
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Text)) return false;
    Text text = (Text) o;
    // Double.compare treats two NaN amounts as equal and treats 0.0 and -0.0 as different, which
    // == would not do.
    if (Double.compare(text.getOverlayAmount(), getOverlayAmount()) != 0) return false;
    if (getOverlayColor() != null ? !getOverlayColor().equals(text.getOverlayColor()) :
        text.getOverlayColor
        () != null) {
      return false;
    }
    return getSurveyColor() != null ? getSurveyColor().equals(text.getSurveyColor()) :
        text.getSurveyColor
        () == null;
  }

  public double getOverlayAmount() {
    return overlayAmount;
  }

  public String getOverlayColor() {
    return overlayColor;
  }

  public String getSurveyColor() {
    return surveyColor;
  }

  public void setOverlayAmount(double overlayAmount) {
    this.overlayAmount = overlayAmount;
  }

  public void setOverlayColor(String overlayColor) {
    this.overlayColor = overlayColor;
  }

  public void setSurveyColor(String surveyColor) {
    this.surveyColor = surveyColor;
  }

  /**
   * Key strings for the three fields; OVERLAY_AMMOUNT holds "overlay_amount".
   */
  public interface Columns {
    String SURVEY_COLOR = "survey_color";
    String OVERLAY_COLOR = "overlay_color";
    String OVERLAY_AMMOUNT = "overlay_amount";
  }
}
