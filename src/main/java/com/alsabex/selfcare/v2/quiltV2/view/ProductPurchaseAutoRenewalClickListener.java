/*
 * On click, opens an info dialog on the bottom sheet about the product's auto-renewal: its
 * localized title and description, a success icon, a "got_it" button and a "view_tnc" button. Each
 * button gets a handler object built from the sheet, and the second also gets the popup. The popup
 * must carry auto-renewal data, because checkNotNull throws when it is null.
 */
package com.alsabex.selfcare.v2.quiltV2.view;

import android.view.View;

import com.alsabex.api.model.shop.ProductPopup;
import com.alsabex.localization.LocalizationSdkKt;

import pk.com.onic.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProductPurchaseAutoRenewalClickListener implements View.OnClickListener {
    public final ProductPopup productPopup;
    public final ProductPurchaseBottomSheetDialog bottomSheet;

    @Override
    public final void onClick(View v) {
        final ProductPopup productPopup = this.productPopup;
        final ProductPurchaseBottomSheetDialog bottomSheet = this.bottomSheet;
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
        ProductPopup.AutoRenewal autoRenewal = productPopup.getAutoRenewal();
        Intrinsics.checkNotNull(autoRenewal);
        String localize = LocalizationSdkKt.localize(autoRenewal.getTitle());
        // The auto-renewal is fetched and null-checked a second time instead of reusing the first
        // reference.
        ProductPopup.AutoRenewal autoRenewal2 = productPopup.getAutoRenewal();
        Intrinsics.checkNotNull(autoRenewal2);
        String localize2 = LocalizationSdkKt.localize(autoRenewal2.getDescription());
        // These two button labels are looked up by string key, while localize is applied to values
        // taken from the popup.
        String string = LocalizationSdkKt.getString("got_it");
        String string2 = LocalizationSdkKt.getString("view_tnc");
        // New handler objects are built on each click, so each dialog holds its own references to
        // the sheet and popup.
        ProductPurchaseBottomSheetDialog.showInfoDialog(bottomSheet, localize, localize2, R.drawable.ic_success_icon, string, false, false, false,
                new ProductPurchaseBottomSheetDialog$populateData$1$15$2$1(bottomSheet), string2,
                new ProductPurchaseBottomSheetDialog$populateData$1$15$2$2(productPopup, bottomSheet), null, 1136);
    }

    public ProductPurchaseAutoRenewalClickListener(ProductPopup productPopup, ProductPurchaseBottomSheetDialog productPurchaseBottomSheetDialog) {
        this.productPopup = productPopup;
        this.bottomSheet = productPurchaseBottomSheetDialog;
    }
}
