/** Stand-in for Android-PickerView (com.bigkoo.pickerview): 1 to 3 linked option columns, written from this app's calls. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private final NumberPicker picker3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        picker1 = addColumn();
        picker2 = addColumn();
        picker3 = addColumn();
        picker1.setOnValueChangedListener((p, oldVal, newVal) -> updateSecond());
        picker2.setOnValueChangedListener((p, oldVal, newVal) -> updateThird());
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked columns: the second list is indexed by the first choice, the third by the first two. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(picker1, items1);
        updateSecond();
    }

    private void updateSecond() {
        fill(picker2, pick(items2, picker1));
        updateThird();
    }

    private void updateThird() {
        List<List<T>> level = pick(items3, picker1);
        fill(picker3, level == null ? null : pick(level, picker2));
    }

    private static <E> E pick(List<E> list, NumberPicker picker) {
        if (list == null || picker.getVisibility() != View.VISIBLE || picker.getValue() >= list.size()) {
            return null;
        }
        return list.get(picker.getValue());
    }

    /** Shows the items' texts in a column, or hides the column when there are none. */
    private static void fill(NumberPicker picker, List<?> items) {
        if (items == null || items.isEmpty()) {
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setVisibility(View.VISIBLE);
    }

    /** getPickerViewText() when the item type has it, else toString(). */
    private static String textOf(Object item) {
        // Here any item class with a public getPickerViewText method is labelled by that method,
        // whereas the library uses getPickerViewText only for items that implement its
        // IPickerViewData interface and toString for the rest.
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null && items1 != null && !items1.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(picker1.getValue(),
                    picker2.getVisibility() == View.VISIBLE ? picker2.getValue() : 0,
                    picker3.getVisibility() == View.VISIBLE ? picker3.getValue() : 0, v);
        }
    }
}
