/*
 * Streams one file download through Retrofit and OkHttp. The constructor installs a network
 * interceptor that wraps every response body in ProgressResponseBody. download() subscribes on the
 * io scheduler and writes the body to disk inside map(), and cancel() unsubscribes. Progress is
 * therefore reported from the thread that copies the body in writeFile.
 */
package net.download;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import progress.ProgressListener;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * Downloads a file from host into a local file on the io scheduler, telling the listener how many
 * bytes have arrived. The observer gets onCompleted once the file is written, or onError; after
 * cancel() it gets neither.
 */
public class Downloader {

    interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    private final DownloadService service;
    /**
     * Holds only the latest download's subscription. A second download() replaces it, so cancel()
     * reaches only the most recent one.
     */
    private Subscription subscription;

    /**
     * @param host the base url of the file host, e.g. "http://localhost:8089/"
     */
    public Downloader(String host, final ProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Response response = chain.proceed(chain.request());
                    return response.newBuilder()
                            .body(new ProgressResponseBody(response.body(), listener))
                            .build();
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public void download(String url, final File file, final Observer<? super File> observer) {
        subscription = service.download(url)
                .subscribeOn(Schedulers.io())
                .map(body -> writeFile(body, file))
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        observer.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A cancelled download ends in a read error; it is not reported.
                        if (!isUnsubscribed()) {
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onNext(File f) {
                        observer.onNext(f);
                    }
                });
    }

    /**
     * Does nothing before the first download(), and repeated calls after unsubscribing have no
     * further effect.
     */
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private static File writeFile(ResponseBody body, File file) {
        // Try-with-resources closes both the file sink and the body, also when the copy fails.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file)); ResponseBody b = body) {
            sink.writeAll(b.source());
            return file;
        } catch (IOException e) {
            // propagate wraps the checked exception so that map() can throw it and it reaches
            // onError.
            throw Exceptions.propagate(e);
        }
    }

    /**
     * Passes the body through, counting the bytes read.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final ProgressListener listener;
        /**
         * Created on the first source() call, so later calls share the same stream and the same
         * running total.
         */
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // The end marker -1 is not added to the total. Example: reads of 8192,
                        // 8192 and 100 followed by -1 report 8192, 16384 and 16484, then 16484
                        // again with done set to true. contentLength is passed on as given, which
                        // is -1 when it is unknown.
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
