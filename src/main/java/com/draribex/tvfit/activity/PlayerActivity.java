/*
 * Reads the playlist, category and name from the intent, creates one pair of dialogs, and starts
 * the first entry. Each completion moves index to the next entry. The key handler pauses the video
 * and shows whichever dialog pair was created; the listener callbacks resume playback, finish, or
 * open MoreSportsActivity for the category.
 */
package com.draribex.tvfit.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.VideoView;

import com.dabaijing.iever.R;
import com.draribex.tvfit.dialog.ActivityPauseDialog;
import com.draribex.tvfit.dialog.ActivityPauseDialogListener;
import com.draribex.tvfit.dialog.PauseDialog;
import com.draribex.tvfit.dialog.PauseDialogListener;
import com.draribex.tvfit.dialog.QuitVideoDialog;
import com.draribex.tvfit.dialog.QuitVideoDialogListener;
import com.draribex.tvfit.dialog.QuitVideoMoreSportDialog;
import com.draribex.tvfit.dialog.QuitVideoMoreSportListener;
import com.draribex.tvfit.util.AppUtils;

import java.util.ArrayList;

/**
 * Plays the playlist in order and closes after the last video. OK pauses with the pause dialog,
 * Back with the quit dialog; a video group with a category gets the dialogs with "more sport".
 */
public class PlayerActivity extends Activity implements MediaPlayer.OnCompletionListener, PauseDialogListener,
        QuitVideoDialogListener, ActivityPauseDialogListener, QuitVideoMoreSportListener {
    VideoView videoView;
    ArrayList playlist;
    /**
     * Position in playlist of the video now playing; starts at 0.
     */
    int index;
    String category;
    PauseDialog pauseDialog;
    QuitVideoDialog quitDialog;
    ActivityPauseDialog activityPauseDialog;
    QuitVideoMoreSportDialog moreSportDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        videoView = (VideoView) findViewById(R.id.player_video);
        videoView.setOnCompletionListener(this);
        // HistoryManager.play puts an ArrayList here, read back as a Serializable.
        playlist = (ArrayList) getIntent().getSerializableExtra("playlist");
        category = getIntent().getStringExtra("category");
        AppUtils.logEvent(this, "video_play", getIntent().getStringExtra("name"));
        // Exactly one pair of dialogs is created, so onKeyDown can choose between them by testing
        // one field for null.
        if (TextUtils.isEmpty(category)) {
            pauseDialog = new PauseDialog(this);
            pauseDialog.setListener(this);
            quitDialog = new QuitVideoDialog(this);
            quitDialog.setListener(this);
        } else {
            activityPauseDialog = new ActivityPauseDialog(this);
            activityPauseDialog.setListener(this);
            moreSportDialog = new QuitVideoMoreSportDialog(this);
            moreSportDialog.setListener(this);
        }
        playCurrent();
    }

    private void playCurrent() {
        // Each entry is handed to VideoView as its path.
        videoView.setVideoPath((String) playlist.get(index));
        videoView.start();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Pre-increment: with 3 entries, the third completion makes index 3, which is not below 3,
        // so the activity finishes instead of playing.
        if (++index < playlist.size()) {
            playCurrent();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            // The video is paused before the dialog shows, and only onContinue starts it again.
            videoView.pause();
            if (pauseDialog != null) {
                pauseDialog.show();
            } else {
                activityPauseDialog.show();
            }
            // Returning true consumes the key, so OK and Back never reach the default handling;
            // Back in particular does not close the activity by itself.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            videoView.pause();
            if (quitDialog != null) {
                quitDialog.show();
            } else {
                moreSportDialog.show();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onContinue() {
        videoView.start();
    }

    @Override
    public void onQuit() {
        finish();
    }

    @Override
    public void onMoreSport() {
        // category serves as both the type and the name of the new screen; this player is not
        // finished, so it stays underneath.
        Intent intent = new Intent(this, MoreSportsActivity.class);
        intent.putExtra("type", category);
        intent.putExtra("name", category);
        startActivity(intent);
    }
}
