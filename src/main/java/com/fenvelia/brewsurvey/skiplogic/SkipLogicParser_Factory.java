/*
 * Dagger factory for SkipLogicParser. It asks the provider for the repository at each get, not at
 * construction, so each parser gets whatever repository instance the provider hands out at that
 * moment.
 */
package com.fenvelia.brewsurvey.skiplogic;

import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SkipLogicParser from the feedback repository provider.
 */
public final class SkipLogicParser_Factory implements Factory<SkipLogicParser> {
  public final Provider<FeedbackRepository> feedbackRepositoryProvider;

  public SkipLogicParser_Factory(Provider<FeedbackRepository> feedbackRepositoryProvider) {
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
  }

  @Override
  public SkipLogicParser get() {
    // Each call returns a new parser with its own questions list and surveyEndQuestion.
    return new SkipLogicParser(feedbackRepositoryProvider.get());
  }

  public static SkipLogicParser_Factory create(Provider<FeedbackRepository> feedbackRepositoryProvider) {
    return new SkipLogicParser_Factory(feedbackRepositoryProvider);
  }
}
