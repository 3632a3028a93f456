/*
 * Base for screens that play raw audio and share the options menu. Each instance owns two
 * MediaPlayers. The first plays single sounds, and the second plays the follow-up sound in a
 * chained pair started from the first player's completion callback. Any playback error resets both
 * players. Pressing the menu key vibrates briefly and offers an About item that opens
 * AboutActivity.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.io.IOException;

public class BaseActivity extends Activity {
	/**
	 * One player per channel lets a chained second sound start without resetting the first player
	 * while its completion callback is still running.
	 */
	private final MediaPlayer mp = new MediaPlayer();
	private final  MediaPlayer mp2 = new MediaPlayer();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initPlayers();
	}
		
	public synchronized void playSound(int raw) {
		playSound(raw, null);
	}
	
	public synchronized void playSound2(int raw) {
		playSound2(raw, null);
	}
	
	public synchronized void playSound(int raw, int raw2) {
		playSound(raw, raw2, null);
	}
	
	public void playSound(int raw, OnCompletionListener listener) {
		playSound(mp, raw, listener);
	}
	
	protected void playSound2(int raw, OnCompletionListener listener) {
		playSound(mp2, raw, listener);
	}
	
	private void playSound(MediaPlayer mp, int raw, OnCompletionListener listener) {
		AssetFileDescriptor afd = getResources().openRawResourceFd(raw);
		try {
			// reset returns the player to its idle state, so setDataSource is accepted even if a
			// sound is still playing or has just finished. A new call cuts off the current sound
			// on this player.
			mp.reset();
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// The resource descriptor is closed as soon as the player has been given its source.
			// This happens before prepare.
			afd.close();
			// prepare is synchronous, so it blocks until the clip is ready. start therefore never
			// runs on an unprepared player.
			mp.prepare();
			mp.start();
			// A null listener clears any callback left over from an earlier chained call on this
			// player.
			mp.setOnCompletionListener(listener);
		}
		catch (IllegalArgumentException e) {
			// Every failure path stops and resets both players rather than just this one, so a
			// chained second sound is dropped as well.
			this.onPlayerException(e);
		} 
		catch (IllegalStateException e) {
			this.onPlayerException(e);
		} 
		catch (IOException e) {
			this.onPlayerException(e);
		}
	}
	
	/**
	 * Plays raw on the first player; when it completes, plays raw2 on the second player and passes
	 * the caller's listener to it. That listener fires only after both sounds have finished.
	 */
	public void playSound(final int raw, final int raw2, final OnCompletionListener listener) {
		playSound(raw, new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				playSound2(raw2, listener);
			}			
		});
	}

	private void initPlayers() {
		mp.reset();
		mp2.reset();
	}
	
	private void onPlayerException(Throwable e) {
		this.releasePlayers();
	}
	
	private void releasePlayers() {
		this.releasePlayer(this.mp);
		this.releasePlayer(this.mp2);
	}
	
	private void releasePlayer(MediaPlayer mp) {
		if(mp != null) {			
			// The player is stopped only while it is playing, and reset is then called either way.
			// This leaves the player idle and ready for the next playSound.
			if(mp.isPlaying()) {
				mp.stop();
			}
			mp.reset();
		}
	}

	@Override
	protected void onDestroy() {
		// The players are freed with the screen that owns them.
		mp.release();
		mp2.release();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		Vibrator vs = (Vibrator)getSystemService	(Context.VIBRATOR_SERVICE);
		// Gives a 30 ms vibration each time the options menu is created.
		vs.vibrate(30);
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.app_options_menu, menu);
        return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the About item is handled here. Any other item falls through to the superclass.
		return applyMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	private boolean applyMenuChoice(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.about_menu_item:
			startActivity(new Intent(this, AboutActivity.class));
			return true;
		}
		return false;
	}
}
