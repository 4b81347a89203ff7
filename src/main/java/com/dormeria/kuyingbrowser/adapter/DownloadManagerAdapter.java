/*
 * Lists DownloadInfo entries and shows each row in one of three states chosen by its progress
 * value: -1 for failed, below 100 for running, and 100 for done. The action text gets a
 * DownloadClickListener that passes the progress and position from bind time to handleAction.
 * handleAction then calls the matching DownloadActionListener method. In mode 1 each row shows a
 * checkbox instead of the action background, and checks are recorded in selectedPositions through
 * DownloadCheckListener and onItemChecked.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.DownloadActionListener;
import app.helper.BitmapUtil;
import app.helper.FileSizeFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;

import java.util.LinkedList;
import java.util.List;

public class DownloadManagerAdapter extends RecyclerView.Adapter {


    protected Context context;
    /**
     * setDownloads replaces this whole list. getItemCount counts a null list as zero rows.
     */
    protected List<DownloadInfo> downloads = new LinkedList<>();
    protected final LayoutInflater inflater;

    private List<Integer> selectedPositions = new LinkedList<>();
    /**
     * Receives the restart, cancel and play calls from handleAction.
     */
    private DownloadActionListener listener;

    public DownloadManagerAdapter(Context context, DownloadActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return downloads != null ? downloads.size() : 0;
    }


    /**
     * 0 shows the action background. Any other value shows checkboxes, but the checkbox state and
     * listener are set only for the value 1.
     */
    private int mode = 0;


    /**
     * onCreateViewHolder delegates here for every view type, and viewType is not used.
     */
    public DownloadManagerAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_download_manager, null);
        return new DownloadManagerAdapter.ViewHolder(view);
    }

    /**
     * downloadStatus is the item's progress. -1 goes to onRestartDownload. Other values below 100
     * go to onCancelDownload. 100 goes to onPlayDownload. Values above 100 do nothing.
     */
    void handleAction(int downloadStatus, int adapterPosition, View view) {
        if (downloadStatus == -1){
            listener.onRestartDownload(adapterPosition);
        }else if (downloadStatus < 100){

            listener.onCancelDownload(adapterPosition);
            // cancel download action

        }else if (downloadStatus == 100){
            listener.onPlayDownload(adapterPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((DownloadManagerAdapter.ViewHolder) viewHolder, position);
    }

    public void bindItem(DownloadManagerAdapter.ViewHolder holder, int position) {
        if (mode == 0){
            holder.mCbChoose.setVisibility(View.GONE);
            holder.mLlBackground.setVisibility(View.VISIBLE);
        }else {
            holder.mCbChoose.setVisibility(View.VISIBLE);
            holder.mLlBackground.setVisibility(View.GONE);
        }

        // Mode visibility is set first. Then the row's content and its state-dependent views are
        // filled in from the item at position.
        DownloadInfo item = downloads.get(position);

        // If the stored icon bytes do not decode to a bitmap, the row shows the default tag color.
        if(BitmapUtil.decodeBytes(item.getIcon()) != null) {
            holder.mIcon.setImageBitmap(BitmapUtil.decodeBytes(item.getIcon()));
        }else{
            holder.mIcon.setImageDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)));
        }

        int progress = item.getProgress();
        String downloaded = FileSizeFormatter.format(item.getCurrentFileSize());
        String total = FileSizeFormatter.format(item.getTotalFileSize());
        // The combined downloaded/total string is shown only in the running state.
        String download = downloaded + "/" + total;
        // Branches: progress -1 gives the failed state, 0–99 the running state, and exactly 100
        // the done state. Values above 100 match no branch and leave the row's text as a recycled
        // holder had it.
        if (progress != -1){
            if (progress < 100){
                holder.mTvBtnText.setText("取消下载");
                holder.mTvDownloadName.setText(item.getName());
                holder.mTvDownloadSize.setText(download);
                holder.mTvDownloadSpeed.setText(item.getNetSpeed());
                holder.mProgress.setVisibility(View.VISIBLE);
                holder.mProgress.setProgress(progress);
                holder.mLlBackground.setBackgroundResource(R.color.btn_bg);
            }else if (progress == 100){
                holder.mTvBtnText.setText("播放");
                holder.mProgress.setVisibility(View.GONE);
                holder.mProgress.setProgress(progress);
                holder.mTvDownloadName.setText(item.getName());
                holder.mTvDownloadSize.setText(FileSizeFormatter.format(item.getTotalFileSize()));
                holder.mTvDownloadSpeed.setText(null);
                holder.mLlBackground.setBackgroundResource(R.mipmap.ic_download_play);
            }
        }else{
            // In the failed state the bar stays visible but empty, and the size text is replaced
            // by a failure message.
            holder.mTvBtnText.setText("重新下载");
            holder.mTvDownloadName.setText(item.getName());
            holder.mTvDownloadSize.setText("下载失败");
            holder.mTvDownloadSpeed.setText(null);
            holder.mProgress.setVisibility(View.VISIBLE);
            holder.mProgress.setProgress(0);
            holder.mLlBackground.setBackgroundResource(R.color.btn_bg);
        }





        // The listener captures progress and position as they are at this bind. For example, a row
        // bound at 40 sends 40 when clicked, so handleAction calls onCancelDownload until the row
        // is bound again.
        holder.mTvBtnText.setOnClickListener(DownloadClickListener.create(this,progress,position));

        if (mode == 1){
            // The tag carries the bound position, so that onItemChecked can compare it with
            // selectedPositions.
            holder.mCbChoose.setTag(new Integer(position));
            if(selectedPositions!=null){
                holder.mCbChoose.setChecked(selectedPositions.contains(new Integer(position)));
            }else{
                holder.mCbChoose.setChecked(false);
            }

            // The check listener routes changes back to onItemChecked with this holder and
            // position.
            holder.mCbChoose.setOnCheckedChangeListener(DownloadCheckListener.create(this, holder, position));
        }


    }


    /**
     * Adding uses adapterPosition, and the tests use the tag, which bindItem set from the same
     * position. Unchecking calls remove(Object) with the tag, so the value is removed, not an
     * index: with [5, 3], unchecking row 3 leaves [5].
     */
    void onItemChecked(DownloadManagerAdapter.ViewHolder holder, int adapterPosition, CompoundButton checkBox, boolean value) {
        if (value) {
            if (!selectedPositions.contains(holder.mCbChoose.getTag()))
                selectedPositions.add(new Integer(adapterPosition));
        } else {
            if (selectedPositions.contains(holder.mCbChoose.getTag()))
                selectedPositions.remove(holder.mCbChoose.getTag());
        }
    }

    /**
     * Keeps the given list itself as the data, so later changes to it by the caller appear on the
     * next bind. Every row is then rebound.
     */
    public void setDownloads(List<DownloadInfo> downloads) {
        this.downloads = downloads;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public void setMode(int mode){
        this.mode = mode;
    }


    /**
     * Returns the adapter's own list, not a snapshot.
     */
    public List<DownloadInfo> getDownloads() {
        return this.downloads;
    }

    /**
     * Returns the adapter's own selection list, so changes made by a caller change the selection.
     */
    public List<Integer> getSelectedPositions(){
        return this.selectedPositions;
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_name)
        TextView mTvDownloadName;
        @BindView(R.id.tv_download_size)
        TextView mTvDownloadSize;
        @BindView(R.id.tv_download_speed)
        TextView mTvDownloadSpeed;
        @BindView(R.id.tv_download)
        TextView mTvBtnText;
        @BindView(R.id.progressBar_download)
        ProgressBar mProgress;
        @BindView(R.id.imageView)
        ImageView mIcon;
        @BindView(R.id.cb)
        CheckBox mCbChoose;
        @BindView(R.id.ll_btn_background)
        LinearLayout mLlBackground;
        private ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Selects 0 to size-1. The list is cleared first, so rows checked before are not counted twice.
     */
    public void selectAll(){
        selectedPositions.clear();
        for(int i = 0; i < downloads.size(); i++){
            selectedPositions.add(new Integer(i));
        }
    }

    /**
     * index is an int, so remove(int) removes the element at that index, not the position value.
     * With [5, 3], deselectItem(1) removes 3.
     */
    public void deselectItem(int index){
        selectedPositions.remove(index);
    }

    public void refresh(){
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved animates the removal. The range change then rebinds the rows after it, so
     * their tags and click listeners get their new positions. For example, removing row 1 from 5
     * items rebinds rows 1 to 3.
     */
    public void removeItem(int position){
        downloads.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position,downloads.size() - position);
    }



}
