/*
 * Declares the HTTP endpoints that Retrofit turns into calls to the app's API: survey listing, the
 * app-update check, device registration, image and log upload URLs and statuses, feedback and
 * contact-us submission, sign-in, sign-up and user details. The RxJava type each method returns
 * sets how its result arrives. Flowable, Single, Maybe or Observable emit the decoded body, and
 * Completable only reports success or failure.
 */
package com.fenvelia.brewsurvey.rest;

import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.rest.request.ContactUsRequestModel;
import com.fenvelia.brewsurvey.rest.request.DeviceInfo;
import com.fenvelia.brewsurvey.rest.request.FeedbackRequestModel;
import com.fenvelia.brewsurvey.rest.request.FeedbackUploadStatus;
import com.fenvelia.brewsurvey.rest.request.ImageUploadCollectionRequest;
import com.fenvelia.brewsurvey.rest.request.PreSignedUrlRequestModel;
import com.fenvelia.brewsurvey.rest.request.UserAuthModel;
import com.fenvelia.brewsurvey.rest.response.AuthResponse;
import com.fenvelia.brewsurvey.rest.response.ContactUsResponseModel;
import com.fenvelia.brewsurvey.rest.response.FeedbackResponseModel;
import com.fenvelia.brewsurvey.rest.response.LogPreSignedURLResponse;
import com.fenvelia.brewsurvey.rest.response.PreSignedUrlListResponse;
import com.fenvelia.brewsurvey.rest.response.SurveysListResponseModel;
import com.fenvelia.brewsurvey.rest.response.UserDetails;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestApi {

    /**
     * Paths start with a slash, so Retrofit resolves them from the host root, and any path part of
     * the base URL is dropped.
     */
    @GET("/v5/surveys.json")
    Flowable<SurveysListResponseModel> getAllSurveys();

    /**
     * Both arguments go out as query parameters, e.g. "1.2" and "android" give
     * current_app_version=1.2&os=android.
     */
    @GET("/v1/app_update.json")
    Maybe<AppUpdate> checkAppUpdate(@Query("current_app_version") String version,
                                    @Query("os") String os);

    @POST("/v2/register_installation.json")
    Completable registerDevice(@Body DeviceInfo deviceInfo);

    @POST("/v1/answer_images/bulk_status_update.json")
    Completable uploadImageStatus(@Body ImageUploadCollectionRequest requestModel);

    @POST("/v1/answer_images/presigned_upload_urls.json")
    Observable<PreSignedUrlListResponse> getPreSignedUrl(
            @Body PreSignedUrlRequestModel preSignedUrlRequestModel);

    @POST("/v1/submit_feedbacks.json")
    Single<FeedbackResponseModel> syncFeedback(@Body FeedbackRequestModel requestModel);

    @POST("/v1/contact_us.json")
    Observable<ContactUsResponseModel> sendContactUsFeedback(
            @Body ContactUsRequestModel requestModel);

    /**
     * Response<Void> exposes the HTTP status and headers, with no body parsed.
     */
    @POST("/v1/feedbacks/failed_to_sync.json")
    Observable<Response<Void>> updateLogUploadStatus(
            @Body FeedbackUploadStatus status);

    @GET("/v1/feedbacks/presigned_upload_urls.json")
    Observable<LogPreSignedURLResponse>  getLogUploadPreSignedURl();

    /**
     * Sign-in and sign-up post the same UserAuthModel body and decode the same AuthResponse type.
     */
    @POST("/v1/sign_in.json")
    Observable<AuthResponse> signIn(@Body UserAuthModel request);


    @POST("/v1/sign_up.json")
    Observable<AuthResponse> signUp(@Body UserAuthModel request);

    @GET("/v1/user_details.json")
    Observable<UserDetails> getUserDetails();
}
