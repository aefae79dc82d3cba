/*
 * A TextView that, on each size change, moves its left compound drawable up so it sits level with
 * the first line of text instead of the middle of the whole text block. The other three drawables
 * are passed back unchanged. onDraw only delegates to the superclass.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableLeftAlignTopTextView extends TextView {

  public DrawableLeftAlignTopTextView(Context context) {
    this(context, null);
  }

  public DrawableLeftAlignTopTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DrawableLeftAlignTopTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    // By the time the size changes, layout has run, so getLineCount reflects the wrapped text.
    Drawable[] drawables = getCompoundDrawables();
    Drawable leftDrawable = drawables[0];
    Drawable topDrawable = drawables[1];
    Drawable rightDrawable = drawables[2];
    Drawable bottomDrawable = drawables[3];
    if (leftDrawable != null) {
      setDrawableLeft(leftDrawable);
    }
    // setCompoundDrawables keeps each drawable's current bounds, so the offset set just above
    // takes effect.
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
  }

  // 将左侧图标上移，使其与第一行文字对齐
  private void setDrawableLeft(Drawable drawable) {
    int drawableWidth = drawable.getIntrinsicWidth();
    int drawableHeight = drawable.getIntrinsicHeight();
    // Example: 3 lines of height 40 give -3*40/2 + 40/2 = -40, moving the icon up 40px. A single
    // line gives 0, so it stays put.
    int offsetTop = -getLineCount() * getLineHeight() / 2 + getLineHeight() / 2;
    drawable.setBounds(0, offsetTop, drawableWidth, drawableHeight + offsetTop);
  }
}
