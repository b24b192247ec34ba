/*
 * Exercises the IP diary tab against the test backend as three seeded members, each signed in by
 * openDiaryTab before a fresh main page is built. Publishing goes through the real publish screen
 * and album picker, whose result is handed back by hand, and refresh reloads the list through the
 * fragment's onRefresh. Rows are located by row through the adapter's data, by diary id or
 * content, and layout forces a fixed 1080×8000 pass so that view holders exist for the loaded
 * items. Tests cover uploaded image bytes, likes, shares counted after the WeChat callback,
 * comments and replies, and the rules for who may publish, see and comment.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.adapter.IPDiaryAdapter;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.module.main.fragment.IPDiaryFragment;
import com.zenrotor.mall.module.main.activity.IpDiaryPublishActivity;
import com.zenrotor.mall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import gaode.zhongjh.com.common.entity.MultiMedia;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The IP diary (tab 2 of the main page): publishing through the album, the list, likes, comments
 * and replies in the details, and who may publish, see and comment.
 */
@RunWith(RobolectricTestRunner.class)
public class IpDiaryTest {

    /**
     * Replaced by each openDiaryTab call, so after a second call every lookup goes to the newest
     * main page.
     */
    private MainPageActivity main;

    @Before
    public void backend() {
        // Used only for its effect: the shared backend is touched before each test builds an
        // activity.
        AppTestSupport.BACKEND.getBaseUrl();
    }

    /** Signs in and opens tab 2 of the main page. */
    private RecyclerView openDiaryTab(String phone, String password) {
        AppTestSupport.signIn(phone, password);
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.rb_ip_diary).performClick();
        // The list view exists only once the tab's fragment is attached, hence the null check; the
        // wait ends when the adapter holds more than one item.
        until(() -> main.findViewById(R.id.rcv_ip_diary) != null
                && ((RecyclerView) main.findViewById(R.id.rcv_ip_diary)).getAdapter().getItemCount() > 1);
        return layout(main.findViewById(R.id.rcv_ip_diary));
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    private static void until(BooleanSupplier condition) {
        // 100 rounds of 50 ms; it never fails on timeout, so callers assert the condition again
        // afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppTestSupport.settle(50);
        }
    }

    private static <V extends View> V layout(V view) {
        // RecyclerView only creates holders for laid-out positions, so an exact 1080 by 8000 px
        // pass makes each row within that height reachable by findViewHolderForAdapterPosition.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }

    private RecyclerView refresh() {
        ((IPDiaryFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onRefresh();
        AppTestSupport.settle(800);
        // Laid out again because the reloaded data rebinds the rows.
        return layout(main.findViewById(R.id.rcv_ip_diary));
    }

    @Test
    public void aPostWithTwoImagesShowsFirstWithItsImagesServedBack() throws Exception {
        // The album lists files from external storage only with the read permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Two files of the same name from different folders, with bytes a text round trip would spoil.
        byte[][] bytes = {{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0, (byte) 0xff}, {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 1, (byte) 0xfe}};
        File[] files = {new File(dir, "desk/photo.png"), new File(dir, "pens/photo.png")};
        for (int i = 0; i < 2; i++) {
            // The sub-folders do not exist in fresh storage, so they are created before writing.
            files[i].getParentFile().mkdirs();
            Files.write(files[i].toPath(), bytes[i]);
        }

        openDiaryTab("13800000002", "abc12345");
        // The publish entry becomes visible only after the server answers about the member's
        // right, so the click waits for it.
        until(() -> main.findViewById(R.id.tv_publish_auth).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_publish_auth).performClick();
        Activity publish = AppTestSupport.start(AppTestSupport.nextStarted());
        RecyclerView media = layout(publish.findViewById(R.id.mpl_img_layout));
        media.getChildAt(0).performClick(); // the "+" cell
        Intent toAlbum = AppTestSupport.nextStarted();
        Activity album = AppTestSupport.start(toAlbum);
        GridView grid = find(album.getWindow().getDecorView(), GridView.class);
        for (File f : files) {
            for (int i = 0; i < grid.getCount(); i++) {
                // Items are matched by full path because the names are equal; files are clicked in
                // array order, which the byte check below relies on.
                if (((MultiMedia) grid.getItemAtPosition(i)).getPath().equals(f.getPath())) {
                    grid.performItemClick(null, i, i);
                }
            }
        }
        // The album's bar is found by position, as the first child of the grid's parent, and its
        // last child is the confirm button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) grid.getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick(); // 确定
        // Robolectric does not route results between activities by itself, so the album's result
        // code and intent are delivered to the publish screen here.
        shadowOf(publish).receiveResult(toAlbum, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        ((EditText) publish.findViewById(R.id.et_content)).setText("新买的台灯和笔");
        publish.findViewById(R.id.img_publish).performClick();
        // The publish screen finishes only after the post succeeds, so finishing marks success.
        until(publish::isFinishing);
        assertTrue(publish.isFinishing());

        RecyclerView list = refresh();
        assertEquals("新买的台灯和笔", ((TextView) list.getChildAt(0).findViewById(R.id.tv_diary_content)).getText().toString());
        assertEquals(2, ((ViewGroup) list.getChildAt(0).findViewById(R.id.ng_img)).getChildCount());
        List<IPDiaryBean.RowsBean.ImagesBean> images = ((IPDiaryAdapter) list.getAdapter()).getItem(0).getImagesList();
        for (int i = 0; i < 2; i++) {
            // Each image path is fetched as a URL and compared byte for byte with the file chosen
            // in the same position.
            try (InputStream in = new URL(images.get(i).getImagePath()).openStream()) {
                assertArrayEquals(bytes[i], in.readAllBytes());
            }
        }
    }

    /** The row of the diary (by id or content) in the list as laid out, or null. */
    private static View row(RecyclerView list, String key) {
        IPDiaryAdapter adapter = (IPDiaryAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // The key matches either the diary id or the content; null is returned when no item
            // matches, while a match needs its holder laid out.
            if (key.equals(adapter.getItem(i).getDiaryId()) || key.equals(adapter.getItem(i).getContent())) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aLikeCountsOnceAndASecondTapTakesItBack() {
        RecyclerView list = openDiaryTab("13800000003", "654321");
        // The count is parsed by stripping the label prefix; a liked row reads 已赞 instead of 点赞.
        int before = Integer.parseInt(text(row(list, "d-2"), R.id.tv_like_count).replace("点赞 ", ""));

        row(list, "d-2").findViewById(R.id.ll_like).performClick();
        AppTestSupport.settle(500);
        // refresh reloads from the server, so the raised count is the server's, not only the local
        // one.
        assertEquals("已赞 " + (before + 1), text(row(refresh(), "d-2"), R.id.tv_like_count));

        row(list, "d-2").findViewById(R.id.ll_like).performClick();
        // The second tap restores the label at once, before any reply; the refresh after 500 ms
        // then shows the server agrees.
        assertEquals("点赞 " + before, text(row(layout(list), "d-2"), R.id.tv_like_count));
        AppTestSupport.settle(500);
        assertEquals("点赞 " + before, text(row(refresh(), "d-2"), R.id.tv_like_count));
    }

    @Test
    public void aSuccessfulWeChatShareRaisesThatDiarysForwardCount() {
        RecyclerView list = openDiaryTab("13800000003", "654321");
        int before = Integer.parseInt(text(row(list, "d-1"), R.id.tv_share_count).replace("转发 ", ""));
        row(list, "d-1").findViewById(R.id.ll_share).performClick();
        // The popup can exist before its WeChat option is inflated, so the wait needs both.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_weixin) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_share_weixin).performClick();
        AppTestSupport.settle(500);

        // WeChat answers through the app's callback screen.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        // A response with ERR_OK is a successful share; the callback screen finishes after
        // handling it.
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(shared);
        assertTrue(entry.isFinishing());
        AppTestSupport.settle(100);
        // The list is only laid out again, not refreshed, so the forward count rises by one from
        // the callback alone.
        assertEquals("转发 " + (before + 1), text(row(layout(list), "d-1"), R.id.tv_share_count));
    }

    @Test
    public void aCommentAndAReplyShowInTheDetails() throws Exception {
        RecyclerView list = openDiaryTab("13800000001", "123456");
        String comments = text(row(list, "d-1"), R.id.tv_comment_count);
        int before = Integer.parseInt(comments.replace("评论 ", ""));
        row(list, "d-1").findViewById(R.id.ll_comment).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment_content)).setText("求同款链接");
        popup.findViewById(R.id.tv_comment_send).performClick();
        until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The row's comment count rises by one without a refresh.
        assertEquals("评论 " + (before + 1), text(row(layout(list), "d-1"), R.id.tv_comment_count));

        row(list, "d-1").performClick();
        Activity details = AppTestSupport.start(AppTestSupport.nextStarted());
        RecyclerView thread = details.findViewById(R.id.rcv_diary_comment);
        until(() -> thread.getAdapter().getItemCount() > 1);
        layout(thread);
        View comment = thread.getChildAt(1); // below the diary itself
        assertEquals("求同款链接", text(comment, R.id.tv_comment_content));
        // Tapping the comment makes the next send a reply to it, shown under that comment prefixed
        // by the replier's name.
        comment.performClick();
        ((EditText) details.findViewById(R.id.et_diary_comment)).setText("在商品详情里");
        details.findViewById(R.id.tv_send_comment).performClick();
        // Laid out on each poll because the reply rebinds the comment row.
        until(() -> layout(thread).getChildAt(1).findViewById(R.id.tv_comment_replies).getVisibility() == View.VISIBLE);
        assertEquals("晨晨：在商品详情里", text(layout(thread).getChildAt(1), R.id.tv_comment_replies));
    }

    @Test
    public void aMemberWithoutTheRightToPublishIsRefused() throws Exception {
        openDiaryTab("13800000003", "654321");
        AppTestSupport.settle(500); // the answer to the publish right
        // A member without the right never sees the publish entry.
        assertEquals(View.GONE, main.findViewById(R.id.tv_publish_auth).getVisibility());

        // Opened all the same (as from an older screen), the server refuses the post.
        Activity publish = Robolectric.buildActivity(IpDiaryPublishActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("我也想发");
        publish.findViewById(R.id.img_publish).performClick();
        until(() -> "您暂无发布IP日记的权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您暂无发布IP日记的权限", ShadowToast.getTextOfLatestToast());
        // The refused post leaves the publish screen open.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void aPostForAgentsWithCommentsOffReachesOnlyAgentsAndTakesNoComments() throws Exception {
        openDiaryTab("13800000001", "123456");
        until(() -> main.findViewById(R.id.tv_publish_auth).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_publish_auth).performClick();
        Activity publish = AppTestSupport.start(AppTestSupport.nextStarted());
        assertEquals(View.GONE, publish.findViewById(R.id.ll_auth_push).getVisibility()); // not an official account
        // Tapping these four in this order leaves the audience set to 代理, as asserted next, and
        // comments off, as the refused comment below shows; settle(0) runs the tasks each tap
        // queued.
        for (int id : new int[]{R.id.ll_auth_look, R.id.ipfb_pprl2, R.id.ll_auth_comment, R.id.rl_no}) {
            publish.findViewById(id).performClick();
            AppTestSupport.settle(0);
        }
        assertEquals("代理", ((TextView) publish.findViewById(R.id.tv_auth_look)).getText().toString());
        ((EditText) publish.findViewById(R.id.et_content)).setText("只给代理看的进货心得");
        publish.findViewById(R.id.img_publish).performClick();
        until(publish::isFinishing);
        assertTrue(publish.isFinishing());

        // Member 13800000003 is not shown the post, so row finds no match and returns null.
        assertNull(row(openDiaryTab("13800000003", "654321"), "只给代理看的进货心得"));

        // Member 13800000002 does see the post, but a comment on it is refused.
        View post = row(openDiaryTab("13800000002", "abc12345"), "只给代理看的进货心得");
        post.findViewById(R.id.ll_comment).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_comment_content)).setText("收到");
        popup.findViewById(R.id.tv_comment_send).performClick();
        until(() -> "作者已关闭评论".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("作者已关闭评论", ShadowToast.getTextOfLatestToast());
        // The refused comment leaves the row's count at 0.
        assertEquals("评论 0", text(post, R.id.tv_comment_count));
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Depth-first, with the root checked first and children in order; returns the first view
        // of the type, or null when there is none.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
