/**
 * Stand-in for the city-picker library (com.lljjcoder.style.citypickerview): a bottom dialog with
 * province, city and district wheels over a small built-in data set (a few provinces only; this
 * is the stand-in's own sample, not the library's full list). Written from this app's calls.
 */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    /** Provinces split by '|', "province:city=district,district;city=..." each. */
    private static final String DATA = "北京市:北京市=东城区,西城区,朝阳区,海淀区"
            + "|上海市:上海市=黄浦区,徐汇区,浦东新区"
            + "|广东省:广州市=天河区,越秀区,海珠区;深圳市=南山区,福田区,罗湖区;珠海市=香洲区,斗门区,金湾区"
            + "|浙江省:杭州市=上城区,拱墅区,西湖区;宁波市=海曙区,江北区,鄞州区"
            + "|江苏省:南京市=玄武区,秦淮区,鼓楼区;苏州市=姑苏区,吴中区,相城区"
            + "|四川省:成都市=锦江区,青羊区,武侯区;绵阳市=涪城区,游仙区";

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /**
     * Here init only stores the context, while the library's init also loads its place data before
     * the picker is shown.
     */
    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub the wheels always open on the first province, city and district, and only the
     * title is read from the config; the library's picker can open on a default province, city and
     * district set through CityConfig.Builder.
     */
    public void showCityPicker() {
        Context c = context;
        String[] provinces = DATA.split("\\|");
        Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NumberPicker province = wheel(c);
        NumberPicker city = wheel(c);
        NumberPicker district = wheel(c);
        fill(province, names(provinces));
        Runnable updateDistricts = () -> fill(district,
                cities(provinces[province.getValue()])[city.getValue()].split("=")[1].split(","));
        Runnable updateCities = () -> {
            String[] cs = cities(provinces[province.getValue()]);
            String[] cityNames = new String[cs.length];
            for (int i = 0; i < cs.length; i++) {
                cityNames[i] = cs[i].split("=")[0];
            }
            fill(city, cityNames);
            updateDistricts.run();
        };
        province.setOnValueChangedListener((p, o, n) -> updateCities.run());
        city.setOnValueChangedListener((p, o, n) -> updateDistricts.run());
        updateCities.run();

        TextView cancel = barText(c, "取消");
        TextView title = barText(c, config.getTitle());
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(c, "确定");
        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onSelected(new ProvinceBean(province.getDisplayedValues()[province.getValue()]),
                        new CityBean(city.getDisplayedValues()[city.getValue()]),
                        new DistrictBean(district.getDisplayedValues()[district.getValue()]));
            }
        });

        LinearLayout bar = new LinearLayout(c);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        LinearLayout wheels = new LinearLayout(c);
        for (NumberPicker p : new NumberPicker[]{province, city, district}) {
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static String[] names(String[] provinces) {
        String[] names = new String[provinces.length];
        for (int i = 0; i < provinces.length; i++) {
            names[i] = provinces[i].split(":")[0];
        }
        return names;
    }

    private static String[] cities(String province) {
        return province.split(":")[1].split(";");
    }

    private static NumberPicker wheel(Context c) {
        NumberPicker p = new NumberPicker(c);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        return p;
    }

    private static void fill(NumberPicker p, String[] values) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(0);
    }

    private static TextView barText(Context c, String text) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#057dff"));
        int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }
}
