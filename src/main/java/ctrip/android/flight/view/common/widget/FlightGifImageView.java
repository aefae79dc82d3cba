/*
 * A GIF image view that remembers a drawable resource given in XML as android:src or
 * android:background. When it is attached to a window and no GIF drawable is loaded yet, it loads
 * that resource through setResource, together with a flag telling whether it came from src.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.android.view.gif.GifImageView;

public class FlightGifImageView extends GifImageView {

    private int resourceId = 0;
    private boolean isDrawableSrc = false;

    public FlightGifImageView(Context context) {
        super(context);
    }

    public FlightGifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        readResourceAttributes(attrs);
    }

    public FlightGifImageView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void readResourceAttributes(AttributeSet attrs){
        // Skipped in the layout editor and when there are no attributes; the one-argument
        // constructor does not call it at all, so resourceId stays 0.
        if(attrs==null || getResources()==null || isInEditMode()){
            return;
        }

        final String androidns="http://schemas.android.com/apk/res/android";
        // Only resources of type drawable are kept; any other type leaves both fields unchanged.
        int resId = attrs.getAttributeResourceValue(androidns, "src", -1);
        if(resId>0){
            String resourceTypeName = getResources().getResourceTypeName(resId);
            if("drawable".equals(resourceTypeName)){
                resourceId = resId;
                isDrawableSrc = true;
            }
        }
        // Read after src, so when both are drawables the background wins and isDrawableSrc ends
        // false.
        resId = attrs.getAttributeResourceValue(androidns,"background", -1);
        if(resId>0){
            String resourceTypeName = getResources().getResourceTypeName(resId);
            if("drawable".equals(resourceTypeName)){
                resourceId = resId;
                isDrawableSrc = false;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads only while mGifDrawable is null, so attaching again after a load does not reload.
        if(mGifDrawable==null){
            setResource(isDrawableSrc,resourceId,getResources());
        }
    }
}
