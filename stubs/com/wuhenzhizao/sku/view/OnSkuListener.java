/** Stand-in for the wuhenzhizao SKU view (com.wuhenzhizao.sku.view): selection callbacks of SkuSelectScrollView, written from this app's calls. */
package com.wuhenzhizao.sku.view;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

public interface OnSkuListener {
    /** A value was deselected; no complete sku is chosen any more. */
    void onUnselected(SkuAttribute unselectedAttribute);

    /** A value was selected but other attributes are still open. */
    void onSelect(SkuAttribute selectAttribute);

    /** Every attribute has a value and they name this sku. */
    void onSkuSelected(Sku sku);
}
