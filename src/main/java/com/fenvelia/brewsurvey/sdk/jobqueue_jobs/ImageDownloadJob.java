/*
 * Downloads each stored theme's logo, plus the wallpaper for image-type themes, into local files,
 * and records the local paths on the theme. onRun walks all themes through downloadLogo and then
 * downloadImageIfNeeded, blocking until the list is done. Both downloads use downloadToFile and
 * skip work when the local file already exists or the URL is empty. The job is persistent and
 * single-instance, and a thrown error is retried with exponential backoff.
 */
package com.fenvelia.brewsurvey.sdk.jobqueue_jobs;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.sdk.utils.FileUtils;
import com.fenvelia.brewsurvey.utils.StringUtils;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import timber.log.Timber;

public class ImageDownloadJob extends BaseJob {

    public ImageDownloadJob() {
        // persist() keeps the job in the queue across process restarts; a second instance with the
        // same simple name is not queued while one is pending.
        super(new Params(2).requireNetwork().singleInstanceBy(ImageDownloadJob.class.getSimpleName()).persist());
    }

    @Override
    public void onAdded() {
        Timber.d("Debug - ImageDownloadJob onAdded");
    }

    @Override
    public void onRun() throws Throwable {

        Timber.d("Debug - ImageDownloadJob onRun");

        //Download logo and wallpaper of every theme.
        Observable.fromIterable(themeDao.getAll())
                .map(this::downloadLogo)
                .map(this::downloadImageIfNeeded)
                .toList()
                .blockingGet();
        Timber.d("Debug - ImageDownloadJob Completed");

    }

    @Override
    public void onCancel(int i, Throwable throwable) {
        Timber.e("Image download job cancel: %s", i);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Backoff grows with the run count from an initial delay of 1000 ms.
        return RetryConstraint.createExponentialBackoff(i, 1000);
    }

    public final boolean downloadToFile(String url, File file) {
        final Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path. Both the non-success and the
        // null-body cases fall through to false.
        try (final Response response = okHttpClient.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                try (final BufferedSource bufferedSource = Okio.buffer(response.body().source());
                     final Sink fileSink = Okio.buffer(Okio.sink(file))) {
                    // readAll streams the whole body into the buffered file sink; closing the sink
                    // flushes it to disk.
                    bufferedSource.readAll(fileSink);
                }
                return true;
            }
        } catch (IOException e) {
            // An IOException, including one thrown partway through writing, yields false, and the
            // caller deletes the partial file.
            e.printStackTrace();
        }
        return false;
    }

    public final Theme downloadLogo(Theme theme) {
        if (theme.getLogo() != null) {

            // A logo whose local file is present is not downloaded again, even if its URL has
            // changed.
            if (FileUtils.fileNotExists(theme.getLogo().getLocalPath())) {

                final String logoUrl = theme.getLogo().getUrl();
                if (!StringUtils.isNotEmpty(logoUrl)) {
                    return theme;
                }

                // The target path depends on the theme id and the checksum, so a logo with a
                // different checksum gets a new file.
                final File targetFile = new File(FileUtils.getLogoPath(context, theme.getId(), theme.getLogo().getChecksum()));
                if (downloadToFile(logoUrl, targetFile)) {
                    Timber.d("Debug - do After success logo");
                    theme.getLogo().setLocalPath(targetFile.getAbsolutePath());
                    // The theme is saved again so the new local path persists; no row is written
                    // on failure.
                    themeDao.insert(theme);
                } else {
                    FileUtils.deleteFile(targetFile.getAbsolutePath());
                }
            } else {
                Timber.d("DEBUG - No need to download this logo.");
            }
        }
        return theme;
    }

    public final Theme downloadWallpaper(Theme theme) {
        if (theme.getBackground().getWallpaper() != null) {

            // Same flow as downloadLogo, but for the background wallpaper and with its own
            // wallpaper path.
            if (FileUtils.fileNotExists(theme.getBackground().getWallpaper().getLocalPath())) {

                final String wallpaperUrl = theme.getBackground().getWallpaper().getUrl();
                if (!StringUtils.isNotEmpty(wallpaperUrl)) {
                    return theme;
                }

                final File targetFile = new File(FileUtils.getWallpaperPath(context, theme.getId(), theme.getBackground().getWallpaper().getChecksum()));
                if (downloadToFile(wallpaperUrl, targetFile)) {
                    Timber.d("Wallpaper downloaded %s", wallpaperUrl);
                    theme.getBackground().getWallpaper().setLocalPath(targetFile.getAbsolutePath());
                    themeDao.insert(theme);
                } else {
                    FileUtils.deleteFile(targetFile.getAbsolutePath());
                }
            } else {
                Timber.d("DEBUG - No need to download this wallpaper.");
            }
        }
        return theme;
    }

    private Observable downloadImageIfNeeded(Theme theme) throws Exception {
        Timber.d("Debug - ImageDownloadJob Logo downloaded");

        // Only image-type themes get a wallpaper download; the others yield an empty Observable.
        if (theme.isImageType()) {
            return Observable.just(downloadWallpaper(theme));
        }
        return Observable.empty();
    }
}
