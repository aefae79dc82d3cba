/*
 * Receives the passenger picker's callbacks for the order fragment and keeps the fragment's
 * orderCache.passengerList in step with them. Validation adds a child-birthday check on top of the
 * shared checker. The finish callback tests ticket-type and ticket-count rules from the policy
 * before it accepts a selection. The delete, add and edit callbacks find passengers by inforID,
 * change the cached list in place, and then call updatePassengerData to redraw.
 */
package ctrip.android.flight.view.global.fragment;

import ctrip.android.flight.view.common.passenger.PersonListForGlobal;
import ctrip.android.flight.view.global.util.GlobalCheckValue;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.ArrayList;

class GlobalOrderPassengerOperateListener extends OnPassengerOperateInterface {
    final GlobalOrderFragmentV2 outerFragment;

    GlobalOrderPassengerOperateListener(GlobalOrderFragmentV2 outerFragment) {
        this.outerFragment = outerFragment;
    }

    @Override
    public DataVeryResult isFlightPassengerDataValid(String fromTag, CtripPassengerModel model) {
        DataVeryResult result = GlobalCheckValue.isFlightPassengerDataValid(model, this.outerFragment.getTripRegionType(),
                this.outerFragment.orderCache.departDate);
        // The birthday check runs only when the shared check, which uses the trip region type and
        // departure date, has passed, and only for calls from PersonListForGlobal or this order
        // fragment, matched by class name without regard to case.
        if (result.isVarifyPass()
                && (PersonListForGlobal.class.getName().equalsIgnoreCase(fromTag)
                || GlobalOrderFragmentV2.class.getName().equalsIgnoreCase(fromTag))
                && (!this.outerFragment.checkChildBirthday(model, true))) {
            // A new result replaces the passing one and is marked as failed, with error info -1
            // and shouldExcute set to false.
            result = new DataVeryResult();
            result.setErrorInfo(-1);
            result.setVarifyPass(false);
            result.setShouldExcute(false);
        }
        return result;
    }

    @Override
    public boolean FinishSelectPassengerClicked(String fromTag, ArrayList<CtripPassengerModel> passengers) {
        boolean sucess = false;
        // A null or empty selection is rejected with an error dialog, shown only while the
        // fragment is attached to an activity, and false is returned.
        if (passengers != null && passengers.size() != 0) {
            String content;
            int passengerCount;
            // When the policy has child tickets, only the ticket-type mismatch is checked; the
            // count checks in the else branch are skipped.
            if (this.outerFragment.orderCache.policyInfoViewModel.childTicketsCount > 0) {
                content = this.outerFragment.getTicketTypeMismatchMessage(passengers);
                if (!StringUtil.emptyOrNull(content)) {
                    // A message containing this literal gets a single acknowledge dialog. Any
                    // other mismatch gets a two-button dialog tagged TAG_ADULT_AND_CHILD_DIALOG.
                    if (content.contains("婴儿")) {
                        this.outerFragment.showSingleDialog("", content, "知道了", true, true, "");
                    } else {
                        this.outerFragment.showExecuteDialog("", content, "是，重新查询", "不，修改人数", "TAG_ADULT_AND_CHILD_DIALOG", true, true);
                    }

                    return false;
                }
            } else {
                passengerCount = passengers.size();
                // For a limited-count product, the number of selected passengers must equal the
                // adult ticket count. For example, 3 selected against 2 tickets puts 3 into the
                // {0} slot of the limit text and offers a new search for 3.
                if (this.outerFragment.orderCache.mIsLimitCountPro
                        && passengerCount != this.outerFragment.orderCache.policyInfoViewModel.adultTicketsCount) {
                    this.outerFragment.showThreeButtonDialog(
                            this.outerFragment.orderCache.policyInfoViewModel.mLimitCountContent.replace("{0}", "" + passengerCount),
                            "重新查询",
                            new GlobalOrderLimitCountSearchListener(this,
                                    passengers, passengerCount), "", null);
                    return false;
                }

                // A non-empty message from getTicketCountLimitMessage blocks the selection with a
                // single dialog.
                content = this.outerFragment.getTicketCountLimitMessage(passengerCount);
                if (!StringUtil.emptyOrNull(content)) {
                    this.outerFragment.showSingleDialog("", content, "知道了",
                            true, true, "");
                    return false;
                }
            }

            // Accepted passengers are registered for name confirmation, replace the cached list by
            // reference, and are then redrawn.
            this.outerFragment.orderCache.addConfirmNamePassengers(passengers);
            this.outerFragment.orderCache.passengerList = passengers;
            this.outerFragment
                    .updatePassengerData(this.outerFragment.orderCache.passengerList,
                            false);
            sucess = true;
        } else {
            if (this.outerFragment.getActivity() != null) {
                this.outerFragment.showSingleDialog(this.outerFragment.getString(ctrip.android.flight.R.string.userAuth_conditon_error_passenger_num),
                        "请选择或新增登机人", "知道了", true, true, "");
            }
        }
        return sucess;
    }

    @Override
    public void FinishEditClicked(String fromTag, boolean isSelected) {
    }

    @Override
    public void onPassengerDeleteClicked(String fromTag, int inforID) {
        // Deletion changes the cached list itself. Only the first passenger with a matching
        // inforID is removed, and the loop stops at once, so the index shift caused by remove is
        // never reached.
        ArrayList<CtripPassengerModel> passengers = this.outerFragment.orderCache.passengerList;
        if (passengers != null) {
            for (int i = 0; i < passengers.size(); ++i) {
                CtripPassengerModel passenger = passengers.get(i);
                if (passenger != null && passenger.inforID == inforID) {
                    passengers.remove(i);
                    this.outerFragment.updatePassengerData(this.outerFragment.orderCache.passengerList, false);
                    break;
                }
            }

        }
    }

    @Override
    public void onPassengerAddClicked(String fromTag, CtripPassengerModel passengerModel) {
        if (passengerModel != null) {
            int passengerIndex;
            // Merging happens only for the TAG_FROM_GLOBAL_ORDER tag, a non-null cached list and a
            // passing birthday check; in every other case the list is left as it was.
            if ("TAG_FROM_GLOBAL_ORDER".equalsIgnoreCase(fromTag)
                    && this.outerFragment.orderCache.passengerList != null
                    && this.outerFragment
                    .checkChildBirthday(passengerModel, "TAG_FROM_GLOBAL_ORDER".equalsIgnoreCase(fromTag))) {
                passengerIndex = -1;

                // A passenger with the same inforID is replaced in place. A new one is inserted at
                // index 0, so the latest addition is listed first.
                for (int i = 0; i < this.outerFragment.orderCache.passengerList.size(); ++i) {
                    if (this.outerFragment.orderCache.passengerList.get(i).inforID == passengerModel.inforID) {
                        passengerIndex = i;
                        this.outerFragment.orderCache.passengerList.set(i, passengerModel);
                        break;
                    }
                }

                if (passengerIndex < 0) {
                    this.outerFragment.orderCache.passengerList.add(0, passengerModel);
                }

                this.outerFragment.updatePassengerData(this.outerFragment.orderCache.passengerList, false);
            }

            // This toast appears for any non-null model, whether or not the cached list changed.
            // The edit toast below also requires an attached activity.
            CommonUtil.showToast("新增成功！");
        }
    }

    @Override
    public void onPassengerEditClicked(String fromTag, CtripPassengerModel passengerModel) {
        if (passengerModel != null) {
            ArrayList<CtripPassengerModel> passengers = this.outerFragment.orderCache.passengerList;
            if (passengers != null) {
                boolean isGlobleOrderFromTag = "TAG_FROM_GLOBAL_ORDER".equalsIgnoreCase(fromTag);
                // The birthday check runs once, before the search; its tag flag is true only for
                // TAG_FROM_GLOBAL_ORDER.
                boolean isChildBirthday = this.outerFragment.checkChildBirthday(passengerModel, isGlobleOrderFromTag);

                for (int i = 0; i < passengers.size(); ++i) {
                    CtripPassengerModel passenger = passengers.get(i);
                    if (passenger != null && passenger.inforID == passengerModel.inforID) {
                        // A passenger who fails the birthday check is dropped from the selection
                        // instead of being replaced by the edited data.
                        if (!isChildBirthday) {
                            passengers.remove(i);
                        } else {
                            passengers.set(i, passengerModel);
                        }

                        this.outerFragment.updatePassengerData(this.outerFragment.orderCache.passengerList, false);
                        break;
                    }
                }
            }

            if (this.outerFragment.getActivity() != null) {
                CommonUtil.showToast("编辑成功！");
            }
        }
    }
}
