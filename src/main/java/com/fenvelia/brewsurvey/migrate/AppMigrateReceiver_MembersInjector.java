/*
 * Static setters that assign each dependency to the matching public field of an
 * AppMigrateReceiver. They must run before the receiver's onReceive work reads those fields.
 */
package com.fenvelia.brewsurvey.migrate;

import com.birbit.android.jobqueue.JobManager;
import com.fenvelia.brewsurvey.accounts.AccountManager;

public final class AppMigrateReceiver_MembersInjector {
    public static void injectAccountManager(AppMigrateReceiver instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectAppMigrationManager(AppMigrateReceiver instance, AppMigrationManager appMigrationManager) {
        instance.appMigrationManager = appMigrationManager;
    }

    public static void injectJobManager(AppMigrateReceiver instance, JobManager jobManager) {
        instance.jobManager = jobManager;
    }
}
