/*
 * Forwards player events to a MediaTracker statistics session. attach opens the session and keeps
 * the Player. State, progress and seek callbacks then pass positions to the session until state 1,
 * 4 or 5 arrives or release is called. After that the session is null and every forward is
 * skipped.
 */
package com.syverex.la.fm;

import android.support.annotation.NonNull;

import com.syverex.la.allaboutplay.mediaplay.LagReporter;
import com.valvotro.moses2.media.MediaTracker;

import java.util.ArrayList;
import java.util.Map;

import la.syverex.player.Player;
import la.syverex.player.PlayerError;
import la.syverex.player.source.MediaSource;

public class PlayStatsListener implements FMPlayerService.PlayListener {
  private int playbackState;
  private int currentPosition;
  private int duration;
  /**
   * Null before attach and after the session ends. Every forwarding method checks it, so events
   * are dropped until attach runs again.
   */
  private MediaTracker statsSession;

  public void attach(Player player, Map<String, Object> extra) {
    statsSession = MediaTracker.createTracker(3, extra);
    this.player = player;
  }

  public void release() {
    if (statsSession != null) {
      statsSession.onQuit(currentPosition);
      statsSession = null;
    }

    player = null;
  }


  @Override
  public void onStateChanged(int playbackState, boolean playWhenReady) {
    // Runs for every state change before the switch, including the change that ends the session.
    if (statsSession != null) {
      statsSession.onPlayWhenReadyChanged(playWhenReady, currentPosition);
    }
    switch (playbackState) {
      case 1:
      case 5:
        if (statsSession != null) {
          statsSession.onQuit(currentPositionValue());
          statsSession = null;
        }
        break;
      case 2:
        if (statsSession != null) {
          statsSession.onBufferStart(currentPositionValue());
        }
        break;
      case 3:
        // Buffer end is reported only after a state-2 buffer start. The playbackState field still
        // holds the previous state here because it is updated only after the switch.
        if (this.playbackState == 2 && statsSession != null) {
          statsSession.onBufferEnd(currentPositionValue());
        }
        break;
      case 4:
        if (statsSession != null) {
          // Completion reports the stored duration, not the current position.
          statsSession.onComplete(duration);
          statsSession = null;
        }
        break;
    }
    this.playbackState = playbackState;
  }

  @Override
  public void onVolumeChanged(int volume) {
  }

  @Override
  public void onCurrentPositionChanged(int progress) {
    this.currentPosition = progress;
    if (statsSession != null) {
      statsSession.onProgress(currentPosition);
    }
  }

  @Override
  public void onDurationChanged(int duration) {
    this.duration = duration;
  }

  @Override
  public void onBufferChanged(int percent) {
  }

  public void beginPlayback(int progress) {
    if (statsSession != null) {
      statsSession.onSeekStart(progress);
    }
  }

  public void endPlayback(int progress) {
    if (statsSession != null) {
      statsSession.onSeekEnd(progress);
    }
  }

  private Player player;

  @Override
  public void onSeekComplete() {
    if (statsSession != null) {
      statsSession.onSeekComplete(currentPositionValue());
    }
  }

  /**
   * Prefers the live Player position. Once release has cleared player, it falls back to the last
   * value from onCurrentPositionChanged.
   */
  private int currentPositionValue() {
    Player player = this.player;
    if (player != null) {
      return player.getCurrentPosition();
    } else {
      return currentPosition;
    }
  }

  @Override
  public void onError(@NonNull PlayerError error) {
  }

  @Override
  public void onPlayListChanged(ArrayList<FMItem> playlist, int startIndex) {
  }

  @Override
  public void onSeekableChanged(boolean isSeekable) {
  }

  /**
   * @param source 要播放的mediasource
   * @param extra  mediatracker的其他补充信息
   */
  public void reportMediaSource(MediaSource source, Map<String, Object> extra) {
    // Creates a separate tracker instead of using statsSession, so this report works whether or
    // not a session is open.
    LagReporter.reporter.report(source, currentPositionValue(), MediaTracker.createTracker(3, extra));
  }


}
