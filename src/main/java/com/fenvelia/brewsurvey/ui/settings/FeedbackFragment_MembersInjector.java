/*
 * Assigns the RestApi into the fragment's field, which must stay non-private for this assignment
 * to compile.
 */
package com.fenvelia.brewsurvey.ui.settings;

import com.fenvelia.brewsurvey.rest.RestApi;

public final class FeedbackFragment_MembersInjector {
  public static void injectRestApi(FeedbackFragment instance, RestApi restApi) {
    instance.restApi = restApi;
  }
}
