/*
 * Builds the aircraft overlay as a vertical stack of plain text rows, added in a fixed order:
 * craft name, then kind, width and seat range, punctuality figures and note, then operating and
 * purchased flights for shared flights, the segment notice, and a close row. Each row comes from
 * addText, which hides empty text instead of skipping it. The close row calls whichever
 * ClickInterface is set when it is tapped, so the listener may be set after construction.
 */
package ctrip.android.flight.view.global.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.sender.common.model.FlightCraftViewModel;

/**
 * 下单页航段的机型浮层：机型名称、大小/宽窄体、座位数、准点率与平均延误、备注；共享航班时给出实际承运航班与购买的航班；
 * 点“关闭”交给 ClickInterface
 */
public class CraftInfoView extends LinearLayout {

    public interface ClickInterface {
        void onCloseHandle();
    }

    private ClickInterface clickInterface;

    /**
     * @param notice       航段提示
     * @param originName   共享航班时购买的（市场方）航班
     * @param originFlight 共享航班时实际承运的航班
     */
    public CraftInfoView(Context context, FlightCraftViewModel craftInfo, String notice, String originName, String originFlight) {
        super(context);
        setOrientation(VERTICAL);
        if (craftInfo != null) {
            // The display name wins when non-empty; otherwise the plain craft name is used, and if
            // both are empty the row stays hidden.
            addText(!TextUtils.isEmpty(craftInfo.CraftDisplayName) ? craftInfo.CraftDisplayName : craftInfo.craftName);
            String kind = join(craftInfo.craftKind4Display, craftInfo.widthLv4Display);
            if (craftInfo.maxSeatCount > 0) {
                // A range appears only when both ends are known and differ: min 150, max 180 gives
                // "150-180座"; min 0 or min 180 gives "180座".
                String seats = craftInfo.minSeatCount > 0 && craftInfo.minSeatCount != craftInfo.maxSeatCount
                        ? craftInfo.minSeatCount + "-" + craftInfo.maxSeatCount + "座" : craftInfo.maxSeatCount + "座";
                kind = join(kind, seats);
            }
            addText(kind);
            if (!TextUtils.isEmpty(craftInfo.PunctualityRate)) {
                addText("历史准点率" + craftInfo.PunctualityRate + "%");
            }
            if (!TextUtils.isEmpty(craftInfo.PunctualityTime)) {
                addText("平均延误" + craftInfo.PunctualityTime + "分钟");
            }
            addText(craftInfo.PunctualityNote);
        }
        // Both flight rows depend only on originFlight, so a null originName still adds a row
        // reading "购买航班 null".
        if (!TextUtils.isEmpty(originFlight)) {
            addText("实际承运 " + originFlight);
            addText("购买航班 " + originName);
        }
        addText(notice);
        TextView close = addText("关闭");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null until setClickInterface is called, and tapping close then
                // does nothing.
                if (clickInterface != null) {
                    clickInterface.onCloseHandle();
                }
            }
        });
    }

    /**
     * Either side may be empty without leaving a stray separator: ("大型", "") gives "大型", ("",
     * "宽体") gives "宽体", ("大型", "宽体") gives "大型 | 宽体".
     */
    private static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return TextUtils.isEmpty(second) ? first : first + " | " + second;
    }

    private TextView addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // Empty rows are still added, only GONE, so the close row always stays the last child.
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setClickInterface(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }
}
