/*
 * View model for cash-back on an international one-way or round-trip order: eligibility, whether
 * it was already paid, the amount and a code or note.
 */
package ctrip.android.flight.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class IntFlightRebateViewModel extends ViewModel {
	public boolean isCanRebate = false;//国际单程或者往返可返现
	public boolean isAlreadyRebate = false;//国际单程或者往返已经返现
	public PriceType rebateAmount = new PriceType();//返现金额
	public String rebateCode = "";//返现criecode或者人工返现时的提示信息
}
