/**
 * Stand-in for AlbumCameraRecorder's progress library (com.zhongjh.progresslibrary.widget): a
 * 3-column grid of the chosen images, videos and recordings with close marks and a "+" cell.
 * Uploads are the app's own work; it is told through onItemStartUploading. Written from this app's calls.
 */
package com.zhongjh.progresslibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MaskProgressLayout extends RecyclerView {
    /** Most items shown together; the "+" cell hides at this count. */
    private static final int MAX_COUNT = 9;
    private final ArrayList<MultiMediaView> images = new ArrayList<>();
    private final ArrayList<MultiMediaView> videos = new ArrayList<>();
    private final ArrayList<MultiMediaView> audios = new ArrayList<>();
    private MaskProgressLayoutListener listener;

    public MaskProgressLayout(Context context) {
        this(context, null);
    }

    public MaskProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setNestedScrollingEnabled(false);
        setAdapter(new MediaAdapter());
    }

    public void setMaskProgressLayoutListener(MaskProgressLayoutListener listener) {
        this.listener = listener;
    }

    public ArrayList<MultiMediaView> getImages() {
        return images;
    }

    public ArrayList<MultiMediaView> getVideos() {
        return videos;
    }

    public void addImagesStartUpload(List<String> paths) {
        add(images, paths, MultiMediaView.TYPE_PICTURE, 0);
    }

    public void addVideoStartUpload(List<String> paths) {
        add(videos, paths, MultiMediaView.TYPE_VIDEO, 0);
    }

    /** Adds one recording of the given length in milliseconds. */
    public void addAudioStartUpload(String filePath, long length) {
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        add(audios, paths, MultiMediaView.TYPE_AUDIO, length);
    }

    /** Removes the image at this index of getImages(). */
    public void onRemoveItemImage(int position) {
        if (position >= 0 && position < images.size()) {
            images.remove(position);
            refresh();
        }
    }

    private void add(List<MultiMediaView> list, List<String> paths, int type, long length) {
        if (paths == null) {
            return;
        }
        List<MultiMediaView> added = new ArrayList<>();
        for (String path : paths) {
            added.add(new MultiMediaView(path, type, length));
        }
        list.addAll(added);
        refresh();
        if (listener != null) {
            for (MultiMediaView item : added) {
                listener.onItemStartUploading(item);
            }
        }
    }

    private void refresh() {
        for (List<MultiMediaView> list : Arrays.asList(images, videos, audios)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPosition(i);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Images, then videos, then recordings, in grid order. */
    private List<MultiMediaView> shown() {
        List<MultiMediaView> all = new ArrayList<>(images);
        all.addAll(videos);
        all.addAll(audios);
        return all;
    }

    private class MediaAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            int count = images.size() + videos.size() + audios.size();
            return count < MAX_COUNT ? count + 1 : count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            FrameLayout cell = new FrameLayout(c) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    super.onMeasure(widthSpec, widthSpec);
                }
            };
            int pad = (int) (4 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(c);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            TextView mark = new TextView(c);
            mark.setGravity(Gravity.CENTER);
            cell.addView(mark);
            TextView close = new TextView(c);
            close.setText(" × ");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.parseColor("#99000000"));
            cell.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            View close = cell.getChildAt(2);
            List<MultiMediaView> all = shown();
            if (position >= all.size()) {
                Glide.with(image).clear(image);
                image.setImageDrawable(null);
                mark.setText("+");
                mark.setTextSize(32);
                mark.setTextColor(Color.GRAY);
                mark.setBackgroundColor(Color.parseColor("#EEEEEE"));
                close.setVisibility(GONE);
                cell.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onItemAdd(v, null, images.size(), videos.size(), audios.size());
                    }
                });
                return;
            }
            MultiMediaView item = all.get(position);
            mark.setBackgroundColor(Color.TRANSPARENT);
            mark.setTextSize(14);
            mark.setTextColor(Color.WHITE);
            if (item.getType() == MultiMediaView.TYPE_AUDIO) {
                Glide.with(image).clear(image);
                image.setImageDrawable(null);
                mark.setBackgroundColor(Color.GRAY);
                mark.setText("音频 " + item.getLength() / 1000 + "秒");
            } else {
                Glide.with(image).load(new File(item.getPath())).into(image);
                mark.setText(item.getType() == MultiMediaView.TYPE_VIDEO ? "▶" : null);
            }
            close.setVisibility(VISIBLE);
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemImage(v, item);
                }
            });
            close.setOnClickListener(v -> {
                (item.getType() == MultiMediaView.TYPE_PICTURE ? images
                        : item.getType() == MultiMediaView.TYPE_VIDEO ? videos : audios).remove(item);
                refresh();
                if (listener != null) {
                    listener.onItemClose(v, item);
                }
            });
        }
    }
}
