/*
 * Caches the child views of a detail row with many cards and tag rows, so an adapter can fill them
 * without searching again. The constructor and bindViews do the same lookups, and bindViews can be
 * called again to rebind the fields to another row view. Many lookups are scoped: they first find
 * a container and then search inside it, because several containers reuse the same inner ids.
 */
package ctrip.android.flight.view.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.flight.view.common.view.FlowLayout;

public class DetailTagViewHolder {
    public View headerView;
    public View footerView;
    public View cardView;
    public TextView titleText;
    public FlowLayout tagLayout;
    public View dividerView;
    public LinearLayout infoLayout;
    public TextView subtitleText;
    public FlowLayout priceTagLayout;

    public LinearLayout extraLayout;
    public LinearLayout bottomLayout;
    public TextView bottomSubtitleText;
    public TextView bottomTitleText;
    public TextView bottomNoteText;
    public View bottomDividerView;

    public TextView countText;
    public View iconView;
    public SVGImageView svgIcon;
    public TextView nameText;
    public FlowLayout leftTagLayout;
    public FlowLayout rightTagLayout;
    public Button leftButton;

    public View secondCardView;
    public TextView secondTitleText;
    public Button secondButton;
    public TextView secondSubtitleText;
    public View thirdView;

    public View fourthView;
    public FlowLayout bottomTagLayout;
    public View fifthView;

    public TextView secondCountText;
    public TextView secondNameText;
    public SVGImageView secondSvgIcon;
    public FlowLayout secondLeftTagLayout;
    public FlowLayout secondRightTagLayout;
    public Button thirdButton;

    public FlowLayout lastTagLayout;

    /**
     * A null view leaves every field null; bindViews repeats the check for direct calls.
     */
    public DetailTagViewHolder(View itemView) {
        if (itemView != null) {
            bindViews(itemView);
        }
    }

    public void bindViews(View convertView) {
        if (convertView != null) {
            headerView = convertView.findViewById(1510672022);
            titleText = (TextView) convertView.findViewById(1510672024);
            // findViewById returns the first match, and the inner id 1510671388 appears in every
            // tag container, so the search must start from the outer container; if that container
            // is absent this chain throws NullPointerException.
            tagLayout = (FlowLayout) convertView.findViewById(1510672023)
                    .findViewById(1510671388);
            dividerView = convertView.findViewById(1510672058);

            // From here on the layout must contain each container looked up, since results are
            // dereferenced without a null check.
            View declineInfo = convertView.findViewById(1510672025);
            subtitleText = (TextView) declineInfo.findViewById(1510672026);
            infoLayout = (LinearLayout) declineInfo.findViewById(1510672027);
            priceTagLayout = (FlowLayout) convertView.findViewById(1510672059)
                    .findViewById(1510671388);

            // cardView and fourthView hold children with the same ids, such as 1510672011 and
            // 1510672013, so each set is searched within its own card to keep the fields apart.
            cardView = convertView.findViewById(1510672016);
            iconView = cardView.findViewById(1510672012);
            svgIcon = (SVGImageView) cardView.findViewById(1510672014);
            nameText = (TextView) cardView.findViewById(1510672013);
            countText = (TextView) cardView.findViewById(1510672011);
            leftTagLayout = (FlowLayout) cardView.findViewById(1510672010)
                    .findViewById(1510671388);
            rightTagLayout = (FlowLayout) cardView.findViewById(1510672015)
                    .findViewById(1510671388);
            // The button id 1510671386 sits inside a 1510672006 container in cardView,
            // secondCardView and fourthView; each card's copy is found through that card.
            leftButton = (Button) cardView.findViewById(1510672006)
                    .findViewById(1510671386);

            footerView = convertView.findViewById(1510671391);

            secondCardView = convertView.findViewById(1510672007);
            secondTitleText = (TextView) secondCardView.findViewById(1510672009);
            secondSubtitleText = (TextView) secondCardView.findViewById(1510672008);
            secondButton = (Button) secondCardView
                    .findViewById(1510672006)
                    .findViewById(1510671386);

            extraLayout = (LinearLayout) convertView.findViewById(1510672060);
            thirdView = convertView.findViewById(1510672017);

            fourthView = convertView.findViewById(1510672018);
            // Same inner id as iconView, found under fourthView, so it is that card's counterpart.
            fifthView = fourthView.findViewById(1510672012);

            secondCountText = (TextView) fourthView.findViewById(1510672011);
            secondNameText = (TextView) fourthView.findViewById(1510672013);
            secondSvgIcon = (SVGImageView) fourthView.findViewById(1510672014);
            secondLeftTagLayout = (FlowLayout) fourthView.findViewById(1510672010)
                    .findViewById(1510671388);
            secondRightTagLayout = (FlowLayout) fourthView.findViewById(1510672015)
                    .findViewById(1510671388);
            thirdButton = (Button) fourthView.findViewById(1510672006)
                    .findViewById(1510671386);

            bottomLayout = (LinearLayout) convertView.findViewById(1510672062);
            bottomTitleText = (TextView) convertView.findViewById(1510672061);
            bottomSubtitleText = (TextView) convertView.findViewById(1510672064);
            bottomDividerView = convertView.findViewById(1510672063);
            // SimpleTagViewHolder reads the same id into its noteText.
            bottomNoteText = (TextView) convertView.findViewById(1510670831);
            bottomTagLayout = (FlowLayout) convertView.findViewById(1510672065)
                    .findViewById(1510671388);
            // Id 1510672021 is treated here as a container holding the FlowLayout, whereas
            // SimpleTagViewHolder casts the view with that id straight to FlowLayout.
            lastTagLayout = (FlowLayout) convertView.findViewById(1510672021)
                    .findViewById(1510671388);
        }
    }
}
