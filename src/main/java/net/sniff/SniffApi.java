/*
 * Declares one Retrofit GET, sent as sniff with keyword and sign query parameters relative to the
 * base url of the Retrofit that builds it.
 */
package net.sniff;

import com.dormeria.kuyingbrowser.entity.SniffSource;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The sniff API: the video sources found for a keyword, in a request signed with Md5Util.
 */
public interface SniffApi {

    @GET("sniff")
    Observable<SniffSource> searchSniffSources(@Query("keyword") String keyword, @Query("sign") String sign);
}
