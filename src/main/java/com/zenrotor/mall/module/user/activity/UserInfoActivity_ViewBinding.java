/*
 * Binds the user-info screen's views to fields of a UserInfoActivity and sends taps on nine of
 * them to its onClick. unbind undoes both steps. The constructor looks up each view by id under a
 * source view and stores it in the activity. For each clickable view it also keeps its own
 * reference, so unbind can detach the listener later. unbind can only run after construction, and
 * only once; a second call throws.
 */
package com.zenrotor.mall.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and a later unbind call uses
   * that null to detect that the bindings were already cleared.
   */
  private UserInfoActivity target;

  /**
   * This field and the eight like it keep each clicked view. unbind can then remove the listener
   * after the matching activity field has been nulled.
   */
  private View view2131296839;

  private View view2131297104;

  private View view2131297131;

  private View view2131297107;

  private View view2131297119;

  private View view2131297046;

  private View view2131297055;

  private View view2131297092;

  private View view2131297093;

  /**
   * Uses the activity window's decor view as the lookup root, so the layout must already be set on
   * the activity when this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method so that error can say what was missing.
    view = Utils.findRequiredView(source, R.id.img_head_pic, "field 'imgHeadPic' and method 'onClick'");
    target.imgHeadPic = Utils.castView(view, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    view2131296839 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same target.onClick, which has to tell the rows apart by
        // v.getId().
        target.onClick(v);
      }
    });
    // Text views that only display values get no listener; taps are handled by their enclosing
    // rows.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'llPhoneNum' and method 'onClick'");
    target.llPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onClick'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profession, "field 'llProfession' and method 'onClick'");
    target.llProfession = Utils.castView(view, R.id.ll_profession, "field 'llProfession'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brithday, "field 'llBrithday' and method 'onClick'");
    target.llBrithday = Utils.castView(view, R.id.ll_brithday, "field 'llBrithday'", LinearLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view2131297055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two password rows have no matching text view bound; they only carry a click.
    view = Utils.findRequiredView(source, R.id.ll_modify_login_pwd, "field 'llModifyLoginPwd' and method 'onClick'");
    target.llModifyLoginPwd = Utils.castView(view, R.id.ll_modify_login_pwd, "field 'llModifyLoginPwd'", LinearLayout.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_pay_pwd, "field 'llModifyPayPwd' and method 'onClick'");
    target.llModifyPayPwd = Utils.castView(view, R.id.ll_modify_pay_pwd, "field 'llModifyPayPwd'", LinearLayout.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets the rest of the method use the
    // activity while this binding already reads as cleared.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadPic = null;
    target.tvPhoneNum = null;
    target.llPhoneNum = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvProfession = null;
    target.llProfession = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBrithday = null;
    target.llBrithday = null;
    target.tvCity = null;
    target.llCity = null;
    target.llModifyLoginPwd = null;
    target.llModifyPayPwd = null;

    // Listeners are removed through the kept views, because the activity's own fields were just
    // set to null above.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297055.setOnClickListener(null);
    view2131297055 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
