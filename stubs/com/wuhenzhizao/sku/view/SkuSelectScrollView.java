/**
 * Stand-in for the wuhenzhizao SKU view (com.wuhenzhizao.sku.view): one titled row of toggle
 * buttons per attribute key; values that no in-stock sku matching the other choices has are
 * disabled. Written from this app's calls.
 */
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectScrollView extends ScrollView {
    private final LinearLayout groups;
    private List<Sku> skuList = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();
    private final List<List<String>> values = new ArrayList<>();
    private final List<List<ToggleButton>> buttons = new ArrayList<>();
    /** Chosen value per key (same index as keys), null while open. */
    private String[] selected = new String[0];
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        groups = new LinearLayout(context);
        groups.setOrientation(LinearLayout.VERTICAL);
        addView(groups);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /** Builds the attribute groups, in order of first appearance, from the skus. */
    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList == null ? new ArrayList<>() : skuList;
        keys.clear();
        values.clear();
        buttons.clear();
        groups.removeAllViews();
        for (Sku sku : this.skuList) {
            for (SkuAttribute a : sku.getAttr()) {
                int k = keys.indexOf(a.getKey());
                if (k < 0) {
                    keys.add(a.getKey());
                    values.add(new ArrayList<>());
                    k = keys.size() - 1;
                }
                if (!values.get(k).contains(a.getValue())) {
                    values.get(k).add(a.getValue());
                }
            }
        }
        selected = new String[keys.size()];
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int k = 0; k < keys.size(); k++) {
            TextView title = new TextView(getContext());
            title.setText(keys.get(k));
            title.setTextColor(Color.parseColor("#333333"));
            title.setPadding(pad, pad, pad, 0);
            groups.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            List<ToggleButton> rowButtons = new ArrayList<>();
            for (String value : values.get(k)) {
                ToggleButton button = new ToggleButton(getContext());
                button.setText(value);
                button.setTextOn(value);
                button.setTextOff(value);
                final int key = k;
                button.setOnClickListener(v -> onValueClicked(key, value));
                row.addView(button);
                rowButtons.add(button);
            }
            buttons.add(rowButtons);
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(row);
            groups.addView(scroll);
        }
        refresh();
    }

    private void onValueClicked(int key, String value) {
        SkuAttribute attribute = new SkuAttribute(keys.get(key), value);
        if (value.equals(selected[key])) {
            selected[key] = null;
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected[key] = value;
        refresh();
        Sku sku = getSelectedSku();
        if (listener != null) {
            if (sku != null) {
                listener.onSkuSelected(sku);
            } else {
                listener.onSelect(attribute);
            }
        }
    }

    /** Checks the chosen buttons and enables only values some in-stock sku still offers. */
    private void refresh() {
        for (int k = 0; k < keys.size(); k++) {
            List<ToggleButton> row = buttons.get(k);
            for (int i = 0; i < row.size(); i++) {
                String value = values.get(k).get(i);
                row.get(i).setChecked(value.equals(selected[k]));
                row.get(i).setEnabled(value.equals(selected[k]) || available(k, value));
            }
        }
    }

    private boolean available(int key, String value) {
        for (Sku sku : skuList) {
            if (sku.getInventory() > 0 && value.equals(sku.valueOf(keys.get(key))) && matches(sku, key)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the sku agrees with every chosen value except the one for skipKey. */
    private boolean matches(Sku sku, int skipKey) {
        for (int k = 0; k < keys.size(); k++) {
            if (k != skipKey && selected[k] != null && !selected[k].equals(sku.valueOf(keys.get(k)))) {
                return false;
            }
        }
        return true;
    }

    /** The sku named by the chosen values, or null while any attribute is open. */
    public Sku getSelectedSku() {
        for (String s : selected) {
            if (s == null) {
                return null;
            }
        }
        for (Sku sku : skuList) {
            if (matches(sku, -1)) {
                return sku;
            }
        }
        return null;
    }

    /** Name of the first attribute without a value, or "" when all are chosen. */
    public String getFirstUnelectedAttributeName() {
        for (int k = 0; k < keys.size(); k++) {
            if (selected[k] == null) {
                return keys.get(k);
            }
        }
        return "";
    }
}
