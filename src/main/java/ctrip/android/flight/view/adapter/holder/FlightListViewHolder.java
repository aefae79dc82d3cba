/*
 * Caches the views of a flight list row on top of the base container, title and icon. The base
 * constructor runs first, then each field is found directly on the row view, with no nested
 * containers. findViewById returns null for an id the layout lacks, so a layout variant missing
 * some of these views still builds a holder, and callers must check those fields before use. A
 * view whose id matches but whose type differs throws ClassCastException.
 */
package ctrip.android.flight.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fields are public and set only in the constructor, so a holder stays tied to the row view it was
 * built from; to reuse a row, keep the holder with it rather than building a new one.
 */
public class FlightListViewHolder extends BaseViewHolder {
    public TextView airlineText;
    public TextView flightNoText;
    public TextView cabinText;
    public ImageView logoImage;
    public TextView departTimeText;
    public TextView arriveTimeText;
    public TextView durationText;
    public TextView stopText;
    public TextView priceText;
    public View headerView;

    public RelativeLayout container;
    public View dividerView;
    public View expandView;
    public ImageView badgeImage;
    public TextView tagText;
    public TextView labelText;
    public LinearLayout footerContainer;

    public TextView remarkText;
    public TextView originalPriceText;
    public TextView discountText;
    public TextView subtitleText;
    public LinearLayout tagContainer;
    public View lowerDivider;

    public View bottomDivider;
    public TextView ruleText;

    public TextView detailText;

    public TextView noteText;
    public ImageView arrowImage;
    public ImageView iconImage;
    public TextView extraText;
    public View bottomDivider2;
    public View secondDivider;

    public TextView seatText;
    public TextView tipText;
    public LinearLayout infoContainer;
    public View rightDivider;
    public View leftDivider;
    public ImageView checkImage;
    public TextView hintText;

    public FlightListViewHolder(View convertView) {
        super(convertView);
        // The super call has already checked for null, but this class's fields need their own
        // guard, so a null view gives a holder whose fields are all null.
        if (convertView != null) {
            headerView = convertView.findViewById(1510671475);
            // SimpleViewHolder reads this same id into its logoImage.
            logoImage = (ImageView) convertView.findViewById(1510671478);
            departTimeText = (TextView) convertView.findViewById(1510671482);
            arriveTimeText = (TextView) convertView.findViewById(1510671488);
            durationText = (TextView) convertView.findViewById(1510671489);
            // Every field here is matched by id alone; if two views in the row share an id, the
            // first one in tree order is returned.
            priceText = (TextView) convertView.findViewById(1510671491);
            airlineText = (TextView) convertView.findViewById(1510671483);
            stopText = (TextView) convertView.findViewById(1510671490);
            flightNoText = (TextView) convertView.findViewById(1510671486);
            cabinText = (TextView) convertView.findViewById(1510671485);

            // Lookups are not in declaration order; order does not matter because each is an
            // independent search of the same row.
            container = (RelativeLayout) convertView.findViewById(1510671495);
            expandView = convertView.findViewById(1510671496);
            dividerView = convertView.findViewById(1510671503);

            tagText = (TextView) convertView.findViewById(1510671498);
            originalPriceText = (TextView) convertView.findViewById(1510671505);
            discountText = (TextView) convertView.findViewById(1510671509);
            labelText = (TextView) convertView.findViewById(1510671500);
            subtitleText = (TextView) convertView.findViewById(1510671501);
            extraText = (TextView) convertView.findViewById(1510671502);

            bottomDivider = convertView.findViewById(1510671515);
            ruleText = (TextView) convertView.findViewById(1510671516);
            secondDivider = convertView.findViewById(1510671517);
            seatText = (TextView) convertView.findViewById(1510671518);
            tipText = (TextView) convertView.findViewById(1510671519);
            tagContainer = (LinearLayout) convertView.findViewById(1510671514);
            infoContainer = (LinearLayout) convertView.findViewById(1510671492);
            footerContainer = (LinearLayout) convertView.findViewById(1510671511);
            arrowImage = (ImageView) convertView.findViewById(1510671497);
            badgeImage = (ImageView) convertView.findViewById(1510671504);
            iconImage = (ImageView) convertView.findViewById(1510671508);
            noteText = (TextView) convertView.findViewById(1510671506);
            remarkText = (TextView) convertView.findViewById(1510671510);
            detailText = (TextView) convertView.findViewById(1510671499);
            leftDivider = convertView.findViewById(1510671480);
            rightDivider = convertView.findViewById(1510671494);
            bottomDivider2 = convertView.findViewById(1510671512);
            lowerDivider = convertView.findViewById(1510671493);
            checkImage = (ImageView) convertView.findViewById(1510671477);
            hintText = (TextView) convertView.findViewById(1510671476);
        }
    }
}
