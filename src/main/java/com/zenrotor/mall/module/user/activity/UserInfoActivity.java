/*
 * Loads the profile and the job list through the presenter when the screen starts, then fills the
 * rows from the answers. A tap on the name, job, sex, birthday or city row opens a dialog or
 * picker. The chosen value is shown on its row and sent at once as a ModifyUserDataBean with one
 * setter called. A new avatar goes from the album to onActivityResult, then to the presenter's
 * upload, then to imageUploadSuccess. The phone number is a field shared by the phone and password
 * rows; it comes first from preferences and then from the server.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.order.entity.ModifyUserDataBean;
import com.zenrotor.mall.module.user.contact.UserInfoView;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.module.user.presenter.UserInfoPresenter;
import com.zenrotor.mall.old.MyUtils.Glide4Engine;
import com.zenrotor.mall.old.ipdiary.GifSizeFilter;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;
import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

/**
 * The member's profile. Each row changes one item on the server at once (USER_INFO PUT); the
 * phone and password rows go through VerificationPhoneActivity first.
 */
public class UserInfoActivity extends KBaseActivity<UserInfoPresenter> implements UserInfoView {

    /**
     * Pairs forResult in choosePicture with the request-code check in onActivityResult.
     */
    protected static final int REQUEST_CODE_CHOOSE = 237;

    CircleImageView imgHeadPic;
    TextView tvPhoneNum;
    LinearLayout llPhoneNum;
    TextView tvUserName;
    LinearLayout llUserName;
    TextView tvProfession;
    LinearLayout llProfession;
    TextView tvSex;
    LinearLayout llSex;
    TextView tvBrithday;
    LinearLayout llBrithday;
    TextView tvCity;
    LinearLayout llCity;
    LinearLayout llModifyLoginPwd;
    LinearLayout llModifyPayPwd;

    /**
     * Created with the activity and initialised once in initView; its config and listener are set
     * again every time it opens.
     */
    private final CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Empty until the presenter delivers the job list; the profession row checks this before
     * showing a picker.
     */
    private List<String> jobs = new ArrayList<>();
    /**
     * Passed by the phone row and both password rows when they open VerificationPhoneActivity.
     */
    private String phone;

    public static void jumpUserInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        initToolBar(true, "个人信息");
        mCityPickerView.init(this);
    }

    @Override
    protected void initData() {
        // Read before the requests, so the rows have a number to pass on before the profile answer
        // arrives.
        phone = BQJSPUtils.getPhone(this);
        // The answers to these two requests come back through bindUserInfoDataToUI and
        // bindJobDataToUI.
        presenter.getUserInfo();
        presenter.getJobType();
    }

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_pic:
                choosePicture();
                break;
            case R.id.ll_phone_num:
                VerificationPhoneActivity.jumpVerificationPhoneActivity(this, phone, VerificationPhoneActivity.CHANGE_PHONE);
                break;
            case R.id.ll_user_name:
                editUserName();
                break;
            case R.id.ll_profession:
                // If no jobs are loaded yet, the tap only asks for them again and no picker opens;
                // the user taps again once the list has arrived.
                if (jobs.isEmpty()) {
                    presenter.getJobType();
                } else {
                    choose("选择职业", jobs, tvProfession);
                }
                break;
            case R.id.ll_sex:
                // A fixed two-item list; because tvSex is passed, choose sends the picked entry
                // through setSex.
                choose("选择性别", Arrays.asList("男", "女"), tvSex);
                break;
            case R.id.ll_brithday:
                chooseBirthday();
                break;
            case R.id.ll_city:
                chooseCity();
                break;
            case R.id.ll_modify_login_pwd:
                VerificationPhoneActivity.jumpVerificationPhoneActivity(this, phone, VerificationPhoneActivity.MODIFY_PWD);
                break;
            case R.id.ll_modify_pay_pwd:
                VerificationPhoneActivity.jumpVerificationPhoneActivity(this, phone, VerificationPhoneActivity.RESET_PAY_PASSWORD);
                break;
        }
    }

    private void editUserName() {
        EditText editText = new EditText(this);
        // Prefilled with the name on the row, with the cursor at the end.
        editText.setText(tvUserName.getText());
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this).setTitle("修改用户名").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String name = editText.getText().toString().trim();
                    // A name of only spaces trims to empty: the toast shows and nothing is sent,
                    // while the stock positive button still closes the dialog.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showShortToast(this, "请输入用户名");
                        return;
                    }
                    // The row shows the new name before the server answers.
                    tvUserName.setText(name);
                    ModifyUserDataBean bean = new ModifyUserDataBean();
                    bean.setNickName(name);
                    presenter.modifyUserInfo(bean);
                }).show();
    }

    /**
     * Options picker for the profession and the sex rows; the choice is shown and sent at once.
     */
    private void choose(String title, List<String> items, TextView target) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 is the index picked, e.g. 1 in the sex list gives the second entry.
            String item = items.get(options1);
            target.setText(item);
            ModifyUserDataBean bean = new ModifyUserDataBean();
            // The row is told apart by identity: tvSex sets the sex, and any other row sets the
            // job.
            if (target == tvSex) {
                bean.setSex(item);
            } else {
                bean.setJob(item);
            }
            presenter.modifyUserInfo(bean);
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setSubmitColor(getResources().getColor(R.color.colormain))
                .build();
        // Only one column is set, so only options1 carries a choice.
        pvOptions.setPicker(items);
        pvOptions.show();
    }

    private void chooseBirthday() {
        // The type flags show year, month and day and hide hour, minute and second.
        new TimePickerBuilder(this, (date, v) -> {
            // For example, a date picked as 3 May 1990 is sent as "1990-05-03".
            String birthday = DateUtils.dateToString(date, "yyyy-MM-dd");
            tvBrithday.setText(birthday);
            ModifyUserDataBean bean = new ModifyUserDataBean();
            bean.setBirthday(birthday);
            presenter.modifyUserInfo(bean);
        }).setCancelText("取消")
                .setSubmitText("完成")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    private void chooseCity() {
        // Config and listener are reset on each open, so the listener in use is always the one
        // from the latest tap.
        mCityPickerView.setConfig(new CityConfig.Builder().build());
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The names are joined with no separator, e.g. "Zhejiang", "Hangzhou" and "Xihu"
                // give "ZhejiangHangzhouXihu".
                String location = province.getName() + city.getName() + district.getName();
                tvCity.setText(location);
                ModifyUserDataBean bean = new ModifyUserDataBean();
                bean.setCity(location);
                presenter.modifyUserInfo(bean);
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Opens the album for one image; the result comes back to onActivityResult.
     */
    private void choosePicture() {
        CameraSetting cameraSetting = new CameraSetting();
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        AlbumSetting albumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofImage())
                .countable(true)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .originalEnable(true)
                .maxOriginalSize(10);
        // Only images are offered, through both the album setting and the camera setting.
        GlobalSetting globalSetting = MultiMediaSetting.from(this).choose(MimeType.ofImage());
        globalSetting.albumSetting(albumSetting);
        globalSetting.cameraSetting(cameraSetting);
        // Picker messages are shown as toasts; the chain ends by starting the picker for
        // REQUEST_CODE_CHOOSE.
        globalSetting.setOnMainListener(s -> ToastUtils.showShortToast(this, s))
                .allStrategy(new SaveStrategy(true, "com.zenrotor.mall.old.fileprovider1", "AA/test"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(1, 0, 0)
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and results of other requests are ignored, so only the
        // avatar picker's result is handled.
        if (resultCode != RESULT_OK || data == null || requestCode != REQUEST_CODE_CHOOSE) {
            return;
        }
        List<String> paths = MultiMediaSetting.obtainPathResult(data);
        if (paths != null && paths.size() > 0) {
            // Only the first returned path is uploaded.
            presenter.uploadImage(new File(paths.get(0)));
        }
    }

    @Override
    public void bindUserInfoDataToUI(UserInfoBean bean) {
        // A null profile leaves every row as it was.
        if (bean == null) {
            return;
        }
        // An empty avatar URL keeps the current image instead of loading nothing.
        if (!TextUtils.isEmpty(bean.getAvatarUrl())) {
            Glide.with(this).load(bean.getAvatarUrl()).into(imgHeadPic);
        }
        // An empty mobile from the server keeps the number read from preferences.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            phone = bean.getMobile();
        }
        tvPhoneNum.setText(phone);
        // These fields are set as they arrive; a null shows as empty text.
        tvUserName.setText(bean.getNickName());
        tvProfession.setText(bean.getJob());
        tvSex.setText(bean.getSex());
        tvBrithday.setText(bean.getBirthday());
        tvCity.setText(bean.getCity());
    }

    @Override
    public void bindJobDataToUI(List<String> jobs) {
        // A null list keeps the jobs already held.
        if (jobs != null) {
            this.jobs = jobs;
        }
    }

    @Override
    public void imageUploadSuccess(String imagePath) {
        // Shows the uploaded image from the path the presenter returns, without reloading the
        // profile.
        Glide.with(this).load(imagePath).into(imgHeadPic);
    }
}
