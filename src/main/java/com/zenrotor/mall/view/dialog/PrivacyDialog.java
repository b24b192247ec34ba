/*
 * Shows a dialog with a privacy notice in which two spans of text act as links to web pages for
 * the privacy policy and the user agreement. The whole view is built in the constructor. Cancel
 * only dismisses the dialog. Agree first stores false through BQJSPUtils.setShowPrivacyDialog and
 * then dismisses.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;

public class PrivacyDialog extends Dialog {
    TextView tvContent;
    TextView tvCacel;
    TextView tvAgree;
    /**
     * Kept for the span click handlers, which pass it to WebActivity.jumpWebActivity.
     */
    private Activity activity;

    public PrivacyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout params passed to setContentView below set the
        // size: 300 dp wide, with wrapped height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_privary, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                DisplayUtils.dip2px(getContext(), 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvCacel = (TextView) view.findViewById(R.id.tv_cacel);
        tvAgree = (TextView) view.findViewById(R.id.tv_agree);
        setContentView(view, layoutParams);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("    感谢您对本公司的支持!本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                " 2. 约定我们的限制责任、免责条款;\n" +
                " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                "如您对以上协议有任何疑问，可通过人工客服或发邮件至support@shop.example与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
        // Offsets are character indexes into the text above, with the end exclusive. Four leading
        // spaces put 《隐私政策》 at 66 to 71, so 66 to 72 covers it, and 73 to 79 covers 《用户协议》. Any
        // edit to the text before them shifts the links onto the wrong characters.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.jumpWebActivity(activity, "隐私政策", "http://backend.shop.example/#/privacyForApp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.colormain));
                // The link colour comes from R.color.colormain, and the underline is turned off.
                ds.setUnderlineText(false);
            }
        }, 66, 72, 0);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.jumpWebActivity(activity, "用户协议", "http://backend.shop.example/#/registerProtocolForApp");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.colormain));
                ds.setUnderlineText(false);
            }
        }, 73, 79, 0);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style, TextView.BufferType.SPANNABLE);

        tvCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Agree writes this value; Cancel dismisses and leaves the stored value
                // unchanged.
                BQJSPUtils.setShowPrivacyDialog(getContext(), false);
                dismiss();
            }
        });
    }
}
