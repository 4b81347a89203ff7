/*
 * Builds an error event, of type ERROR, either from a Throwable or from an error log string. On
 * serialization it adds "er" with the error text and "ea" with the error code to the base fields
 * written by b_2. The Throwable form stores a printed stack trace of at most 100 frames. The
 * String form cuts the log to a length limit.
 */
package com.tencent.stat.a;

import android.content.Context;

import prefs.PrefsUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 extends b_2 {
    /**
     * Set in the instance initializer, which runs after the super constructor and before the
     * constructor body.
     */
    private int maxStackDepth;
    private int errorCode;
    private String errorText;

    {
        this.maxStackDepth = 100;
    }

    public a_2(Context context, int sessionID, int errorCode, Throwable exception) {
        super(context, sessionID);
        this.errorText = null;
        this.errorCode = 0;
        if (exception != null) {
            // The wrapper's own stack trace is the current call stack. Its printout adds a "Caused
            // by" section for the given exception.
            Throwable cause = new Throwable(exception);
            try {
                StackTraceElement[] frames = cause.getStackTrace();
                // Trimming happens only when the trace is longer than maxStackDepth. For example,
                // 250 frames become the first 100.
                if (!(frames == null || frames.length <= this.maxStackDepth)) {
                    // Only the wrapper's frames are trimmed. The cause's frames are printed by
                    // printStackTrace as they are.
                    StackTraceElement[] keptFrames = new StackTraceElement[this.maxStackDepth];
                    for (int i = 0; i < this.maxStackDepth; i++) {
                        keptFrames[i] = frames[i];
                    }
                    cause.setStackTrace(keptFrames);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The printed trace, including the cause, becomes errorText.
            StringWriter writer = new StringWriter();
            PrintWriter printer = new PrintWriter(writer);
            cause.printStackTrace(printer);
            this.errorText = writer.toString();
            // The code is stored only when an exception is given. With a null exception,
            // errorCode stays 0.
            this.errorCode = errorCode;
            printer.close();
        }
    }

    /**
     * The limit counts String chars, through length and substring. With a limit of 10, a 25-char
     * log keeps its first 10 chars. When maxByteLength is 0 or less, the limit comes from c_2.t().
     */
    public a_2(Context context, int sessionID, String errorLog, int errorCode, int maxByteLength) {
        super(context, sessionID);
        this.errorText = null;
        this.errorCode = 0;
        if (errorLog != null) {
            int byteLimit = 0;
            if (maxByteLength > 0) {
                byteLimit = maxByteLength;
            } else {
                byteLimit = com.tencent.stat.c_2.t();
            }
            if (errorLog.length() <= byteLimit) {
                this.errorText = errorLog;
            } else {
                this.errorText = errorLog.substring(0, byteLimit);
            }
        }
        // Unlike the Throwable constructor, this one stores errorCode even when errorLog is null.
        this.errorCode = errorCode;
    }

    @Override
    public f_2 a() {
        return f_2.ERROR;
    }

    /**
     * Replaces the creation time that b_2 took from the clock with the given value, unchanged.
     */
    public void a(long timestamp) {
        this.b = timestamp;
    }

    @Override
    public boolean a(JSONObject json) throws JSONException {
        PrefsUtil.putValue(json, "er", this.errorText);
        json.put("ea", this.errorCode);
        return true;
    }
}
