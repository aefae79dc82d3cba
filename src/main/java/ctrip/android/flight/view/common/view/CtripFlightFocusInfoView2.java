/*
 * Draws a departure–arrival flight status panel straight onto the canvas: city names, optional
 * weather, terminals, planned and actual times, gate and check-in counter, delay text, an optional
 * info block, a dashed divider and a wrapped tip. The setters only store values, and draw lays the
 * rows out from top to bottom by advancing currentY, with departure items left-aligned at x = 0
 * and arrival items right-aligned at the measured width. Every size is a dp figure multiplied by
 * density, margin included. At the end of each draw the final Y, the plan-row Y and the info-block
 * Y are stored and handed to the optional listener, so a parent can size itself from them. Weather
 * bitmaps are decoded inside draw and recycled on detach.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import ctrip.android.flight.view.showboard.ShowBoardDetailViewHelpV2;
import ctrip.foundation.util.LogUtil;

public class CtripFlightFocusInfoView2 extends View {
    private String departCity = "";
    private String arriveCity = "";
    private String departTerm = "";
    private String arriveTerm = "";
    /**
     * Placeholders shown until a setter replaces them; the delay strings and perInfo default to
     * empty, which leaves their rows out.
     */
    private String departTimePlan = "--:--";
    private String arriveTimePlan = "--:--";
    private String departTimeReal = "--:--";
    private String arriveTimeReal = "--:--";
    private String departTimeLabel = "预计";
    private String arriveTimeLabel = "预计";
    private String departLate = "";
    private String arriveLate = "";
    private String departTemper = "";
    private String arriveTemper = "";
    private int departWeatherIconId = -1;
    private int arriveWeatherIconId = -1;
    private Bitmap departWeatherBmp;
    private Bitmap arriveWeatherBmp;
    private String perInfo = "";
    private CharSequence tip = "";
    private String gate = "-";
    private String counter = "-";
    /**
     * Treated as dp, because every use multiplies it by density; the default 5 gives 5dp, and each
     * "2 * margin" gap is 10dp.
     */
    private float margin = 5;
    private float currentY;
    private float currentX;
    /**
     * When true, draw skips the weather icons and the gate and counter rows.
     */
    private boolean isGlobal = false;
    /**
     * Y of the last tip baseline from the most recent draw; it stays 0 until the first draw.
     */
    private float viewHeight = 0;
	/**
	 * Y positions recorded during draw for the listener: the top of the plan row, and the Y where
	 * the info block starts.
	 */
	private float perIconPosition = 0;
	private float planRowY = 0;
    private float density;
    private Paint textPaint;
    private Paint linePaint;
    private Path path;
    private FocusInfoViewDrawListener drawListener;

    /**
     * Values for perType, which sets how perInfo is placed: centred, left-aligned at x = 0, or
     * left-aligned 30dp in to leave room for an icon.
     */
    public static int PERTYPE_CENTER = 0;
    public static int PERTYPE_LEFT = 1;
	public static int PERTYPE_ICON = 2;
    private int perType = PERTYPE_CENTER;

    public CtripFlightFocusInfoView2(Context context) {
        super(context);
        initPaint();
    }

    public CtripFlightFocusInfoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    public void initPaint() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Pixels per dp on this display; every dp size in draw is scaled by this value.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getContext().getResources().getDisplayMetrics());

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // The divider stroke is 1dp wide, and its dash pattern is set on this paint in draw.
        linePaint.setStrokeWidth(1 * density);
        linePaint.setColor(Color.parseColor("#aaaaaa"));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the bitmaps decoded in draw and clears the fields; draw decodes a fresh bitmap
        // whenever an icon ID is set, so a later draw does not depend on these objects.
        if (departWeatherBmp != null) {
            departWeatherBmp.recycle();
            departWeatherBmp = null;
        }
        if (arriveWeatherBmp != null) {
            arriveWeatherBmp.recycle();
            arriveWeatherBmp = null;
        }
    }

    /**
     * Each row's Y is derived from the row before it, so adding or removing a row moves everything
     * below and changes the heights sent to the listener. The shared paint keeps whatever the
     * previous row set, which is why every row sets its colour, size, weight and alignment again.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect rect = null;
        //上方 城市名 天气
        currentY = 18 * density;
        //城市名 #333333
        textPaint.setColor(Color.parseColor("#333333"));
        // The 18dp bold city names sit on a baseline placed at 18dp, so the first row begins at
        // the top edge.
        textPaint.setTextSize(18 * density);
        textPaint.setStrokeWidth(2 * density);
        textPaint.setFakeBoldText(true);

        textPaint.setTextAlign(Paint.Align.LEFT);
        currentX = 0;
        canvas.drawText(departCity, currentX, currentY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        currentX = this.getMeasuredWidth();
        canvas.drawText(arriveCity, currentX, currentY, textPaint);

        // The weather row starts 10dp below the city baseline: an 18dp icon at each edge, with the
        // temperature baseline one margin plus 12dp below the icon's bottom, which is 18 + 5 + 12
        // = 35dp under the icon's top.
        if (!isGlobal) {
            //天气图标 18dp，下方为温度
            currentY += 2 * margin * density;

            textPaint.setColor(Color.parseColor("#cccccc"));
            textPaint.setTextSize(12 * density);
            textPaint.setStrokeWidth(1 * density);
            textPaint.setFakeBoldText(false);

            if (departWeatherIconId != -1) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                currentX = 0;
                departWeatherBmp = BitmapFactory.decodeResource(this.getResources(), departWeatherIconId);
                rect = new Rect((int) currentX, (int) currentY, (int) (currentX + 18 * density), (int) (currentY + 18 * density));
                // A null source rect scales the whole bitmap into the 18dp square at the left
                // edge.
                canvas.drawBitmap(departWeatherBmp, null, rect, textPaint);
                canvas.drawText(departTemper + "°", currentX, currentY + 18 * density + margin * density + 12 * density, textPaint);
            }
            if (arriveWeatherIconId != -1) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                currentX = this.getMeasuredWidth();
                arriveWeatherBmp = BitmapFactory.decodeResource(this.getResources(), arriveWeatherIconId);
                // The arrival icon's square ends at the right edge, mirroring the departure icon.
                rect = new Rect((int) (currentX - 18 * density), (int) currentY, (int) (currentX), (int) (currentY + 18 * density));
                canvas.drawBitmap(arriveWeatherBmp, null, rect, textPaint);
                canvas.drawText(arriveTemper + "°", currentX, currentY + 18 * density + margin * density + 12 * density, textPaint);
            }
        }

        //航站楼 13sp  #515c68
        currentY = (ShowBoardDetailViewHelpV2.getInstance().getCircleProcessParams().height / 2) + 2 * margin * density + 13 * density;

        // The terminal row does not follow on from the weather row. Its baseline is half the
        // circle height reported by ShowBoardDetailViewHelpV2 plus a 10dp gap and the 13dp text
        // size, so it depends on that helper and not on the rows above.
        textPaint.setColor(Color.parseColor("#515c68"));
        textPaint.setTextSize(13 * density);
        textPaint.setStrokeWidth(1 * density);
        textPaint.setFakeBoldText(false);

        textPaint.setTextAlign(Paint.Align.LEFT);
        currentX = 0;
        canvas.drawText(departTerm, currentX, currentY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        currentX = this.getMeasuredWidth();
        canvas.drawText(arriveTerm, currentX, currentY, textPaint);

        //计划 13sp
        currentY += 2 * margin * density;
		// planRowY is taken before the 15dp baseline step, so the listener receives the top of the
		// plan row, not its baseline.
		planRowY = currentY;
        currentY += 15 * density;

        textPaint.setTextAlign(Paint.Align.LEFT);
        currentX = 0;
        canvas.drawText("计划", currentX, currentY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        currentX = this.getMeasuredWidth();
        canvas.drawText("计划", currentX, currentY, textPaint);

        //起飞时间 15sp
        textPaint.setTextSize(15 * density);
        textPaint.setStrokeWidth(2 * density);
        textPaint.setFakeBoldText(true);

        textPaint.setTextAlign(Paint.Align.LEFT);
        // Times are inset 30dp from each edge so they sit beside the two-character 13dp "计划"
        // labels (about 26dp wide) instead of over them.
        currentX = 30 * density;
        canvas.drawText(departTimePlan, currentX, currentY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        currentX = this.getMeasuredWidth() - 30 * density;
        canvas.drawText(arriveTimePlan, currentX, currentY, textPaint);

        //实际 13sp
        currentY += 2 * margin * density + 15 * density;

        // The actual-time row copies the plan row's layout: label at the edge, time 30dp in, and a
        // baseline 10dp plus 15dp below the one before.
        textPaint.setTextSize(13 * density);
        textPaint.setStrokeWidth(1 * density);
        textPaint.setFakeBoldText(false);

        textPaint.setTextAlign(Paint.Align.LEFT);
        currentX = 0;
        canvas.drawText(departTimeLabel, currentX, currentY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        currentX = this.getMeasuredWidth();
        canvas.drawText(arriveTimeLabel, currentX, currentY, textPaint);

        //实际时间 15sp
        textPaint.setTextSize(15 * density);
        textPaint.setStrokeWidth(2 * density);
        textPaint.setFakeBoldText(true);

        textPaint.setTextAlign(Paint.Align.LEFT);
        currentX = 30 * density;
        canvas.drawText(departTimeReal, currentX, currentY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        currentX = this.getMeasuredWidth() - 30 * density;
        canvas.drawText(arriveTimeReal, currentX, currentY, textPaint);

        // Adds a single margin after the times; each later row then adds its own 10dp gap plus its
        // text size.
        currentY += margin * density;
        if (!isGlobal) {
            //登机口  13sp
            currentY += 2 * margin * density + 13 * density;

            textPaint.setTextSize(13 * density);
            textPaint.setStrokeWidth(1 * density);
            textPaint.setFakeBoldText(false);

            textPaint.setTextAlign(Paint.Align.LEFT);
            currentX = 0;
            canvas.drawText("登机口  " + gate, currentX, currentY, textPaint);

            //值机柜台 
            currentY += 2 * margin * density + 13 * density;
            // Estimates how many characters fit on a line by treating every glyph as 13dp wide,
            // then adds 4. For example, a width of 390px at density 3 gives 390 / 39 = 10, so
            // maxLen is 14.
            int maxLen = (int) (this.getMeasuredWidth() / (13 * density)) + 4;
            if (counter.length() > maxLen) {
                // Draws from currentX = 0 with the left alignment left over from the gate row. The
                // first line takes maxLen characters of the prefixed string: the 6-character
                // prefix plus the first maxLen − 6 characters of counter.
                canvas.drawText("值机柜台  " + counter, 0, maxLen, currentX, currentY, textPaint);

                // Continuation lines step 18dp and slice counter from where the first line ended.
                for (int i = maxLen - "值机柜台  ".length(); i < counter.length(); i = i + maxLen) {
                    // Worked case with maxLen 14 and a 20-character counter: i starts at 14 − 6 =
                    // 8, and since 8 + 14 is not below 20, one more line draws characters 8 to 20.
                    if (i + maxLen < counter.length()) {
                        currentY += 18 * density;
                        canvas.drawText(counter, i, i + maxLen, currentX, currentY, textPaint);
                    } else {
                        currentY += 18 * density;
                        canvas.drawText(counter, i, counter.length(), currentX, currentY, textPaint);
                    }
                }
            } else {
                canvas.drawText("值机柜台  " + counter, currentX, currentY, textPaint);
            }
        }

        // The red delay row appears when either side has text; the side without text draws an
        // empty string.
        if (!"".equals(departLate) || !"".equals(arriveLate)) {
            //晚点  13sp
            currentY += 2 * margin * density + 13 * density;

            textPaint.setColor(Color.parseColor("#fa0202"));
            textPaint.setTextSize(13 * density);
            textPaint.setStrokeWidth(1 * density);
            textPaint.setFakeBoldText(false);

            textPaint.setTextAlign(Paint.Align.LEFT);
            currentX = 0;
            canvas.drawText(departLate, currentX, currentY, textPaint);

            textPaint.setTextAlign(Paint.Align.RIGHT);
            currentX = this.getMeasuredWidth();
            canvas.drawText(arriveLate, currentX, currentY, textPaint);
        }
        currentY += margin * density;
        //线下信息 13sp 
        if (!"".equals(perInfo)) {
			perIconPosition = currentY + 2 * margin * density; //由于画完下面的虚线后，currentY = CurrentY + 2 * margin * density; 所以这里预先展示出来
            currentY += 2 * margin * density + 13 * density;

            textPaint.setColor(Color.parseColor("#515c68"));
            textPaint.setTextSize(13 * density);
            textPaint.setStrokeWidth(1 * density);
            textPaint.setFakeBoldText(false);
            // The value 20 is kept only when perType matches none of the three constants, and in
            // that case the previous row's alignment and x are reused as well.
            int maxLen = 20;
            // In centred and left modes the full width is divided by 13dp per character, while
            // icon mode first subtracts the 30dp indent. At 390px and density 3 that gives 10
            // characters, or (390 − 90) / 39 = 7 in icon mode.
            if (perType == PERTYPE_CENTER) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                currentX = this.getMeasuredWidth() / 2;
                maxLen = (int) (this.getMeasuredWidth() / (13 * density));
            } else if (perType == PERTYPE_LEFT) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                currentX = 0;
                maxLen = (int) (this.getMeasuredWidth() / (13 * density));
            } else if (perType == PERTYPE_ICON) {
				textPaint.setTextAlign(Paint.Align.LEFT);
                currentX = 30 * density;
                maxLen = (int) ((this.getMeasuredWidth() - currentX) / (13 * density));
			}

            LogUtil.d("perInfo--maxLen", "" + maxLen);

            // After each full chunk the baseline moves down 18dp, but not after the last one, so
            // currentY ends on the final line's baseline.
            for (int i = 0; i < perInfo.length(); ) {
                if (i + maxLen < perInfo.length()) {
                    canvas.drawText(perInfo, i, i + maxLen, currentX, currentY, textPaint);
                    currentY += 18 * density;
                } else {
                    canvas.drawText(perInfo, i, perInfo.length(), currentX, currentY, textPaint);
                }
                i = i + maxLen;
            }
        }

        //虚线
        currentY += 2 * margin * density;
        // A new path is built at the current Y across the full width on each draw.
        path = new Path();
        path.moveTo(0, currentY);
        path.lineTo(this.getMeasuredWidth(), currentY);
        // The dash and gap lengths are 5 raw pixels, not scaled by density, so the pattern looks
        // finer on denser screens; the phase shifts it by 1 pixel.
        DashPathEffect effect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        linePaint.setPathEffect(effect);
        canvas.drawPath(path, linePaint);

        //航班提示 10sp  #515c68
        currentY += 2 * margin * density + 10 * density;

        // The tip uses 10dp text, a 10dp-per-character width estimate and 15dp line steps, and is
        // drawn from its CharSequence by index ranges.
        textPaint.setColor(Color.parseColor("#515c68"));
        textPaint.setTextSize(10 * density);
        textPaint.setStrokeWidth(1 * density);
        textPaint.setFakeBoldText(false);

        textPaint.setTextAlign(Paint.Align.LEFT);
        currentX = 0;
        // For example, 390px at density 3 gives 390 / 30 = 13 characters per tip line.
        int maxLen = (int) (this.getMeasuredWidth() / (10 * density));
        LogUtil.d("tip--maxLen", "" + maxLen);

        for (int i = 0; i < tip.length(); ) {
            if (i + maxLen < tip.length()) {
                canvas.drawText(tip, i, i + maxLen, currentX, currentY, textPaint);
                currentY += 15 * density;
            } else {
                canvas.drawText(tip, i, tip.length(), currentX, currentY, textPaint);
            }
            i = i + maxLen;
        }

        // The stored height is the last tip baseline, without the part of the text that hangs
        // below it; the listener gets it with planRowY and perIconPosition on every draw, not only
        // the first.
        viewHeight = currentY;
        if (drawListener != null) drawListener.onViewDrawn(viewHeight, planRowY, perIconPosition);
    }


    /**
     * @return the departCity
     */
    public String getDepartCity() {
        return departCity;
    }


    /**
     * @param departCity the departCity to set
     */
    public void setDepartCity(String departCity) {
        this.departCity = departCity;
    }


    /**
     * @return the arriveCity
     */
    public String getArriveCity() {
        return arriveCity;
    }


    /**
     * @param arriveCity the arriveCity to set
     */
    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }


    /**
     * @return the departTerm
     */
    public String getDepartTerm() {
        return departTerm;
    }


    /**
     * @param string the departTerm to set
     */
    public void setDepartTerm(String string) {
        this.departTerm = string;
    }


    /**
     * @return the arriveTerm
     */
    public String getArriveTerm() {
        return arriveTerm;
    }


    /**
     * @param string the arriveTerm to set
     */
    public void setArriveTerm(String string) {
        this.arriveTerm = string;
    }


    /**
     * @return the departTimePlan
     */
    public String getDepartTimePlan() {
        return departTimePlan;
    }


    /**
     * @param departTimePlan the departTimePlan to set
     */
    public void setDepartTimePlan(String departTimePlan) {
        this.departTimePlan = departTimePlan;
    }


    /**
     * @return the arriveTimePlan
     */
    public String getArriveTimePlan() {
        return arriveTimePlan;
    }


    /**
     * @param arriveTimePlan the arriveTimePlan to set
     */
    public void setArriveTimePlan(String arriveTimePlan) {
        this.arriveTimePlan = arriveTimePlan;
    }


    /**
     * @return the departTimeReal
     */
    public String getDepartTimeReal() {
        return departTimeReal;
    }


    /**
     * @param departTimeReal the departTimeReal to set
     */
    public void setDepartTimeReal(String departTimeReal) {
        this.departTimeReal = departTimeReal;
    }


    /**
     * @return the arriveTimeReal
     */
    public String getArriveTimeReal() {
        return arriveTimeReal;
    }


    /**
     * @param arriveTimeReal the arriveTimeReal to set
     */
    public void setArriveTimeReal(String arriveTimeReal) {
        this.arriveTimeReal = arriveTimeReal;
    }


    /**
     * @return the departTimeLabel
     */
    public String getDepartTimeLabel() {
        return departTimeLabel;
    }


    /**
     * @param departTimeLabel the departTimeLabel to set
     */
    public void setDepartTimeLabel(String departTimeLabel) {
        this.departTimeLabel = departTimeLabel;
    }


    /**
     * @return the arriveTimeLabel
     */
    public String getArriveTimeLabel() {
        return arriveTimeLabel;
    }


    /**
     * @param arriveTimeLabel the arriveTimeLabel to set
     */
    public void setArriveTimeLabel(String arriveTimeLabel) {
        this.arriveTimeLabel = arriveTimeLabel;
    }


    /**
     * @return the departLate
     */
    public String getDepartLate() {
        return departLate;
    }


    /**
     * @param string the departLate to set
     */
    public void setDepartLate(String string) {
        this.departLate = string;
    }


    /**
     * @return the arriveLate
     */
    public String getArriveLate() {
        return arriveLate;
    }


    /**
     * @param string the arriveLate to set
     */
    public void setArriveLate(String string) {
        this.arriveLate = string;
    }


    /**
     * @return the gate
     */
    public String getGate() {
        return gate;
    }


    /**
     * @param string the gate to set
     */
    public void setGate(String string) {
        this.gate = string;
    }


    /**
     * @return the counter
     */
    public String getCounter() {
        return counter;
    }


    /**
     * @param counter the counter to set
     */
    public void setCounter(String counter) {
        this.counter = counter;
    }

    /**
     * Every gap in draw is a multiple of margin, so this rescales the whole layout; like the other
     * setters, it takes effect only on the next draw.
     */
    public void setMargin(float margin) {
        this.margin = margin;
    }

    public float getMargin() {
        return margin;
    }

    /**
     * Returns the value from the most recent draw, or 0 before any draw.
     */
    public float getViewHeight() {
        return viewHeight;
    }

    /**
     * @param departTemper the departTemper to set
     */
    public void setDepartTemper(String departTemper) {
        this.departTemper = departTemper;
    }

    /**
     * @param arriveTemper the arriveTemper to set
     */
    public void setArriveTemper(String arriveTemper) {
        this.arriveTemper = arriveTemper;
    }


    /**
     * @param departWeatherIconId the departWeatherIconId to set
     */
    public void setDepartWeatherIconId(int departWeatherIconId) {
        this.departWeatherIconId = departWeatherIconId;
    }


    /**
     * @param arriveWeatherIconId the arriveWeatherIconId to set
     */
    public void setArriveWeatherIconId(int arriveWeatherIconId) {
        this.arriveWeatherIconId = arriveWeatherIconId;
    }

    /**
     * @param departWeatherBmp the departWeatherBmp to set
     */
    public void setDepartWeatherBmp(Bitmap departWeatherBmp) {
        // A bitmap set here is replaced in draw whenever departWeatherIconId is not -1, and is
        // recycled on detach.
        this.departWeatherBmp = departWeatherBmp;
    }


    /**
     * @param arriveWeatherBmp the arriveWeatherBmp to set
     */
    public void setArriveWeatherBmp(Bitmap arriveWeatherBmp) {
        this.arriveWeatherBmp = arriveWeatherBmp;
    }


    /**
     * @param perInfo the perInfo to set
     */
    public void setPerInfo(String perInfo) {
        this.perInfo = perInfo;
    }


    /**
     * @param tip the tip to set
     */
    public void setTip(CharSequence tip) {
        this.tip = tip;
    }

    public void setbIsGlobal(boolean isGlobal) {
        this.isGlobal = isGlobal;
    }

	/**
	 * The Y where the info block began in the last draw that had a non-empty perInfo; otherwise it
	 * keeps its earlier value, starting at 0.
	 */
	public float getPerIconPosition() {
		return perIconPosition;
	}

    public void setInfoViewOnDrawListener(FocusInfoViewDrawListener listener) {
        this.drawListener = listener;
    }

    /**
     * Called at the end of every draw with the three Y positions in pixels.
     */
    public interface FocusInfoViewDrawListener {
        public void onViewDrawn(float viewHeight, float planRowY, float perIconPosition);
    }
}
