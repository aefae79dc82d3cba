// Stand-in for the host app's ctrip.base.logical.component.commonview.person.PersonVeryResult (old name): the check
// outcome of ctrip.android.personinfo.passenger.PersonVeryResult.
package ctrip.base.logical.component.commonview.person;

public class PersonVeryResult extends ctrip.android.personinfo.passenger.PersonVeryResult {
}
