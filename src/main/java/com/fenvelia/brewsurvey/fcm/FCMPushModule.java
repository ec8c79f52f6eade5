package com.fenvelia.brewsurvey.fcm;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.fcm.commands.Command;
import com.fenvelia.brewsurvey.fcm.commands.FailedImageUploadCommand;
import com.fenvelia.brewsurvey.fcm.commands.SurveyPublishedCommand;
import com.fenvelia.brewsurvey.fcm.commands.TrialOrSubscriptionExpiredCommand;
import com.fenvelia.brewsurvey.fcm.commands.UploadLogCommand;
import com.fenvelia.brewsurvey.fcm.commands.UserDetailsCommand;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;

import dagger.Module;
import dagger.Provides;

/**
 * Every method builds a new instance per call, so no command object is reused between pushes.
 */
@Module
public class FCMPushModule {

  @Provides
  public FCMPushManager createPushManager(FCMPushHandler pushHandler) {
    return new FCMPushManager(pushHandler);
  }

  /**
   * All these share the return type Command; FCMPushHandler reaches them only through its map
   * keyed by job type.
   */
  @Provides
  public Command createFailedImageUploadCommand(JobManager jobManager) {
    return new FailedImageUploadCommand(jobManager);
  }

  @Provides
  public Command createLogUploadCommand(LogFileTree logFileTree) {
    return new UploadLogCommand(logFileTree);
  }


  @Provides
  public Command createSubscriptionUpdateCommand(SurveyRepository surveyRepository, JobManager jobManager) {
    return new TrialOrSubscriptionExpiredCommand(surveyRepository, jobManager);
  }

  @Provides
  public Command createSurveyListUpdateCommand(JobManager jobManager) {
    return new SurveyPublishedCommand(jobManager);
  }

  @Provides
  public Command createUserDataUpdateCommand(AccountManager accountManager) {
    return new UserDetailsCommand(accountManager);
  }

}
