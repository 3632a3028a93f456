/*
 * A puzzle entry holding resource ids for its word text, picture and sound. getCubeLetters reads
 * the word and builds one tile per character through App.getLetter, giving each tile its position
 * in the word as id.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.res.Resources;

import java.util.ArrayList;

public class Word {
	private static String alphabet = "abcdefghijklmnopqrstuvwxyz";

	private int imageId;
	private int wordId;
	private int soundId;

	public Word(int wordId, int imageId, int soundId) {
		this.soundId = soundId;
		this.imageId = imageId;
		this.wordId = wordId;
	}

	public ArrayList<Ultimate> getCubeLetters(Resources res) {
		ArrayList<Ultimate> letters = new ArrayList<Ultimate>();
		String word = getWord(res);
		for (int i = 0; i < word.length(); i++) {
			// indexOf gives 0 for "a" and 25 for "z", and -1 for any other character, such as
			// uppercase or a space; that value is passed on unchanged.
			int index = getLetterIndex(word.substring(i, i + 1));
			Ultimate ultimate = App.getLetter(index);
			// The id fixes the tile's slot position in setWord and is the key used by
			// getBlockById.
			ultimate.setId(i);
			letters.add(i, ultimate);
		}
		return letters;
	}

	public int getImageId() {
		return imageId;
	}

	private int getLetterIndex(String letter) {
		return alphabet.indexOf(letter);
	}

	public int getSoundId() {
		return soundId;
	}

	public String getWord(Resources res) {
		return res.getString(wordId);
	}

	public int getWordId() {
		return wordId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	public void setWordId(int wordId) {
		this.wordId = wordId;
	}
}
