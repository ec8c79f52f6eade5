/*
 * Plays a question's local media file with ExoPlayer and reports ready and stopped events to a
 * MediaChangeListener. playQuestion builds a media source through prepareSource, then startPlayer
 * creates the player if needed and prepares it through preparePlayer. pause and the lifecycle stop
 * event release the player. On release, savePosition stores the window index and position, so the
 * next start of the same question resumes there. The lifecycle start event restarts playback only
 * when it was not paused by the user and a position was saved.
 */
package com.fenvelia.brewsurvey.ui.widget.mediabutton;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.utils.StringUtils;

import timber.log.Timber;

public class ExoPlayerComponent implements LifecycleObserver, Player.EventListener, MediaControlInterface {
    public final Context context;
    public SimpleExoPlayer player;
    /**
     * Null when the question has no file path; preparePlayer then returns without playing.
     */
    public ProgressiveMediaSource mediaSource;
    public FileDataSource fileDataSource;
    public QuestionWithAnswers currentQuestion;

    /**
     * Set by pause and cleared by startPlayer; onStart restarts playback only while it is false.
     */
    public boolean paused;
    /**
     * C.INDEX_UNSET here means there is no saved position, so playback prepares from the start.
     */
    public int windowIndex;
    public long windowPosition;
    public MediaChangeListener mediaChangeListener;

    /**
     * Construct a {@link ExoPlayerComponent}
     *
     * @param context context
     */
    public ExoPlayerComponent(@NonNull Context context,
                              @NonNull MediaChangeListener listener) {
        this.context = context;
        this.mediaChangeListener = listener;
        resetPosition();
    }

    private DataSource getDataSource() {
        return fileDataSource;
    }

    @Nullable
    @Override
    public QuestionWithAnswers getCurrentQuestion() {
        // Non-null only while the player is in STATE_READY; MediaButton compares this with its own
        // question to choose its label.
        return isPlaying() ? currentQuestion : null;
    }

    /**
     * Start playing a media content
     *
     * @param question question
     */
    @Override
    public void playQuestion(@NonNull QuestionWithAnswers question) {
        Timber.d("Debug - onMediaPlayReceived");

        // A different question drops the player and the saved position. The same question keeps
        // the position, so play resumes where pause left off.
        if (!isSameQuestion(question)) {
            resetPlayback();
        }

        prepareSource(question);
        startPlayer();
    }

    /**
     * Pause current playing media
     */
    @Override
    public void pause() {
        Timber.d("Debug - onMediaPauseReceived");

        // Set before release so a later start event does not restart playback the user paused.
        paused = true;
        releasePlayer();
    }

    /**
     * Set position to initial value
     */
    public void resetPosition() {
        windowIndex = C.INDEX_UNSET;
        windowPosition = C.TIME_UNSET;
    }

    /**
     * Create ExoPlayer or take existing one
     */
    public final void startPlayer() {
        paused = false;
        // Created lazily, since releasePlayer nulls the player; each play after a pause or stop
        // builds a new one.
        if (null == player) {
            player = new SimpleExoPlayer.Builder(context)
                    .setTrackSelector(new DefaultTrackSelector(context))
                    .build();

            player.addListener(this);
        }

        boolean haveStartPosition = windowIndex != C.INDEX_UNSET;
        if (haveStartPosition) {
            // Prepares without resetting position or state so the seek just made is kept.
            player.seekTo(windowIndex, windowPosition);
            preparePlayer(false, false);
        } else {
            preparePlayer(true, true);
        }
    }

    /**
     * Check if player has started
     *
     * @return true if player has started
     */
    public boolean isPlaying() {
        return null != player && Player.STATE_READY == player.getPlaybackState();
    }

    /**
     * Notify the listener about playback state changes
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Timber.d("Debug - onPlayerStateChanged %s", playbackState);

        // Every state other than ready-with-play-when-ready, buffering included, is reported as
        // stopped.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            mediaChangeListener.onMediaReady(currentQuestion);
        } else if (playbackState == Player.STATE_ENDED) {
            // A finished item clears the saved position, so the next play starts from the
            // beginning.
            resetPosition();

            mediaChangeListener.onMediaStopped(currentQuestion);
        } else {
            mediaChangeListener.onMediaStopped(currentQuestion);
        }
    }

    /**
     * Start player when client comes to foreground
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        boolean haveStartPosition = windowIndex != C.INDEX_UNSET;

        if (!paused && haveStartPosition) {
            startPlayer();
        }
    }

    /**
     * Pause if playing
     */
    public void pauseIfPlaying() {
        if (isPlaying()) {
            pause();
        }
    }

    /**
     * Prepare player, when player ready, then playing starts
     *
     * @param resetPosition need reset position
     * @param resetState    need reset state
     */
    public final void preparePlayer(boolean resetPosition, boolean resetState) {

        // Does nothing unless a question, a player and a media source are all present.
        if (null == currentQuestion || null == player || null == mediaSource) {
            return;
        }

        player.prepare(mediaSource, resetPosition, resetState);
        player.setPlayWhenReady(true);
    }

    public void resetPlayback() {
        releasePlayer();
        resetPosition();
    }

    /**
     * Release player related resources
     */
    public final void releasePlayer() {

        if (null != player) {
            // savePosition reads the player, so it runs only inside this null check; the listener
            // is notified even when there was no player.
            savePosition();
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }

        mediaChangeListener.onMediaStopped(currentQuestion);
    }

    /**
     * Method is invoked when client go to background
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopPlaying() {
        Timber.d("Debug - onStop");
        releasePlayer();
    }

    /**
     * Check for the associated media with the incoming question
     *
     * @param question question
     * @return true is same as the current question
     */
    public final boolean isSameQuestion(@Nullable QuestionWithAnswers question) {
        // The argument must be non-null whenever a current question is set.
        return null != currentQuestion && currentQuestion.getQuestionId() == question.getQuestionId();
    }

    /**
     * Prepare media provider for playing
     */
    public final void prepareSource(@Nullable QuestionWithAnswers question) {
        // Stored even when the question is null or has no file, which clears the media source
        // below.
        currentQuestion = question;

        if (null == question || !StringUtils.isNotEmpty(question.getFilePath())) {
            mediaSource = null;
            return;
        }

        // This is the MediaSource representing the media to be played.

        final Uri media = Uri.parse(question.getFilePath());
        final DataSpec dataSpec = new DataSpec(media);

        fileDataSource = new FileDataSource();
        try {
            // Opens and closes the file once; a FileDataSourceException is only printed and the
            // media source is still built.
            fileDataSource.open(dataSpec);
            fileDataSource.close();
        } catch (FileDataSource.FileDataSourceException e) {
            e.printStackTrace();
        }

        // Every call of this factory returns the one FileDataSource created above.
        DataSource.Factory dataSourceFactory = () -> getDataSource();

        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(media));
    }

    /**
     * Save current player state
     */
    public final void savePosition() {
        windowIndex = player.getCurrentWindowIndex();
        // A seekable position is clamped to at least 0 (for example -5 becomes 0); an unseekable
        // window stores C.TIME_UNSET.
        windowPosition = player.isCurrentWindowSeekable() ? Math.max(0, player.getCurrentPosition()) : C.TIME_UNSET;
    }

    /**
     * The remaining player callbacks do nothing; only playback state changes are acted on.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSeekProcessed() {
    }
}
