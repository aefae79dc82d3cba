/*
 * Draws a small text tag with a border whose corners are rounded on all sides, on the left only,
 * or on the right only. The outer LinearLayout paints a rounded shape in the border color with a
 * hole cut in it, giving a ring. Its padding, equal to the border widths rounded up, insets the
 * single child TextView, whose own rounded background supplies the fill color. Setters only store
 * values, so nothing changes on screen until refreshView builds both drawables and copies text,
 * size, color and bold onto the TextView; call it after any setter.
 */
package ctrip.android.flight.view.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.business.util.DeviceInfoUtil;

public class FlightSplicesTagTextView extends LinearLayout {
    private int bgColor;
    private float borderBottomWidth = 2.0f;
    private float borderRightWidth = 2.0f;
    private int textColor;
    private TextView textView;
    /**
     * -1 is opaque white as an ARGB color int; bgColor and textColor start at 0, fully
     * transparent, until set.
     */
    private int borderColor = -1;
    private float borderLeftWidth = 2.0f;
    private float borderTopWidth = 2.0f;
    private String textStr = "";
    /**
     * Interpreted as dip units when refreshView applies it.
     */
    private float textSize = 9.0f;
    private boolean bold = false;
    private boolean isOnlyLeftRound = false;
    private boolean isOnlyRightRound = false;
    /**
     * Used as raw pixel radii for each rounded corner, with no density scaling.
     */
    private float cornerRadius = 4.5f;

    public FlightSplicesTagTextView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.textView = new TextView(context);
        int pixelFromDip = DeviceInfoUtil.getPixelFromDip(1.0f);
        this.textView.setPadding(pixelFromDip, 0, pixelFromDip, 0);
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setIncludeFontPadding(false);
        // MATCH_PARENT height lets the text background fill the whole inner height of the border
        // ring.
        addView(this.textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void refreshView() {
        TextView textView = this.textView;
        if (textView != null) {
            // Rounding up means fractional widths still leave the full ring uncovered; a width of
            // 1.5 gives 2 px of padding on that side.
            setPadding((int) Math.ceil(this.borderLeftWidth), (int) Math.ceil(this.borderTopWidth), (int) Math.ceil(this.borderRightWidth), (int) Math.ceil(this.borderBottomWidth));
            // Eight radii as x,y pairs for top-left, top-right, bottom-right and bottom-left;
            // left-only zeroes the two right corners, and isOnlyLeftRound wins if both flags are
            // set.
            float[] fArr = this.isOnlyLeftRound ? new float[]{this.cornerRadius, this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, this.cornerRadius, this.cornerRadius} : this.isOnlyRightRound ? new float[]{0.0f, 0.0f, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, 0.0f, 0.0f} : new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius};
            // RoundRectShape reads this RectF as the thickness of each side of the hole, not as
            // coordinates, so each field is one border width.
            RectF rectF = new RectF(this.borderLeftWidth, this.borderTopWidth, this.borderRightWidth, this.borderBottomWidth);
            // The hole uses the same corner radii as the outer edge so the ring keeps the same
            // corner shape inside.
            float[] fArr2 = this.isOnlyLeftRound ? new float[]{this.cornerRadius, this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, this.cornerRadius, this.cornerRadius} : this.isOnlyRightRound ? new float[]{0.0f, 0.0f, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, 0.0f, 0.0f} : new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius};
            RoundRectShape roundRectShape = new RoundRectShape(fArr, rectF, fArr2);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            shapeDrawable.getPaint().setColor(this.borderColor);
            // FILL paints only the area between the outer edge and the hole, which is the visible
            // border.
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            setBackgroundDrawable(shapeDrawable);
            // The TextView background uses the same corners with no hole, so its fill matches the
            // ring's inner corners.
            float[] fArr3 = this.isOnlyLeftRound ? new float[]{this.cornerRadius, this.cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f, this.cornerRadius, this.cornerRadius} : this.isOnlyRightRound ? new float[]{0.0f, 0.0f, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, 0.0f, 0.0f} : new float[]{this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius};
            RoundRectShape roundRectShape2 = new RoundRectShape(fArr3, null, null);
            ShapeDrawable shapeDrawable2 = new ShapeDrawable(roundRectShape2);
            shapeDrawable2.getPaint().setColor(this.bgColor);
            shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
            this.textView.setBackgroundDrawable(shapeDrawable2);
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
            this.textView.setTextColor(this.textColor);
            this.textView.getPaint().setFakeBoldText(this.bold);
            this.textView.setText(this.textStr);
        }
    }

    public void setBgColor(int i) {
        this.bgColor = i;
    }

    public void setBorderColor(int i) {
        this.borderColor = i;
    }

    /**
     * Sets all four sides at once as floats; the per-side setters take ints.
     */
    public void setBorderWidth(float f) {
        this.borderRightWidth = f;
        this.borderBottomWidth = f;
        this.borderTopWidth = f;
        this.borderLeftWidth = f;
    }

    public void setBorderLeftWidth(int i) {
        this.borderLeftWidth = i;
    }

    public void setBorderTopWidth(int i) {
        this.borderTopWidth = i;
    }

    public void setBorderRightWidth(int i) {
        this.borderRightWidth = i;
    }

    public void setBorderBottomWidth(int i) {
        this.borderBottomWidth = i;
    }

    public String getTextStr() {
        return this.textStr;
    }

    public void setTextStr(String str) {
        this.textStr = str;
    }

    public void setTextSize(float f) {
        this.textSize = f;
    }

    public void setTextColor(int i) {
        this.textColor = i;
    }

    public void setBold(boolean z) {
        this.bold = z;
    }

    public void setIsOnlyLeftRound(boolean z) {
        this.isOnlyLeftRound = z;
    }

    public void setIsOnlyRightRound(boolean z) {
        this.isOnlyRightRound = z;
    }
}
