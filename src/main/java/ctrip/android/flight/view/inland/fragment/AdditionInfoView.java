/*
 * Builds the rules popup in code: up to three titled note sections (change, refund, endorsement),
 * then two links whose taps go to an AdditionInfoClickInterface. Sections come from the model
 * given to the constructor. The listener is read only when a link is tapped, so setClickInterface
 * may be called after construction.
 */
package ctrip.android.flight.view.inland.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.business.flight.model.ReferenceInformationModel;
import ctrip.foundation.util.StringUtil;

/**
 * 改签填写页的“退改签说明”弹层：改期、退票、签转规定各一段，底部两个链接（提醒详情、保险说明）交给 AdditionInfoClickInterface
 */
public class AdditionInfoView extends LinearLayout {

    public interface AdditionInfoClickInterface {
        void clickToShowReminderDetail();

        void clickToShowInsuranceDetail();
    }

    private AdditionInfoClickInterface clickInterface;

    public AdditionInfoView(Context context, ReferenceInformationModel refInfoModel) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // These padding values are raw pixels, not dip, so the visible gap changes with screen
        // density.
        setPadding(30, 30, 30, 30);
        // With a null model only the two links are shown.
        if (refInfoModel != null) {
            addSection("更改条件", refInfoModel.rernote);
            addSection("退票条件", refInfoModel.refnote);
            addSection("签转条件", refInfoModel.endnote);
        }
        // The links are always added after the sections, whatever the model holds.
        TextView reminder = addLink("温馨提示");
        reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setClickInterface, or after it is set to null, does nothing.
                if (clickInterface != null) {
                    clickInterface.clickToShowReminderDetail();
                }
            }
        });
        TextView insurance = addLink("保险说明");
        insurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    clickInterface.clickToShowInsuranceDetail();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; both links share it.
     */
    public void setClickInterface(AdditionInfoClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    private void addSection(String title, String note) {
        // An empty or null note skips the section entirely, title included, so the popup has no
        // empty headings.
        if (StringUtil.emptyOrNull(note)) {
            return;
        }
        TextView text = new TextView(getContext());
        // Title and note go into one TextView, split by a newline.
        text.setText(title + "\n" + note);
        text.setPadding(0, 0, 0, 20);
        addView(text);
    }

    private TextView addLink(String label) {
        TextView link = new TextView(getContext());
        link.setText(label);
        link.setTextColor(0xFF1491C5);
        link.setPadding(0, 10, 0, 10);
        addView(link);
        return link;
    }
}
