// Stand-in for the host's share content (ctrip.business.share.CTShareModel): title, text, link and the image
// (a bitmap or an image URL).
package ctrip.business.share;

import android.graphics.Bitmap;

public class CTShareModel {

    public String title;
    public String text;
    public String webpageUrl;
    public String imageUrl;
    public Bitmap bitmap;

    public CTShareModel(String title, String text, String webpageUrl, String imageUrl) {
        this.title = title;
        this.text = text;
        this.webpageUrl = webpageUrl;
        this.imageUrl = imageUrl;
    }

    public CTShareModel(String title, String text, String webpageUrl, Bitmap bitmap) {
        this(title, text, webpageUrl, "");
        this.bitmap = bitmap;
    }

    @Override
    public String toString() {
        return "CTShareModel{" + title + " | " + text + " | " + webpageUrl + "}";
    }
}
