/*
 * A draggable tile that carries resource ids for its picture, its outline image and its sound,
 * together with a current position and a lock (slot) position. Bitmaps are decoded and scaled to a
 * blockSize square only when first requested, and they stay cached until recycleImages releases
 * them. The located flag records whether the tile was dropped on a matching slot.
 */
package com.zalriria.android.fun4kids.kidspatternslite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

public class Ultimate {

	/**
	 * The position of this tile within its word; the view uses it to find tiles and to lay out
	 * slots in word order.
	 */
	private int id;
	/**
	 * Tiles with equal index count as a match when one is dropped on the other's slot.
	 */
	private int index;
	private int imageId;
	private Point point;
	private Point lockPoint;
	private int soundId;
	private boolean located = false;
	private Bitmap image;
	private int transparentImageId;
	private Bitmap transparentImage;

	public Ultimate(int index, int imageId, int transparentImageId, int soundId) {
		this.index = index;
		this.soundId = soundId;
		this.imageId = imageId;
		this.transparentImageId = transparentImageId;
	}

	private Bitmap getBitmap(Resources res, int id, int width, int height) {
		Bitmap b = BitmapFactory.decodeResource(res, id);
		return Bitmap.createScaledBitmap(b, width, height, true);
	}

	public int getId() {
		return id;
	}

	/**
	 * After the first call the cached bitmap is returned even if blockSize differs; it is decoded
	 * again only after recycleImages.
	 */
	public Bitmap getImage(Resources res, int blockSize) {
		if (image != null)
			return image;
		this.image = getBitmap(res, imageId, blockSize, blockSize);
		return image;
	}

	public int getImageId() {
		return imageId;
	}

	public int getIndex() {
		return index;
	}

	public Point getLockPosition() {
		return lockPoint;
	}

	/**
	 * Throws NullPointerException until setLockPosition has been called.
	 */
	public int getLockX() {
		return lockPoint.x;
	}

	public int getLockY() {
		return lockPoint.y;
	}

	public int getSoundId() {
		return soundId;
	}

	public Bitmap getTransparentImage(Resources res, int blockSize) {
		if (transparentImage != null)
			return transparentImage;

		this.transparentImage = getBitmap(res, transparentImageId, blockSize,
				blockSize);
		return transparentImage;
	}

	public int getTransparentImageId() {
		return transparentImageId;
	}

	public int getX() {
		return point.x;
	}

	public int getY() {
		return point.y;
	}

	public boolean isLocated() {
		return located;
	}

	/**
	 * Nulling the fields after recycling makes the next getImage or getTransparentImage call
	 * decode a fresh bitmap instead of returning a recycled one.
	 */
	public void recycleImages() {
		if (transparentImage != null) {
			transparentImage.recycle();
			transparentImage = null;
		}
		if (image != null) {
			image.recycle();
			image = null;
		}
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setLocated(boolean located) {
		this.located = located;
	}

	public void setLockPosition(Point lockPoint) {
		this.lockPoint = lockPoint;
	}

	public void setPosition(Point point) {
		this.point = point;
	}

	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	public void setTransparentImageId(int transparentImageId) {
		this.transparentImageId = transparentImageId;
	}

	/**
	 * Changes the Point object passed to setPosition, so any other holder of that same Point sees
	 * the new value too.
	 */
	void setX(int newValue) {
		point.x = newValue;
	}

	void setY(int newValue) {
		point.y = newValue;
	}

}
