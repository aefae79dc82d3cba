/*
 * Wraps the text at the view's measured width by inserting line breaks itself, character by
 * character, instead of leaving it to TextView. Each measure pass records the text set from
 * outside as sourceText, rebuilds the split string from it with wrapText, and sets it back only
 * when it differs from what is shown. The split text is remembered in splitText, so the next pass
 * can tell its own output from new text set by a caller.
 */
package ctrip.android.flight.view.common.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoSplitTextView extends TextView{
	/**
	 * 自动分割生效标志，默认自动分割功能启动
	 */
	private boolean autoSplitEnabled = true;
	// The text as set from outside, which each split starts from, and the text the last split set.
	private CharSequence sourceText;
	private String splitText;
	
	public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * 设置自动分割生效标志
     */
    public void setAutoSplitEnabled(boolean enable){
    	this.autoSplitEnabled=enable;
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    // Splitting runs only when at least one dimension is EXACTLY, both measured sizes are
	    // positive and splitting is enabled; the && groups before the ||, so a width and a height
	    // that are both unspecified skip the split.
	    if (MeasureSpec.getMode(widthMeasureSpec)!=MeasureSpec.EXACTLY&&MeasureSpec.getMode(heightMeasureSpec)!=MeasureSpec.EXACTLY||this.getMeasuredWidth()<=0
	    		||this.getMeasuredHeight()<=0||autoSplitEnabled==false) {
	    	return;
	    }
	    // Text that differs from the last split output must have been set from outside, so it
	    // becomes the new source; otherwise the split of the split would be taken as source.
	    if (!TextUtils.equals(getText(), splitText)) sourceText = getText();
	    String tv = wrapText(this);// 自动分行
	    // An empty source splits to "" (split gives [""], one "\n" is appended, then removed), so
	    // empty text is left untouched.
	    if(TextUtils.isEmpty(tv))
	    {
	    	return;
	    }
	    // Each pass splits the source at the current width. The text is set only when that changes
	    // what is shown, and the source itself (with its styling) comes back where nothing is split.
	    if (!tv.equals(getText().toString())) {
	        splitText = tv;
	        this.setText(tv.equals(sourceText.toString()) ? sourceText : tv);
	    }
    }
    
    /**
     * 自动分割文本
     */
    private String wrapText(TextView textView) {
	    // Paint measures each character alone, so kerning between characters is not counted.
	    String srcString = sourceText.toString();
	    String returnValue = "";
	    Paint paint = textView.getPaint();
	    float w = textView.getMeasuredWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
	    // split drops trailing empty strings, so the newline check at the end decides whether a
	    // final break is kept.
	    String[] paragraphs = srcString.replaceAll("\r", "").split("\n");// 按段落来分割srcString
	    StringBuilder fixedText = new StringBuilder();
	    for (String para : paragraphs) {
	        if (paint.measureText(para) <= w) {
	        	fixedText.append(para);
	        } else {
	            float width = 0;
	            for (int i = 0; i != para.length(); ++i) {
	                char c = para.charAt(i);
	                float fc = paint.measureText(String.valueOf(c));
	                width += fc;
	                // 行首字符即使超宽也要放下，否则会无限换行
	                if(width <= w || width == fc) {
	                	fixedText.append(c);
	                } else {
	                	fixedText.append("\n");
	                	width=0;
	                    --i;
	                }
	            }
	        }
	        fixedText.append("\n");
	    }
	
	    // 如果前面srcString没有以换行结尾，则删除添加的那个换行符
	    if (!srcString.endsWith("\n")) {
	        fixedText.deleteCharAt(fixedText.length() - 1);
	    }
	
	    returnValue = fixedText.toString();
	    return returnValue;
    }

    
    
}
