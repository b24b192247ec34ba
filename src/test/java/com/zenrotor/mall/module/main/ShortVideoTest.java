/*
 * Drives the short-video screens under Robolectric against the shared backend in AppTestSupport:
 * browsing the video pager and filtering it by goods, publishing clips through the album picker
 * and UploadService, the publish form's checks, and hiding publishing from a member without upload
 * rights. Each screen is reached the way the app reaches it: a click records a started intent, and
 * AppTestSupport.start builds that activity. The list's contents are read from the adapter's data,
 * and the video on screen is the pager's first child. Clips are plain files written into the
 * public Movies directory, so the album lists them and the served bytes can be compared with what
 * was written.
 */
package com.zenrotor.mall.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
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
import com.zenrotor.mall.model.UploadBean;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.activity.PublishVideoActivity;
import com.zenrotor.mall.module.main.adapter.ShortVideoListAdapter;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.service.UploadService;
import com.zhongjh.albumcamerarecorder.album.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import backend.Tables;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {

    /**
     * The Robolectric application, used for system services, granted permissions and the queue of
     * started services.
     */
    private Application app;

    @Before
    public void setUp() {
        // The returned URL is dropped; the call is made only for its effect on the shared BACKEND
        // before any screen uses it.
        AppTestSupport.BACKEND.getBaseUrl();
        app = RuntimeEnvironment.getApplication();
    }

    /** Opens the short videos from the home page's entry. */
    private Activity openShortVideos() throws Exception {
        // The home page's evaluate image starts the video list as an intent rather than opening it
        // directly, so the next started intent is turned into the activity here.
        Activity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.img_goods_evaluate).performClick();
        Activity videos = AppTestSupport.start(AppTestSupport.nextStarted());
        // Waits 800 ms so the list's requests can finish before callers read the pager's adapter
        // or children.
        AppTestSupport.settle(800);
        return videos;
    }

    /**
     * Reads the adapter's data rather than the laid-out views, so every loaded video is included
     * in adapter order, including any without a view.
     */
    private static List<ShortVideoBean.RecordsBean> videos(RecyclerView pager) {
        return ((ShortVideoListAdapter) pager.getAdapter()).getData();
    }

    private static List<String> titles(RecyclerView pager) {
        List<String> titles = new ArrayList<>();
        for (ShortVideoBean.RecordsBean v : videos(pager)) {
            titles.add(v.getTitle());
        }
        return titles;
    }

    /**
     * The pager shows one video at a time, so child 0 is taken as the video on screen; the id must
     * name a TextView in the item layout, or the cast fails.
     */
    private static String shown(RecyclerView pager, int id) {
        return ((TextView) pager.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Clicks a control in the shown item, then waits 500 ms for whatever it starts or loads.
     */
    private static void tap(RecyclerView pager, int id) {
        pager.getChildAt(0).findViewById(id).performClick();
        AppTestSupport.settle(500);
    }

    /**
     * Checks the seeded videos, the goods drawer's filter and its mark, and the details and
     * download actions of the shown video.
     */
    @Test
    public void pagerShowsTheVideosAndTheGoodsDrawerFiltersThem() throws Exception {
        AppTestSupport.signIn("13800000001", "123456");
        Activity screen = openShortVideos();
        RecyclerView pager = screen.findViewById(R.id.rv_tiktok);
        List<String> titles = titles(pager);
        // newest first; videos published by other tests come before the seeded ones
        assertEquals(Arrays.asList("速干中性笔一分钟测评", "方格本手账排版", "中性笔书写对比", "星空笔袋能装多少"),
                titles.subList(titles.size() - 4, titles.size()));
        // The adapter's first title is the one on screen, which ties the data order to what the
        // pager shows.
        assertEquals(titles.get(0), shown(pager, R.id.tv_short_video_title));

        tap(pager, R.id.ll_goods_list);
        RecyclerView drawer = screen.findViewById(R.id.rcv_drawer_layout);
        // The drawer lists each goods that has videos; MallPageTest.texts reads one name per row.
        assertEquals(Arrays.asList("速干中性笔", "方格笔记本", "星空笔袋"), MallPageTest.texts(drawer, R.id.tv_goods_name));
        // Picking the first goods cuts the pager down to that goods' two videos, and the shown
        // item moves to the first of them.
        drawer.getChildAt(0).performClick();
        AppTestSupport.settle(500);
        assertEquals(Arrays.asList("速干中性笔一分钟测评", "中性笔书写对比"), titles(pager));
        assertEquals("速干中性笔一分钟测评", shown(pager, R.id.tv_short_video_title));
        assertEquals("@光明客服", shown(pager, R.id.tv_short_video_user_name));

        // the drawer marks the shown video's goods
        tap(pager, R.id.ll_goods_list);
        // Only the shown video's goods row carries the index mark; the other row is GONE, not just
        // INVISIBLE.
        assertEquals(View.VISIBLE, drawer.getChildAt(0).findViewById(R.id.img_goods_index).getVisibility());
        assertEquals(View.GONE, drawer.getChildAt(1).findViewById(R.id.img_goods_index).getVisibility());

        tap(pager, R.id.ll_goods_details);
        // The details tap starts an activity whose goodsId extra is the filtered goods' id.
        assertEquals("g-1", AppTestSupport.nextStarted().getStringExtra("goodsId"));

        tap(pager, R.id.ll_download);
        // Download only queues DownLoadService; the service is built from the recorded intent and
        // given one start command so the DownloadManager request is actually made.
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownLoadService.class, download).create().startCommand(0, 1);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first DownloadManager request must point at the shown video's getVideoUrlAli
        // address.
        assertEquals(videos(pager).get(0).getVideoUrlAli(), shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    /** Ticks the album's first count files and confirms; the choice goes back to the publish screen. */
    private void pick(Activity publish, int count) throws Exception {
        // Read permission is granted before the album opens, so it can list the files videoFiles
        // wrote.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = publish.findViewById(R.id.mpl_video);
        grid.getChildAt(grid.getChildCount() - 1).performClick(); // the "+" cell
        // The recorded request is used twice: as the intent AlbumActivity is built with, and as
        // the key for the result handed back below.
        IntentForResult request = shadowOf(publish).getNextStartedActivityForResult();
        Activity album = Robolectric.buildActivity(AlbumActivity.class, request.intent).setup().get();
        // The album's file grid is found by type, as the first GridView in its view tree.
        GridView files = find(album.getWindow().getDecorView(), GridView.class, null);
        for (int i = 0; i < count; i++) {
            // Item clicks at positions 0 to count-1 tick the first count files in grid order.
            files.performItemClick(null, i, i);
        }
        // The confirm button is found by its label, which carries the ticked count in parentheses,
        // so a wrong count leaves find returning null.
        find(album.getWindow().getDecorView(), TextView.class, "确定(" + count + ")").performClick();
        // The album's result code and intent are passed to the publish screen by hand through
        // receiveResult, matched by the original request intent.
        shadowOf(publish).receiveResult(request.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        AppTestSupport.settle(100);
    }

    /** The first view of the type (with the text, when one is given) in the tree. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A match needs the type and, when text is non-null, equal text; with a text given, the
        // type must be a TextView or a subclass of it, or the cast fails.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Depth-first in child index order, so the first match in that order wins; a view that is
        // not a ViewGroup ends the loop at once, and null comes back when nothing matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Writes each string as the UTF-8 bytes of clip0.mp4, clip1.mp4 and so on, overwriting files
     * of the same name, and returns the strings for comparison with what the backend later serves.
     */
    private static List<String> videoFiles(String... contents) throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // Creates the Movies directory if it is absent, so the writes below have a parent.
        movies.mkdirs();
        for (int i = 0; i < contents.length; i++) {
            Files.write(new File(movies, "clip" + i + ".mp4").toPath(), contents[i].getBytes("UTF-8"));
        }
        return Arrays.asList(contents);
    }

    /**
     * Publishes two clips under one title and follows them through the upload service, the notice,
     * the list and the backend's served files.
     */
    @Test
    public void publishedVideosAreUploadedAndShowInTheList() throws Exception {
        List<String> contents = videoFiles("first clip bytes", "second clip bytes");
        AppTestSupport.signIn("13800000002", "abc12345");
        Activity screen = openShortVideos();
        screen.findViewById(R.id.img_short_video_publish).performClick();
        Activity publish = AppTestSupport.start(AppTestSupport.nextStarted());
        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("开箱新文具");
        pick(publish, 2);
        // Publishing only queues UploadService; it is built from that intent below and run, then
        // given 1500 ms for the uploads.
        publish.findViewById(R.id.btn_publish).performClick();
        AppTestSupport.settle(200);

        Robolectric.buildService(UploadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        AppTestSupport.settle(1500);
        assertEquals("短视频发布成功", ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same success text appears as a toast and as the content text of the first posted
        // notification.
        assertEquals("短视频发布成功", shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

        // A reopened list shows the two new videos first, both carrying the single title given to
        // the batch.
        RecyclerView pager = openShortVideos().findViewById(R.id.rv_tiktok);
        assertEquals(Arrays.asList("开箱新文具", "开箱新文具"), titles(pager).subList(0, 2));
        assertEquals("开箱新文具", shown(pager, R.id.tv_short_video_title));
        List<String> served = new ArrayList<>();
        for (ShortVideoBean.RecordsBean v : videos(pager).subList(0, 2)) {
            // Each new video's URL is fetched over the network, and its body is decoded as UTF-8
            // to match how videoFiles wrote it.
            try (InputStream in = new URL(v.getVideoUrlAli()).openStream()) {
                served.add(new String(in.readAllBytes(), "UTF-8"));
            }
        }
        // The contents are compared as sets, so nothing depends on which clip became which video.
        assertEquals(new HashSet<>(contents), new HashSet<>(served));
    }

    /** The intent PublishVideoActivity starts the upload with. */
    private Intent batch(String title, int clip) {
        // The list extra is an ArrayList with one UploadBean for clipN's path, so each batch
        // carries exactly one clip.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip" + clip + ".mp4");
        return new Intent(app, UploadService.class).setAction(UploadService.STATR_ACTION).putExtra(UploadService.VIDEO_TITLE, title)
                .putExtra(UploadService.VIDEO_LSIT, new ArrayList<>(Arrays.asList(new UploadBean(0, 0, file.getPath()))));
    }

    /**
     * Sends a refused batch and then a valid one to the same service, and checks that the second
     * batch publishes only its own clip.
     */
    @Test
    public void aBatchAfterARefusedPublishPublishesOnlyItsOwnVideos() throws Exception {
        videoFiles("refused clip", "own clip");
        AppTestSupport.signIn("13800000002", "abc12345");
        // One service instance takes both batches, with start ids 1 and 2, so anything the refused
        // batch left behind would reach the second one.
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        // The empty title makes the service refuse this batch even though its clip file exists.
        service.onStartCommand(batch("", 0), 0, 1);
        AppTestSupport.settle(1500);
        assertEquals("请填写标题并上传视频", ShadowToast.getTextOfLatestToast());

        service.onStartCommand(batch("第二批", 1), 0, 2);
        AppTestSupport.settle(1500);
        assertEquals("短视频发布成功", ShadowToast.getTextOfLatestToast());
        // Exactly one stored video carries the second title: its single clip was published, and
        // the refused clip did not come along with it.
        assertEquals(1, Tables.of(AppTestSupport.BACKEND, "shortVideos").stream().filter(v -> "第二批".equals(v.get("title").getAsString())).count());
    }

    /**
     * Checks that publishing is refused without a title and without a video, and that no more than
     * three clips can be picked.
     */
    @Test
    public void publishNeedsATitleAndAVideoAndTakesAtMostThree() throws Exception {
        videoFiles("a", "b", "c");
        Activity publish = Robolectric.buildActivity(PublishVideoActivity.class).setup().get();
        publish.findViewById(R.id.btn_publish).performClick();
        AppTestSupport.settle(1100); // the button takes one tap a second
        assertEquals("请输入短视频标题！！", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_publish_title)).setText("标题");
        publish.findViewById(R.id.btn_publish).performClick();
        AppTestSupport.settle(100);
        assertEquals("请选择您要发布的短视频！！", ShadowToast.getTextOfLatestToast());
        // Neither refused tap queues UploadService.
        assertNull(shadowOf(app).getNextStartedService());

        pick(publish, 3);
        RecyclerView grid = publish.findViewById(R.id.mpl_video);
        // With three clips already picked, the + cell starts no album and only shows a toast,
        // which is how the limit of three shows.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        assertNull(shadowOf(publish).getNextStartedActivityForResult());
        assertEquals("没有可选择的图片或视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMemberWithoutUploadRightsHasNoPublishButton() throws Exception {
        AppTestSupport.signIn("13800000003", "654321");
        // For this member the publish image is GONE, not just disabled.
        assertEquals(View.GONE, openShortVideos().findViewById(R.id.img_short_video_publish).getVisibility());
    }
}
