/*
 * Walks a member through the agent application screens of the inside module and checks both the
 * screens and the application the backend stores. The shared Screens helpers sign in, open the me
 * tab's entry, wait for each screen the app starts and turn picker wheels in dialogs. The first
 * test fills step one with two album photos and step two with personal data, then edits and
 * cancels from step three; the second checks that a member below the spending threshold only sees
 * the conditions. Photo files live in a temporary folder that JUnit removes after each test.
 */
package com.zenrotor.mall.module.inside;

import static com.zenrotor.mall.module.inside.Screens.assertToast;
import static com.zenrotor.mall.module.inside.Screens.next;
import static com.zenrotor.mall.module.inside.Screens.pick;
import static com.zenrotor.mall.module.inside.Screens.tap;
import static com.zenrotor.mall.module.inside.Screens.text;
import static com.zenrotor.mall.module.inside.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.inside.activity.ApplyAgentActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepOneActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepThreeActivity;
import com.zenrotor.mall.module.inside.activity.ApplyAgentStepTwoActivity;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.AgentApplications;
import backend.Tables;

/** Applying to become an agent from the me tab: the conditions, then three steps. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAgentTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startBackend() {
        // The URL is discarded; only the call before each test matters.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    /** Taps a side of the ID card and gives back a picture as the album does. */
    private void choosePhoto(Activity stepOne, int side, String name) throws Exception {
        // Tapping a side starts the album screen; its Intent is taken next, so nothing else may
        // start in between.
        tap(stepOne, side);
        Intent album = AppTestSupport.nextStarted();
        File photo = folder.newFile(name);
        // The file holds one text line; the app is handed only its path.
        Files.write(photo.toPath(), Arrays.asList("png"));
        // Answer as the album would: media type 0 and a list holding the one path.
        shadowOf(stepOne).receiveResult(album, Activity.RESULT_OK, new Intent()
                .putExtra(MultiMediaSetting.EXTRA_MULTIMEDIA_TYPES, 0)
                .putStringArrayListExtra(MultiMediaSetting.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(photo.getPath()))));
    }

    @Test
    public void aMemberAppliesInThreeStepsAndCancels() throws Exception {
        Screens.tapInsideEntry("13800000003", "654321", "申请成为客服");
        Activity stepOne = next(ApplyAgentStepOneActivity.class);
        choosePhoto(stepOne, R.id.ll_identity_front, "front.png");
        choosePhoto(stepOne, R.id.ll_identity_reverse, "back.png");
        // The agreement box is ticked before moving on.
        tap(stepOne, R.id.cb_aggree);
        tap(stepOne, R.id.btn_next_step);

        Activity stepTwo = next(ApplyAgentStepTwoActivity.class);
        type(stepTwo, R.id.et_real_name, "王小文");
        // An 18-character ID number whose last character is X.
        type(stepTwo, R.id.et_identity, "11010519900307123X");
        tap(stepTwo, R.id.ll_gender);
        // Row 1 of the gender wheel shows 女 below; row 1 of the marriage wheel is stored as
        // isMarry true.
        pick(1);
        tap(stepTwo, R.id.ll_matrimony_status);
        pick(1);
        tap(stepTwo, R.id.ll_job);
        // Row 3 of the job wheel is stored as 教师, and row 0 of the address wheel as 北京市北京市东城区.
        pick(3);
        tap(stepTwo, R.id.ll_address);
        pick(0);
        assertEquals("女", text(stepTwo, R.id.tv_gender));
        tap(stepTwo, R.id.btn_submit);
        assertToast("提交成功，请等待审核");
        // Submitting closes both step screens.
        assertTrue(stepOne.isFinishing() && stepTwo.isFinishing());

        JsonObject held = AgentApplications.latest(AppTestSupport.BACKEND, "m-0003");
        assertEquals("applying", held.get("status").getAsString());
        // Fields are joined with spaces to compare in one go; mobile is the sign-in phone.
        assertEquals("王小文 female true 教师 北京市北京市东城区 13800000003", String.join(" ", held.get("realName").getAsString(),
                held.get("gender").getAsString(), held.get("isMarry").getAsString(), held.get("job").getAsString(),
                held.get("location").getAsString(), held.get("mobile").getAsString()));
        // One stored picture per ID card side.
        assertEquals(2, held.getAsJsonArray("idCardPic").size());

        // Step three opens after submitting and shows the review state.
        Activity stepThree = next(ApplyAgentStepThreeActivity.class);
        assertEquals("系统正在审核", text(stepThree, R.id.tv_step_one_title));
        tap(stepThree, R.id.tv_modify_info);
        // Confirming in the dialog reopens step two filled with the stored answers.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_yes));
        Activity edit = next(ApplyAgentStepTwoActivity.class);
        assertEquals("王小文 女 已婚 教师", String.join(" ", text(edit, R.id.et_real_name), text(edit, R.id.tv_gender), text(edit, R.id.tv_matrimony), text(edit, R.id.tv_job)));
        tap(edit, R.id.ll_job);
        // Row 4 of the job wheel is 文员; the marriage answer is untouched and stays true.
        pick(4);
        tap(edit, R.id.btn_submit);
        assertToast("修改成功，请等待审核");
        JsonObject edited = AgentApplications.latest(AppTestSupport.BACKEND, "m-0003");
        assertEquals("文员 true", edited.get("job").getAsString() + " " + edited.get("isMarry").getAsString());

        // Each submit opens a new step three.
        stepThree = next(ApplyAgentStepThreeActivity.class);
        tap(stepThree, R.id.tv_cancel);
        assertToast("已取消申请");
        assertTrue(stepThree.isFinishing());
        // The latest application now has status cancel.
        assertEquals("cancel", AgentApplications.latest(AppTestSupport.BACKEND, "m-0003").get("status").getAsString());
    }

    /** 13800000101's paid orders come to less than the 100.00 an application needs. */
    @Test
    public void aMemberWhoHasNotSpentEnoughSeesTheConditions() throws Exception {
        // Sums the price of every order of m-0101 and prints it with two decimals, e.g. 30 + 45.5
        // gives "75.50".
        double spent = Tables.of(AppTestSupport.BACKEND, "orders:m-0101").stream().mapToDouble(o -> o.get("price").getAsDouble()).sum();
        Screens.tapInsideEntry("13800000101", "team0101", "申请成为客服");
        Activity conditions = next(ApplyAgentActivity.class);
        LinearLayout list = conditions.findViewById(R.id.ll_apply_conditions);
        // The first row of the conditions list is the spending one.
        assertEquals(String.format("累计消费：已消费 %.2f / 100.00 元（未达成）", spent), ((TextView) list.getChildAt(0)).getText().toString());
        tap(conditions, R.id.btn_apply_agent);
        // The apply button still takes the tap but only toasts.
        assertToast("暂未满足申请条件");
    }
}
