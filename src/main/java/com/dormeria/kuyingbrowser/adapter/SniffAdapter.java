/*
 * Lists media sources found on a page, each with name, size, thumbnail, and play and download
 * actions; a null entry is drawn as a load-more footer. The adapter keeps the caller's list and
 * never changes it, so the caller edits the list and then calls insertItemAt, removeItemAt or
 * refresh to notify RecyclerView. A scroll listener added in the constructor asks for more data
 * near the end of the list and then waits for resetLoadingState before asking again. Play and
 * download taps go to an OnSniffActionListener.
 */
package com.dormeria.kuyingbrowser.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.OnLoadMoreListener;

import com.bumptech.glide.Glide;
import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.entity.SniffSource;

import java.util.Collections;
import java.util.List;

public class SniffAdapter extends RecyclerView.Adapter {
    /**
     * Optional; when it is null, reaching the threshold still sets loadingMore, just without a
     * callback.
     */
    private OnLoadMoreListener loadMoreListener;
    /**
     * Replaced in the constructor by the caller's list, which this adapter reads but does not
     * modify.
     */
    private List<SniffSource.SourceBean> items = Collections.emptyList();
    private Context context;
    private OnSniffActionListener listener;
    /**
     * True from the moment more data is requested until resetLoadingState runs, which stops the
     * scroll listener from requesting again on every scroll.
     */
    private boolean loadingMore;
    private int lastVisiblePosition;
    private int firstVisiblePosition;
    /**
     * How many positions before the end loading starts: with 20 items it triggers once the last
     * visible position reaches 15.
     */
    private int loadMoreThreshold = 5;

    /**
     * Null entries get viewTypeFooter and all other entries get viewTypeItem.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeFooter = 1;

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    public SniffAdapter(final Context context, List<SniffSource.SourceBean> items, RecyclerView recyclerView){
        this.context = context;
        this.items = items;
        // The RecyclerView must already have a LinearLayoutManager, because this cast and the
        // visible-position lookups below depend on it.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // notify the load-more listener once until the loading state is reset
                if (!loadingMore && getItemCount() <= lastVisiblePosition + loadMoreThreshold) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                    // The flag is set even when there is no listener, so a listener added later
                    // still has to wait for resetLoadingState.
                    loadingMore = true;
                }
            }
        });
    }

    /**
     * Any view type other than the two constants yields null, but getItemViewType only ever
     * returns those two.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        if (viewType==viewTypeItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sniff, null);
            holder = new ViewHolder(view, viewType);
        }else if (viewType == viewTypeFooter){
            // bindItem skips any row whose root view has the id footer_load_more.
            View view = LayoutInflater.from(context).inflate(R.layout.footer_load_more, null);
            holder = new ViewHolder(view, viewType);
        }
        return holder;
    }

    /**
     * listener must be set before any tap, since it is called here without a check.
     */
    void onDownloadClick(int position, View v) {
        listener.onDownloadClick(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public void bindItem(ViewHolder holder, int position) {
        // Footer holders never bind their fields, which stay null, so none of the code below may
        // run for them.
        if (holder.itemView.getId()!=R.id.footer_load_more){
            SniffSource.SourceBean source = items.get(position);
            final String imgUrl = "";
            Glide.with(context).load(imgUrl)
                    .placeholder(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .error(new ColorDrawable(context.getResources().getColor(R.color.color_tag_default)))
                    .centerCrop().into(holder.mIvThumbnail);
            holder.mTvMovieName.setText(source.getName());
            holder.mTvMovieSize.setText(source.getSize());
            final String playUrl = source.getPlayUrl();
            final String downloadUrl = source.getDownUrl();
            final String webUrl = source.getWebUrl();
            Log.e("SniffAdapter", "onBindViewHolder: "+downloadUrl );
            Log.e("SniffAdapter", "onBindViewHolder: "+TextUtils.isEmpty(downloadUrl) );
            // The download label appears only when there is a download URL; type "&" labels it to
            // view download status, and any other type labels it as a plain download.
            if (!TextUtils.isEmpty(downloadUrl)){
                holder.mTvDownload.setVisibility(View.VISIBLE);
                String type = source.getType();
                if ("&".equals(type)){
                    holder.mTvDownload.setText("查看下载情况");
                } else {
                    holder.mTvDownload.setText("下载");
                }
            } else {
                holder.mTvDownload.setVisibility(View.GONE);
            }
            // Play is hidden only when both the play URL and the web URL are empty, matching
            // onSniffItemClick, which needs one of them.
            if (TextUtils.isEmpty(playUrl) && TextUtils.isEmpty(webUrl)){
                holder.mTvPlay.setVisibility(View.GONE);
            } else {
                holder.mTvPlay.setVisibility(View.VISIBLE);
            }
            // Both lambdas capture this bind's position and URLs, so taps report the values from
            // the last bind.
            holder.mTvDownload.setOnClickListener(v -> onDownloadClick(position, v));
            holder.mTvPlay.setOnClickListener(v -> onSniffItemClick(playUrl, position, webUrl, v));
        }
    }

    public void setListener(SniffAdapter.OnSniffActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only item rows bind the annotated views; footer holders keep all five fields null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_movie_name)
        TextView mTvMovieName;
        @BindView(R.id.tv_movie_size)
        TextView mTvMovieSize;
        @BindView(R.id.iv_thumbnail)
        ImageView mIvThumbnail;
        @BindView(R.id.tv_play)
        TextView mTvPlay;
        @BindView(R.id.tv_download)
        TextView mTvDownload;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType==viewTypeItem){
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * onSourceClick receives whichever URL onSniffItemClick chose, either the play URL or the web
     * URL.
     */
    public interface OnSniffActionListener {
        void onDownloadClick(int position);
        void onSourceClick(String url,int position);
    }

    /**
     * The play URL wins when both are set. With an empty play URL and a web URL, the web URL is
     * sent; with both empty, nothing happens.
     */
    void onSniffItemClick(String playUrl, int position, String webUrl, View v) {
        if (!TextUtils.isEmpty(playUrl)){
            listener.onSourceClick(playUrl, position);
        } else if (!TextUtils.isEmpty(webUrl)){
            listener.onSourceClick(webUrl, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the footer position; for example, a list ending in null shows a
        // load-more footer as its last row.
        if (items.get(position) == null) {
            return viewTypeFooter;
        }
        return viewTypeItem;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    //上拉加载 重置加载状态
    public void resetLoadingState() {
        // Call this once a load-more request has been handled, so the next scroll near the end can
        // request again.
        loadingMore = false;
    }

    /**
     * This only sends a notification; the caller must already have inserted the element into the
     * shared list at this position.
     */
    public void insertItemAt(int position) {
        notifyItemInserted(position);
    }

    /**
     * Likewise, the caller must remove the element from the list before calling this.
     */
    public void removeItemAt(int position) {
        notifyItemRemoved(position);
    }

    /**
     * For broader list changes; every visible row is rebound.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
}
