/*
 * Shows watched videos grouped under day headers, all in one list of PlayRecordInfo entries held
 * by BaseListAdapter. Each entry's type is its view type: createRecordHolder inflates item_record
 * for types 0 and 1 and item_tag for the rest. bindItemView labels types 2, 3 and 4 as today,
 * yesterday and earlier, and fills record rows with name, time and thumbnail. Play button clicks
 * are passed on as positions to the listener set through setOnItemClickListener.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;

import java.util.List;

public class PlayRecordAdapter extends BaseListAdapter {
    /**
     * Must be set before a play button is pressed, because onPlayClicked calls it without a check.
     */
    private OnPlayClickListener listener;

    public PlayRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }

    public interface OnPlayClickListener {
        void onPlayClick(int position);
    }

    public void setOnItemClickListener(OnPlayClickListener listener) {
        this.listener = listener;
    }
    @Override
    public int getItemViewType(int position) {
        // The base class list is raw, so each element is cast; an element that is not a
        // PlayRecordInfo throws ClassCastException here.
        PlayRecordInfo recordInfo = (PlayRecordInfo) items.get(position);
        return recordInfo.getType();
    }

    void onPlayClicked(int position, View v) {
        listener.onPlayClick(position);
    }

    @Override
    protected void bindItemView(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Elements are read as PlayRecordInfo, so any other element type fails below.
        List<PlayRecordInfo> playRecordInfos = items;
        Log.e("PlayRecordAdapter", "onSelfBindViewHolder: " +playRecordInfos.size());
        PlayRecordInfo playRecordInfo = playRecordInfos.get(position);
        Log.e("PlayRecordAdapter", "onSelfBindViewHolder: "+playRecordInfo.toString());

        // Types 2, 3 and 4 are header rows built from item_tag, so mTvTag is the only view they
        // have.
        if (playRecordInfo.getType() == 2) {
            viewHolder.mTvTag.setText("今日");
        }else if (playRecordInfo.getType() == 3) {
            viewHolder.mTvTag.setText("昨日");
        }else if (playRecordInfo.getType() == 4){
            viewHolder.mTvTag.setText("更早");
        } else {
            final String imgUrl = playRecordInfo.getImageUrl();
            viewHolder.mTvMovieName.setText(playRecordInfo.getName());
            viewHolder.mTvSawTime.setText(playRecordInfo.getTime());
            // The concatenation always hands Glide a String, turning a null imageUrl into the text
            // null; the default tag colour fills in while loading and on error.
            Glide.with(context).load("" + imgUrl)
                    .placeholder(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .error(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .centerCrop().into(viewHolder.mIvThumbnail);

            // The position captured here is the bind-time index that onPlayClick receives.
            viewHolder.mBtnPlay.setOnClickListener(v -> onPlayClicked(position, v));
        }
    }

    protected ViewHolder createRecordHolder(ViewGroup parent, int viewType) {
        final View view;
        // Types 0 and 1 are records; a type 3 entry, for example, gets the tag layout.
        if (viewType == 1 || viewType == 0) {
            view = inflater.inflate(R.layout.item_record, null);

        } else {
            view = inflater.inflate(R.layout.item_tag, null);
        }
        return new ViewHolder(view, viewType);
    }


    /**
     * Types 0 and 1 bind the four annotated views and leave mTvTag null; other types set only
     * mTvTag and leave the annotated fields null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_name)
        TextView mTvMovieName;
        @BindView(R.id.iv_thumbnail)
        ImageView mIvThumbnail;
        @BindView(R.id.btn_play)
        Button mBtnPlay;
        @BindView(R.id.tv_movie_saw_time)
        TextView mTvSawTime;
        TextView mTvTag;

        private ViewHolder(View itemView,int viewType) {
            super(itemView);
            if (viewType == 1 || viewType == 0) {
                ButterKnife.bind(this, itemView);
            } else {
                mTvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            }
        }
    }
}
