/*
 * Serializable record of one bill, with its price variants, dates, type and display flags.
 * Everything is fixed at construction except the outstanding-bills-dialog flag. compareTo sorts
 * bills newest first by date.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.Date;

public class BillHistoryModel implements Comparable, Serializable
{
	private final PriceModel mPrice;
	private final Date mDate;
	private final PriceModel mPaid;
	private final boolean mView;
	private final BillType mBillType;
	private final String mLabel;
	private final String mId;
	private final PriceModel mCorrectedPrice;
	private final PriceModel mAdjustedFromPrice;
	private final PriceModel mAdjustedToPrice;
    public final boolean showPrice;
	private final PriceModel mPayNowPrice;
	private final Date mStartDate;
	private final Date mEndDate;

	public BillHistoryModel(PriceModel price, Date date, String id, PriceModel paid, boolean view, BillType billType, String label, PriceModel correctedPrice, PriceModel adjustedFrom, PriceModel adjustedTo, boolean showPrice, PriceModel payNowPrice, Date startDate, Date endDate) {
		mPrice = price;
		mDate = date;
		mId = id;
		mPaid = paid;
		mView = view;
		mLabel = label;
		mBillType = billType;
		mCorrectedPrice = correctedPrice;
		mAdjustedFromPrice = adjustedFrom;
		mAdjustedToPrice = adjustedTo;
        this.showPrice = showPrice;
		mPayNowPrice = payNowPrice;
		mStartDate = startDate;
		mEndDate = endDate;
	}

	@Override
	public int compareTo(Object object)
	{
		BillHistoryModel billHistory = (BillHistoryModel) object;
		// descending
		if (mDate == null) return billHistory.mDate == null ? 0 : 1;
		if (billHistory.mDate == null) return -1;
		// Comparing the other date against this one reverses the natural order: if this bill is
		// one day later, the result is negative and this bill comes first.
		return billHistory.mDate.compareTo(mDate);
	}

	public String getId() {
		return mId;
	}

	public String getLabel()
	{
		return mLabel;
	}

	public PriceModel getPaid()
	{
		return mPaid;
	}

	public PriceModel getPayNowPrice()
	{
		return mPayNowPrice;
	}

	public PriceModel getPrice()
	{
		return mPrice;
	}

    /**
     * The only mutable state here; it starts false and is changed through the setter after
     * construction.
     */
    private boolean isPaidForOutstandingBillsDialog = false;

    public boolean isPaidForOutstandingBillsDialog() {
        return isPaidForOutstandingBillsDialog;
    }

    public void setPaidForOutstandingBillsDialog(boolean paidForOutstandingBillsDialog) {
        isPaidForOutstandingBillsDialog = paidForOutstandingBillsDialog;
    }
}
