/*
 * Adapts a list of label strings to a RecyclerView. Each cell is a TextView created in code with
 * centred, single-line, 12sp text in the main colour. The holder keeps that TextView as its item
 * view, so binding only sets its text.
 */
package com.zenrotor.mall.old.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrotor.mall.R;

import java.util.List;

/**
 * The goods labels on the goods details, one small tag per cell.
 */
public class DerailsAdapter extends RecyclerView.Adapter<DerailsAdapter.LabelHolder> {
    /**
     * Can be null; getItemCount then reports 0, so onBindViewHolder is never reached.
     */
    private final List<String> labels;
    private final Context context;

    public DerailsAdapter(List<String> labels, Context context) {
        this.labels = labels;
        this.context = context;
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // Cells take the full width of their column and the height of one line.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setTextSize(12);
        tv.setTextColor(context.getResources().getColor(R.color.colormain));
        return new LabelHolder(tv);
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        holder.tvLabel.setText(labels.get(position));
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    static class LabelHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;

        LabelHolder(TextView itemView) {
            super(itemView);
            // The item view is the label itself, so no child lookup is needed.
            tvLabel = itemView;
        }
    }
}
