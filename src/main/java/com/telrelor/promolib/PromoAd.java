/*
 * Holds three Android resource IDs for one promotion: its image, its text and a package-name
 * string, each read and replaced through plain accessors. ImageAdapter reads only the image ID.
 */
package com.telrelor.promolib;

public class PromoAd {

    /**
     * Arguments come in image, text, package order.
     */
    public PromoAd(final int imgResId, final int txtResId, final int pkgNameResId) {
        this.imgResId = imgResId;
        this.txtResId = txtResId;
        this.pkgNameResId = pkgNameResId;
    }

    private int pkgNameResId;
    private int imgResId;

    public int getPkgNameResId() {
        return pkgNameResId;
    }

    public void setPkgNameResId(final int pkgNameResId) {
        this.pkgNameResId = pkgNameResId;
    }

    private int txtResId;

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(final int imgResId) {
        this.imgResId = imgResId;
    }

    public int getTxtResId() {
        return txtResId;
    }

    public void setTxtResId(final int txtResId) {
        this.txtResId = txtResId;
    }

}
