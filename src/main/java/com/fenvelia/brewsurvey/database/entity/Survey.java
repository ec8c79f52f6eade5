/*
 * Holds one survey's settings, timestamps, start and end screen labels, theme and question list as
 * a mutable bean that Gson can fill from JSON, with a Columns interface naming the matching
 * storage keys. Plain getters and setters carry the state. equals compares every field and walks
 * into Labels, Theme and the Question list, so two surveys match only when all their nested
 * content matches. The start-screen and end-screen helpers read through Labels and fall back to
 * the survey's own name and description when no label text is set.
 */
package com.fenvelia.brewsurvey.database.entity;

import com.google.gson.annotations.SerializedName;
import com.fenvelia.brewsurvey.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Survey {
  private long id;
  private String name;
  private String description;
  private boolean isArchived;

  /**
   * The JSON key is "default", which is a Java keyword and cannot be a field name, so Gson maps it
   * onto isDefault here; without the annotation the key would not bind.
   */
  @SerializedName("default")
  private boolean isDefault;
  private boolean hasSkipLogic;
  private String layout;
  private long publishedAt;
  private long lastUsed;
  private String category;
  private Labels labels;
  private Theme theme;
  private long themeId;
  private long createdAt;
  private boolean runInLoop;
  private boolean submitWhenIdle;
  /**
   * Starts as an empty list, so getQuestions on a fresh object returns a list rather than null;
   * only setQuestions(null) brings back null.
   */
  private List<Question> questions = new ArrayList<>();

  /**
   * Primitive fields are checked first with !=, then each reference field with the null-aware
   * pattern, where two nulls count as equal. The question lists must match element by element in
   * order, as List.equals requires, so the same questions in a different order make two surveys
   * unequal.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Survey)) return false;
    Survey survey = (Survey) o;
    if (getId() != survey.getId()) return false;
    if (getPublishedAt() != survey.getPublishedAt()) return false;
    if (getCreatedAt() != survey.getCreatedAt()) return false;
    if (isRunInLoop() != survey.isRunInLoop()) return false;
    if (isArchived() != survey.isArchived()) return false;
    if (isSubmitWhenIdle() != survey.isSubmitWhenIdle()) return false;
    if (getLastUsed() != survey.getLastUsed()) return false;
    if (isDefault() != survey.isDefault()) return false;
    if (hasSkipLogic != survey.hasSkipLogic) return false;
    if (getThemeId() != survey.getThemeId()) return false;
    if (getName() != null ? !getName().equals(survey.getName()) : survey.getName() != null) {
      return false;
    }
    if (getDescription() != null ? !getDescription().equals(survey.getDescription())
        : survey.getDescription() != null) {
      return false;
    }
    if (getLayout() != null ? !getLayout().equals(survey.getLayout())
        : survey.getLayout() != null) {
      return false;
    }
    if (getCategory() != null ? !getCategory().equals(survey.getCategory())
        : survey.getCategory() != null) {
      return false;
    }
    if (getLabels() != null ? !getLabels().equals(survey.getLabels()) : survey.getLabels() != null) {
      return false;
    }
    if (getTheme() != null ? !getTheme().equals(survey.getTheme()) : survey.getTheme() != null) {
      return false;
    }
    return getQuestions() != null
        ? getQuestions().equals(survey.getQuestions())
        : survey.getQuestions() == null;
  }

  public String getCategory() {
    return category;
  }

  public long getCreatedAt() {
    return createdAt;
  }

  public String getDescription() {
    return description;
  }

  public long getId() {
    return id;
  }

  public Labels getLabels() {
    return labels;
  }

  public long getLastUsed() {
    return lastUsed;
  }

  public String getLayout() {
    return layout;
  }

  public String getName() {
    return name;
  }

  public long getPublishedAt() {
    return publishedAt;
  }

  public List<Question> getQuestions() {
    return questions;
  }

  /**
   * Prefers the start-screen description from labels when StringUtils.isNotEmpty accepts it. With
   * no labels, or with empty label text, it falls back to the survey description, which may itself
   * be null.
   */
  public String getStartScreenDescription() {
    if (getLabels() != null && StringUtils.isNotEmpty(getLabels().getStartScreen().getDescription())) {
      return getLabels().getStartScreen().getDescription();
    }
    return getDescription();
  }

  /**
   * Uses the same fallback as the description: a survey named "Tasting" whose labels have an empty
   * start-screen title returns "Tasting".
   */
  public String getStartScreenTitle() {
    if (getLabels() != null && StringUtils.isNotEmpty(getLabels().getStartScreen().getTitle())) {
      return getLabels().getStartScreen().getTitle();
    }
    return getName();
  }

  public Theme getTheme() {
    return theme;
  }

  public long getThemeId() {
    return themeId;
  }

  public boolean hasSkipLogic() {
    return hasSkipLogic;
  }

  /**
   * Returns the same value for every survey, which stays consistent with equals because equal
   * surveys always share a hash code.
   */
  @Override public int hashCode() {
    return 0;
  }

  public boolean isArchived() {
    return isArchived;
  }

  public boolean isDefault() {
    return isDefault;
  }

  /**
   * True only when labels exist and the end-screen button text passes StringUtils.isNotEmpty, so
   * callers can check this before showing the button text.
   */
  public boolean isEndScreenButtonAvailable() {
    return getLabels() != null && StringUtils.isNotEmpty(getLabels().getEndScreen().getButton());
  }

  public boolean isEndScreenTitleAvailable() {
    return getLabels() != null && StringUtils.isNotEmpty(getLabels().getEndScreen().getTitle());
  }

  public boolean isRunInLoop() {
    return runInLoop;
  }

  public boolean isSubmitWhenIdle() {
    return submitWhenIdle;
  }

  public void setArchived(boolean archived) {
    isArchived = archived;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setHasSkipLogic(boolean hasSkipLogic) {
    this.hasSkipLogic = hasSkipLogic;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setLabels(Labels labels) {
    this.labels = labels;
  }

  public void setLastUsed(long lastUsed) {
    this.lastUsed = lastUsed;
  }

  public void setLayout(String layout) {
    this.layout = layout;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPublishedAt(long publishedAt) {
    this.publishedAt = publishedAt;
  }

  public void setQuestions(List<Question> questions) {
    this.questions = questions;
  }

  public void setRunInLoop(boolean runInLoop) {
    this.runInLoop = runInLoop;
  }

  public void setSubmitWhenIdle(boolean submitWhenIdle) {
    this.submitWhenIdle = submitWhenIdle;
  }

  public void setTheme(Theme theme) {
    this.theme = theme;
  }

  public void setThemeId(long themeId) {
    this.themeId = themeId;
  }

  /**
   * Column key strings for the persisted survey fields; TITLE stores the name field under "name",
   * and the questions list and theme object have no key here.
   */
  public interface Columns {
    String ID = "id";
    String TITLE = "name";
    String DESCRIPTION = "description";
    String IS_ARCHIVED = "is_archived";
    String DEFAULT = "default";
    String HAS_SKIP_LOGIC = "has_skip_logic";
    String LAYOUT_TYPE = "layout_type";
    String PUBLISHED_AT = "published_at";
    String LAST_USED = "last_used";
    String CATEGORY = "category";
    String LABELS = "labels";
    String THEME_ID = "theme_id";
    String CREATED_AT = "created_at";
    String RUN_IN_LOOP = "run_in_loop";
    String SUBMIT_WHEN_IDLE = "submit_when_idle";
  }
}
