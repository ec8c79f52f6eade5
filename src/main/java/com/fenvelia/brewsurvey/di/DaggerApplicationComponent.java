/*
 * Builds the app's object graph with Dagger. One component holds a Provider for each shared
 * service: preferences, the job queue, logging, the HTTP stack, the Room database and its DAOs,
 * the repositories, the account manager and the push commands. It also has one small subcomponent
 * per activity, fragment, receiver and service, which fills that object's fields. The Builder
 * collects the modules and the Application, and the constructor runs initialize once to create
 * every Provider in dependency order, with nothing built until a get() call. Android entry points
 * reach their subcomponent through a class-keyed map of factories wrapped by the
 * DispatchingAndroidInjector getters.
 */
package com.fenvelia.brewsurvey.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import androidx.room.migration.Migration;

import com.birbit.android.jobqueue.JobManager;
import com.evernote.android.job.Job;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.App_MembersInjector;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.accounts.AccountManager_Factory;
import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager;
import com.fenvelia.brewsurvey.accounts.auth.AuthTokenManager_Factory;
import com.fenvelia.brewsurvey.connectivity.ConnectivityObserver;
import com.fenvelia.brewsurvey.connectivity.NetworkChangeReceiver;
import com.fenvelia.brewsurvey.connectivity.NetworkChangeReceiver_MembersInjector;
import com.fenvelia.brewsurvey.database.AppDatabase;
import com.fenvelia.brewsurvey.database.DatabaseModule;
import com.fenvelia.brewsurvey.database.DatabaseModule_AppUpdateDaoFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_AttachmentDaoFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_FeedbackAnswerDaoFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_FeedbackDaoFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_ImageUploadDaoFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_MigrationsFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_ProvidesRoomDatabaseFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_SurveyDaoFactory;
import com.fenvelia.brewsurvey.database.DatabaseModule_ThemeDaoFactory;
import com.fenvelia.brewsurvey.database.dao.AppUpdateDao;
import com.fenvelia.brewsurvey.database.dao.AttachmentDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackAnswerDao;
import com.fenvelia.brewsurvey.database.dao.FeedbackDao;
import com.fenvelia.brewsurvey.database.dao.ImageUploadDao;
import com.fenvelia.brewsurvey.database.dao.SurveyDao;
import com.fenvelia.brewsurvey.database.dao.ThemeDao;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository_Factory;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository;
import com.fenvelia.brewsurvey.database.repository.SurveyRepository_Factory;
import com.fenvelia.brewsurvey.database.repository.UpdateRepository;
import com.fenvelia.brewsurvey.database.repository.UpdateRepository_Factory;
import com.fenvelia.brewsurvey.di.module.CountryCodeModule;
import com.fenvelia.brewsurvey.di.module.CountryCodeModule_ProvideCountryCodeListFactory;
import com.fenvelia.brewsurvey.di.module.OnBoardingModule_ProvideOnBoardingPresenterFactory;
import com.fenvelia.brewsurvey.di.module.OnBoardingModule_ProvideSignInPresenterFactory;
import com.fenvelia.brewsurvey.di.module.OnBoardingModule_ProvideSignUpPresenterFactory;
import com.fenvelia.brewsurvey.di.module.SettingsModule_ProvideSettingsPresenterFactory;
import com.fenvelia.brewsurvey.di.module.SplashActivityModule_ProvideSplashPresenterFactory;
import com.fenvelia.brewsurvey.di.module.SurveyActivityModule_ProvideSurveyListPresenterFactory;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnAcceptRejectActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnBoardActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnCameraActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnCountryCodeActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnDropDownActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnExploreSurveyActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnSettingsActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnSignUpActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnSurveyActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_OnSurveyListActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_SplashActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.ActivityBindingModule_UserGuideSplashActivityInjector;
import com.fenvelia.brewsurvey.di.module.binding.BroadcastBindingModule_AppMigrateReceiver;
import com.fenvelia.brewsurvey.di.module.binding.BroadcastBindingModule_NetworkChangeReceiver;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_AboutFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_CardFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_DashboardFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_FeedbackFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_SettingsFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_SignInFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_SurveyThankYouFragment;
import com.fenvelia.brewsurvey.di.module.binding.FragmentBindingModule_SurveyWelcomeFragment;
import com.fenvelia.brewsurvey.di.module.binding.JobModule;
import com.fenvelia.brewsurvey.di.module.binding.JobModule_ProvideEvernoteJobManagerFactory;
import com.fenvelia.brewsurvey.di.module.binding.JobModule_ProvideNewJobManagerFactory;
import com.fenvelia.brewsurvey.di.module.binding.JobModule_ProvideSendBookRequestJobFactory;
import com.fenvelia.brewsurvey.di.module.binding.ServiceBindingModule_FcmIntentListenerService;
import com.fenvelia.brewsurvey.fcm.FCMPushHandler;
import com.fenvelia.brewsurvey.fcm.FCMPushHandler_Factory;
import com.fenvelia.brewsurvey.fcm.FCMPushManager;
import com.fenvelia.brewsurvey.fcm.FCMPushModule;
import com.fenvelia.brewsurvey.fcm.FCMPushModule_ProvideFCMPushManagerFactory;
import com.fenvelia.brewsurvey.fcm.FCMPushModule_ProvideFailedImageUploadCommandFactory;
import com.fenvelia.brewsurvey.fcm.FCMPushModule_ProvideLogUploadCommandFactory;
import com.fenvelia.brewsurvey.fcm.FCMPushModule_ProvideSubscriptionUpdateCommandFactory;
import com.fenvelia.brewsurvey.fcm.FCMPushModule_ProvideSurveyListUpdateCommandFactory;
import com.fenvelia.brewsurvey.fcm.FCMPushModule_ProvideUserDataUpdateCommandFactory;
import com.fenvelia.brewsurvey.fcm.FcmIntentListenerService;
import com.fenvelia.brewsurvey.fcm.FcmIntentListenerService_MembersInjector;
import com.fenvelia.brewsurvey.fcm.commands.Command;
import com.fenvelia.brewsurvey.migrate.AppMigrateReceiver;
import com.fenvelia.brewsurvey.migrate.AppMigrateReceiver_MembersInjector;
import com.fenvelia.brewsurvey.migrate.AppMigrationManager;
import com.fenvelia.brewsurvey.migrate.AppMigrationManager_Factory;
import com.fenvelia.brewsurvey.periodicjob.AppJobCreator;
import com.fenvelia.brewsurvey.periodicjob.AppJobCreator_Factory;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.rest.RestApiModule;
import com.fenvelia.brewsurvey.rest.RestApiModule_BrewRestApiFactory;
import com.fenvelia.brewsurvey.rest.RestApiModule_GsonFactory;
import com.fenvelia.brewsurvey.rest.RestApiModule_LoggingInterceptorFactory;
import com.fenvelia.brewsurvey.rest.RestApiModule_OkHttpClientFactory;
import com.fenvelia.brewsurvey.rest.RestApiModule_RetrofitFactory;
import com.fenvelia.brewsurvey.rest.RestApiModule_SessionInterceptorFactory;
import com.fenvelia.brewsurvey.rest.SessionRequestInterceptor;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob;
import com.fenvelia.brewsurvey.sdk.jobqueue_jobs.BaseJob_MembersInjector;
import com.fenvelia.brewsurvey.skiplogic.SkipLogicParser;
import com.fenvelia.brewsurvey.skiplogic.SkipLogicParser_Factory;
import com.fenvelia.brewsurvey.ui.acceptReject.AcceptRejectActivity;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.countrycode.CountryCodeActivity;
import com.fenvelia.brewsurvey.ui.countrycode.CountryCodeActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.dropdown.DropDownActivity;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity;
import com.fenvelia.brewsurvey.ui.launcher.SplashActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.launcher.SplashContract;
import com.fenvelia.brewsurvey.ui.onboarding.DashboardFragment;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardingContract;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInFragment;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInFragment_MembersInjector;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInPresenter;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpPresenter;
import com.fenvelia.brewsurvey.ui.settings.FeedbackFragment;
import com.fenvelia.brewsurvey.ui.settings.FeedbackFragment_MembersInjector;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.settings.about.AboutFragment;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingsContract;
import com.fenvelia.brewsurvey.ui.settings.settinglist.SettingsFragment;
import com.fenvelia.brewsurvey.ui.settings.settinglist.SettingsFragment_MembersInjector;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivityPresenter;
import com.fenvelia.brewsurvey.ui.survey.SurveyActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragment;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragment_MembersInjector;
import com.fenvelia.brewsurvey.ui.survey.SurveyThankYouFragment;
import com.fenvelia.brewsurvey.ui.survey.SurveyThankYouFragment_MembersInjector;
import com.fenvelia.brewsurvey.ui.survey.SurveyWelcomeFragment;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity;
import com.fenvelia.brewsurvey.ui.surveylist.ExploreSurveyActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListContract;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListPresenter;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListPresenter_Factory;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity_MembersInjector;
import com.fenvelia.brewsurvey.ui.widget.camera.CameraActivity;
import com.fenvelia.brewsurvey.utils.DeviceMetrics;
import com.fenvelia.brewsurvey.utils.DeviceMetrics_Factory;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree;
import com.fenvelia.brewsurvey.utils.logging.LogFileTree_Factory;
import com.fenvelia.brewsurvey.utils.logging.LogUtils;
import com.fenvelia.brewsurvey.utils.logging.LogUtils_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Every provider field below is public, non-final and assigned only inside initialize. A
 * DoubleCheck-wrapped provider hands out one shared instance for the component's whole life, while
 * an unwrapped one builds again on each get(). The inner subcomponent classes read these fields
 * directly, so they are valid only after the constructor has returned.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached in initialize, so logging, the update repository, device metrics, the account manager
   * and both migration paths all receive the same SharedPreferences object.
   */
  public Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Raw type that wraps the Application from the Builder and returns that same object on each
   * get(). Most factories below use it as their Context.
   */
  public Provider applicationProvider;

  /**
   * Exposes this component itself as a dependency. The only consumer here is the factory for the
   * job-queue manager.
   */
  public Provider<ApplicationComponent> componentProvider;

  /**
   * Job-queue manager from the birbit library. One instance is created lazily on first get() and
   * shared by the App, jobs, the log tree, several activities, both receivers and three of the
   * push commands.
   */
  public Provider<JobManager> jobManagerProvider;

  /**
   * Not cached, so each get() creates a new LogUtils from the application and the shared
   * preferences.
   */
  public Provider<LogUtils> logUtilsProvider;

  /**
   * Cached logging tree that needs the job manager. The App, every BaseJob, the survey list screen
   * and the log-upload push command all receive this one instance.
   */
  public Provider<LogFileTree> logFileTreeProvider;

  public Provider<Gson> gsonProvider;

  /**
   * One token manager for the whole component, so the session interceptor and the account manager
   * hold the same instance.
   */
  public Provider<AuthTokenManager> authTokenManagerProvider;

  /**
   * Unscoped, so each get() builds a new interceptor around the shared token manager. Its only
   * consumer here is the cached OkHttp client.
   */
  public Provider<SessionRequestInterceptor> sessionRequestInterceptorProvider;

  /**
   * Unscoped logging interceptor, used only when the OkHttp client is built.
   */
  public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * One HTTP client for the app. It feeds the Retrofit builder and is also handed straight to jobs
   * in injectBaseJob.
   */
  public Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A cached Retrofit.Builder rather than a finished Retrofit instance. The RestApi provider is
   * derived from it.
   */
  public Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Single REST API instance, shared by the repositories, the account manager, jobs and the
   * feedback screen.
   */
  public Provider<RestApi> restApiProvider;

  /**
   * Unscoped array of Room migrations, read when the cached database provider first builds the
   * database.
   */
  public Provider<Migration[]> migrationsProvider;

  /**
   * The single Room database. Every DAO provider below is derived from it, so the first DAO
   * request anywhere opens the database.
   */
  public Provider<AppDatabase> appDatabaseProvider;

  public Provider<ThemeDao> themeDaoProvider;

  public Provider<AttachmentDao> attachmentDaoProvider;

  public Provider<AppUpdateDao> appUpdateDaoProvider;

  /**
   * Cached repository over the app-update DAO, the REST API and preferences. It is injected into
   * jobs as their update data source and passed to the onboarding and survey-list presenters.
   */
  public Provider<UpdateRepository> updateRepositoryProvider;

  public Provider<SurveyDao> surveyDaoProvider;

  /**
   * Cached survey repository over the survey DAO, the REST API and the job manager. The account
   * manager, jobs, the survey presenters and the subscription push command all share it.
   */
  public Provider<SurveyRepository> surveyRepositoryProvider;

  public Provider<FeedbackDao> feedbackDaoProvider;

  public Provider<ImageUploadDao> imageUploadDaoProvider;

  /**
   * Unscoped device metrics built from the application and preferences. Only the cached account
   * manager takes it here.
   */
  public Provider<DeviceMetrics> deviceMetricsProvider;

  /**
   * Cached account manager built from preferences, the REST API, auth tokens, the survey
   * repository and device metrics. It is the most widely injected object: most screens, the
   * migration receiver, the push service and the user-data push command all receive it.
   */
  public Provider<AccountManager> accountManagerProvider;

  /**
   * Unscoped, so each get() asks the job module for a Job again and nothing is kept here between
   * calls.
   */
  public Provider<Job> sendBookRequestJobProvider;

  /**
   * Maps a job tag to its job provider. It holds a single entry, for the feedback cron job.
   */
  public Provider<Map<String, Provider<Job>>> jobMap;

  /**
   * Cached creator that receives the tag map and is handed to the Evernote job manager.
   */
  public Provider<AppJobCreator> appJobCreatorProvider;

  /**
   * Written with its full package name because the simple name JobManager already refers to the
   * imported birbit class.
   */
  public Provider<com.evernote.android.job.JobManager> evernoteJobManagerProvider;

  /**
   * Each get() returns a new factory that has no fields. The class map from
   * getMapOfClassOfAndProviderOfFactoryOf routes SplashActivity here, and each of the subcomponent
   * factory providers below works the same way for its own class.
   */
  public Provider<
          ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  /**
   * Cached connectivity watcher, shared by the survey list and explore screens.
   */
  public Provider<ConnectivityObserver> connectivityObserverProvider;

  public Provider<
          ActivityBindingModule_UserGuideSplashActivityInjector
              .UserGuideSplashActivitySubcomponent.Factory>
      userGuideSplashActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent.Factory>
      onBoardActivitySubcomponentFactoryProvider;

  public Provider<FeedbackAnswerDao> feedbackAnswerDaoProvider;

  /**
   * Cached repository over the feedback, feedback-answer and image-upload DAOs. The skip-logic
   * parser and the survey activity presenter are built on it.
   */
  public Provider<FeedbackRepository> feedbackRepositoryProvider;

  public Provider<
          ActivityBindingModule_OnSurveyListActivityInjector.SurveyListActivitySubcomponent.Factory>
      surveyListActivitySubcomponentFactoryProvider;

  /**
   * Cached list of Country objects from the country-code module. The country picker and the survey
   * fragment receive the same List.
   */
  public Provider<List<Country>> countryCodeListProvider;

  public Provider<
          ActivityBindingModule_OnExploreSurveyActivityInjector
              .ExploreSurveyActivitySubcomponent.Factory>
      exploreSurveyActivitySubcomponentFactoryProvider;

  /**
   * Cached parser built on the feedback repository, injected only into SurveyFragment.
   */
  public Provider<SkipLogicParser> skipLogicParserProvider;

  public Provider<
          ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent.Factory>
      signUpActivitySubcomponentFactoryProvider;

  /**
   * The five Command providers are unscoped, so each get() on a map entry builds that command
   * again.
   */
  public Provider<Command> surveyListUpdateCommandProvider;

  public Provider<Command> userDataUpdateCommandProvider;

  public Provider<Command> subscriptionUpdateCommandProvider;

  public Provider<Command> failedImageUploadCommandProvider;

  public Provider<Command> logUploadCommandProvider;

  /**
   * Maps a push message type to the provider of its command. Because it holds providers rather
   * than commands, filling the map builds no command objects; the cached push handler receives the
   * whole map.
   */
  public Provider<Map<String, Provider<Command>>> commandMap;

  /**
   * Cached handler built from the command map. It is the only input to the push manager.
   */
  public Provider<FCMPushHandler> fcmPushHandlerProvider;

  public Provider<
          ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent.Factory>
      surveyActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_OnCountryCodeActivityInjector
              .CountryCodeActivitySubcomponent.Factory>
      countryCodeActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent.Factory>
      dropDownActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_OnAcceptRejectActivityInjector
              .AcceptRejectActivitySubcomponent.Factory>
      acceptRejectActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent.Factory>
      settingsActivitySubcomponentFactoryProvider;

  public Provider<
          ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  public Provider<FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent.Factory>
      dashboardFragmentSubcomponentFactoryProvider;

  /**
   * Cached push manager, injected only into the FCM listener service.
   */
  public Provider<FCMPushManager> fcmPushManagerProvider;

  public Provider<FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory>
      signInFragmentSubcomponentFactoryProvider;

  public Provider<FragmentBindingModule_SurveyWelcomeFragment.SurveyWelcomeFragmentSubcomponent.Factory>
      surveyWelcomeFragmentSubcomponentFactoryProvider;

  public Provider<FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent.Factory>
      surveyFragmentSubcomponentFactoryProvider;

  public Provider<FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  public Provider<FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent.Factory>
      aboutFragmentSubcomponentFactoryProvider;

  public Provider<FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory>
      feedbackFragmentSubcomponentFactoryProvider;

  public Provider<
          FragmentBindingModule_SurveyThankYouFragment.SurveyThankYouFragmentSubcomponent.Factory>
      surveyThankYouFragmentSubcomponentFactoryProvider;

  public Provider<
          BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent.Factory>
      appMigrateReceiverSubcomponentFactoryProvider;

  public Provider<
          BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent.Factory>
      networkChangeReceiverSubcomponentFactoryProvider;

  public Provider<
          ServiceBindingModule_FcmIntentListenerService.FcmIntentListenerServiceSubcomponent.Factory>
      fcmIntentListenerServiceSubcomponentFactoryProvider;

  /**
   * Kept for injectBaseJob, which passes it to each job as its context without going through a
   * provider.
   */
  public final Application application;

  /**
   * Private, so it can only be reached through Builder.build. That method has already checked
   * every argument for null and supplies the two modules that need no setup.
   */
  private DaggerApplicationComponent(
      RestApiModule restApiModuleParam,
      DatabaseModule databaseModuleParam,
      CountryCodeModule countryCodeModuleParam,
      JobModule jobModuleParam,
      FCMPushModule fcmPushModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    // Creates every provider in one pass. No database, client or repository exists yet, because a
    // provider only runs its factory on get().
    initialize(
        restApiModuleParam,
        databaseModuleParam,
        countryCodeModuleParam,
        jobModuleParam,
        fcmPushModuleParam,
        applicationParam);
  }

  /**
   * Entry point for building the component. The returned builder must receive the application and
   * the three settable modules before build() is called.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new immutable map on every call; it is the single routing table for each Android type
   * this component can inject. The raw (Provider) casts are needed because each field is a
   * Provider of a specific Factory subtype, and Java generics do not turn Provider<Sub> into
   * Provider<Super>.
   */
  @SuppressWarnings("unchecked")
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size of 23 is 12 activities + 8 fragments + 2 broadcast receivers + 1 service,
    // matching the puts below. ImmutableMap's build() throws if the same class is put twice.
    return ImmutableMap
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(23)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(UserGuideSplashActivity.class, (Provider) userGuideSplashActivitySubcomponentFactoryProvider)
        .put(OnBoardActivity.class, (Provider) onBoardActivitySubcomponentFactoryProvider)
        .put(SurveyListActivity.class, (Provider) surveyListActivitySubcomponentFactoryProvider)
        .put(ExploreSurveyActivity.class, (Provider) exploreSurveyActivitySubcomponentFactoryProvider)
        .put(SignUpActivity.class, (Provider) signUpActivitySubcomponentFactoryProvider)
        .put(SurveyActivity.class, (Provider) surveyActivitySubcomponentFactoryProvider)
        .put(CountryCodeActivity.class, (Provider) countryCodeActivitySubcomponentFactoryProvider)
        .put(DropDownActivity.class, (Provider) dropDownActivitySubcomponentFactoryProvider)
        .put(AcceptRejectActivity.class, (Provider) acceptRejectActivitySubcomponentFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider)
        .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
        .put(DashboardFragment.class, (Provider) dashboardFragmentSubcomponentFactoryProvider)
        .put(SignInFragment.class, (Provider) signInFragmentSubcomponentFactoryProvider)
        .put(SurveyWelcomeFragment.class, (Provider) surveyWelcomeFragmentSubcomponentFactoryProvider)
        .put(SurveyFragment.class, (Provider) surveyFragmentSubcomponentFactoryProvider)
        .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
        .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider)
        .put(FeedbackFragment.class, (Provider) feedbackFragmentSubcomponentFactoryProvider)
        .put(SurveyThankYouFragment.class, (Provider) surveyThankYouFragmentSubcomponentFactoryProvider)
        .put(AppMigrateReceiver.class, (Provider) appMigrateReceiverSubcomponentFactoryProvider)
        .put(NetworkChangeReceiver.class, (Provider) networkChangeReceiverSubcomponentFactoryProvider)
        .put(FcmIntentListenerService.class, (Provider) fcmIntentListenerServiceSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Each injector getter wraps the same 23-entry class map with an empty string-keyed map and
   * returns a new DispatchingAndroidInjector on every call. The injector looks up the instance's
   * class. For example, injecting a SignUpActivity finds SignUpActivity.class, calls
   * signUpActivitySubcomponentFactoryProvider.get(), creates a SignUpActivitySubcomponentImpl and
   * runs its inject.
   */
  public final DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Same shared map. AppMigrateReceiver and NetworkChangeReceiver are the receiver entries in it.
   */
  public final DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  public final DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Injector for framework android.app.Fragment. Each activity subcomponent hands it to its
   * activity as the framework fragment injector.
   */
  public final DispatchingAndroidInjector<Fragment>
      getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Injector for support-library fragments. The eight fragment entries, such as SignInFragment and
   * SurveyFragment, are reached through it. Every activity receives it, and every fragment
   * receives it as its child injector.
   */
  public final DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfSupportFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Same shared map. FcmIntentListenerService is the service entry in it.
   */
  public final DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Called once, from the constructor. Order matters here: each provider is created from fields
   * already assigned, so reading a field before its own assignment would pass null. For example,
   * sharedPreferencesProvider must exist before logUtilsProvider, and appDatabaseProvider before
   * any DAO provider. The subcomponent factory providers come first because they depend on
   * nothing.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      final RestApiModule restApiModuleParam,
      final DatabaseModule databaseModuleParam,
      final CountryCodeModule countryCodeModuleParam,
      final JobModule jobModuleParam,
      final FCMPushModule fcmPushModuleParam,
      final Application applicationParam) {
    // An anonymous provider whose get() allocates a new factory. That factory's create then builds
    // a separate subcomponent for each activity instance, so two launches of the same screen share
    // no per-activity state.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory
              get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.userGuideSplashActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_UserGuideSplashActivityInjector
                .UserGuideSplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_UserGuideSplashActivityInjector
                  .UserGuideSplashActivitySubcomponent.Factory
              get() {
            return new UserGuideSplashActivitySubcomponentFactory();
          }
        };
    this.onBoardActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent.Factory
              get() {
            return new OnBoardActivitySubcomponentFactory();
          }
        };
    this.surveyListActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnSurveyListActivityInjector.SurveyListActivitySubcomponent
                .Factory>() {
          @Override
          public ActivityBindingModule_OnSurveyListActivityInjector
                  .SurveyListActivitySubcomponent.Factory
              get() {
            return new SurveyListActivitySubcomponentFactory();
          }
        };
    this.exploreSurveyActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnExploreSurveyActivityInjector
                .ExploreSurveyActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnExploreSurveyActivityInjector
                  .ExploreSurveyActivitySubcomponent.Factory
              get() {
            return new ExploreSurveyActivitySubcomponentFactory();
          }
        };
    this.signUpActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent.Factory
              get() {
            return new SignUpActivitySubcomponentFactory();
          }
        };
    this.surveyActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent.Factory
              get() {
            return new SurveyActivitySubcomponentFactory();
          }
        };
    this.countryCodeActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnCountryCodeActivityInjector
                .CountryCodeActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnCountryCodeActivityInjector
                  .CountryCodeActivitySubcomponent.Factory
              get() {
            return new CountryCodeActivitySubcomponentFactory();
          }
        };
    this.dropDownActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent
                .Factory>() {
          @Override
          public ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent
                  .Factory
              get() {
            return new DropDownActivitySubcomponentFactory();
          }
        };
    this.acceptRejectActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnAcceptRejectActivityInjector
                .AcceptRejectActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnAcceptRejectActivityInjector
                  .AcceptRejectActivitySubcomponent.Factory
              get() {
            return new AcceptRejectActivitySubcomponentFactory();
          }
        };
    this.settingsActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent
                  .Factory
              get() {
            return new SettingsActivitySubcomponentFactory();
          }
        };
    this.cameraActivitySubcomponentFactoryProvider =
        new Provider<
            ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent.Factory
              get() {
            return new CameraActivitySubcomponentFactory();
          }
        };
    this.dashboardFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent.Factory
              get() {
            return new DashboardFragmentSubcomponentFactory();
          }
        };
    this.signInFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory get() {
            return new SignInFragmentSubcomponentFactory();
          }
        };
    this.surveyWelcomeFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBindingModule_SurveyWelcomeFragment.SurveyWelcomeFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_SurveyWelcomeFragment.SurveyWelcomeFragmentSubcomponent
                  .Factory
              get() {
            return new SurveyWelcomeFragmentSubcomponentFactory();
          }
        };
    this.surveyFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent.Factory get() {
            return new SurveyFragmentSubcomponentFactory();
          }
        };
    this.settingsFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent.Factory get() {
            return new SettingsFragmentSubcomponentFactory();
          }
        };
    this.aboutFragmentSubcomponentFactoryProvider =
        new Provider<FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent.Factory get() {
            return new AboutFragmentSubcomponentFactory();
          }
        };
    this.feedbackFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory>() {
          @Override
          public FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory get() {
            return new FeedbackFragmentSubcomponentFactory();
          }
        };
    this.surveyThankYouFragmentSubcomponentFactoryProvider =
        new Provider<
            FragmentBindingModule_SurveyThankYouFragment.SurveyThankYouFragmentSubcomponent
                .Factory>() {
          @Override
          public FragmentBindingModule_SurveyThankYouFragment.SurveyThankYouFragmentSubcomponent
                  .Factory
              get() {
            return new SurveyThankYouFragmentSubcomponentFactory();
          }
        };
    this.appMigrateReceiverSubcomponentFactoryProvider =
        new Provider<
            BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent.Factory>() {
          @Override
          public BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent.Factory
              get() {
            return new AppMigrateReceiverSubcomponentFactory();
          }
        };
    this.networkChangeReceiverSubcomponentFactoryProvider =
        new Provider<
            BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent
                .Factory>() {
          @Override
          public BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent
                  .Factory
              get() {
            return new NetworkChangeReceiverSubcomponentFactory();
          }
        };
    this.fcmIntentListenerServiceSubcomponentFactoryProvider =
        new Provider<
            ServiceBindingModule_FcmIntentListenerService.FcmIntentListenerServiceSubcomponent
                .Factory>() {
          @Override
          public ServiceBindingModule_FcmIntentListenerService
                  .FcmIntentListenerServiceSubcomponent.Factory
              get() {
            return new FcmIntentListenerServiceSubcomponentFactory();
          }
        };
    // InstanceFactory returns this same Application on every get(). Dagger's InstanceFactory also
    // rejects null, though Builder.build has already checked for it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Hands out this component while most fields are still null. The job manager that consumes it
    // is cached and lazy, so its factory runs only on a later get().
    this.componentProvider = InstanceFactory.create((ApplicationComponent) this);
    // Needs the component as well as the application. DoubleCheck keeps it to one job manager even
    // when several threads request it at the same moment.
    this.jobManagerProvider =
        DoubleCheck.provider(
            JobModule_ProvideNewJobManagerFactory.create(
                jobModuleParam, applicationProvider, componentProvider));
    // Must be assigned before logUtilsProvider, updateRepositoryProvider and the other providers
    // that take it, or they would capture null.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSharedPrefsFactory.create(applicationProvider));
    // Left unscoped, so LogUtils is not shared. The cached LogFileTree on the next step is the
    // object that depends on it.
    this.logUtilsProvider = LogUtils_Factory.create(applicationProvider, sharedPreferencesProvider);
    // Takes the job manager, so it must come after jobManagerProvider. It is cached, so the App,
    // jobs and screens all log through one tree.
    this.logFileTreeProvider =
        DoubleCheck.provider(
            LogFileTree_Factory.create(applicationProvider, logUtilsProvider, jobManagerProvider));
    this.gsonProvider = DoubleCheck.provider(RestApiModule_GsonFactory.create(restApiModuleParam));
    // Constructor-injected with no dependencies. The session interceptor and the account manager
    // get the one token manager created here.
    this.authTokenManagerProvider = DoubleCheck.provider(AuthTokenManager_Factory.create());
    // Unscoped interceptor tied to the shared token manager. It must precede okHttpClientProvider,
    // which takes it.
    this.sessionRequestInterceptorProvider =
        RestApiModule_SessionInterceptorFactory.create(
            restApiModuleParam, authTokenManagerProvider);
    this.httpLoggingInterceptorProvider =
        RestApiModule_LoggingInterceptorFactory.create(restApiModuleParam);
    // Combines the session and logging interceptors into one cached client. Both interceptor
    // providers must be assigned above, or the client factory would hold null.
    this.okHttpClientProvider =
        DoubleCheck.provider(
            RestApiModule_OkHttpClientFactory.create(
                restApiModuleParam, sessionRequestInterceptorProvider, httpLoggingInterceptorProvider));
    // Takes Gson, the cached client and the application. DoubleCheck keeps a single builder, so
    // the RestApi provider on the next step always starts from the same one.
    this.retrofitBuilderProvider =
        DoubleCheck.provider(
            RestApiModule_RetrofitFactory.create(
                restApiModuleParam, gsonProvider, okHttpClientProvider, applicationProvider));
    // Completes the chain Gson + client → Retrofit builder → RestApi. Whichever injection first
    // needs RestApi is where the whole HTTP stack gets built.
    this.restApiProvider =
        DoubleCheck.provider(
            RestApiModule_BrewRestApiFactory.create(restApiModuleParam, retrofitBuilderProvider));
    // Migrations are not cached. The cached database provider on the next step takes this provider
    // and uses it when it builds the database.
    this.migrationsProvider =
        DatabaseModule_MigrationsFactory.create(databaseModuleParam);
    // The Room database is created lazily on the first DAO request and then kept for the
    // component's life.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidesRoomDatabaseFactory.create(
                databaseModuleParam, migrationsProvider));
    // Each DAO provider is cached on its own, but all of them draw from the same database
    // instance.
    this.themeDaoProvider =
        DoubleCheck.provider(DatabaseModule_ThemeDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.attachmentDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_AttachmentDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.appUpdateDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_AppUpdateDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    // Takes the app-update DAO, the REST API and preferences, all of which are assigned above.
    this.updateRepositoryProvider =
        DoubleCheck.provider(
            UpdateRepository_Factory.create(
                appUpdateDaoProvider, restApiProvider, sharedPreferencesProvider));
    this.surveyDaoProvider =
        DoubleCheck.provider(DatabaseModule_SurveyDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    // Takes the application, the survey DAO, the REST API and the job manager. It must come before
    // the account manager and the subscription command, which both use it.
    this.surveyRepositoryProvider =
        DoubleCheck.provider(
            SurveyRepository_Factory.create(
                applicationProvider, surveyDaoProvider, restApiProvider, jobManagerProvider));
    this.feedbackDaoProvider =
        DoubleCheck.provider(DatabaseModule_FeedbackDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    this.imageUploadDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ImageUploadDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    // Unscoped device metrics, placed just before the account manager, which is its only consumer.
    this.deviceMetricsProvider =
        DeviceMetrics_Factory.create(applicationProvider, sharedPreferencesProvider);
    // Comes after the survey repository and device metrics because it takes both, and before the
    // user-data command and every subcomponent that injects it.
    this.accountManagerProvider =
        DoubleCheck.provider(
            AccountManager_Factory.create(
                sharedPreferencesProvider,
                restApiProvider,
                authTokenManagerProvider,
                surveyRepositoryProvider,
                deviceMetricsProvider));
    // Draws on the feedback and image-upload DAOs, the REST API, the job manager and the log tree.
    // It is unscoped, so the job module method runs again on each get().
    this.sendBookRequestJobProvider =
        JobModule_ProvideSendBookRequestJobFactory.create(
            jobModuleParam,
            feedbackDaoProvider,
            imageUploadDaoProvider,
            restApiProvider,
            jobManagerProvider,
            logFileTreeProvider);
    // Periodic jobs keyed by their job tag
    this.jobMap =
        MapProviderFactory.<String, Job>builder(1)
            .put("feedback-cron-job", sendBookRequestJobProvider)
            .build();
    // Cached creator bound to the job tag map. It is passed to the Evernote job manager on the
    // next step.
    this.appJobCreatorProvider = DoubleCheck.provider(AppJobCreator_Factory.create(jobMap));
    // Takes the application and the creator. In this component the only consumer is the splash
    // presenter factory.
    this.evernoteJobManagerProvider =
        DoubleCheck.provider(
            JobModule_ProvideEvernoteJobManagerFactory.create(
                jobModuleParam, applicationProvider, appJobCreatorProvider));
    // Built from the application and cached, so both survey list screens observe through one
    // object.
    this.connectivityObserverProvider =
        DoubleCheck.provider(ApplicationModule_ConnectivityObserverFactory.create(applicationProvider));
    this.feedbackAnswerDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_FeedbackAnswerDaoFactory.create(databaseModuleParam, appDatabaseProvider));
    // Takes the feedback, feedback-answer and image-upload DAOs, so it is placed after all three.
    this.feedbackRepositoryProvider =
        DoubleCheck.provider(
            FeedbackRepository_Factory.create(
                feedbackDaoProvider, feedbackAnswerDaoProvider, imageUploadDaoProvider));
    // Built once from the country-code module and then shared.
    this.countryCodeListProvider =
        DoubleCheck.provider(CountryCodeModule_ProvideCountryCodeListFactory.create(countryCodeModuleParam));
    // Depends on the feedback repository, which is assigned just above.
    this.skipLogicParserProvider =
        DoubleCheck.provider(SkipLogicParser_Factory.create(feedbackRepositoryProvider));
    // Each command provider below wraps one push-module method and none is cached. All five must
    // exist before commandMap is built from them.
    this.surveyListUpdateCommandProvider =
        FCMPushModule_ProvideSurveyListUpdateCommandFactory.create(
            fcmPushModuleParam, jobManagerProvider);
    // The user-data command takes the cached account manager.
    this.userDataUpdateCommandProvider =
        FCMPushModule_ProvideUserDataUpdateCommandFactory.create(
            fcmPushModuleParam, accountManagerProvider);
    // The subscription command takes both the survey repository and the job manager.
    this.subscriptionUpdateCommandProvider =
        FCMPushModule_ProvideSubscriptionUpdateCommandFactory.create(
            fcmPushModuleParam, surveyRepositoryProvider, jobManagerProvider);
    this.failedImageUploadCommandProvider =
        FCMPushModule_ProvideFailedImageUploadCommandFactory.create(
            fcmPushModuleParam, jobManagerProvider);
    // The log-upload command takes the shared log tree, so it uploads through the same tree the
    // App writes to.
    this.logUploadCommandProvider =
        FCMPushModule_ProvideLogUploadCommandFactory.create(
            fcmPushModuleParam, logFileTreeProvider);
    // Push message types mapped to the commands that handle them
    this.commandMap =
        MapProviderFactory.<String, Command>builder(5)
            .put("easysurvey.survey_list_updated", surveyListUpdateCommandProvider)
            .put("brewsurvey.user_updated", userDataUpdateCommandProvider)
            .put("brewsurvey.trial_subscription_expired", subscriptionUpdateCommandProvider)
            .put("brewsurvey.answer_image_upload", failedImageUploadCommandProvider)
            .put("brewsurvey.upload_logs", logUploadCommandProvider)
            .build();
    // The handler takes the whole command map, so it must follow the map. It is cached, so there
    // is a single handler.
    this.fcmPushHandlerProvider = DoubleCheck.provider(FCMPushHandler_Factory.create(commandMap));
    // The push manager wraps the handler. The FCM listener service subcomponent is its consumer.
    this.fcmPushManagerProvider =
        DoubleCheck.provider(
            FCMPushModule_ProvideFCMPushManagerFactory.create(
                fcmPushModuleParam, fcmPushHandlerProvider));
  }

  /**
   * Delegates to injectApp. The App's dispatching injectors stay unset until this runs.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * No provider in this component yields a BaseJob, so a job's fields are set only by calling this
   * method.
   */
  @Override
  public void inject(BaseJob baseJob) {
    injectBaseJob(baseJob);
  }

  /**
   * Installs one DispatchingAndroidInjector per Android type on the App and marks it as injected,
   * then sets the App's own fields. Because it asks for the job manager and the log tree, both
   * singletons are created here, during application injection.
   */
  public final App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Marks the application as injected. dagger.android's DaggerApplication uses this flag to
    // avoid injecting itself a second time.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-fragment injector belongs to the support variant of DaggerApplication, hence the
    // separate, fully named members injector.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfSupportFragment());
    // The job manager and log tree set here are the same instances later given to jobs and
    // screens.
    App_MembersInjector.injectJobManager(instance, jobManagerProvider.get());
    App_MembersInjector.injectLogFileTree(instance, logFileTreeProvider.get());
    return instance;
  }

  /**
   * Sets eleven fields on a job. Every value except the context comes from a cached provider, so
   * all jobs share one job manager, REST client, set of DAOs, pair of repositories and log tree.
   */
  public final BaseJob injectBaseJob(BaseJob instance) {
    // Passes the stored Application directly, with no provider lookup.
    BaseJob_MembersInjector.injectContext(instance, application);
    BaseJob_MembersInjector.injectJobManager(instance, jobManagerProvider.get());
    BaseJob_MembersInjector.injectRestApi(instance, restApiProvider.get());
    BaseJob_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    BaseJob_MembersInjector.injectThemeDao(instance, themeDaoProvider.get());
    BaseJob_MembersInjector.injectAttachmentDao(instance, attachmentDaoProvider.get());
    // The update repository goes into the field named updateDataSource.
    BaseJob_MembersInjector.injectUpdateDataSource(instance, updateRepositoryProvider.get());
    BaseJob_MembersInjector.injectSurveyRepository(instance, surveyRepositoryProvider.get());
    BaseJob_MembersInjector.injectFeedbackDao(instance, feedbackDaoProvider.get());
    BaseJob_MembersInjector.injectImageUploadDao(instance, imageUploadDaoProvider.get());
    BaseJob_MembersInjector.injectLogFileTree(instance, logFileTreeProvider.get());
    return instance;
  }

  /**
   * Collects the four required inputs. JobModule and FCMPushModule have no setters; build() always
   * creates new ones.
   */
  public static final class Builder implements ApplicationComponent.Builder {
    public RestApiModule restApiModule;

    public DatabaseModule databaseModule;

    public CountryCodeModule countryCodeModule;

    public Application application;

    /**
     * Private, so instances come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    @Override
    public Builder setRestApiModule(RestApiModule restApiModule) {
      // Rejects null right away with a NullPointerException rather than failing later in build().
      // Calling a setter twice keeps only the last value.
      this.restApiModule = Preconditions.checkNotNull(restApiModule);
      return this;
    }

    @Override
    public Builder setDatabaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Override
    public Builder setCountryCodeModule(CountryCodeModule countryCodeModule) {
      this.countryCodeModule = Preconditions.checkNotNull(countryCodeModule);
      return this;
    }

    @Override
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // A missing input makes build() throw an IllegalStateException that names the missing class.
      // The Application is checked first, then the three modules in this order.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(restApiModule, RestApiModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(countryCodeModule, CountryCodeModule.class);
      // Arguments follow the constructor's parameter order: REST module, database module,
      // country-code module, job module, push module, then the application.
      return new DaggerApplicationComponent(
          restApiModule, databaseModule, countryCodeModule, new JobModule(),
          new FCMPushModule(), application);
    }
  }

  /**
   * Builds the per-activity graph for SplashActivity. create rejects a null activity and returns a
   * new subcomponent each time, so each activity instance gets its own presenter.
   */
  public final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent.Factory {
    private SplashActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Holds providers scoped to one SplashActivity: the activity itself, an uncached migration
   * manager and a cached presenter.
   */
  public final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_SplashActivityInjector.SplashActivitySubcomponent {
    public Provider<SplashContract.Presenter> presenterProvider;

    public Provider splashActivityProvider;

    public Provider<AppMigrationManager> appMigrationManagerProvider;

    /**
     * Reads the outer component's provider fields directly. This works because the factory is only
     * reached after the outer initialize has run.
     */
    private SplashActivitySubcomponentImpl(SplashActivity splashActivityParam) {

      initialize(splashActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SplashActivity splashActivityParam) {
      // The presenter factory receives the activity through this provider, which returns the same
      // activity on each get().
      this.splashActivityProvider = InstanceFactory.create(splashActivityParam);
      // Not cached, so each get() makes a new migration manager from the shared account manager
      // and preferences.
      this.appMigrationManagerProvider =
          AppMigrationManager_Factory.create(accountManagerProvider, sharedPreferencesProvider);
      // Cached within this subcomponent only, so there is one splash presenter per SplashActivity
      // instance. It is given both the birbit and the Evernote job managers.
      this.presenterProvider =
          DoubleCheck.provider(
              SplashActivityModule_ProvideSplashPresenterFactory.create(
                  splashActivityProvider,
                  accountManagerProvider,
                  appMigrationManagerProvider,
                  jobManagerProvider,
                  evernoteJobManagerProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Injection order for an activity: the support-fragment injector, then the framework-fragment
     * injector, then the activity's own fields. The presenter is created here on its first get().
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * UserGuideSplashActivity needs no per-activity providers, so its subcomponent keeps no state.
   */
  public final class UserGuideSplashActivitySubcomponentFactory
      implements ActivityBindingModule_UserGuideSplashActivityInjector
          .UserGuideSplashActivitySubcomponent.Factory {
    private UserGuideSplashActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_UserGuideSplashActivityInjector
            .UserGuideSplashActivitySubcomponent
        create(UserGuideSplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserGuideSplashActivitySubcomponentImpl(activity);
    }
  }

  public final class UserGuideSplashActivitySubcomponentImpl
      implements ActivityBindingModule_UserGuideSplashActivityInjector
          .UserGuideSplashActivitySubcomponent {
    private UserGuideSplashActivitySubcomponentImpl(
        UserGuideSplashActivity userGuideSplashActivityParam) {}

    @Override
    public void inject(UserGuideSplashActivity activity) {
      injectUserGuideSplashActivity(activity);
    }

    /**
     * Apart from the two fragment injectors, only the shared account manager is set.
     */
    public final UserGuideSplashActivity injectUserGuideSplashActivity(
        UserGuideSplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      UserGuideSplashActivity_MembersInjector.injectAccountManager(
          instance, accountManagerProvider.get());
      return instance;
    }
  }

  /**
   * Same pattern as the splash factory: a null check, then a new subcomponent for each activity
   * instance.
   */
  public final class OnBoardActivitySubcomponentFactory
      implements ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent.Factory {
    private OnBoardActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent create(
        OnBoardActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OnBoardActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Provides one onboarding presenter per OnBoardActivity.
   */
  public final class OnBoardActivitySubcomponentImpl
      implements ActivityBindingModule_OnBoardActivityInjector.OnBoardActivitySubcomponent {
    public Provider<OnBoardingContract.Presenter> presenterProvider;

    public Provider onBoardActivityProvider;

    private OnBoardActivitySubcomponentImpl(OnBoardActivity onBoardActivityParam) {

      initialize(onBoardActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final OnBoardActivity onBoardActivityParam) {
      this.onBoardActivityProvider = InstanceFactory.create(onBoardActivityParam);
      // The update repository provider is passed as a raw Provider so that it fits the presenter
      // factory's parameter type. The cached presenter is built from the activity, the account
      // manager and that repository.
      this.presenterProvider =
          DoubleCheck.provider(
              OnBoardingModule_ProvideOnBoardingPresenterFactory.create(
                  onBoardActivityProvider, accountManagerProvider, (Provider) updateRepositoryProvider));
    }

    @Override
    public void inject(OnBoardActivity activity) {
      injectOnBoardActivity(activity);
    }

    public final OnBoardActivity injectOnBoardActivity(OnBoardActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Reading presenterProvider here builds the onboarding presenter the first time this
      // activity is injected.
      OnBoardActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Creates a survey-list subcomponent for each SurveyListActivity after a null check.
   */
  public final class SurveyListActivitySubcomponentFactory
      implements ActivityBindingModule_OnSurveyListActivityInjector.SurveyListActivitySubcomponent
          .Factory {
    private SurveyListActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnSurveyListActivityInjector.SurveyListActivitySubcomponent
        create(SurveyListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SurveyListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Exposes the same presenter under two types. surveyListPresenterProvider builds concrete
   * presenters, and presenterProvider caches one of them as the contract type.
   */
  public final class SurveyListActivitySubcomponentImpl
      implements ActivityBindingModule_OnSurveyListActivityInjector.SurveyListActivitySubcomponent {
    public Provider<SurveyListPresenter> surveyListPresenterProvider;

    public Provider<SurveyListActivity> surveyListActivityProvider;

    public Provider<SurveyListContract.Presenter> presenterProvider;

    private SurveyListActivitySubcomponentImpl(SurveyListActivity surveyListActivityParam) {

      initialize(surveyListActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SurveyListActivity surveyListActivityParam) {
      this.surveyListActivityProvider = InstanceFactory.create(surveyListActivityParam);

      // Unscoped factory, so each direct get() would build another presenter. Injection therefore
      // reads presenterProvider instead.
      this.surveyListPresenterProvider =
          SurveyListPresenter_Factory.create(
              surveyListActivityProvider,
              surveyRepositoryProvider,
              updateRepositoryProvider,
              accountManagerProvider);

      // Wraps the factory in DoubleCheck so this activity sees a single presenter. The raw cast
      // turns Provider<SurveyListPresenter> into the field's
      // Provider<SurveyListContract.Presenter>. It must follow the line that assigns
      // surveyListPresenterProvider, or the wrapped provider would be null.
      this.presenterProvider = DoubleCheck.provider((Provider) surveyListPresenterProvider);
    }

    @Override
    public void inject(SurveyListActivity activity) {
      injectSurveyListActivity(activity);
    }

    /**
     * After the two fragment injectors it sets five fields: account manager, cached presenter, job
     * manager, log tree and connectivity observer. Every one except the presenter is shared across
     * the whole component.
     */
    public final SurveyListActivity injectSurveyListActivity(SurveyListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SurveyListActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      SurveyListActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      SurveyListActivity_MembersInjector.injectJobManager(instance, jobManagerProvider.get());
      SurveyListActivity_MembersInjector.injectLogFileTree(instance, logFileTreeProvider.get());
      SurveyListActivity_MembersInjector.injectConnectivityObserver(
          instance, connectivityObserverProvider.get());
      return instance;
    }
  }

  /**
   * Creates an explore-survey subcomponent for each ExploreSurveyActivity after a null check.
   */
  public final class ExploreSurveyActivitySubcomponentFactory
      implements ActivityBindingModule_OnExploreSurveyActivityInjector
          .ExploreSurveyActivitySubcomponent.Factory {
    private ExploreSurveyActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnExploreSurveyActivityInjector
            .ExploreSurveyActivitySubcomponent
        create(ExploreSurveyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ExploreSurveyActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Built like the survey-list subcomponent but with ExploreSurveyActivity as the view, so the two
   * screens get separate presenters of the same class.
   */
  public final class ExploreSurveyActivitySubcomponentImpl
      implements ActivityBindingModule_OnExploreSurveyActivityInjector
          .ExploreSurveyActivitySubcomponent {
    public Provider<SurveyListPresenter> surveyListPresenterProvider;

    public Provider<ExploreSurveyActivity> exploreSurveyActivityProvider;

    public Provider<SurveyListContract.Presenter> presenterProvider;

    private ExploreSurveyActivitySubcomponentImpl(
        ExploreSurveyActivity exploreSurveyActivityParam) {

      initialize(exploreSurveyActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final ExploreSurveyActivity exploreSurveyActivityParam) {
      this.exploreSurveyActivityProvider = InstanceFactory.create(exploreSurveyActivityParam);

      // Same four inputs as SurveyListActivity's presenter; only the activity provider differs.
      this.surveyListPresenterProvider =
          SurveyListPresenter_Factory.create(
              exploreSurveyActivityProvider,
              surveyRepositoryProvider,
              updateRepositoryProvider,
              accountManagerProvider);

      this.presenterProvider = DoubleCheck.provider((Provider) surveyListPresenterProvider);
    }

    @Override
    public void inject(ExploreSurveyActivity activity) {
      injectExploreSurveyActivity(activity);
    }

    /**
     * Sets only the presenter and the connectivity observer. It does not set the account manager,
     * job manager or log tree that SurveyListActivity receives.
     */
    public final ExploreSurveyActivity injectExploreSurveyActivity(ExploreSurveyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      ExploreSurveyActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      ExploreSurveyActivity_MembersInjector.injectConnectivityObserver(
          instance, connectivityObserverProvider.get());
      return instance;
    }
  }

  /**
   * Creates a sign-up subcomponent for each SignUpActivity after a null check.
   */
  public final class SignUpActivitySubcomponentFactory
      implements ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent.Factory {
    private SignUpActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent create(
        SignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignUpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Caches one SignUpPresenter per SignUpActivity, built from the activity and the shared account
   * manager.
   */
  public final class SignUpActivitySubcomponentImpl
      implements ActivityBindingModule_OnSignUpActivityInjector.SignUpActivitySubcomponent {
    public Provider signUpActivityProvider;

    public Provider<SignUpPresenter> presenterProvider;

    private SignUpActivitySubcomponentImpl(SignUpActivity signUpActivityParam) {

      initialize(signUpActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SignUpActivity signUpActivityParam) {
      this.signUpActivityProvider = InstanceFactory.create(signUpActivityParam);
      this.presenterProvider =
          DoubleCheck.provider(
              OnBoardingModule_ProvideSignUpPresenterFactory.create(
                  signUpActivityProvider, accountManagerProvider));
    }

    @Override
    public void inject(SignUpActivity activity) {
      injectSignUpActivity(activity);
    }

    public final SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SignUpActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Creates a survey subcomponent for each SurveyActivity after a null check.
   */
  public final class SurveyActivitySubcomponentFactory
      implements ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent.Factory {
    private SurveyActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent create(
        SurveyActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SurveyActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Provides one SurveyActivityPresenter per SurveyActivity instance.
   */
  public final class SurveyActivitySubcomponentImpl
      implements ActivityBindingModule_OnSurveyActivityInjector.SurveyActivitySubcomponent {
    public Provider surveyActivityProvider;

    public Provider<SurveyActivityPresenter> presenterProvider;

    private SurveyActivitySubcomponentImpl(SurveyActivity surveyActivityParam) {

      initialize(surveyActivityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SurveyActivity surveyActivityParam) {
      this.surveyActivityProvider = InstanceFactory.create(surveyActivityParam);
      // Both repository providers are passed as raw Provider to fit the factory's parameters. The
      // presenter also receives the shared job manager.
      this.presenterProvider =
          DoubleCheck.provider(
              SurveyActivityModule_ProvideSurveyListPresenterFactory.create(
                  surveyActivityProvider, (Provider) surveyRepositoryProvider, (Provider) feedbackRepositoryProvider, jobManagerProvider));
    }

    @Override
    public void inject(SurveyActivity activity) {
      injectSurveyActivity(activity);
    }

    /**
     * Sets the per-activity presenter first, then the shared account manager.
     */
    public final SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SurveyActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      SurveyActivity_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      return instance;
    }
  }

  /**
   * Creates a country-code subcomponent for each CountryCodeActivity after a null check.
   */
  public final class CountryCodeActivitySubcomponentFactory
      implements ActivityBindingModule_OnCountryCodeActivityInjector
          .CountryCodeActivitySubcomponent.Factory {
    private CountryCodeActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnCountryCodeActivityInjector.CountryCodeActivitySubcomponent
        create(CountryCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CountryCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Keeps no providers; the activity only needs the shared country list.
   */
  public final class CountryCodeActivitySubcomponentImpl
      implements ActivityBindingModule_OnCountryCodeActivityInjector.CountryCodeActivitySubcomponent {
    private CountryCodeActivitySubcomponentImpl(CountryCodeActivity countryCodeActivityParam) {}

    @Override
    public void inject(CountryCodeActivity activity) {
      injectCountryCodeActivity(activity);
    }

    /**
     * The list comes from a cached provider, so every country picker receives the same List
     * object.
     */
    public final CountryCodeActivity injectCountryCodeActivity(CountryCodeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      CountryCodeActivity_MembersInjector.injectCountries(instance, countryCodeListProvider.get());
      return instance;
    }
  }

  /**
   * Creates a drop-down subcomponent for each DropDownActivity after a null check.
   */
  public final class DropDownActivitySubcomponentFactory
      implements ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent
          .Factory {
    private DropDownActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent create(
        DropDownActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DropDownActivitySubcomponentImpl(activity);
    }
  }

  public final class DropDownActivitySubcomponentImpl
      implements ActivityBindingModule_OnDropDownActivityInjector.DropDownActivitySubcomponent {
    private DropDownActivitySubcomponentImpl(DropDownActivity dropDownActivityParam) {}

    @Override
    public void inject(DropDownActivity activity) {
      injectDropDownActivity(activity);
    }

    /**
     * DropDownActivity receives only the support and framework fragment injectors and no app
     * services, and so do AcceptRejectActivity, SettingsActivity and CameraActivity below.
     */
    public final DropDownActivity injectDropDownActivity(DropDownActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Creates an accept/reject subcomponent for each AcceptRejectActivity after a null check.
   */
  public final class AcceptRejectActivitySubcomponentFactory
      implements ActivityBindingModule_OnAcceptRejectActivityInjector
          .AcceptRejectActivitySubcomponent.Factory {
    private AcceptRejectActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnAcceptRejectActivityInjector.AcceptRejectActivitySubcomponent
        create(AcceptRejectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AcceptRejectActivitySubcomponentImpl(activity);
    }
  }

  public final class AcceptRejectActivitySubcomponentImpl
      implements ActivityBindingModule_OnAcceptRejectActivityInjector
          .AcceptRejectActivitySubcomponent {
    private AcceptRejectActivitySubcomponentImpl(
        AcceptRejectActivity acceptRejectActivityParam) {}

    @Override
    public void inject(AcceptRejectActivity activity) {
      injectAcceptRejectActivity(activity);
    }

    public final AcceptRejectActivity injectAcceptRejectActivity(AcceptRejectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Creates a settings subcomponent for each SettingsActivity after a null check.
   */
  public final class SettingsActivitySubcomponentFactory
      implements ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent
          .Factory {
    private SettingsActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent create(
        SettingsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * SettingsActivity itself gets only fragment injectors. The settings presenter belongs to the
   * SettingsFragment subcomponent further down.
   */
  public final class SettingsActivitySubcomponentImpl
      implements ActivityBindingModule_OnSettingsActivityInjector.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity settingsActivityParam) {}

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Creates a camera subcomponent for each CameraActivity after a null check.
   */
  public final class CameraActivitySubcomponentFactory
      implements ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent.Factory {
    private CameraActivitySubcomponentFactory() {}

    @Override
    public ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent create(
        CameraActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CameraActivitySubcomponentImpl(activity);
    }
  }

  public final class CameraActivitySubcomponentImpl
      implements ActivityBindingModule_OnCameraActivityInjector.CameraActivitySubcomponent {
    private CameraActivitySubcomponentImpl(CameraActivity cameraActivityParam) {}

    @Override
    public void inject(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    public final CameraActivity injectCameraActivity(CameraActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Fragment factories follow the activity pattern: create checks the fragment for null and
   * returns a new subcomponent for it.
   */
  public final class DashboardFragmentSubcomponentFactory
      implements FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent.Factory {
    private DashboardFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent create(
        DashboardFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DashboardFragmentSubcomponentImpl(fragment);
    }
  }

  public final class DashboardFragmentSubcomponentImpl
      implements FragmentBindingModule_DashboardFragment.DashboardFragmentSubcomponent {
    private DashboardFragmentSubcomponentImpl(DashboardFragment dashboardFragmentParam) {}

    @Override
    public void inject(DashboardFragment fragment) {
      injectDashboardFragment(fragment);
    }

    /**
     * A fragment's child-fragment injector is the support-fragment injector. DashboardFragment
     * receives nothing else.
     */
    public final DashboardFragment injectDashboardFragment(DashboardFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      return instance;
    }
  }

  /**
   * Creates a sign-in subcomponent for each SignInFragment after a null check.
   */
  public final class SignInFragmentSubcomponentFactory
      implements FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.Factory {
    private SignInFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent create(
        SignInFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SignInFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Caches one SignInPresenter per SignInFragment, built from the fragment and the shared account
   * manager.
   */
  public final class SignInFragmentSubcomponentImpl
      implements FragmentBindingModule_SignInFragment.SignInFragmentSubcomponent {
    public Provider<SignInPresenter> presenterProvider;

    public Provider signInFragmentProvider;

    private SignInFragmentSubcomponentImpl(SignInFragment signInFragmentParam) {

      initialize(signInFragmentParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SignInFragment signInFragmentParam) {
      this.signInFragmentProvider = InstanceFactory.create(signInFragmentParam);
      this.presenterProvider =
          DoubleCheck.provider(
              OnBoardingModule_ProvideSignInPresenterFactory.create(
                  signInFragmentProvider, accountManagerProvider));
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }

    /**
     * Sets the child injector first, then the presenter, which is built here on its first get().
     */
    public final SignInFragment injectSignInFragment(SignInFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      SignInFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Creates a welcome subcomponent for each SurveyWelcomeFragment after a null check.
   */
  public final class SurveyWelcomeFragmentSubcomponentFactory
      implements FragmentBindingModule_SurveyWelcomeFragment
          .SurveyWelcomeFragmentSubcomponent.Factory {
    private SurveyWelcomeFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_SurveyWelcomeFragment.SurveyWelcomeFragmentSubcomponent create(
        SurveyWelcomeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SurveyWelcomeFragmentSubcomponentImpl(fragment);
    }
  }

  public final class SurveyWelcomeFragmentSubcomponentImpl
      implements FragmentBindingModule_SurveyWelcomeFragment.SurveyWelcomeFragmentSubcomponent {
    private SurveyWelcomeFragmentSubcomponentImpl(
        SurveyWelcomeFragment surveyWelcomeFragmentParam) {}

    @Override
    public void inject(SurveyWelcomeFragment fragment) {
      injectSurveyWelcomeFragment(fragment);
    }

    /**
     * SurveyWelcomeFragment receives only its child-fragment injector.
     */
    public final SurveyWelcomeFragment injectSurveyWelcomeFragment(SurveyWelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      return instance;
    }
  }

  /**
   * Routes SurveyFragment, which is bound through the module method named CardFragment, to its
   * subcomponent.
   */
  public final class SurveyFragmentSubcomponentFactory
      implements FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent.Factory {
    private SurveyFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent create(
        SurveyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SurveyFragmentSubcomponentImpl(fragment);
    }
  }

  public final class SurveyFragmentSubcomponentImpl
      implements FragmentBindingModule_CardFragment.SurveyFragmentSubcomponent {
    private SurveyFragmentSubcomponentImpl(SurveyFragment cardFragmentParam) {}

    @Override
    public void inject(SurveyFragment fragment) {
      injectSurveyFragment(fragment);
    }

    /**
     * Sets the shared country list, account manager and skip-logic parser. This is the only place
     * the parser is injected.
     */
    public final SurveyFragment injectSurveyFragment(SurveyFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      SurveyFragment_MembersInjector.injectCountries(instance, countryCodeListProvider.get());
      SurveyFragment_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      SurveyFragment_MembersInjector.injectSkipLogicParser(
          instance, skipLogicParserProvider.get());
      return instance;
    }
  }

  /**
   * Creates a settings-fragment subcomponent for each SettingsFragment after a null check.
   */
  public final class SettingsFragmentSubcomponentFactory
      implements FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent.Factory {
    private SettingsFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Caches one settings presenter per SettingsFragment, built from the fragment and the shared
   * account manager.
   */
  public final class SettingsFragmentSubcomponentImpl
      implements FragmentBindingModule_SettingsFragment.SettingsFragmentSubcomponent {
    public Provider settingsFragmentProvider;

    public Provider<SettingsContract.Presenter> presenterProvider;

    private SettingsFragmentSubcomponentImpl(SettingsFragment settingsFragmentParam) {

      initialize(settingsFragmentParam);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final SettingsFragment settingsFragmentParam) {
      this.settingsFragmentProvider = InstanceFactory.create(settingsFragmentParam);
      this.presenterProvider =
          DoubleCheck.provider(
              SettingsModule_ProvideSettingsPresenterFactory.create(
                  settingsFragmentProvider, accountManagerProvider));
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * The presenter is created on its first get() here, after the child injector is set.
     */
    public final SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      SettingsFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }
  }

  /**
   * Creates an about subcomponent for each AboutFragment after a null check.
   */
  public final class AboutFragmentSubcomponentFactory
      implements FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent.Factory {
    private AboutFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent create(
        AboutFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AboutFragmentSubcomponentImpl(fragment);
    }
  }

  public final class AboutFragmentSubcomponentImpl
      implements FragmentBindingModule_AboutFragment.AboutFragmentSubcomponent {
    private AboutFragmentSubcomponentImpl(AboutFragment aboutFragmentParam) {}

    @Override
    public void inject(AboutFragment fragment) {
      injectAboutFragment(fragment);
    }

    /**
     * AboutFragment receives only its child-fragment injector.
     */
    public final AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      return instance;
    }
  }

  /**
   * Creates a feedback subcomponent for each FeedbackFragment after a null check.
   */
  public final class FeedbackFragmentSubcomponentFactory
      implements FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent.Factory {
    private FeedbackFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent create(
        FeedbackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FeedbackFragmentSubcomponentImpl(fragment);
    }
  }

  public final class FeedbackFragmentSubcomponentImpl
      implements FragmentBindingModule_FeedbackFragment.FeedbackFragmentSubcomponent {
    private FeedbackFragmentSubcomponentImpl(FeedbackFragment feedbackFragmentParam) {}

    @Override
    public void inject(FeedbackFragment fragment) {
      injectFeedbackFragment(fragment);
    }

    /**
     * The feedback screen receives the shared REST API directly, with no presenter in between.
     */
    public final FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      FeedbackFragment_MembersInjector.injectRestApi(instance, restApiProvider.get());
      return instance;
    }
  }

  /**
   * Creates a thank-you subcomponent for each SurveyThankYouFragment after a null check.
   */
  public final class SurveyThankYouFragmentSubcomponentFactory
      implements FragmentBindingModule_SurveyThankYouFragment
          .SurveyThankYouFragmentSubcomponent.Factory {
    private SurveyThankYouFragmentSubcomponentFactory() {}

    @Override
    public FragmentBindingModule_SurveyThankYouFragment.SurveyThankYouFragmentSubcomponent create(
        SurveyThankYouFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SurveyThankYouFragmentSubcomponentImpl(fragment);
    }
  }

  public final class SurveyThankYouFragmentSubcomponentImpl
      implements FragmentBindingModule_SurveyThankYouFragment.SurveyThankYouFragmentSubcomponent {
    private SurveyThankYouFragmentSubcomponentImpl(
        SurveyThankYouFragment surveyThankYouFragmentParam) {}

    @Override
    public void inject(SurveyThankYouFragment fragment) {
      injectSurveyThankYouFragment(fragment);
    }

    /**
     * Besides the child injector, only the shared account manager is set.
     */
    public final SurveyThankYouFragment injectSurveyThankYouFragment(SurveyThankYouFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfSupportFragment());

      SurveyThankYouFragment_MembersInjector.injectAccountManager(
          instance, accountManagerProvider.get());
      return instance;
    }
  }

  /**
   * Receivers use the same factory pattern: a null check, then a new subcomponent for each
   * receiver instance passed in.
   */
  public final class AppMigrateReceiverSubcomponentFactory
      implements BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent.Factory {
    private AppMigrateReceiverSubcomponentFactory() {}

    @Override
    public BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent create(
        AppMigrateReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new AppMigrateReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Keeps no providers; it builds what it needs at injection time.
   */
  public final class AppMigrateReceiverSubcomponentImpl
      implements BroadcastBindingModule_AppMigrateReceiver.AppMigrateReceiverSubcomponent {
    private AppMigrateReceiverSubcomponentImpl(AppMigrateReceiver appMigrateReceiverParam) {}

    @Override
    public void inject(AppMigrateReceiver receiver) {
      injectAppMigrateReceiver(receiver);
    }

    /**
     * Sets a new migration manager, then the shared account manager and job manager.
     */
    public final AppMigrateReceiver injectAppMigrateReceiver(AppMigrateReceiver instance) {
      AppMigrateReceiver_MembersInjector.injectAppMigrationManager(
          instance, appMigrationManagerProvider());
      AppMigrateReceiver_MembersInjector.injectAccountManager(instance, accountManagerProvider.get());
      AppMigrateReceiver_MembersInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }

    /**
     * Constructs the manager with new on each call, from the same account manager and preferences
     * the splash subcomponent's migration factory uses. Nothing is cached, so each receiver
     * instance gets its own manager.
     */
    public final AppMigrationManager appMigrationManagerProvider() {
      return new AppMigrationManager(accountManagerProvider.get(), sharedPreferencesProvider.get());
    }
  }

  /**
   * Creates a network-change subcomponent for each NetworkChangeReceiver after a null check.
   */
  public final class NetworkChangeReceiverSubcomponentFactory
      implements BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent
          .Factory {
    private NetworkChangeReceiverSubcomponentFactory() {}

    @Override
    public BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent create(
        NetworkChangeReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new NetworkChangeReceiverSubcomponentImpl(receiver);
    }
  }

  public final class NetworkChangeReceiverSubcomponentImpl
      implements BroadcastBindingModule_NetworkChangeReceiver.NetworkChangeReceiverSubcomponent {
    private NetworkChangeReceiverSubcomponentImpl(
        NetworkChangeReceiver networkChangeReceiverParam) {}

    @Override
    public void inject(NetworkChangeReceiver receiver) {
      injectNetworkChangeReceiver(receiver);
    }

    /**
     * The receiver needs only the shared job manager.
     */
    public final NetworkChangeReceiver injectNetworkChangeReceiver(NetworkChangeReceiver instance) {
      NetworkChangeReceiver_MembersInjector.injectJobManager(instance, jobManagerProvider.get());
      return instance;
    }
  }

  /**
   * Creates the service subcomponent for each FcmIntentListenerService after a null check.
   */
  public final class FcmIntentListenerServiceSubcomponentFactory
      implements ServiceBindingModule_FcmIntentListenerService
          .FcmIntentListenerServiceSubcomponent.Factory {
    private FcmIntentListenerServiceSubcomponentFactory() {}

    @Override
    public ServiceBindingModule_FcmIntentListenerService
            .FcmIntentListenerServiceSubcomponent
        create(FcmIntentListenerService service) {
      Preconditions.checkNotNull(service);
      return new FcmIntentListenerServiceSubcomponentImpl(service);
    }
  }

  /**
   * Service subcomponent with no state of its own.
   */
  public final class FcmIntentListenerServiceSubcomponentImpl
      implements ServiceBindingModule_FcmIntentListenerService
          .FcmIntentListenerServiceSubcomponent {
    private FcmIntentListenerServiceSubcomponentImpl(
        FcmIntentListenerService fcmIntentListenerServiceParam) {}

    @Override
    public void inject(FcmIntentListenerService service) {
      injectFcmIntentListenerService(service);
    }

    /**
     * Sets the cached push manager and the shared account manager. This service is the only
     * consumer of the push manager, so the first service injection is where it is first requested.
     */
    public final FcmIntentListenerService injectFcmIntentListenerService(
        FcmIntentListenerService instance) {
      FcmIntentListenerService_MembersInjector.injectPushManager(
          instance, fcmPushManagerProvider.get());
      FcmIntentListenerService_MembersInjector.injectAccountManager(
          instance, accountManagerProvider.get());
      return instance;
    }
  }
}
