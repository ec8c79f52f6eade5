/*
 * Declares the Dagger bindings for push handling: the manager around the handler, and five Command
 * entries added to a string-keyed map. Dagger gathers each @IntoMap method into the Map<String,
 * Provider<Command>> that the handler receives. A push is handled only if its job_type equals one
 * of these keys exactly. Supporting a new push type means adding another method with a new key
 * here, since Dagger rejects two entries with the same key.
 */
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
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public class FCMPushModule {

  @Provides
  public FCMPushManager createPushManager(FCMPushHandler pushHandler) {
    return new FCMPushManager(pushHandler);
  }

  /**
   * The map holds Providers, so this method runs each time the handler calls get for this key, and
   * each call builds a new command.
   */
  @Provides
  @IntoMap
  @StringKey("brewsurvey.answer_image_upload")
  public Command createFailedImageUploadCommand(JobManager jobManager) {
    return new FailedImageUploadCommand(jobManager);
  }

  @Provides
  @IntoMap
  @StringKey("brewsurvey.upload_logs")
  public Command createLogUploadCommand(LogFileTree logFileTree) {
    return new UploadLogCommand(logFileTree);
  }


  /**
   * The entry can only be built where both a survey repository and a job manager are bound in the
   * graph.
   */
  @Provides
  @IntoMap
  @StringKey("brewsurvey.trial_subscription_expired")
  public Command createSubscriptionUpdateCommand(SurveyRepository surveyRepository, JobManager jobManager) {
    return new TrialOrSubscriptionExpiredCommand(surveyRepository, jobManager);
  }

  /**
   * This key has a different prefix from the other keys; a push reaches this command only when its
   * job_type equals this exact string.
   */
  @Provides
  @IntoMap
  @StringKey("easysurvey.survey_list_updated")
  public Command createSurveyListUpdateCommand(JobManager jobManager) {
    return new SurveyPublishedCommand(jobManager);
  }

  @Provides
  @IntoMap
  @StringKey("brewsurvey.user_updated")
  public Command createUserDataUpdateCommand(AccountManager accountManager) {
    return new UserDetailsCommand(accountManager);
  }

}
