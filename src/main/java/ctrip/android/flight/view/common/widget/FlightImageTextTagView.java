/*
 * Draws a tag made of an optional leading image followed by a bordered, rounded text block.
 * Callers set the look through the setters, which only store values, and then call refreshView to
 * apply them. refreshView first shows or hides the image, which sets imgVisible. It then builds
 * the border and background drawables of the text block, whose shape depends on imgVisible. So the
 * image step must run before the tag step.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.flight.R;
import ctrip.foundation.util.StringUtil;

/**
 * 带头部特殊图像的标签
 */
public class FlightImageTextTagView extends RelativeLayout {
    private ImageView imageView;
    private LinearLayout tagLayout;
    private TextView textView;
    /**
     * Fill colour of the text's own background drawable. It stays 0, a fully transparent colour
     * int, until setBgColor is called.
     */
    private int bgColor;
    //为0时使用默认高度，否则为指定dp高度
    private int imgDpHeight;
    private int borderColor = Color.WHITE;
    /**
     * Used in pixels, both as the inset of the hollow border shape and as the padding of
     * tagLayout, so the text background sits exactly inside the border ring.
     */
    private int borderWidth = 2;
    private String textStr = "";
    private int textColor;
    /**
     * Size in dp. A value of 0 falls back to defaultTextSize.
     */
    private int textSize;
    private boolean bold = false;
    /**
     * Written by refreshImage and read by refreshTag to decide whether the left side of the tag is
     * squared off against the image.
     */
    private boolean imgVisible = true;
    private String imgUrl;

    /**
     * Height in dp used when imgDpHeight is 0.
     */
    private final int defaultImgHeight = 35;
    private final int defaultTextSize = 10;

    public FlightImageTextTagView(Context context) {
        super(context);
        initView();
    }

    public FlightImageTextTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Inflated without a parent and then added, so the layout's root gets the default layout
        // params this RelativeLayout generates for addView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.flight_common_view_image_text, null);
        imageView = (ImageView) rootView.findViewById(R.id.flight_common_tag_imageView);
        tagLayout = (LinearLayout) rootView.findViewById(R.id.flight_common_tag_layout);
        textView = (TextView) rootView.findViewById(R.id.flight_common_tag_txt);
        addView(rootView);
    }

    public void refreshView(){
        // Must run first because refreshTag reads the imgVisible value it sets.
        refreshImage();
        refreshTag();
    }

    private void refreshImage(){
        // An empty or null URL hides the image and marks it invisible, so the tag gets a full
        // border with four rounded corners.
        if (imageView == null || StringUtil.emptyOrNull(imgUrl)){
            imgVisible = false;
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(imgUrl, imageView);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            float densityDpi = dm.density;
            // Converts dp to pixels, with +0.5 rounding to the nearest pixel. For example,
            // imgDpHeight 0 at density 3.0 gives 35 * 3.0 + 0.5 = 105.5, which becomes 105 px.
            layoutParams.height = (int) ((imgDpHeight == 0 ? defaultImgHeight : imgDpHeight) * densityDpi + 0.5f);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            imageView.setLayoutParams(layoutParams);
            imgVisible = true;
        }
    }

    private void refreshTag(){
        if (textView == null) return;
        float[] radiusArray;
        // RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. With an image, the two left corners are square so the tag meets the
        // image flush.
        if (imgVisible){
            //镂空带背景块
            radiusArray = new float[]{0.0f,0.0f,4.0f,4.0f,4.0f,4.0f,0.0f,0.0f};
        }else{
            radiusArray = new float[]{4.0f,4.0f,4.0f,4.0f,4.0f,4.0f,4.0f,4.0f};
        }
        // The RectF holds the left, top, right and bottom insets of the hollow centre. With an
        // image, the left inset is 0, so no border is drawn on the image side.
        RectF rect = new RectF(imgVisible?0:borderWidth,borderWidth,borderWidth,borderWidth);
        RoundRectShape roundRectShape = new RoundRectShape(radiusArray, rect, radiusArray);
        ShapeDrawable tagBorderDrawable = new ShapeDrawable(roundRectShape);
        tagBorderDrawable.getPaint().setColor(borderColor);
        tagBorderDrawable.getPaint().setStyle(Paint.Style.FILL);
        tagLayout.setBackgroundDrawable(tagBorderDrawable);
        // Padding matches the insets above so the text background fills the hollow exactly.
        tagLayout.setPadding(imgVisible?0:borderWidth,borderWidth,borderWidth,borderWidth);

        // A solid shape with no hole, using the same corner radii, serves as the fill behind the
        // text.
        RoundRectShape roundRectShape1 = new RoundRectShape(radiusArray, null, null);
        ShapeDrawable textBgDrawable = new ShapeDrawable(roundRectShape1);
        textBgDrawable.getPaint().setColor(bgColor);
        textBgDrawable.getPaint().setStyle(Paint.Style.FILL);
        textView.setBackgroundDrawable(textBgDrawable);
        textView.getPaint().setFakeBoldText(bold);
        // Set in dp units rather than sp, so system font scaling does not change the tag size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize == 0 ? defaultTextSize : textSize);
        textView.setTextColor(textColor);
        textView.setText(textStr);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgDpHeight(int imgDpHeight) {
        this.imgDpHeight = imgDpHeight;
    }
}
