package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.res.AssetFileDescriptor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part for sounds under Robolectric: gives every clip media info so MediaPlayer
 * prepares and plays it, and records which raw clips were played (a raw resource is known by
 * its offset in the resource file).
 */
final class Sounds {
	private static final List<DataSource> played = new ArrayList<DataSource>();

	static void install() {
		played.clear();
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(300, 0);
		});
	}

	static boolean played(int... raws) throws IOException {
		for (int raw : raws) {
			try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(raw)) {
				if (played.contains(DataSource.toDataSource("raw@" + afd.getStartOffset())))
					return true;
			}
		}
		return false;
	}

	static void clear() {
		played.clear();
	}
}
