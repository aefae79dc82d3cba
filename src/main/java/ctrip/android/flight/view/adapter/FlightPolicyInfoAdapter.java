/*
 * Fills a list of international fare-policy rows, one row per IntlFlightPolicyInfoViewModel in the
 * inherited policyList. getView reuses or builds a row with its ViewHolder, picks the row
 * background, runs bindModel, attaches the shared click listeners and, on first load, plays a
 * staggered entry animation. bindModel keeps a fixed order: the tax label is set before any price
 * is drawn, and sub-class and mileage are bound before setListener derives the info row's
 * visibility from them. Rows that offer packages go through bindSelectPackages, which computes the
 * discount and the package note before the price is bound. Taps on packages change fields on the
 * models and then refresh the adapter, so a row's state lives in its model rather than in the
 * recycled views.
 */
package ctrip.android.flight.view.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.flight.bootstrap.IncrementDBUtil;
import ctrip.android.flight.business.global.model.FlightIntlTagAreasetInformationModel;
import ctrip.android.flight.sender.common.model.FlightPackageViewModel;
import ctrip.android.flight.sender.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.android.flight.view.common.util.FlightABTestUtilLocal;
import ctrip.android.flight.view.common.util.FlightCommonUtil;
import ctrip.android.flight.view.common.util.FlightSubClassParser;
import ctrip.android.flight.view.common.util.SpannableUtil;
import ctrip.android.flight.view.common.view.FlowLayout;
import ctrip.android.flight.view.common.view.VerticalImageSpan;
import ctrip.android.flight.view.global.fragment.FlightIntlUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.handle.PriceType;
import ctrip.business.ubt.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Row adapter for fare policies; the list, selection, callbacks, tag list and first-load flag it
 * reads all come from BaseIntlPolicyAdapter.
 */
public class FlightPolicyInfoAdapter extends BaseIntlPolicyAdapter {
    /**
     * One animator shared by all rows; each discount change replaces it, and bindDiscountAnimation
     * checks only the latest one before writing the discount text directly.
     */
    private ValueAnimator discountAnimator;

    /**
     * Label placed before the tax amount in the price note; updateTaxLabel rewrites it for each
     * row before bindPrice reads it.
     */
    private String taxLabel = "";

    public FlightPolicyInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (this.policyList == null) {
            return 0;
        }
        return this.policyList.size();
    }

    @Override
    public Object getItem(int position) {
        return getModel(position);
    }

    /**
     * Reads policyList directly, so callers pass a position below getCount.
     */
    public IntlFlightPolicyInfoViewModel getModel(int position) {
        return this.policyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id of 0, so item ids don't tell rows apart.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Either reuses the recycled view together with its tagged ViewHolder or inflates a new
        // row, so the tag cast on the next line always finds a holder.
        View itemView = initViewHolder(convertView);
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        // The background is set on every bind because a recycled view may still carry the selected
        // background of another position.
        setItemBackground(position, itemView);
        IntlFlightPolicyInfoViewModel model = getModel(position);
        bindModel(viewHolder, model, position);
        bindClickListeners(viewHolder, model);
        // Runs last so the animation starts on a view that is already fully bound.
        playEntryAnimation(position, itemView);
        return itemView;
    }

    // Sel-service policies use a separate pair of backgrounds for the selected and normal state
    private void setItemBackground(int position, View view) {
        // getPolicyType returns 2 only for sel-service policies and 1 for every other policy.
        boolean isSelService = getPolicyType(getModel(position)) == 2;
        int selectedBackground = isSelService ? 1510080986 : 1510080929;
        int normalBackground = isSelService ? 1510080985 : 1510080960;
        view.setBackgroundResource(position == this.selectedPosition ? selectedBackground : normalBackground);
    }

    private String getTaxLabel() {
        return this.taxLabel;
    }

    /**
     * Uses the model's taxPricePre when it is non-empty; otherwise it falls back to a fixed
     * default label, so bindPrice always has a label to print.
     */
    private void updateTaxLabel(IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        if (TextUtils.isEmpty(intlFlightPolicyInfoViewModel.taxPricePre)) {
            this.taxLabel = "税";
        } else {
            this.taxLabel = intlFlightPolicyInfoViewModel.taxPricePre;
        }
    }

    /**
     * Caches every child view of a row after a single lookup; it is stored as the row's tag and
     * read back by getView on each bind.
     */
    static class ViewHolder {
        TextView selectPackageNoteText;
        ImageView expandArrowImage;
        LinearLayout packageNameLayout;
        View discountLayout;
        TextView discountPriceValueText;
        GridView packageGridView;
        View discountRemindLayout;
        View invoiceLayout;
        TextView invoiceText;
        LinearLayout primaryTagLayout;
        LinearLayout secondaryTagLayout;
        LinearLayout extraTagLayout;
        FlowLayout secondaryTagFlowLayout;
        View bookArea;
        View bookButton;
        TextView quantityText;
        View infoLayout;
        TextView subClassText;
        TextView mileageText;
        FlowLayout extraFlowLayout;
        TextView subLabelText;
        TextView labelText;
        TextView priceText;
        TextView returnTripText;
        TextView priceNoteText;
        TextView discountPriceText;
        FlowLayout configTextLayout;
        FlowLayout remarkLayout;
        View packageLayout;
        View travelPackageLayout;
        TextView travelPackageTitleText;
        TextView travelPackageNameText;
        View selectPackageLayout;
        View selectPackageExpandLayout;
        View selectPackageToggle;
    }

    private View initViewHolder(View view) {
        // Lookups and one-time styling run only for new rows; recycled rows keep the holder and
        // the styling they got here.
        if (view == null) {
            ViewHolder viewHolder = new ViewHolder();
            view = View.inflate(CtripBaseApplication.getInstance().getApplicationContext(), 1510146154, null);
            viewHolder.primaryTagLayout = (LinearLayout) view.findViewById(1510670929);
            viewHolder.secondaryTagLayout = (LinearLayout) view.findViewById(1510670930);
            viewHolder.extraTagLayout = (LinearLayout) view.findViewById(1510670928);
            viewHolder.secondaryTagFlowLayout = (FlowLayout) view.findViewById(1510670939);
            viewHolder.bookArea = view.findViewById(1510670944);
            viewHolder.bookButton = view.findViewById(1510670943);
            viewHolder.quantityText = (TextView) view.findViewById(1510670945);
            viewHolder.infoLayout = view.findViewById(1510670940);
            viewHolder.subClassText = (TextView) view.findViewById(1510670941);
            viewHolder.mileageText = (TextView) view.findViewById(1510670942);
            viewHolder.extraFlowLayout = (FlowLayout) view.findViewById(1510670936);
            viewHolder.labelText = (TextView) view.findViewById(1510670937);
            viewHolder.subLabelText = (TextView) view.findViewById(1510670938);
            viewHolder.priceText = (TextView) view.findViewById(1510670933);
            viewHolder.returnTripText = (TextView) view.findViewById(1510670935);
            viewHolder.priceNoteText = (TextView) view.findViewById(1510670934);
            viewHolder.discountPriceText = (TextView) view.findViewById(1510670947);
            viewHolder.remarkLayout = (FlowLayout) view.findViewById(1510670946);
            viewHolder.configTextLayout = (FlowLayout) view.findViewById(1510670948);
            viewHolder.packageGridView = (GridView) view.findViewById(1510671010);
            viewHolder.discountLayout = view.findViewById(1510671006);
            viewHolder.discountPriceValueText = (TextView) view.findViewById(1510671008);
            viewHolder.discountRemindLayout = view.findViewById(1510671011);
            viewHolder.selectPackageLayout = view.findViewById(1510671001);
            viewHolder.selectPackageExpandLayout = view.findViewById(1510671005);
            viewHolder.selectPackageToggle = view.findViewById(1510671002);
            viewHolder.invoiceLayout = view.findViewById(1510670949);
            viewHolder.invoiceText = (TextView) view.findViewById(1510670950);
            viewHolder.selectPackageNoteText = (TextView) view.findViewById(1510671004);
            // Note styling is applied once, at creation, since no bind step changes the text
            // colour or size of these views.
            applyNoteStyle(viewHolder.selectPackageNoteText);
            viewHolder.expandArrowImage = (ImageView) view.findViewById(1510671003);
            viewHolder.packageNameLayout = (LinearLayout) view.findViewById(1510671013);
            viewHolder.packageLayout = view.findViewById(1510670996);
            viewHolder.travelPackageLayout = view.findViewById(1510670997);
            // The travel-package title and name are looked up inside travelPackageLayout, not the
            // whole row.
            viewHolder.travelPackageTitleText = (TextView) viewHolder.travelPackageLayout.findViewById(1510670998);
            applyNoteStyle(viewHolder.travelPackageTitleText);
            viewHolder.travelPackageNameText = (TextView) viewHolder.travelPackageLayout.findViewById(1510670999);
            // The size is given in pixels, converted from 13dp by DeviceInfoUtil, which gives the
            // same result as the dip size used in applyNoteStyle.
            viewHolder.travelPackageNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) DeviceInfoUtil.getPixelFromDip(13.0f));
            // The holder must be tagged here because getView casts the tag straight to ViewHolder.
            view.setTag(viewHolder);
        }
        return view;
    }

    /**
     * Gives a TextView the note colour from resources and a 13dp text size.
     */
    private void applyNoteStyle(TextView textView) {
        textView.setTextColor(this.activity.getResources().getColor(1510408201));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
    }

    /**
     * A null model leaves the recycled row exactly as it was; otherwise each step below resets and
     * refills its own views.
     */
    private void bindModel(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel, int position) {
        if (intlFlightPolicyInfoViewModel != null) {
            // Must run before either price path, because bindPrice reads taxLabel when it builds
            // the tax line.
            updateTaxLabel(intlFlightPolicyInfoViewModel);
            bindTravelPackage(viewHolder, intlFlightPolicyInfoViewModel);
            // Rows with packages bind the price through bindSelectPackageNote, which adds the
            // package total; other rows bind it directly with no extra note.
            if (intlFlightPolicyInfoViewModel.hasSelectPackage) {
                bindSelectPackages(viewHolder, intlFlightPolicyInfoViewModel, position);
            } else {
                bindPrice(viewHolder, intlFlightPolicyInfoViewModel, false, null);
            }
            bindReturnTrip(viewHolder, intlFlightPolicyInfoViewModel);
            bindQuantity(viewHolder, intlFlightPolicyInfoViewModel);
            bindSubClass(viewHolder, intlFlightPolicyInfoViewModel);
            bindMileage(viewHolder, intlFlightPolicyInfoViewModel);
            bindRemarks(viewHolder, intlFlightPolicyInfoViewModel);
            bindSpaceDiscount(viewHolder, intlFlightPolicyInfoViewModel);
            bindTags(viewHolder, intlFlightPolicyInfoViewModel);
            bindInvoiceNote(viewHolder, intlFlightPolicyInfoViewModel);
            // Must run after bindSubClass and bindMileage because it reads the visibility those
            // two just set.
            setListener(viewHolder);
        }
    }

    /**
     * Hidden by default on each bind, so a recycled row shows the return-trip label only when this
     * model asks for it.
     */
    private void bindReturnTrip(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        viewHolder.returnTripText.setVisibility(View.GONE);
        if (intlFlightPolicyInfoViewModel.isSingleRecomReturnTrip) {
            viewHolder.returnTripText.setVisibility(View.VISIBLE);
            // The text is replaced only when goReturnWord is non-empty.
            if (!TextUtils.isEmpty(intlFlightPolicyInfoViewModel.goReturnWord)) {
                viewHolder.returnTripText.setText(intlFlightPolicyInfoViewModel.goReturnWord);
            }
        }
    }

    /**
     * Shows the invoice note only when the model has a non-empty noteTitle; otherwise the whole
     * invoice block is hidden.
     */
    private void bindInvoiceNote(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        if (intlFlightPolicyInfoViewModel == null || StringUtil.emptyOrNull(intlFlightPolicyInfoViewModel.invoiceModel.noteTitle)) {
            viewHolder.invoiceLayout.setVisibility(View.GONE);
        } else {
            final String str = intlFlightPolicyInfoViewModel.invoiceModel.noteContent;
            viewHolder.invoiceLayout.setVisibility(View.VISIBLE);
            // Turns [HL]…[/HL] markers into a highlight colour on grey text; for example "Need
            // [HL]invoice[/HL]" becomes grey "Need " followed by highlighted "invoice".
            String noteHtml = "<font color=#666666>" + intlFlightPolicyInfoViewModel.invoiceModel.noteTitle.replace("[HL]", "</font><font color=#099fde>").replace("[/HL]", "</font>");
            viewHolder.invoiceText.setText(Html.fromHtml(noteHtml));
            // The click hands noteContent, captured when the row was bound, to the policy callback
            // rather than showing the title again.
            viewHolder.invoiceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FlightPolicyInfoAdapter.this.policyCallback.onIntlPolicyTagClick(str);
                }
            });
        }
    }

    /**
     * Shows the info row when sub-class or mileage is visible (0 is View.VISIBLE) and sets it to
     * GONE (8) when neither is.
     */
    private void setListener(ViewHolder viewHolder) {
        int infoVisibility = 0;
        int subClassVisibility = viewHolder.subClassText.getVisibility();
        int mileageVisibility = viewHolder.mileageText.getVisibility();
        if (!(subClassVisibility == 0 || mileageVisibility == 0)) {
            infoVisibility = 8;
        }
        viewHolder.infoLayout.setVisibility(infoVisibility);
    }

    /**
     * Shows the remaining-seat count only when it is between 1 and 5; for example 3 shows, while 0
     * or 6 hides the text.
     */
    private void bindQuantity(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        boolean z = true;
        // A quantity of 0 or less is treated as unknown, and more than 5 as not worth a warning.
        if (intlFlightPolicyInfoViewModel.quantity > 5 || intlFlightPolicyInfoViewModel.quantity <= 0) {
            z = false;
        }
        viewHolder.quantityText.setVisibility(z ? 0 : 8);
        if (z) {
            viewHolder.quantityText.setText(this.activity.getResources().getString(1510539646, Integer.valueOf(intlFlightPolicyInfoViewModel.quantity)));
        }
    }

    /**
     * Binds two orange items: the optional space-discount text and the "|"-separated config texts,
     * each config part in its own TextView.
     */
    private void bindSpaceDiscount(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        boolean isShowSpaceDiscountPriceText = intlFlightPolicyInfoViewModel.isShowSpaceDiscountPriceText();
        viewHolder.discountPriceText.setVisibility(isShowSpaceDiscountPriceText ? 0 : 8);
        if (isShowSpaceDiscountPriceText) {
            // FlightSubClassParser turns the raw text into styled text, using the given colour for
            // highlighted parts.
            viewHolder.discountPriceText.setText(FlightSubClassParser.getInstance().parse(intlFlightPolicyInfoViewModel.discountPriceText, createTextSpanner("#ED941E")));
        }
        // An empty or null configText hides the whole config block.
        boolean isEmpty = TextUtils.isEmpty(intlFlightPolicyInfoViewModel.configText);
        viewHolder.configTextLayout.setVisibility(!isEmpty ? 0 : 8);
        if (!isEmpty) {
            // A configText of "A|B" gives two TextViews; Java's split drops trailing empty parts,
            // so "A|B|" also gives two.
            String[] split = intlFlightPolicyInfoViewModel.configText.split("\\|");
            // Clearing first makes ensureChildCount inflate exactly one child per part, so a
            // recycled row never keeps extra children.
            viewHolder.configTextLayout.removeAllViews();
            ensureChildCount(viewHolder.configTextLayout, split.length);
            for (int i = 0; i < split.length; i++) {
                TextView textView = (TextView) viewHolder.configTextLayout.getChildAt(i);
                textView.setVisibility(View.VISIBLE);
                textView.setText(FlightSubClassParser.getInstance().parse(split[i], createTextSpanner("#ED941E")));
            }
        }
    }

    /**
     * Splits remarkTitle4Display on "|" into one grey TextView per part; the last part also gets a
     * trailing icon.
     */
    private void bindRemarks(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        boolean isEmpty = TextUtils.isEmpty(intlFlightPolicyInfoViewModel.remarkTitle4Display);
        viewHolder.remarkLayout.setVisibility(isEmpty ? 8 : 0);
        if (!isEmpty) {
            String[] split = intlFlightPolicyInfoViewModel.remarkTitle4Display.split("\\|");
            viewHolder.remarkLayout.removeAllViews();
            ensureChildCount(viewHolder.remarkLayout, split.length);
            for (int i = 0; i < split.length; i++) {
                String str = split[i];
                TextView textView = (TextView) viewHolder.remarkLayout.getChildAt(i);
                // Empty parts keep the hidden state set by ensureChildCount, so they take no
                // space.
                if (!StringUtil.isEmpty(str)) {
                    textView.setVisibility(View.VISIBLE);
                    // Only the final part gets the icon; for "A|B|C", A and B are plain text and C
                    // ends with the icon.
                    if (i < split.length - 1) {
                        textView.setText(FlightSubClassParser.getInstance().parse(str, createTextSpanner("#999999")));
                    } else {
                        // The last remark ends with an icon drawn over a placeholder
                        SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) FlightSubClassParser.getInstance().parse(str, createTextSpanner("#999999"));
                        spannableStringBuilder.append((CharSequence) "[image]");
                        Drawable drawable = this.activity.getResources().getDrawable(1510081147);
                        // The bounds span 5dp to 11dp horizontally and 0 to 10dp vertically.
                        drawable.setBounds(DeviceInfoUtil.getPixelFromDip(5.0f), 0, DeviceInfoUtil.getPixelFromDip(11.0f), DeviceInfoUtil.getPixelFromDip(10.0f));
                        // The span covers exactly the placeholder just appended, so the image
                        // takes the place of those characters.
                        spannableStringBuilder.setSpan(new VerticalImageSpan(drawable), spannableStringBuilder.toString().length() - "[image]".length(), spannableStringBuilder.toString().length(), 33);
                        textView.setText(spannableStringBuilder);
                    }
                }
            }
        }
    }

    @NonNull
    private FlightSubClassParser.ColorStyle createTextSpanner(String str) {
        FlightSubClassParser.ColorStyle colorStyle = new FlightSubClassParser.ColorStyle();
        colorStyle.color = str;
        return colorStyle;
    }

    /**
     * Hides every existing child and resets it to grey, then inflates more children until there
     * are at least count; for example 1 existing child and count 3 inflates 2.
     */
    private void ensureChildCount(ViewGroup viewGroup, int count) {
        int childCount = viewGroup.getChildCount();
        // Each child is cast to TextView, so the inflated layout's root must be a TextView.
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) viewGroup.getChildAt(i);
            textView.setVisibility(View.GONE);
            textView.setTextColor(Color.parseColor("#999999"));
        }
        // View.inflate with a root attaches each new view to viewGroup, so getChildAt can find it
        // at once.
        for (int j = 0; j < count - childCount; j++) {
            View.inflate(this.activity, 1510146336, viewGroup);
        }
    }

    /**
     * Visibility depends on the text being empty, but the text is set either way, so a hidden view
     * still holds the parsed value.
     */
    private void bindMileage(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        viewHolder.mileageText.setVisibility(TextUtils.isEmpty(intlFlightPolicyInfoViewModel.mileageIntegral) ? 8 : 0);
        viewHolder.mileageText.setText(FlightSubClassParser.getInstance().parse(intlFlightPolicyInfoViewModel.mileageIntegral, createTextSpanner("#999999")));
    }

    /**
     * Empty sub-class text hides the view; otherwise it is shown in grey styled text.
     */
    private void bindSubClass(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        if (TextUtils.isEmpty(intlFlightPolicyInfoViewModel.flightSubClass)) {
            viewHolder.subClassText.setVisibility(View.GONE);
        } else {
            viewHolder.subClassText.setVisibility(View.VISIBLE);
            viewHolder.subClassText.setText(FlightSubClassParser.getInstance().parse(intlFlightPolicyInfoViewModel.flightSubClass, createTextSpanner("#999999")));
        }
    }

    /**
     * Draws the main price and the note under it; z is true when the package discount is taken
     * off, and str is an extra note line such as "+¥80".
     */
    private void bindPrice(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel, boolean z, String str) {
        PriceType priceType = new PriceType();
        // Uses the total price when the fare includes tax and the ticket price when it doesn't;
        // with z true the stored package discount is subtracted, so 1000 minus 50 shows 950.
        if (intlFlightPolicyInfoViewModel.isIncludeTax) {
            priceType.priceValue = z ? intlFlightPolicyInfoViewModel.midPageTotalPrice.priceValue - intlFlightPolicyInfoViewModel.threeSelectOneDiscountPrice : intlFlightPolicyInfoViewModel.midPageTotalPrice.priceValue;
        } else {
            priceType.priceValue = z ? intlFlightPolicyInfoViewModel.midPageTicketPrice.priceValue - intlFlightPolicyInfoViewModel.threeSelectOneDiscountPrice : intlFlightPolicyInfoViewModel.midPageTicketPrice.priceValue;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The promotion text comes first, and only when the package model is enabled and set to
        // show a discount on this page.
        if (intlFlightPolicyInfoViewModel.packagePreposeModel.isPolicyEnable() && intlFlightPolicyInfoViewModel.packagePreposeModel.isShowMiddlePageDiscount()) {
            spannableStringBuilder.append((CharSequence) intlFlightPolicyInfoViewModel.packagePreposeModel.getPromotionText());
        }
        // Each later line gets a newline only when text is already there, so the note never starts
        // with a blank line.
        if (!TextUtils.isEmpty(str)) {
            if (spannableStringBuilder.length() > 0) {
                spannableStringBuilder.append('\n');
            }
            spannableStringBuilder.append((CharSequence) str);
        }
        // Without tax in the shown price, a line with the tax label and the ¥ tax amount is added.
        if (!intlFlightPolicyInfoViewModel.isIncludeTax) {
            String taxPriceText = "¥" + intlFlightPolicyInfoViewModel.taxPrice.getPriceValueForDisplay();
            spannableStringBuilder.append((CharSequence) (spannableStringBuilder.length() > 0 ? "\n" : ""));
            spannableStringBuilder.append((CharSequence) getTaxLabel()).append((CharSequence) taxPriceText);
        }
        // An empty note hides the note view, for example when the price includes tax and there are
        // no promotion or package lines.
        viewHolder.priceNoteText.setVisibility(spannableStringBuilder.length() > 0 ? 0 : 8);
        if (spannableStringBuilder.length() > 0) {
            viewHolder.priceNoteText.setText(spannableStringBuilder);
            // The smaller 12dp size is applied only when this AB-test version flag is on.
            if (FlightABTestUtilLocal.getVersionForMiddlePackageThreeSelectOne()) {
                viewHolder.priceNoteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
            }
        }
        // The value comes from priceType, which may already have the package discount subtracted.
        setPriceText(viewHolder, priceType.getPriceValueForDisplay());
    }

    /**
     * SpannableUtil joins the ¥ sign and the value, each with its own text style.
     */
    private void setPriceText(ViewHolder viewHolder, String str) {
        viewHolder.priceText.setText(SpannableUtil.getSpannableString("¥", str, 1510605033, 1510605030));
    }

    private int getPolicyType(IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        if (FlightCommonUtil.isSelService(intlFlightPolicyInfoViewModel)) {
            return 2;
        }
        return 1;
    }

    /**
     * Clears all four tag containers and fills them from areaSettingList by areaType; the margin
     * above the secondary tags depends on whether a type-8 area was present.
     */
    private void bindTags(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        viewHolder.primaryTagLayout.removeAllViews();
        viewHolder.secondaryTagLayout.removeAllViews();
        viewHolder.secondaryTagFlowLayout.removeAllViews();
        viewHolder.extraTagLayout.removeAllViews();
        viewHolder.extraTagLayout.setVisibility(View.GONE);
        boolean z = false;
        // Areas are handled in list order, and each one may log the tag text collected so far.
        for (FlightIntlTagAreasetInformationModel flightIntlTagAreasetInformationModel : intlFlightPolicyInfoViewModel.areaSettingList) {
            String[] split = flightIntlTagAreasetInformationModel.areaContent.split("\\|");
            if (flightIntlTagAreasetInformationModel.areaType == 8) {
                // String.split returns at least one element, so any type-8 area sets the flag,
                // even with empty content.
                if (split.length > 0) {
                    z = true;
                }
                FlightIntlUtil.fillTag(viewHolder.primaryTagLayout, split, this.tagList, true, "", intlFlightPolicyInfoViewModel);
            } else if (flightIntlTagAreasetInformationModel.areaType == 9) {
                if (split.length > 2) {
                    FlightIntlUtil.fillTag(viewHolder.secondaryTagFlowLayout, split, this.tagList, true, "", intlFlightPolicyInfoViewModel);
                } else {
                    FlightIntlUtil.fillTag(viewHolder.secondaryTagLayout, split, this.tagList, true, "", intlFlightPolicyInfoViewModel);
                }
            } else if (flightIntlTagAreasetInformationModel.areaType == 15) {
                FlightIntlUtil.fillTag(viewHolder.extraTagLayout, split, this.tagList, true, "", intlFlightPolicyInfoViewModel, 15);
            } else if (flightIntlTagAreasetInformationModel.areaType == 16) {
                FlightIntlUtil.fillTag(viewHolder.extraTagLayout, split, this.tagList, true, "", intlFlightPolicyInfoViewModel, 15);
            }
            // The logged text joins the tag text of all four containers as filled so far, keyed by
            // productID followed by policyID.
            if (!StringUtil.emptyOrNull(flightIntlTagAreasetInformationModel.tagCode)) {
                StringBuilder sb = new StringBuilder();
                sb.append(collectTagText(viewHolder.primaryTagLayout)).append(collectTagText(viewHolder.secondaryTagLayout)).append(collectTagText(viewHolder.secondaryTagFlowLayout)).append(collectTagText(viewHolder.extraTagLayout));
                putLogParam(intlFlightPolicyInfoViewModel.productID + intlFlightPolicyInfoViewModel.policyID, sb.toString());
            }
        }
        // The secondary tags sit 7dp below primary tags when there are any, and 2dp below
        // otherwise.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (z) {
            layoutParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(this.activity.getResources().getDisplayMetrics(), 7.0f), 0, 0);
        } else {
            layoutParams.setMargins(0, DeviceInfoUtil.getPixelFromDip(this.activity.getResources().getDisplayMetrics(), 2.0f), 0, 0);
        }
        viewHolder.secondaryTagLayout.setLayoutParams(layoutParams);
    }

    /**
     * The title joins the promotion name and the package name with " + "; tapping the name logs
     * the tap and opens the package's description page with its name, URL and clause key.
     */
    private void bindTravelPackage(ViewHolder viewHolder, final IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        // The package area shows for a select-package row, or for a travel-package row that has
        // detail. The select-package block takes precedence, and bindSelectPackages hides the area
        // again when no package is flagged three-select-one.
        boolean z = intlFlightPolicyInfoViewModel.hasSelectPackage || (intlFlightPolicyInfoViewModel.isTravelPackage && intlFlightPolicyInfoViewModel.flightTravelPackageDetail != null);
        viewHolder.packageLayout.setVisibility(z ? 0 : 8);
        if (intlFlightPolicyInfoViewModel.hasSelectPackage) {
            viewHolder.travelPackageLayout.setVisibility(View.GONE);
            viewHolder.selectPackageLayout.setVisibility(View.VISIBLE);
        } else if (intlFlightPolicyInfoViewModel.isTravelPackage && intlFlightPolicyInfoViewModel.flightTravelPackageDetail != null) {
            viewHolder.travelPackageLayout.setVisibility(View.VISIBLE);
            viewHolder.selectPackageLayout.setVisibility(View.GONE);
            // Reached only for travel-package rows with detail, so flightTravelPackageDetail is
            // not null here.
            StringBuilder sb = new StringBuilder();
            sb.append(intlFlightPolicyInfoViewModel.travelPackagePromotionName);
            sb.append(" + ").append(intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageName);
            viewHolder.travelPackageTitleText.setText(sb);
            viewHolder.travelPackageNameText.setText(intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageName);
            viewHolder.travelPackageNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CtripActionLogUtil.logCode("c_package_intro");
                    FlightPolicyInfoAdapter.this.showPolicyPage(intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageName, intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageDescriptionURL, intlFlightPolicyInfoViewModel.flightTravelPackageDetail.packageClauseKey);
                }
            });
        }
    }

    /**
     * Plays only while firstLoad is set; clearing the old animation first stops a recycled view
     * from carrying over another row's motion.
     */
    private void playEntryAnimation(int position, View view) {
        if (this.firstLoad) {
            view.clearAnimation();
            Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, 1510211588);
            // Rows start one after another, 100 ms apart; position 3 starts after 300 ms.
            loadAnimation.setStartOffset((long) (position * 100));
            view.startAnimation(loadAnimation);
        }
    }

    /**
     * Each view carries its row's model as a tag so the shared listeners can tell which policy was
     * tapped.
     */
    private void bindClickListeners(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel) {
        viewHolder.bookButton.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.bookButton.setOnClickListener(this.bookClickListener);
        viewHolder.infoLayout.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.infoLayout.setOnClickListener(this.detailClickListener);
        viewHolder.remarkLayout.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.remarkLayout.setOnClickListener(this.detailClickListener);
        viewHolder.discountPriceText.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.discountPriceText.setOnClickListener(this.detailClickListener);
        viewHolder.configTextLayout.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.configTextLayout.setOnClickListener(this.detailClickListener);
        viewHolder.primaryTagLayout.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.primaryTagLayout.setOnClickListener(this.detailClickListener);
        viewHolder.secondaryTagLayout.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.secondaryTagLayout.setOnClickListener(this.detailClickListener);
        viewHolder.secondaryTagFlowLayout.setTag(intlFlightPolicyInfoViewModel);
        viewHolder.secondaryTagFlowLayout.setOnClickListener(this.detailClickListener);
    }

    /**
     * Opens the package dialog in its plain detail mode; the grid's unselect path opens it with
     * true instead.
     */
    private void showPackageDetail(FlightPackageViewModel flightPackageViewModel) {
        showPackageDialog(flightPackageViewModel, false);
    }

    /**
     * Binds the package-choice block. Only packages flagged isThreeSelectOnePackage are shown;
     * with none of them, or a null or empty list, the package area is hidden and the price is
     * bound as for a row without packages.
     */
    private void bindSelectPackages(final ViewHolder viewHolder, final IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel, final int position) {
        if (intlFlightPolicyInfoViewModel.midPageFlightPackageList == null || intlFlightPolicyInfoViewModel.midPageFlightPackageList.size() < 1) {
            viewHolder.packageLayout.setVisibility(View.GONE);
            bindPrice(viewHolder, intlFlightPolicyInfoViewModel, false, null);
            return;
        }
        // Only packages marked three-select-one are kept; this filtered list feeds the grid, the
        // name strip, the discount and the note.
        final ArrayList<FlightPackageViewModel> arrayList = new ArrayList<>();
        for (FlightPackageViewModel next : intlFlightPolicyInfoViewModel.midPageFlightPackageList) {
            if (next.isThreeSelectOnePackage) {
                arrayList.add(next);
            }
        }
        if (arrayList.size() < 1) {
            viewHolder.packageLayout.setVisibility(View.GONE);
            bindPrice(viewHolder, intlFlightPolicyInfoViewModel, false, null);
            return;
        }
        bindDiscountAnimation(viewHolder, intlFlightPolicyInfoViewModel, arrayList, position);
        // A new grid adapter is built on every bind, so the grid always shows this row's filtered
        // packages.
        PackagePriceAdapter packagePriceAdapter = new PackagePriceAdapter(this.activity, arrayList);
        viewHolder.packageGridView.setAdapter(packagePriceAdapter);
        // Grid taps change packageSwitch on the package model itself, and the refresh then rebinds
        // the note, discount and price from it.
        viewHolder.packageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                FlightPackageViewModel flightPackageViewModel = (FlightPackageViewModel) adapterView.getAdapter().getItem(i);
                // States 2 and 3 ignore taps; 2 still counts as selected elsewhere, and 3 does
                // not.
                if (flightPackageViewModel.packageSwitch == 2 || flightPackageViewModel.packageSwitch == 3) {
                    return;
                }
                // Toggle between selected (0) and unselected (1)
                flightPackageViewModel.packageSwitch = (flightPackageViewModel.packageSwitch + 1) % 2;
                // The refresh comes before logging so the new state is drawn whether or not a
                // dialog follows.
                FlightPolicyInfoAdapter.this.notifyDataSetChanged();
                HashMap hashMap = new HashMap();
                hashMap.put("content", flightPackageViewModel.packageName);
                if (flightPackageViewModel.packageSwitch == 0) {
                    CtripActionLogUtil.logCode("c_package_select", hashMap);
                } else {
                    // Unselecting a package that has showStayMask set opens its dialog with true.
                    if (flightPackageViewModel.showStayMask) {
                        FlightPolicyInfoAdapter.this.showPackageDialog(flightPackageViewModel, true);
                    }
                    CtripActionLogUtil.logCode("c_package_unselect", hashMap);
                }
            }
        });
        // Keeps the first child of the name strip and removes all the names and the trailing text
        // added by the previous bind.
        int childCount = viewHolder.packageNameLayout.getChildCount();
        viewHolder.packageNameLayout.removeViewsInLayout(1, childCount - 1);
        for (int i = 0; i < arrayList.size(); i++) {
            final FlightPackageViewModel flightPackageViewModel = arrayList.get(i);
            String str = flightPackageViewModel.packageName;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every name but the last gets " / ", so packages A and B read "A / B".
            if (i != arrayList.size() - 1) {
                str = str + " / ";
            }
            // Only the first name gets a 3dp left margin, separating it from the kept first child.
            if (i == 0) {
                layoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(3.0f), 0, 0, 0);
            }
            TextView textView = new TextView(this.activity);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(this.activity, 2131428041), 0, str.length(), 33);
            textView.setText(spannableStringBuilder);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("content", flightPackageViewModel.packageName);
                    CtripActionLogUtil.logCode("c_package_intro", hashMap);
                    FlightPolicyInfoAdapter.this.showPackageDetail(flightPackageViewModel);
                }
            });
            viewHolder.packageNameLayout.addView(textView, layoutParams);
        }
        // A fixed trailing text ends the strip with the same style as the names and its own 3dp
        // margin.
        TextView introText = new TextView(this.activity);
        SpannableStringBuilder introSpannable = new SpannableStringBuilder("说明");
        introSpannable.setSpan(new TextAppearanceSpan(this.activity, 2131428041), 0, introSpannable.length(), 33);
        introText.setText(introSpannable);
        LinearLayout.LayoutParams introLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        introLayoutParams.setMargins(DeviceInfoUtil.getPixelFromDip(3.0f), 0, 0, 0);
        viewHolder.packageNameLayout.addView(introText, introLayoutParams);
        // The expanded flag lives on the model, so it survives view recycling and is read again on
        // the next bind.
        viewHolder.selectPackageToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intlFlightPolicyInfoViewModel.isSelectPackageExpaneded = !intlFlightPolicyInfoViewModel.isSelectPackageExpaneded;
                // Clearing first-load before the refresh stops every row from replaying its entry
                // animation.
                FlightPolicyInfoAdapter.this.clearFirstLoad();
                FlightPolicyInfoAdapter.this.notifyDataSetInvalidated();
                if (intlFlightPolicyInfoViewModel.isSelectPackageExpaneded) {
                    CtripActionLogUtil.logCode("c_package_open");
                } else {
                    CtripActionLogUtil.logCode("c_package_close");
                }
            }
        });
        // Expanded rows show the package area and the name strip with one arrow image; collapsed
        // rows hide both (8 is GONE) and show the other arrow.
        int visibility;
        int arrowResource;
        if (intlFlightPolicyInfoViewModel.isSelectPackageExpaneded) {
            visibility = 0;
            arrowResource = 1510080857;
        } else {
            visibility = 8;
            arrowResource = 1510080855;
        }
        viewHolder.selectPackageExpandLayout.setVisibility(visibility);
        viewHolder.packageNameLayout.setVisibility(visibility);
        viewHolder.expandArrowImage.setImageResource(arrowResource);
        // Runs after bindDiscountAnimation, which has already stored threeSelectOneDiscountPrice
        // for the bindPrice call at the end of the note.
        bindSelectPackageNote(viewHolder, intlFlightPolicyInfoViewModel, arrayList);
    }

    /**
     * Builds the package note and the extra price line; switch states 0 and 2 count as selected,
     * and 1 counts as unselected.
     */
    private void bindSelectPackageNote(ViewHolder viewHolder, IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel, ArrayList<FlightPackageViewModel> arrayList) {
        PriceType priceType = new PriceType();
        int unselectedCount = 0;
        boolean mustSelectPackage = intlFlightPolicyInfoViewModel.mustSelectPackage;
        String str = intlFlightPolicyInfoViewModel.mSelectPackageNotePrefix;
        String tableFlightStaticDataByKey = IncrementDBUtil.getTableFlightStaticDataByKey("Flight_Intl_3X_No_Change_Rmk");
        // The note starts with the model's prefix in one text style, and that style is replaced
        // once a package is selected.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(this.activity, 1510605045), 0, str.length(), 33);
        boolean hasSelectedPackage = false;
        for (FlightPackageViewModel next : arrayList) {
            // Each selected package adds "+¥price name(remark)" and its adult price to the running
            // total.
            if (next.isThreeSelectOnePackage && (next.packageSwitch == 0 || next.packageSwitch == 2)) {
                hasSelectedPackage = true;
                if (!FlightABTestUtilLocal.getVersionForMiddlePackageThreeSelectOne()) {
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(this.activity, 1510605044), 0, str.length(), 33);
                    // With the AB-test flag off, the prefix and the package price take a different
                    // style from their remark; with it on, both parts use the same style.
                    spannableStringBuilder.append((CharSequence) SpannableUtil.getSpannableString("+¥" + next.adultPrice.price.getPriceValueForDisplay() + next.packageName, "(" + next.remark + ")", 1510605044, 1510605045));
                } else {
                    spannableStringBuilder.append((CharSequence) SpannableUtil.getSpannableString("+¥" + next.adultPrice.price.getPriceValueForDisplay() + next.packageName, "(" + next.remark + ")", 1510605045, 1510605045));
                }
                priceType.add(next.adultPrice.price);
            }
        }
        // Counts unselected packages in a separate pass; state 3 counts neither as selected nor as
        // unselected.
        for (FlightPackageViewModel packageModel : arrayList) {
            if (packageModel.isThreeSelectOnePackage && packageModel.packageSwitch == 1) {
                unselectedCount++;
            }
        }
        // Only when every package is unselected is the note replaced by the static-data text, or
        // by the prefix alone when that text is empty.
        if (unselectedCount == arrayList.size()) {
            spannableStringBuilder = SpannableStringBuilder.valueOf(tableFlightStaticDataByKey);
            if (!StringUtil.emptyOrNull(tableFlightStaticDataByKey)) {
                spannableStringBuilder.setSpan(new TextAppearanceSpan(this.activity, 1510605044), 0, tableFlightStaticDataByKey.length(), 33);
            } else {
                spannableStringBuilder.append((CharSequence) str);
                spannableStringBuilder.setSpan(new TextAppearanceSpan(this.activity, 1510605044), 0, str.length(), 33);
            }
        }
        // The discount-package info takes precedence, then the must-select message when nothing is
        // selected, then the note built above.
        if (intlFlightPolicyInfoViewModel.isThreeSelectOneDiscountPackage) {
            viewHolder.selectPackageNoteText.setText(intlFlightPolicyInfoViewModel.threeSelectOneDiscountInfo);
        } else if (mustSelectPackage && !hasSelectedPackage) {
            viewHolder.selectPackageNoteText.setText(this.activity.getResources().getString(1510539513));
        } else {
            viewHolder.selectPackageNoteText.setText(spannableStringBuilder);
        }
        // With two packages selected at 30 and 50, the total is 80 and bindPrice gets "+¥80" as an
        // extra line; a zero total passes an empty string, which adds no line.
        bindPrice(viewHolder, intlFlightPolicyInfoViewModel, true, priceType.priceValue > 0 ? "+¥" + priceType.getPriceValueForDisplay() : "");
    }

    /**
     * For discount packages, sums the discounts for the chosen packages, stores the sum on the
     * model, and animates or sets the discounted total; other rows hide the discount views.
     */
    private void bindDiscountAnimation(ViewHolder viewHolder, final IntlFlightPolicyInfoViewModel intlFlightPolicyInfoViewModel, ArrayList<FlightPackageViewModel> arrayList, final int position) {
        if (intlFlightPolicyInfoViewModel.isThreeSelectOneDiscountPackage) {
            // Counts chosen packages; the count also picks which discountList entry applies to the
            // next chosen package.
            int selectedCount = 0;
            long discountSum = 0;
            for (FlightPackageViewModel next : arrayList) {
                if (next.packageSwitch == 0 || next.packageSwitch == 2) {
                    // The k-th chosen package contributes its own discountList entry at index k,
                    // if it has one; with P1 and P3 chosen, P1 adds entry 0 and P3 adds entry 1.
                    if (selectedCount < next.discountList.size()) {
                        discountSum += next.discountList.get(selectedCount).discount.priceValue;
                    }
                    selectedCount++;
                }
            }
            // Stored on the model because bindPrice, called later from bindSelectPackageNote,
            // subtracts it from the shown price.
            intlFlightPolicyInfoViewModel.threeSelectOneDiscountPrice = discountSum;
            // The target is the total price minus the discount sum; for example 1000 minus 80
            // gives 920.
            PriceType priceType = new PriceType(intlFlightPolicyInfoViewModel.midPageTotalPrice.priceValue - discountSum);
            // Animates only when a previous price is known and the new one differs; otherwise the
            // text is set directly.
            if (intlFlightPolicyInfoViewModel.threeSelectOneDicountAnimateoldPrice != null && intlFlightPolicyInfoViewModel.threeSelectOneDicountAnimateoldPrice.priceValue != priceType.priceValue) {
                // Animate from the price currently shown, if an animation was already in progress
                if (intlFlightPolicyInfoViewModel.threeSelectOneDiscountAnimateCurrentPrice == 0 || intlFlightPolicyInfoViewModel.threeSelectOneDiscountAnimateCurrentPrice == intlFlightPolicyInfoViewModel.threeSelectOneDicountAnimateoldPrice.priceValue / 100) {
                    this.discountAnimator = new ValueAnimator();
                    this.discountAnimator.setFloatValues(intlFlightPolicyInfoViewModel.threeSelectOneDicountAnimateoldPrice.priceValue / 100, priceType.priceValue / 100);
                } else {
                    this.discountAnimator = new ValueAnimator();
                    this.discountAnimator.setFloatValues((float) intlFlightPolicyInfoViewModel.threeSelectOneDiscountAnimateCurrentPrice, priceType.priceValue / 100);
                }
                // Each update writes the animated value to the model and reports it through
                // listener.onPositionChanged with this row's position, over 700 ms.
                this.discountAnimator.setDuration(700L);
                this.discountAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float floatValue = (Float) valueAnimator.getAnimatedValue();
                        intlFlightPolicyInfoViewModel.threeSelectOneDiscountAnimateCurrentPrice = (long) floatValue;
                        FlightPolicyInfoAdapter.this.listener.onPositionChanged(position, intlFlightPolicyInfoViewModel.threeSelectOneDiscountAnimateCurrentPrice);
                    }
                });
                this.discountAnimator.start();
            } else if (this.discountAnimator == null || !this.discountAnimator.isRunning()) {
                viewHolder.discountPriceValueText.setText(priceType.getPriceValueForDisplay());
            }
            // Remembers the new target so the next bind can tell whether the price moved.
            intlFlightPolicyInfoViewModel.threeSelectOneDicountAnimateoldPrice.priceValue = priceType.priceValue;
            // selectedCount counts the chosen packages; with none chosen, the reminder text is shown in their
            // place.
            if (selectedCount > 0) {
                viewHolder.discountRemindLayout.setVisibility(View.GONE);
            } else {
                viewHolder.discountRemindLayout.setVisibility(View.VISIBLE);
                ((TextView) viewHolder.discountRemindLayout.findViewById(1510671012)).setText(intlFlightPolicyInfoViewModel.threeSelectOneDisCountRemind);
            }
            // Discount rows use narrower 71dp grid columns; other rows use 98dp.
            viewHolder.packageGridView.setColumnWidth(DeviceInfoUtil.getPixelFromDip(71.0f));
            viewHolder.discountLayout.setVisibility(View.VISIBLE);
            return;
        }
        viewHolder.packageGridView.setColumnWidth(DeviceInfoUtil.getPixelFromDip(98.0f));
        viewHolder.discountLayout.setVisibility(View.GONE);
        viewHolder.discountRemindLayout.setVisibility(View.GONE);
    }
}
