/*
 * Text ad slot. setAdContextViewModel stores the model and fills the text, and the click listener
 * set in the constructor later reads that stored model to open its link, so clicks before a model
 * is set do nothing.
 */
package ctrip.android.flight.view.common.advertisement;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ctrip.android.flight.sender.common.enumclass.FlightADPageTypeEnum;
import ctrip.android.flight.sender.common.model.FlightAdContextViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * 文字广告位：展示广告标题，有链接时点击打开
 */
public class FlightAdvertTextBanner extends TextView implements View.OnClickListener {

    /**
     * Null until setAdContextViewModel is called; onClick checks for that.
     */
    private FlightAdContextViewModel contextViewModel;

    public FlightAdvertTextBanner(Context context, FlightADPageTypeEnum pageType) {
        super(context);
        setOnClickListener(this);
    }

    public void setAdContextViewModel(FlightAdContextViewModel model) {
        contextViewModel = model;
        // The model must be non-null. The description is shown when aDtitle is null or empty.
        setText(StringUtil.emptyOrNull(model.aDtitle) ? model.description : model.aDtitle);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when linkedUrl is null or empty; the title is passed along even if it
        // was empty.
        if (contextViewModel != null && !StringUtil.emptyOrNull(contextViewModel.linkedUrl)) {
            AdIntentHelper.jumpToUrl(contextViewModel.linkedUrl, contextViewModel.aDtitle);
        }
    }
}
