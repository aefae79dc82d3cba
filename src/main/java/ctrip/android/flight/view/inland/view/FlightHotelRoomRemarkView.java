/*
 * Shows a tag label beside a content text. The tag's width, height, colours and text sizes can be
 * set from the FlightHotelRoomRemarkView XML attributes. The constructor reads those attributes,
 * inflates the layout into this view and applies each value only when it is non-zero; the setters
 * change text, colour and size at run time.
 */
package ctrip.android.flight.view.inland.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.R;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 酒店房型动态信息中非标签房差、特惠部分
 */
public class FlightHotelRoomRemarkView extends LinearLayout{

    private int tagWidth;//标签文案控件宽度
    private int tagHeight;//标签文案控件高度
    private int tagTextColor;//标签文案颜色
    private int contentTextColor;//内容文案颜色
    private int tagTextSize;//标签文案尺寸
    private int contentTextSize;//内容文案尺寸
    private TextView tagView;
    private TextView contentView;

    public FlightHotelRoomRemarkView(Context context){
        this(context,null);
    }

    public FlightHotelRoomRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index 0 to 5 in styleable order: tag width, tag height, tag
        // colour, content colour, tag size, content size. Zero means unset, so a colour value of 0
        // cannot be applied from XML.
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.FlightHotelRoomRemarkView);
        tagWidth= a.getDimensionPixelOffset(0,0);
        tagHeight=a.getDimensionPixelOffset(1,0);
        tagTextColor=a.getColor(2, 0);
        contentTextColor=a.getColor(3, 0);
        tagTextSize=a.getDimensionPixelSize(4, 0);
        contentTextSize=a.getDimensionPixelSize(5, 0);
        a.recycle();
        LayoutInflater inflater=LayoutInflater.from(context);
        // Inflated with this as the parent, so the layout's children attach here and rootView is
        // this view itself.
        View rootView=inflater.inflate(R.layout.flight_hotel_room_remark_layout, this);
        tagView = (TextView) rootView.findViewById(R.id.tag_view);
        contentView = (TextView) rootView.findViewById(R.id.content_view);
        //自定义标签宽高
        if(tagWidth!=0&&tagHeight!=0){
            LayoutParams params=new LayoutParams(tagWidth,tagHeight);
            tagView.setLayoutParams(params);
        }else  if(tagWidth!=0){
            LayoutParams params=new LayoutParams(tagWidth,LayoutParams.WRAP_CONTENT);
            tagView.setLayoutParams(params);
        }else  if(tagHeight!=0){
            // With only a height given, the width falls back to 38dp in pixels; for example, a
            // height of 20px gives a tag 38dp wide and 20px high.
            LayoutParams params=new LayoutParams(DeviceInfoUtil.getPixelFromDip(38.0F),tagHeight);
            tagView.setLayoutParams(params);
        }
        //自定义颜色和尺寸
        if(tagTextColor!=0) {
            tagView.setTextColor(tagTextColor);
        }
        if( tagTextSize!=0){
            // XML sizes are in pixels, so the unit is given explicitly; the public size setters
            // below use setTextSize's default scaled-pixel unit instead.
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        }
        if(contentTextColor!=0) {
            contentView.setTextColor(contentTextColor);
        }
        if(contentTextSize!=0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
    }

    public void setTagText(CharSequence text) {//设置标签文案
        tagView.setText(text);
    }

    public void setTagTextColor(int color){ //设置标签文案颜色
        tagView.setTextColor(color);
    }

    public void setTagTextSize(float textSize){ //设置标签文案尺寸
        tagView.setTextSize(textSize);
    }

    public void setContentText(CharSequence text) {//设置内容文案
        contentView.setText(text);
    }

    public void setContentTextColor(int color){ //设置内容文案颜色
        contentView.setTextColor(color);
    }

    public void setContentTextSize(float textSize){ //设置内容文案尺寸
        contentView.setTextSize(textSize);
    }
}
