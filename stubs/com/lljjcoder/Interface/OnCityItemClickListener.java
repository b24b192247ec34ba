/** Stand-in for the city-picker library (com.lljjcoder.Interface): result callback of CityPickerView, written from this app's calls. */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    /** Confirm was tapped with this province, city and district. */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without a choice. */
    public void onCancel() {
    }
}
