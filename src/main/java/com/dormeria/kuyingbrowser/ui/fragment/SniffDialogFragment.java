/*
 * Bottom-anchored dialog that searches sniffed video sources for a keyword and lists them with
 * paging, playback and download actions. Lifecycle order matters: onAttach captures the context,
 * listener and ResultActivity host, onCreate reads the keyword and builds the API, and
 * onCreateDialog inflates the view and starts page 1. Responses reach handleResult on the main
 * thread. It either builds the adapter through showResult or, while loadingMore is set, splices a
 * further page into the shared sources list. resultCode and resultText track the outcome and go to
 * the host's OnSniffListener on dismissal.
 */
package com.dormeria.kuyingbrowser.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.sniff.SniffApi;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import app.callback.OnLoadMoreListener;

import com.dormeria.kuyingbrowser.R;
import com.dormeria.kuyingbrowser.adapter.SniffAdapter;
import com.dormeria.kuyingbrowser.download.bean.DownloadInfo;
import com.dormeria.kuyingbrowser.download.service.DownloadIntentService;
import com.dormeria.kuyingbrowser.entity.PlayRecordInfo;
import com.dormeria.kuyingbrowser.entity.SniffSource;
import com.dormeria.kuyingbrowser.ui.activity.DownloadManagerActivity;
import com.dormeria.kuyingbrowser.ui.activity.PlayWebActivity;
import com.dormeria.kuyingbrowser.ui.activity.ResultActivity;

import app.thread.ExecutorHolder;

import java.util.List;

import net.api.ServiceFactory;

import android.support.v7.widget.DividerItemDecoration;

import app.helper.FileSizeFormatter;
import app.helper.Md5Util;
import app.helper.NetworkUtils;
import app.helper.PreferenceUtils;

/**
 * 嗅探视频结果二级页面
 */
public class SniffDialogFragment extends AppCompatDialogFragment implements View.OnClickListener, SniffAdapter.OnSniffActionListener {

	private TextView tvTip;
	private Context context;
	private String keyword;
	private SniffApi sniffApi;
	/**
	 * Reassigned by each requestPage call, so cancelRequest stops only the most recent request.
	 */
	private rx.Subscription sniffSubscription;
	private RecyclerView rvSniff;
	private SniffAdapter sniffAdapter;
	private SniffSource sniffSource;

	private OnSniffListener listener;
	private int page = 1;
	private boolean loadingMore; // 标记是否正在加载更多
	private View rootView;
	private int resultCode;
	private String resultText;
	/**
	 * List shared with the adapter; while a further page loads, its last element is a null loading
	 * marker.
	 */
	private List<SniffSource.SourceBean> sources;
	private ResultActivity resultActivity;

	private void initViews() {
		ImageView ibCloseDialog = (ImageView) rootView.findViewById(R.id.ib_close_fold);
		ibCloseDialog.setOnClickListener(this);
		tvTip = (TextView) rootView.findViewById(R.id.tv_search_tip);
		rvSniff = (RecyclerView) rootView.findViewById(R.id.rv_sniff);
		rvSniff.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
		GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
		rvSniff.setHasFixedSize(true);
		rvSniff.setLayoutManager(layoutManager);
		// 开始第一页页请求
		showSniffing();
		requestPage(1);
	}

	/**
	 * 显示正在嗅探
	 */
	private void showSniffing() {
		tvTip.setText(R.string.sniffing);
		resultCode = 0;
		// Kept in step with the tip, so a dismissal before any response reports code 0 with this
		// text.
		resultText = getResources().getString(R.string.sniffing);
	}

	/**
	 * 发生异常
	 */
	private void onRequestError() {
		Log.e("SniffDialogFragment", "aboutError: 走这里了");
		// 如果是加载更多时的错误回调
		if (loadingMore) {
			finishLoadMore(false);
		} else {
			//弹出提示:请求错误
			Toast.makeText(resultActivity, "请求错误", Toast.LENGTH_SHORT).show();
			resultCode = 2;
			//结束,对话框消失
			dismiss();
		}
	}

	/**
	 * 追加上加载布局并且标记正在加载,本方法在RecycleVie的加载更多接口被触发时会立即执行
	 */
	private void appendLoadingAndRequest() {
		sources.add(null); // null为列表底部加载布局
		sniffAdapter.insertItemAt(sources.size() - 1);  // 加载布局插入
		loadingMore = true; // 标记正在加载
		// 请求下一页
		page++;
		// page stays incremented whether or not this request succeeds, so the next load-more asks
		// for the page after it.
		requestPage(page);
	}

	private void handleResult(SniffSource result) {
		Log.e("SniffDialogFragment", "aboutNext: " + result.toString());
		int code = result.getResult_code();
		// 如果是加载更多时的回调
		if (loadingMore) {
			// 如果请求成功,填充新页数据
			if (code == 200) {
				// The new page goes in before the loading item, which finishLoadMore then removes.
				sources.addAll(sources.size() - 1, result.getSource());
				finishLoadMore(true);
				// 已返回数据,但执行结果为失败
			} else {
				finishLoadMore(false);
			}
			// 第一次加载
		} else {
			// For the first page only code 200 builds the list; any other code closes the dialog
			// with result code 2, which the dismissal passes to the listener.
			if (code == 200) {
				showResult(result, keyword);
			} else {
				resultCode = 2;
				//当请求返回错误结果时,消失页面
				dismiss();
			}
		}
	}

	private void showResult(SniffSource sniffSource, String keyword) {
		this.sniffSource = sniffSource;
		// 更新提示语
		tvTip.setText("共找到" + sniffSource.getSource_count() + "个" + keyword + "相关结果");
		// 显示结果项
		resultCode = 1;
		resultText = "共找到" + sniffSource.getSource_count() + "个" + keyword + "相关结果";
		rvSniff.setVisibility(View.VISIBLE);
		// 先设置 Adapter
		sources = sniffSource.getSource();
		// The adapter is given the same list object stored in sources, so pages appended while
		// paging show up after a refresh.
		sniffAdapter = new SniffAdapter(context, sources, rvSniff);
		sniffAdapter.setListener(this);
		rvSniff.setAdapter(sniffAdapter);

		// 再设置加载更多的监听器
		sniffAdapter.setLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
	}

	public static SniffDialogFragment newInstance(String keyword) {
		SniffDialogFragment fragment = new SniffDialogFragment();
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		fragment.setArguments(args);
		return fragment;
	}

	private void requestPage(int page) {
		this.page = page;
		// The page number reaches the request only through this signature; the call itself carries
		// the keyword and the sign.
		String sign = Md5Util.signRequest(page, keyword);
		// subscribeOn runs the call on the io scheduler and observeOn delivers onNext and onError
		// on the main thread, so handleResult and onRequestError can touch views.
		sniffSubscription = sniffApi.searchSniffSources(keyword, sign)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Observer<SniffSource>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onNext(SniffSource sniffSource) {
						handleResult(sniffSource);
					}

					@Override
					public void onError(Throwable throwable) {
						onRequestError();
					}
				});
	}

	private void showDownloadToast(boolean success) {
		Toast toast = new Toast(context);
		View toastView = success ?
				LayoutInflater.from(context).inflate(R.layout.toast_download, null) :
				LayoutInflater.from(context).inflate(R.layout.toast_download_fail, null);
		toast.setView(toastView);
		// The y offset moves the toast down from the centre by half the height not covered by the
		// dialog; for example, 1920 from getScreenHeight and an 800 px root view give (1920 - 800)
		// / 2 = 560.
		toast.setGravity(Gravity.CENTER, 0,
				(NetworkUtils.getScreenHeight(context) - rootView.getHeight()) / 2);
		toast.show();
	}

	public void cancelRequest() {
		// sniffSubscription is first assigned when onCreateDialog starts page 1, so this must not
		// run before then.
		sniffSubscription.unsubscribe();
	}

	void loadMore() {
		appendLoadingAndRequest();
	}


	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Log.e("SniffDialogFragment", "onCreateDialog: ");
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sniff, null);
		initViews();
		Dialog dialog = new Dialog(getActivity(), R.style.Style_DialogFragment);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(rootView);
		// 处理点击空白区域不消失
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.BOTTOM;
		// With BOTTOM gravity, y lifts the dialog above the bottom edge by 50 dp converted through
		// NetworkUtils.dpToPx.
		params.y = NetworkUtils.dpToPx(50.0F);
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		return dialog;
	}

	@Override
	public void onDownloadClick(int position) {
		// 去往下载管理页
		if ("&".equals(sources.get(position).getType())) {
			// Type "&" is what this method sets once it starts a download, so a second tap on that
			// item opens the download manager instead.
			resultActivity.openActivity(DownloadManagerActivity.class);
		} else {
			//准备添加新下载任务
			//如果网络断开连接
			if (!NetworkUtils.isNetworkAvailable(resultActivity.getApplicationContext())) {
				// 弹出下载失败提示
				showDownloadToast(false);
			} else {
				// Besides the missing-network check above, a download is refused if the
				// wifi_download preference is on while not on Wi-Fi (text toast) or if a stored
				// task has the same URL (failure toast).
				boolean wifiOnly = PreferenceUtils.getBoolean("wifi_download",
						false, resultActivity);
				boolean isWifi = NetworkUtils.isWifi(resultActivity.getApplicationContext());
				//如果已开启wifi设置且当前网络非wifi状态,则弹出提示:当前网络为非wifi状态
				if (wifiOnly && !isWifi) {
					Toast.makeText(resultActivity, "当前网络非Wifi状态", Toast.LENGTH_SHORT).show();
				} else {
					//去检查数据库中是否存在该地址的下载任务
					SniffSource.SourceBean bean = sniffSource.getSource().get(position);
					Log.e("SniffDialogFragment", "download: " + bean.getDownUrl());
					String url = bean.getDownUrl();
					if (resultActivity.getDownloadDao()
							.queryRaw("where T.DOWNLOAD_URL = ?", new String[]{url}).size() > 0) {
						//该地址已经存在任务项,则弹出失败提示
						showDownloadToast(false);
					} else {
						//添加新的下载任务--先更新UI显示
						showDownloadToast(true);
						SniffSource.SourceBean bean1 = sources.get(position);
						// Marking the item "&" and refreshing switches its button to the
						// download-manager path before the service starts.
						bean1.setType("&");
						sources.set(position, bean1);
						sniffAdapter.refresh();
						Intent intent = new Intent(resultActivity, DownloadIntentService.class);
						DownloadInfo downloadInfo = new DownloadInfo();
						downloadInfo.setSize(bean.getSize());
						downloadInfo.setName(bean.getName());
						downloadInfo.setDownloadUrl(url);
						Log.e("SniffDialogFragment", "download: " + downloadInfo.toString());
						// The service receives the task only through the downloadInfo extra, which
						// carries size, name and URL.
						intent.putExtra("downloadInfo", downloadInfo);
						resultActivity.startService(intent);
					}
				}
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		Log.e("SniffDialogFragment", "onAttach: ");
		super.onAttach(context);
		this.context = context;
		// The host must be a ResultActivity, or this cast throws ClassCastException, and it must
		// implement OnSniffListener, or the check below throws.
		resultActivity = (ResultActivity) getActivity();
		if (context instanceof OnSniffListener) {
			listener = (OnSniffListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnSniffListener");
		}
	}

	void savePlayRecord(SniffSource.SourceBean bean, String url) {
		PlayRecordInfo playRecordInfo = new PlayRecordInfo(bean.getName(), null,
				System.currentTimeMillis(), url, null, 0);
		Log.e("SniffDialogFragment", "run: " + playRecordInfo.toString());
		resultActivity.getPlayRecordDao().insertOrReplace(playRecordInfo);
	}

	@Override
	public void onSourceClick(String url, int position) {
		//查询视频的标题
		SniffSource.SourceBean bean = sniffSource.getSource().get(position);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		resultActivity.openActivityWithBundle(PlayWebActivity.class, bundle);
		// 开启子线程插入浏览记录
		ExecutorHolder.createThreadPool().execute(new Runnable() {
			@Override
			public void run() {
				// Runs as a task on the ExecutorHolder pool rather than in the click handler, so
				// the database insert does not hold up opening the player.
				savePlayRecord(bean, url);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("SniffDialogFragment", "onCreate: ");
		keyword = getArguments().getString("keyword");
		sniffApi = ServiceFactory.createService(SniffApi.class);
	}

	/**
	 * 加载更多完成
	 */
	public void finishLoadMore(boolean success) {
		// Example: with 10 items plus the loading marker, a page of 5 is inserted at index 10 and
		// the marker moves to 15. It is removed here, and removeItemAt(15) then drops its row from
		// the adapter.
		sources.remove(sources.size() - 1); // 移除列表中 loading item
		sniffAdapter.removeItemAt(sources.size());

		// 如果请求失败
		if (!success) {
			Toast.makeText(resultActivity, "无更多数据", Toast.LENGTH_SHORT).show();
		} else {
			// Only a successful page refreshes the list and resets the adapter's loading state.
			sniffAdapter.refresh();  // 通知数据集变化
			sniffAdapter.resetLoadingState();  // 重置加载状态
		}
		loadingMore = false;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.ib_close_fold) {
			dismiss();
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Reports the last resultCode and resultText on each dismissal, whether it comes from the
		// close button or from a failed request.
		if (listener != null) {
			listener.onSniffFinished(resultCode, resultText);
		}
		super.onDismiss(dialog);
	}

	public interface OnSniffListener {
		/**
		 * 嗅探后回调函数.返回码与文本显示语
		 *
		 * @param code 0:正在嗅探中;1:有结果返回;2:无结果或出错.
		 * @param text 显示语
		 */
		void onSniffFinished(int code, String text);
	}

}
