/*
 * Describes a child fare: whether it applies, its price, fuel surcharge and tax, and a nested
 * note. clone() copies the bean and then replaces the note in the copy with the note's own
 * clone(). The three PriceType fields are not cloned here.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @Function Child fare policy
 */

public class ChildPolicyModel extends CtripBusinessBean implements Cloneable {
    public ChildPolicyModel() {
        this.realServiceCode = "10400201";
    };

    @SerializeField(require = false, index = 0, type = SerializeType.Default, length = 1, serverType ="Boolean")
    public boolean isApply = false;
    /**
     * price uses Decimal with length 12, wider than the length 8 used for oilFee and tax.
     */
    @SerializeField(require = false, index = 1, type = SerializeType.Default, length = 12, serverType ="Decimal")
    public PriceType price = new PriceType();
    @SerializeField(require = false, index = 2, type = SerializeType.Default, length = 8, serverType ="Decimal")
    public PriceType oilFee = new PriceType();
    @SerializeField(require = false, index = 3, type = SerializeType.Default, length = 8, serverType ="Decimal")
    public PriceType tax = new PriceType();
    /**
     * The field starts as a new empty note, but clone() still guards against it having been set to
     * null.
     */
    @SerializeField(require = false, index = 4, type = SerializeType.NullableClass, length = 0, serverType ="FlightDetailNote")
    public FlightDetailNoteModel refRerEndNoteModel = new FlightDetailNoteModel();

    @Override
    public ChildPolicyModel clone() {
        // If super.clone() throws, null is returned. If the note's clone() throws afterwards, the
        // exception is logged and the copy is returned still holding the reference that
        // super.clone() left.
        ChildPolicyModel model = null;
        try {
            model = (ChildPolicyModel) super.clone();
            // Skipping a null note avoids calling clone() on null; in that case the copy keeps
            // what super.clone() produced.
            if (this.refRerEndNoteModel != null) {
                model.refRerEndNoteModel = this.refRerEndNoteModel.clone();
            }
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }
}
