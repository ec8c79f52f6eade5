/*
 * Dagger factory that builds a FeedbackRepository from providers of its three DAOs. Each get()
 * call asks every provider for an instance and constructs a new repository, so any scoping is left
 * to whatever wraps this factory. create is the static entry point and takes the same providers.
 */
package com.fenvelia.brewsurvey.database.repository;

import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  public final Provider<FeedbackDao> feedbackDaoProvider;

  public final Provider<FeedbackAnswerDao> feedbackAnswerDaoProvider;

  public final Provider<ImageUploadDao> imageUploadDaoProvider;

  public FeedbackRepository_Factory(Provider<FeedbackDao> feedbackDaoProvider,
      Provider<FeedbackAnswerDao> feedbackAnswerDaoProvider,
      Provider<ImageUploadDao> imageUploadDaoProvider) {
    this.feedbackDaoProvider = feedbackDaoProvider;
    this.feedbackAnswerDaoProvider = feedbackAnswerDaoProvider;
    this.imageUploadDaoProvider = imageUploadDaoProvider;
  }

  @Override
  public FeedbackRepository get() {
    // Provider order matches the constructor's parameters: feedback DAO, answer DAO, then image
    // upload DAO.
    return new FeedbackRepository(feedbackDaoProvider.get(), feedbackAnswerDaoProvider.get(), imageUploadDaoProvider.get());
  }

  public static FeedbackRepository_Factory create(Provider<FeedbackDao> feedbackDaoProvider,
      Provider<FeedbackAnswerDao> feedbackAnswerDaoProvider,
      Provider<ImageUploadDao> imageUploadDaoProvider) {
    return new FeedbackRepository_Factory(feedbackDaoProvider, feedbackAnswerDaoProvider, imageUploadDaoProvider);
  }
}
