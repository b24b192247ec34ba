/*
 * Handles the second step of the agent application. It collects real name, ID number, gender,
 * marital status, education, job and address into one ApplyAgentSubmitInfoBean and hands it to the
 * presenter. Intent extras carry two ID-card image strings and an optional apply id. initData puts
 * the images into the bean and, when an apply id is present, asks the presenter for saved data,
 * which comes back through getAgentUserInfoSuccess to prefill the form. Pickers write a label and
 * the bean at once. Submit copies the text fields into the bean and calls submit or modify
 * depending on the apply id, and either success opens step three and finishes this screen.
 */
package com.zenrotor.mall.module.inside.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.inside.contact.ApplyAgentStepTwoView;
import com.zenrotor.mall.module.inside.entity.ApplyAgentSubmitInfoBean;
import com.zenrotor.mall.module.inside.presenter.ApplyAgentStepTwoPresenter;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.KeyboardUtil;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 客服申请流程中的第二步
 */

public class ApplyAgentStepTwoActivity extends KBaseActivity<ApplyAgentStepTwoPresenter> implements ApplyAgentStepTwoView {
    @BindView(R.id.img_identity)
    ImageView imgIdentity;
    @BindView(R.id.img_perfect_info)
    ImageView imgPerfectInfo;
    @BindView(R.id.img_wait_check)
    ImageView imgWaitCheck;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_matrimony_status)
    LinearLayout llMatrimonyStatus;
    @BindView(R.id.tv_matrimony)
    TextView tvMatrimony;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.et_identity)
    EditText etIdentity;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_education)
    LinearLayout llEducation;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.ll_perfect_info)
    LinearLayout llPerfectInfo;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.ll_wait_check)
    LinearLayout llWaitCheck;
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.view_step_one)
    View viewStepOne;
    @BindView(R.id.view_step_two)
    View viewStepTwo;
    @BindView(R.id.ll_job)
    LinearLayout llJob;

    /**
     * Initialised with this activity in initView before any use; chooseAddress reconfigures it on
     * each call.
     */
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * This one instance is shared by the pickers, the prefill callback and submit. A value set
     * earlier stays until submit, so an option never picked keeps the prefilled value or the
     * bean's own default.
     */
    private ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean = new ApplyAgentSubmitInfoBean();//提交给后台的数据模型

    //identityFront和identityReserver为拿到的图片资源
    public static void jumpApplyAgentStepTwoActivity(Activity activity, String identityFront, String identityReserver, String applyId) {
        Intent intent = new Intent(activity, ApplyAgentStepTwoActivity.class);
        intent.putExtra("identityFront", identityFront);
        intent.putExtra("identityReserver", identityReserver);
        intent.putExtra("applyId", applyId);
        activity.startActivity(intent);
    }

    /**
     * These getters read the launching intent on every call and return null when the extra was
     * never put.
     */
    private String getIndentityFront() {
        return getIntent().getStringExtra("identityFront");
    }

    private String getIndentityReserver() {
        return getIntent().getStringExtra("identityReserver");
    }

    private String getApplyId() {
        return getIntent().getStringExtra("applyId");
    }

    @Override
    protected void initView() {
        initToolBar(true, "客服申请");
        mCityPickerView.init(this);
        // Marks the second step as current by swapping its icon and colouring its label and the
        // connector after step one.
        imgPerfectInfo.setImageResource(R.drawable.sqfxs_xxbqq1);
        // The phone shown here is read back from this TextView at submit, so it is the number sent
        // as the mobile.
        tvPhoneNum.setText(BQJSPUtils.getPhone(this));
        tvPerfectInfo.setTextColor(getResources().getColor(R.color.colormain));
        viewStepOne.setBackgroundColor(getResources().getColor(R.color.colormain));
    }

    @Override
    protected void initData() {
        // Images are added only when both are non-empty. So the bean gets front then reverse, or
        // an empty list, never a single image.
        List<String> idCardPicList = new ArrayList<>();
        if (!TextUtils.isEmpty(getIndentityFront()) && !TextUtils.isEmpty(getIndentityReserver())) {
            idCardPicList.add(getIndentityFront());
            idCardPicList.add(getIndentityReserver());
        }
        applyAgentSubmitInfoBean.setIdCardPic(idCardPicList);    //提交身份证正反面图片
        // The apply id is stored before the fetch so a later modify request carries it. The
        // fetched data arrives asynchronously in getAgentUserInfoSuccess.
        if (!TextUtils.isEmpty(getApplyId())) {
            applyAgentSubmitInfoBean.setApplyId(getApplyId());
            presenter.getAgentUserInfo();//有申请ID说明是修改信息，这里需要去后台拿数据
        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_agent_step_two;
    }

    @Override
    public ApplyAgentStepTwoPresenter initPresenter() {
        return new ApplyAgentStepTwoPresenter(this);
    }

    /**
     * 选择性别
     */
    private void chooseGender() {
        // The list order is tied to the listener: index 0 stores "male" and index 1 stores
        // "female". Any other index changes neither the bean nor the label.
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("男");
        optionsItems.add("女");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (options1 == 0) {
                    //男
                    applyAgentSubmitInfoBean.setGender("male");
                    tvGender.setText("男");
                } else if (options1 == 1) {
                    //女
                    applyAgentSubmitInfoBean.setGender("female");
                    tvGender.setText("女");
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择性别")//标题
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colormain))//确定按钮文字颜色
                .build();
        // A new picker is built on every tap, so nothing is kept between selections except what
        // the listener wrote.
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 选择婚姻状态
     */
    private void chooseMatrimonyStatus() {
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("未婚");
        optionsItems.add("已婚");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 0 stores marry = false and index 1 stores true, matching the label order
                // above.
                if (options1 == 0) {
                    //未婚
                    applyAgentSubmitInfoBean.setMarry(false);
                    tvMatrimony.setText("未婚");
                } else if (options1 == 1) {
                    //已婚
                    applyAgentSubmitInfoBean.setMarry(true);
                    tvMatrimony.setText("已婚");
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("婚姻状态")//标题
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colormain))//确定按钮文字颜色
                .build();
        pvOptions.setPicker(optionsItems);
        pvOptions.show();
    }

    /**
     * 选择学历
     */
    private void chooseEducation() {
        // The stored education value is the displayed string itself; picking index 3, for example,
        // puts the fourth entry into both the label and the bean.
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("小学");
        mOptionsItems.add("高中");
        mOptionsItems.add("大专");
        mOptionsItems.add("本科");
        mOptionsItems.add("硕士");
        mOptionsItems.add("博士");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvEducation.setText(mOptionsItems.get(options1));
                applyAgentSubmitInfoBean.setEducation(mOptionsItems.get(options1));
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择学历")//标题
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colormain))//确定按钮文字颜色
                .build();
        pvOptions.setPicker(mOptionsItems);
        pvOptions.show();
    }

    /**
     * 选择职业
     */
    private void chooseJob() {
        // Works like chooseEducation: the chosen list entry becomes both the job label and the
        // bean's job value.
        List<String> mOptionsItems = new ArrayList<>();
        mOptionsItems.add("学生");
        mOptionsItems.add("宝妈");
        mOptionsItems.add("销售专员");
        mOptionsItems.add("教师");
        mOptionsItems.add("文员");
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvJob.setText(mOptionsItems.get(options1));
                applyAgentSubmitInfoBean.setJob(mOptionsItems.get(options1));
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择职业")//标题
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colormain))//确定按钮文字颜色
                .build();
        pvOptions.setPicker(mOptionsItems);
        pvOptions.show();
    }

    /**
     * 选择地址
     */
    private void chooseAddress() {
        // A default config is set on every call, and the listener is replaced each time, so only
        // the latest one handles a selection.
        CityConfig config = new CityConfig.Builder().build();
        mCityPickerView.setConfig(config);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The location is the province, city and district names joined with no separator,
                // and the same string is shown and stored.
                tvAddress.setText(province.getName() + city.getName() + district.getName());
                applyAgentSubmitInfoBean.setLocation(province.getName() + city.getName() + district.getName());
            }
        });
        mCityPickerView.showCityPicker();
    }

    @OnClick({R.id.ll_gender, R.id.ll_matrimony_status, R.id.ll_address, R.id.btn_submit, R.id.ll_education
            , R.id.ll_job})
    public void onClick(View view) {
        // Closes the soft keyboard left open by the text fields before any picker opens or submit
        // runs.
        if (KeyboardUtil.isShowSoftInput(this)) {
            KeyboardUtil.hideSoftInput(this);
        }
        switch (view.getId()) {
            case R.id.ll_gender:
                chooseGender();
                break;
            case R.id.ll_matrimony_status:
                chooseMatrimonyStatus();
                break;
            case R.id.ll_education:
                chooseEducation();
                break;
            case R.id.ll_job:
                chooseJob();
                break;
            case R.id.ll_address:
                chooseAddress();
                break;
            case R.id.btn_submit:
                // Text fields reach the bean only here, unlike the pickers, which write
                // immediately. Whatever the fields hold, empty strings included, goes to the
                // presenter.
                applyAgentSubmitInfoBean.setIdCard(etIdentity.getText().toString());
                applyAgentSubmitInfoBean.setMobile(tvPhoneNum.getText().toString());
                applyAgentSubmitInfoBean.setRealName(etRealName.getText().toString());
                // The apply id from the intent decides the request: null or empty creates a new
                // record, anything else modifies the existing one.
                if (TextUtils.isEmpty(getApplyId())) {
                    //无申请ID代表提交数据
                    presenter.submitUserInfo(applyAgentSubmitInfoBean);
                } else {
                    //反之修改信息
                    presenter.modifyUserInfo(applyAgentSubmitInfoBean);
                }
                break;
        }
    }


    @Override
    public void submitUserInfoSuccess() {
        //提交数据成功后直接跳到第三步
        ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(this);
        // The new path also closes step one through the stack manager, so step one is gone from
        // the back stack; the modify path below closes only this screen.
        ActivityStackManager.getAppInstance().finishActivity(ApplyAgentStepOneActivity.class);
        finish();
    }

    @Override
    public void modifyUserInfoSuccess() {
        ApplyAgentStepThreeActivity.jumpApplyAgentStepThreeActivity(this);
        finish();
    }

    @Override
    public void getAgentUserInfoSuccess(ApplyAgentSubmitInfoBean applyAgentSubmitInfoBean) {
        // A null result leaves the form and bean as they were.
        if (applyAgentSubmitInfoBean != null) {
            //从后台拿到了数据
            etRealName.setText(TextUtils.isEmpty(applyAgentSubmitInfoBean.getRealName()) ? "" : applyAgentSubmitInfoBean.getRealName());
            etRealName.setSelection(etRealName.getText().length());   //光标后移动
            if (!TextUtils.isEmpty(applyAgentSubmitInfoBean.getGender())) {

                this.applyAgentSubmitInfoBean.setGender(applyAgentSubmitInfoBean.getGender());
                // Any stored gender other than "female" is shown with the male label, though the
                // bean keeps the server's string.
                tvGender.setText("female".equals(applyAgentSubmitInfoBean.getGender()) ? "女" : "男");
            }
            if (!TextUtils.isEmpty(applyAgentSubmitInfoBean.getIdCard())) {
                etIdentity.setText(TextUtils.isEmpty(applyAgentSubmitInfoBean.getIdCard()) ? "" : applyAgentSubmitInfoBean.getIdCard());
                etIdentity.setSelection(etIdentity.getText().length());
            }
            // Marital status is copied even when the server returns nothing, because a boolean has
            // no empty case; false shows the unmarried label.
            this.applyAgentSubmitInfoBean.setMarry(applyAgentSubmitInfoBean.isMarry());
            tvMatrimony.setText(applyAgentSubmitInfoBean.isMarry() ? "已婚" : "未婚");
            // Empty location, job or education values are skipped, so their labels and bean fields
            // keep what they held.
            if (!TextUtils.isEmpty(applyAgentSubmitInfoBean.getLocation())) {
                this.applyAgentSubmitInfoBean.setLocation(applyAgentSubmitInfoBean.getLocation());
                tvAddress.setText(applyAgentSubmitInfoBean.getLocation());
            }
            if (!TextUtils.isEmpty(applyAgentSubmitInfoBean.getJob())) {
                this.applyAgentSubmitInfoBean.setJob(applyAgentSubmitInfoBean.getJob());
                tvJob.setText(applyAgentSubmitInfoBean.getJob());
            }
            if (!TextUtils.isEmpty(applyAgentSubmitInfoBean.getEducation())) {
                this.applyAgentSubmitInfoBean.setEducation(applyAgentSubmitInfoBean.getEducation());
                tvEducation.setText(applyAgentSubmitInfoBean.getEducation());
            }
        }
    }
}
