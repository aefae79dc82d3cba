package ctrip.android.flight.view.common.passenger;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.base.logical.component.commonview.commonPassenger.OnPassengerOperateInterface;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.android.basebusiness.sotp.models.DataVeryResult;

import java.util.Iterator;

/**
 * Operation callback that keeps the fragment's selectedPassengers and allPassengers in step with
 * edits, adds and deletes. Each event is then forwarded to the target fragment's callback for this
 * fragment's tag.
 */
class FlightPersonListBaseFragment$3 extends OnPassengerOperateInterface
{
    FlightPersonListBaseFragment$3(FlightPersonListBaseFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    final FlightPersonListBaseFragment fragment;


    /**
     * Validation is delegated to the target fragment. With no CtripBaseFragmentV2 target or no
     * callback, a fresh default DataVeryResult is returned. The target receives a clone of the
     * model.
     */
    public DataVeryResult isFlightPassengerDataValid(String fragmentTag, CtripPassengerModel person)
    {
        DataVeryResult verf = new DataVeryResult();
        if(fragment.getTargetFragment() != null && (fragment.getTargetFragment() instanceof CtripBaseFragmentV2))
        {
            OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)fragment.getTargetFragment()).getPassengerCallBackByTag(fragmentTag);
            if(callBack != null)
                verf = callBack.isFlightPassengerDataValid(fragmentTag, person.clone());
        }
        return verf;
    }

    public void FinishEditClicked(String fragmentTag, boolean isFinishResult)
    {
    }

    /**
     * Passengers are matched by inforID, not by object identity, and the edited model replaces the
     * stored entry in place.
     */
    public void onPassengerEditClicked(String fragmentTag, CtripPassengerModel person)
    {
        boolean isEditingSelectedPerson = false;
        for(int i = 0; i < fragment.selectedPassengers.size(); i++)
            if(fragment.selectedPassengers.get(i).inforID == person.inforID)
            {
                fragment.selectedPassengers.set(i, person);
                isEditingSelectedPerson = true;
                break;
            }

        // Runs after the selected list is updated and before the full list is touched.
        FlightPersonListBaseFragment.access$600(fragment, person);
        boolean isEditingAllPerson = false;
        int addtoPosition = 0;
        for(int i = 0; i < fragment.allPassengers.size(); i++)
            if(fragment.allPassengers.get(i).inforID == person.inforID)
            {
                fragment.allPassengers.set(i, person);
                isEditingAllPerson = true;
                if(isEditingSelectedPerson)
                    fragment.allPassengers.remove(i);
                else
                    addtoPosition = 0;
                break;
            }

        // A passenger found in the full list but not in the selection is treated as newly chosen.
        // It is added to the front of the selection only while below maxPassengers.
        if(isEditingAllPerson && !isEditingSelectedPerson)
        {
            // For PersonListForGlobal the passenger is selected only when the target's validation
            // passes or asks to proceed, and only while still below maxPassengers.
            if(fragment instanceof PersonListForGlobal)
            {
                if(fragment.getTargetFragment() != null && (fragment.getTargetFragment() instanceof CtripBaseFragmentV2))
                {
                    OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)fragment.getTargetFragment()).getPassengerCallBackByTag(fragment.getTag());
                    if(callBack != null)
                    {
                        DataVeryResult verf = callBack.isFlightPassengerDataValid(fragment.getTag(), person);
                        if((verf.isVarifyPass() || verf.isShouldExcute()) && fragment.selectedPassengers.size() < fragment.maxPassengers)
                            fragment.selectedPassengers.add(addtoPosition, person);
                    }
                }
            } else
            if(fragment.selectedPassengers.size() < fragment.maxPassengers)
                fragment.selectedPassengers.add(addtoPosition, person);
            else
                fragment.onDataReset();
            fragment.allPassengers.add(addtoPosition, person);
        }
        // The callback is looked up with fragment.getTag(), but the incoming fragmentTag is passed
        // on.
        if(fragment.getTargetFragment() != null && (fragment.getTargetFragment() instanceof CtripBaseFragmentV2))
        {
            OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)fragment.getTargetFragment()).getPassengerCallBackByTag(fragment.getTag());
            if(callBack != null)
                callBack.onPassengerEditClicked(fragmentTag, person.clone());
        }
        fragment.hasPassengerChanged = true;
    }

    /**
     * Removes at most the first entry in each list whose inforID equals membId. Breaking right
     * after remove() keeps the iterator from advancing over a modified list, which would throw
     * ConcurrentModificationException.
     */
    public void onPassengerDeleteClicked(String fragmentTag, int membId)
    {
        Iterator iterator = fragment.selectedPassengers.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            CtripPassengerModel person = (CtripPassengerModel)iterator.next();
            if(person.inforID == membId)
            {
                fragment.selectedPassengers.remove(person);
                break;
            }
        } while(true);
        iterator = fragment.allPassengers.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            CtripPassengerModel person = (CtripPassengerModel)iterator.next();
            if(person.inforID == membId)
            {
                fragment.allPassengers.remove(person);
                break;
            }
        } while(true);
        // The views refresh before the target is told about the delete.
        fragment.refreshListViews(true);
        if(fragment.getTargetFragment() != null && (fragment.getTargetFragment() instanceof CtripBaseFragmentV2))
        {
            OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)fragment.getTargetFragment()).getPassengerCallBackByTag(fragment.getTag());
            if(callBack != null)
                callBack.onPassengerDeleteClicked(fragmentTag, membId);
        }
    }

    /**
     * An add whose inforID is already selected replaces that entry. Otherwise the person joins the
     * front of the selection only if validation passes and there is room; when full, onDataReset
     * runs.
     */
    public void onPassengerAddClicked(String fragmentTag, CtripPassengerModel person)
    {
        boolean isEditingSelectedPerson = false;
        for(int i = 0; i < fragment.selectedPassengers.size(); i++)
            if(fragment.selectedPassengers.get(i).inforID == person.inforID)
            {
                fragment.selectedPassengers.set(i, person);
                isEditingSelectedPerson = true;
                break;
            }

        if(!isEditingSelectedPerson)
            if(isFlightPassengerDataValid(fragment.getTag(), person).isVarifyPass())
            {
                if(fragment.selectedPassengers.size() < fragment.maxPassengers)
                    fragment.selectedPassengers.add(0, person);
                else
                    fragment.onDataReset();
            }
        // Any existing copy in the full list is removed first, so the person appears once, at
        // index 0.
        for(int i = 0; i < fragment.allPassengers.size(); i++)
            if(fragment.allPassengers.get(i).inforID == person.inforID)
            {
                fragment.allPassengers.remove(i);
                break;
            }

        fragment.allPassengers.add(0, person);
        fragment.refreshListViews(true);
        if(fragment.getTargetFragment() != null && (fragment.getTargetFragment() instanceof CtripBaseFragmentV2))
        {
            OnPassengerOperateInterface callBack = ((CtripBaseFragmentV2)fragment.getTargetFragment()).getPassengerCallBackByTag(fragment.getTag());
            if(callBack != null)
                callBack.onPassengerAddClicked(fragmentTag, person.clone());
        }
        fragment.hasPassengerChanged = true;
    }
}
