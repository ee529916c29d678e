/*
 * Static helpers for an Android puzzle game. They cover pixel and colour maths, turning Volley
 * HTTP responses into cache entries and back into conditional request headers, and converting
 * WorkManager enums to and from stored ints. They also cover file, asset and stream I/O,
 * preference-backed flags, the ObjectBox-stored UserProperty and its hint count, dialogs,
 * analytics wrappers and Glide image loading. Shared state is held in static fields: prefs must be
 * assigned before the unlock helpers see anything, lastClickTime throttles every isRapidClick
 * caller together, and the trace fields cache reflection results between calls. buildCacheEntry
 * depends on parseHttpDate returning 0 on failure, and the hint-label helpers read the count
 * through getUserProperty.
 */
package app.util;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.work.BackoffPolicy;
import androidx.work.ContentUriTriggers;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo.State;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calvofen.colorpuzzle.MainActivity;
import com.calvofen.colorpuzzle.PuzzleApplication;
import com.calvofen.colorpuzzle.bean.PuzzleItem;
import com.calvofen.colorpuzzle.orm.UserProperty;
import com.calvofen.config.AppEnv;
import com.calvofen.colorpuzzle.R;

import app.common.ToastHelper;
import app.game.board.analytics.AdAnalyticsUtil;
import app.game.board.data.CoverCacheUtil;
import app.data.DataChangeListener;
import app.game.board.loader.ImageLoadCallback;
import app.game.board.loader.ImageLoadListener;
import app.prefs.PrefsHelper;
import app.game.popup.ResultDialog;
import app.game.popup.UnlockCountdownTimer;
import app.game.popup.UnlockDialog;
import app.store.ObjectBoxInit;

import io.objectbox.Box;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

public final class AppUtils {
    // Preferences field
    public static SharedPreferences prefs;
    /**
     * Timestamp of the last click isRapidClick accepted. It is shared by every caller, so one
     * accepted tap throttles all others for a second.
     */
    public static long lastClickTime = 0;

    public static boolean isSupportedDevice(Context context) {
        throw null;
    }

    public static void checkArgument(final boolean expression, final String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout. The size constants ascend, so XLARGE screens
        // also count as large, while SMALL, NORMAL and UNDEFINED do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLegacySupported(Context context) {
        throw null;
    }

    /**
     * Passing a Path to ofObject animates the PointF property along the path's points; the null
     * converter is allowed because the property already takes PointF.
     */
    public static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }

    public static boolean requestStoragePermission(Activity activity, int requestCode) {
        // Android 13 and later check READ_MEDIA_IMAGES, older releases WRITE_EXTERNAL_STORAGE.
        // True comes back only when the permission is already held; after a request or a toast the
        // caller gets false and must wait for the permission callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
            // Storage permission has not been granted.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // A system request is made unless the platform says a rationale is due; then
                // the user gets a toast and false is returned. The answer to a request arrives
                // later in onRequestPermissionsResult with requestCode.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    return false;
                } else {
                    ToastHelper.show(R.string.grant_access_first);
                }
            } else {
                return true;
            }
        } else {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Storage permission has not been granted.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Same branching as the newer path: request unless a rationale is due, otherwise
                // toast; both outcomes fall through to the final false.
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Request the permission. The result will be received in onRequestPermissionResult().
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                } else {
                    ToastHelper.show(R.string.grant_access_first);
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public static int blendColor(int start, int end, float percent) {
        // Clamping keeps every channel inside 0..255. Example: black 0xFF000000 to white at 0.5
        // gives red 0 + 0.5 × 255 = 127.5, rounded to 128, so each channel is a straight average
        // of sRGB values.
        if (percent < 0f)
            percent = 0f;
        if (percent > 1f)
            percent = 1f;
        return Color.argb(
                Math.round(Color.alpha(start) + percent * (Color.alpha(end) - Color.alpha(start))),
                Math.round(Color.red(start) + percent * (Color.red(end) - Color.red(start))),
                Math.round(Color.green(start) + percent * (Color.green(end) - Color.green(start))),
                Math.round(Color.blue(start) + percent * (Color.blue(end) - Color.blue(start)))
        );
    }

    /**
     * Builds a Volley cache entry from the response's HTTP headers, or returns null when there are
     * no headers or Cache-Control forbids caching. softTtl is when the entry needs revalidating
     * and ttl is when it may no longer be served at all; both are absolute epoch milliseconds on
     * this device's clock.
     */
    public static Cache.Entry buildCacheEntry(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        if (headers == null) {
            return null;
        }

        long serverDate = 0;
        long lastModified = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;

        String serverEtag = null;
        String headerValue;

        // A missing or unparsable Date leaves serverDate at 0, which disables the Expires-based
        // lifetime below.
        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Directives are split on commas and trimmed. An unparsable max-age or
            // stale-while-revalidate number leaves its value at 0 instead of failing. The
            // substring offsets 8 and 23 are the lengths of "max-age=" and
            // "stale-while-revalidate=".
            String[] tokens = headerValue.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                // no-cache or no-store returns null at once, so the remaining directives and
                // headers are never read.
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception ignored) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception ignored) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }

        headerValue = headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue);
        }

        headerValue = headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }

        serverEtag = headers.get("ETag");

        // Cache-Control wins over Expires. Example: "max-age=60, stale-while-revalidate=30" gives
        // softTtl now+60000 and ttl now+90000, and adding must-revalidate makes ttl equal softTtl.
        // Without Cache-Control, Expires minus Date is added to the local clock, so a skewed
        // device clock does not shift the lifetime. With neither header, both stay 0 and the entry
        // counts as already expired.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate
                    ? softExpire
                    : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Default semantic for Expire header in HTTP specification is softExpire.
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;

        return entry;
    }

    /**
     * Parses the HTTP date form "EEE, dd MMM yyyy HH:mm:ss zzz" with US names in GMT. Any
     * unparsable value yields 0, which buildCacheEntry treats as absent. The values "0" and "-1"
     * are logged at debug level, other failures at error level.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
            return formatter.parse(dateStr).getTime();
        } catch (ParseException e) {
            if ("0".equals(dateStr) || "-1".equals(dateStr)) {
                VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", dateStr);
            } else {
                VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0;
        }
    }

    /**
     * The first ';' token is the media type and is skipped; each later token is split on '='.
     * Example: "text/html; charset=UTF-8" returns "UTF-8". The name match is case-sensitive, and a
     * parameter holding a second '=' is ignored.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        if (headers == null) {
            return defaultCharset;
        }
        String headerValue = headers.get("Content-Type");
        if (headerValue != null) {
            String[] tokens = headerValue.split(";", 0);
            for (int i = 1; i < tokens.length; i++) {
                String[] parts = tokens[i].trim().split("=", 0);
                if (parts.length == 2) {
                    if (parts[0].equals("charset")) {
                        return parts[1];
                    }
                }
            }
        }
        return defaultCharset;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. Example:
     * 10dp at density 2.625 is 26.25 + 0.5 = 26.75, cast to 26.
     */
    public static int dpToPx(Context context, float dips) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPxRounded(Context context, float dips) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void debugLog(String message) {
        if (message == null || message.length() <= 0) {
            // Intentionally does nothing.
        }
    }

    /**
     * Scales by densityDpi / 160 (DENSITY_DEFAULT). Example: at 480 dpi, 10 becomes round(3.0 ×
     * 10) = 30. When densityDpi reports 0, the horizontal physical dpi is used instead.
     */
    public static int densityScale(Context context, int dimen) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        if (densityDpi != 0)
            dimen = Math.round(((float) densityDpi / DisplayMetrics.DENSITY_DEFAULT) * dimen);
        else
            dimen = Math.round((displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT) * dimen);
        return dimen;
    }

    /**
     * Reads density from the default display's metrics through WindowManager rather than from the
     * context's resources, then rounds as dpToPx does.
     */
    public static int dipToPxWindow(Context context, int dp) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        return (int) (dp * density + 0.5f);
    }

    // Interpolates the colour channels in linear light and converts the result back to sRGB.
    public static int interpolateColor(float fraction, int startValue, int endValue) {
        // Equal colours return early and skip the conversion round trip. Alpha is interpolated
        // directly; only RGB goes through the linear-light curves. Example: black to white at 0.5
        // gives linear 0.5, which converts back to about 0.735, so each channel is 188, brighter
        // than the 128 from blendColor.
        if (startValue == endValue) {
            return startValue;
        } else {
            float startA = ((float)(startValue >> 24 & 255)) / 255.0F;
            float startR = srgbToLinear(((float)(startValue >> 16 & 255)) / 255.0F);
            float startG = srgbToLinear(((float)(startValue >> 8 & 255)) / 255.0F);
            float startB = srgbToLinear(((float)(startValue & 255)) / 255.0F);
            float endR = srgbToLinear(((float)(endValue >> 16 & 255)) / 255.0F);
            float endG = srgbToLinear(((float)(endValue >> 8 & 255)) / 255.0F);
            float endB = srgbToLinear(((float)(endValue & 255)) / 255.0F);
            float alpha = (((float)(endValue >> 24 & 255)) / 255.0F - startA) * fraction + startA;
            float red = (endR - startR) * fraction + startR;
            float green = (endG - startG) * fraction + startG;
            float blue = (endB - startB) * fraction + startB;
            red = linearToSrgb(red) * 255.0F;
            green = linearToSrgb(green) * 255.0F;
            blue = linearToSrgb(blue) * 255.0F;
            int alphaBits = Math.round(alpha * 255.0F) << 24;
            int colorBits = Math.round(red) << 16 | alphaBits | Math.round(green) << 8;
            return Math.round(blue) | colorBits;
        }
    }

    /**
     * The sRGB decoding curve: a linear segment at or below 0.04045 and a 2.4 power curve above
     * it. Input and output lie in 0..1.
     */
    public static float srgbToLinear(float value) {
        return value <= 0.04045F ? value / 12.92F : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    /**
     * Inverse of srgbToLinear: multiply by 12.92 at or below 0.0031308, otherwise 1.055 ×
     * value^(1/2.4) − 0.055.
     */
    public static float linearToSrgb(float value) {
        return value <= 0.0031308F ? value * 12.92F : (float) (Math.pow(value, 0.4166666567325592D) * 1.0549999475479126D - 0.054999999701976776D);
    }

    /**
     * Joins the endpoint, "?id=" and the app name, then adds a referrer parameter. The referrer is
     * already percent-encoded except for the app's own name, which is inserted as it is.
     * NO_HISTORY keeps the launched screen off the back stack once the user leaves it.
     */
    public static Intent buildStoreIntent(String sEndPoint, String sAppName) {
        String sURI = String.format("%s?id=%s", sEndPoint, sAppName);
        String str = sURI + "&referrer=" + "utm_source%3D" + PuzzleApplication.appContext.getString(R.string.app_name) + "%26utm_medium%3Dthemes%26utm_term%3Dclick";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        return intent;
    }

    /**
     * Returns the WebView provider's support-library factory as an InvocationHandler. Android 9
     * and later expose the provider class loader publicly. Earlier releases reach it through the
     * private static WebView.getFactory, and that path rethrows its checked failures as
     * RuntimeException. The glue class is loaded with initialize false, and its factory method is
     * static, hence invoke(null).
     */
    public static InvocationHandler getWebViewProviderHandler() throws IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        final ClassLoader classLoader;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            classLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method getFactoryMethod = WebView.class.getDeclaredMethod("getFactory");
                getFactoryMethod.setAccessible(true); // 确保可以访问被标记为private的方法
                Object factory = getFactoryMethod.invoke(null); // 调用静态方法
                classLoader = factory.getClass().getClassLoader();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        Class<?> supportLibReflectionUtil =
                Class.forName(
                        "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                        /* initialize= */ false,
                        classLoader);
        Method createWebViewProviderFactoryMethod =
                supportLibReflectionUtil.getDeclaredMethod("createWebViewProviderFactory");
        return (InvocationHandler) createWebViewProviderFactoryMethod.invoke(null);
    }

    /**
     * Reads files/config/<name> line by line, adding "\n" after every line, so the result ends in
     * a newline even when the file does not. A directory at that path returns null and a missing
     * file the empty string; other read errors return whatever was read so far.
     */
    public static String readConfigFile(Context pActivity, String pStrFileName) {
        String sDirPath = getFilesDirPath(pActivity) + File.separator+ "config" + File.separator + pStrFileName;
        File file = new File(sDirPath);
        if (file.isDirectory()) {
            return null;
        }
        String readStr = "";
        try {
            FileInputStream fin = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fin);
            BufferedReader bufReader = new BufferedReader(isr);
            String line = "";

            while ((line = bufReader.readLine()) != null)
                readStr += line + "\n";

            fin.close();
        } catch (FileNotFoundException e) {
            // A missing config file yields the empty string.
        } catch (IOException uee) {
            debugLog(uee.getMessage());
        }
        return readStr;
    }

    public static String getFilesDirPath(Context pContext) {
        // A null context gives the empty string. The canonical path resolves symlinks; if
        // resolving fails, the stack trace is printed and the empty string returned.
        if (pContext == null) {
            return "";
        }
        String sDirPath = "";
        try {
            sDirPath = pContext.getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sDirPath;
    }

    /**
     * Cache for the reflection fallback in isTraceEnabled: the TRACE_TAG_APP value and the
     * Trace.isTagEnabled method. Both are filled on the first fallback and reused afterwards.
     */
    public static long traceTagValue;
    public static Method isTagEnabledMethod;
    @SuppressLint("NewApi")
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ex) {
            // Trace.isEnabled is unavailable; fall through to reflection.
        }

        boolean traceEnabled = false;
        try {
            // Fall back to reflection on Trace.isTagEnabled.
            if (isTagEnabledMethod == null) {
                Field traceTagAppField = Trace.class.getField("TRACE_TAG_APP");
                traceTagValue = traceTagAppField.getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            traceEnabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagValue);
        } catch (Exception exception) {
            // An exception thrown inside isTagEnabled is unwrapped and rethrown, unchecked causes
            // as they are and checked ones wrapped. A failure of the reflection itself is only
            // logged, and false is returned.
            if (exception instanceof InvocationTargetException) {
                Throwable cause = exception.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", exception);
        }
        return traceEnabled;
    }

    /**
     * Picks the largest power of two not above the smaller of the two size ratios, with 1 as the
     * floor. Example: a 4000×3000 image for a 1000×1000 target gives ratios 4 and 3, min 3,
     * highestOneBit 2. A source smaller than the target gives a ratio of 0, hence 1.
     */
    public static int calculateInSampleSize(int imageWidth, int imageHeight, int targetWidth, int targetHeight) {
        int widthRatio = imageWidth / targetWidth;
        int heightRatio = imageHeight / targetHeight;
        int sampleSize = Math.min(heightRatio, widthRatio);
        sampleSize = Math.max(1, sampleSize == 0 ? 0 : Integer.highestOneBit(sampleSize));
        if (Log.isLoggable("Utils", Log.VERBOSE) && sampleSize > 1) {
            Log.v("Utils", "Downsampling WEBP, sampleSize: " + sampleSize + ", target dimens: [" + targetWidth + "x" + targetHeight + "], actual dimens: [" + imageWidth + "x" + imageHeight + "]");
        }

        return sampleSize;
    }

    // Integer.MIN_VALUE marks an original-size target.
    public static boolean isValidSize(int width, int height) {
        // True only when both sides are real sizes and fit within 512 by 384 pixels.
        if (width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384) {
            return true;
        }
        return false;
    }

    /**
     * Unlike readConfigFile, lines are joined without separators, so line breaks are dropped. Any
     * exception, including a missing asset, returns the empty string.
     */
    public static String readAssetAsString(Context ctx, String filePath) {
        String readStr = "";
        try {
            AssetManager assetManager = ctx.getResources().getAssets();
            InputStream fin = assetManager.open(filePath);
            InputStreamReader isr = new InputStreamReader(fin);
            BufferedReader bufReader = new BufferedReader(isr);
            String line = "";
            while ((line = bufReader.readLine()) != null)
                readStr += line;
            bufReader.close();
        } catch (Exception uee) {
            uee.printStackTrace();
            return "";
        }
        return readStr;

    }

    public static void writeConfigFile(Context pActivity, String pStrFileName, String pStrFileContent) {
        // Creates the config directory first so the FileOutputStream can open. The file is
        // overwritten using the platform default charset, and write errors are only printed.
        String sDirPath = getFilesDirPath(pActivity) + File.separator+ "config";
        File file = new File(sDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String sFilePath = sDirPath + File.separator + pStrFileName;
        try {
            FileOutputStream outStream = new FileOutputStream(sFilePath);
            outStream.write(pStrFileContent.getBytes());
            outStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the stream into memory in 16 KiB chunks until end of stream and returns null on
     * IOException. The stream is not closed here, so the caller keeps ownership of it.
     */
    public static byte[] readStreamBytes(InputStream pInput) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16 * 1024);

        try {
            byte[] buffer = new byte[16 * 1024];
            int length = 0;
            while ((length = pInput.read(buffer)) != -1)
                byteArrayOutputStream.write(buffer, 0, length);

            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("Utils", Log.WARN)) {
                Log.w("Utils", "Error reading data from stream", e);
            }
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Inverse of stateToInt; any value outside 0..5 throws IllegalArgumentException.
     */
    public static State toWorkState(int value) {
        if (value == 0) {
            return State.ENQUEUED;
        } else if (value == 1) {
            return State.RUNNING;
        } else if (value == 2) {
            return State.SUCCEEDED;
        } else if (value == 3) {
            return State.FAILED;
        } else if (value == 4) {
            return State.BLOCKED;
        } else if (value == 5) {
            return State.CANCELLED;
        } else {
            throw new IllegalArgumentException("Could not convert " + value + " to State");
        }
    }

    public static boolean isMediaStoreUri(Uri uri) {
        // True only for content-scheme URIs whose authority is the MediaStore authority; null
        // gives false.
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static NetworkType toNetworkType(int value) {
        if (value == 0) {
            return NetworkType.NOT_REQUIRED;
        } else if (value == 1) {
            return NetworkType.CONNECTED;
        } else if (value == 2) {
            return NetworkType.UNMETERED;
        } else if (value == 3) {
            return NetworkType.NOT_ROAMING;
        } else if (value == 4) {
            return NetworkType.METERED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && value == 5) {
            return NetworkType.TEMPORARILY_UNMETERED;
        } else {
            throw new IllegalArgumentException("Could not convert " + value + " to NetworkType");
        }
    }

    /**
     * Only 0 and 1 are accepted; anything else throws.
     */
    public static BackoffPolicy toBackoffPolicy(int value) {
        if (value == 0) {
            return BackoffPolicy.EXPONENTIAL;
        } else if (value == 1) {
            return BackoffPolicy.LINEAR;
        }
        throw new IllegalArgumentException("Could not convert " + value + " to BackoffPolicy");
    }

    public static OutOfQuotaPolicy toOutOfQuotaPolicy(int value) {
        if (value == 0) {
            return OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        } else if (value == 1) {
            return OutOfQuotaPolicy.DROP_WORK_REQUEST;
        } else {
            throw new IllegalArgumentException("Could not convert " + value + " to OutOfQuotaPolicy");
        }
    }

    /**
     * Reads an int count, then that many pairs of a URI string (readUTF) and a boolean flag,
     * adding each pair as a trigger. Null input gives an empty set. An IOException stops reading
     * but keeps the triggers already added; both streams are closed in finally.
     */
    public static ContentUriTriggers deserializeUriList(byte[] byteArray) {
        ContentUriTriggers uriTriggers = new ContentUriTriggers();
        if (byteArray == null) {
            return uriTriggers;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(byteArray);
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);
            int count = objectInputStream.readInt();
            while (count > 0) { count--;
                uriTriggers.add(
                        Uri.parse(objectInputStream.readUTF()),
                        objectInputStream.readBoolean());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (objectInputStream != null) {
                    objectInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return uriTriggers;
    }

    /**
     * Must stay in step with toWorkState so that a value written here reads back as the same
     * State.
     */
    public static int stateToInt(State state) {
        switch (state) {
            case ENQUEUED:
                return 0;
            case RUNNING:
                return 1;
            case SUCCEEDED:
                return 2;
            case FAILED:
                return 3;
            case BLOCKED:
                return 4;
            case CANCELLED:
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }

    /**
     * Builds conditional request headers from a cached entry: If-None-Match from the ETag and
     * If-Modified-Since from lastModified formatted in GMT. A null entry returns an empty
     * immutable map. A lastModified of 0, which is what parseHttpDate gives on failure, adds no
     * date header.
     */
    public static Map<String, String> buildCacheHeaders(Cache.Entry entry) {
        if (entry == null) {
            return Collections.emptyMap();
        }

        Map<String, String> headers = new HashMap<>();
        if (entry.etag != null) {
            headers.put("If-None-Match", entry.etag);
        }

        if (entry.lastModified > 0) {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            headers.put("If-Modified-Since", format.format(new Date(entry.lastModified)));
        }
        return headers;
    }

    /**
     * True when either preference flag is set; both default to false. markVibeSeen and
     * markSoundVibeSeen set them, after which getHintLabel shows the infinity sign.
     */
    public static boolean isVibeOrSoundOn(Context context) {
        return PrefsHelper.getBoolean(context, "k:sv:pre", false)
                || PrefsHelper.getBoolean(context, "k:sbv:pre", false);
    }

    /**
     * Reads the "|"-separated keys in own:unlock from the static prefs, which must be assigned
     * beforehand; while prefs is null, every key reads as locked. Whole tokens are compared, so
     * "a" does not match "ab".
     */
    public static boolean isUnlocked(String key) {
        List<String> s2 = new ArrayList<String>();
        if (prefs != null) {
            String ownUnlock = prefs.getString("own:unlock", "");
            s2.addAll(Arrays.asList(ownUnlock.split("\\|")));
        }
        return s2.contains(key);
    }

    /**
     * add key to own:unlock
     * @param key
     */
    public static void addOwnedUnlock(String key) {
        // Appends "|" and the key without deduplication, so the stored value starts with "|" and a
        // repeated key appears twice. isUnlocked only tests containment, so duplicates do not
        // change its answer. Does nothing while prefs is null.
        if (prefs != null) {
            String current = "";
            if (prefs != null) {
                current = prefs.getString("own:unlock", "");
            }
            prefs.edit().putString("own:unlock", current + "|" + key).apply();
        }
    }

    public static void markVibeSeen(Context context) {
        PrefsHelper.putBoolean(context, "k:sv:pre", true);
    }

    public static void markSoundVibeSeen(Context context) {
        PrefsHelper.putBoolean(context, "k:sbv:pre", true);
    }

    public static boolean isSrdPrefSet(Context context) {
        return PrefsHelper.getBoolean(context, "k:srd:pre", false);
    }

    /**
     * Returns "err" when the package lookup fails.
     */
    public static String getAppVersionName(Context pContext) {
        PackageManager packageManager = pContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(pContext.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return "err";
        }
        return packageInfo.versionName;
    }

    public static void sendFeedbackEmail(Context context) {
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle mailto. The body
        // carries the app name, SDK level, device model, app version, language and the stored
        // install time ("notime" when absent).
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("\n\n\n\n\n-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text below-----------\n"
                + "AppName:" + context.getResources().getString(R.string.app_name) + "\n"
                + "Platform:Android\n"
                + "System Version:" + Build.VERSION.SDK_INT + "\n"
                + "Brand:" + Build.MODEL + "\n"
                + "AppVersion:" + AppUtils.getAppVersionName(context) + "\n"
                + "Language:" + Locale.getDefault().getLanguage() + "\n"
                + "InstallData:" + PrefsHelper.getPrefs(null).getString("p_app_install_time", "notime") + "\n"
                + "-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text above-----------\n"));

        context.startActivity(intent);
    }

    /**
     * Cycles 0→1→2→3, and larger values are first reduced modulo 3. Example: 4 % 3 = 1, which
     * returns 2; 3 reduces to 0 and returns 1.
     */
    public static int nextIndex3(int currcursor) {
        if (currcursor == 0) {
            return 1;
        } else if (currcursor == 1) {
            return 2;
        } else if (currcursor == 2) {
            return 3;
        } else {
            return nextIndex3(currcursor % 3);
        }
    }

    /**
     * Reads back a state or type stored by TypeMapper.map. Other values reduce modulo 4. Example:
     * 6 mod 4 = 2, which returns 3.
     */
    public static int fromStoredType(int storedType) {
        if (storedType == 0) {
            return 1;
        } else if (storedType == 1) {
            return 2;
        } else if (storedType == 2) {
            return 3;
        } else if (storedType == 3) {
            return 4;
        }
        // floorMod keeps the remainder non-negative, so −1 becomes 3 and returns 4.
        return fromStoredType(Math.floorMod(storedType, 4));
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // True only for a MainActivity that is neither finishing nor destroyed; every other
        // Activity type returns false.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return false;
        }
        if (activity instanceof MainActivity) {
            return true;
        }
        return false;
    }
    /**
     * Inserts one row inside its own transaction. On SQLException the row is logged and
     * endTransaction runs without setTransactionSuccessful, so the insert is rolled back. The
     * outer catch logs any other Throwable, such as one from beginTransaction or endTransaction.
     */
    public static void insertRow(String tableName, ContentValues tableSql, SQLiteDatabase db) {
        try {
            try {
                db.beginTransaction();
                db.insertOrThrow(tableName, null, tableSql);
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                String s = "Exception on insert to " + tableName + ", db version:" + db.getVersion() + ". Values: " + tableSql.toString() + " caused: " + e.toString();
                Log.e("AppUtils", s);
            } finally {
                db.endTransaction();
            }
        } catch (Throwable e) {
            String s = "Error on insert to " + tableName + ", db version:" + db.getVersion() + ". Values: " + tableSql.toString() + " caused: " + e.toString();
            Log.e("AppUtils", s);
        }
    }

    public static final View inflateItemView(ViewGroup parent, int layoutResId) {
        // attachToRoot false gives the view the parent's layout params without adding it, leaving
        // the adding to the caller, as list adapters require.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    /**
     * Initialises the box store on each call before reading. The first stored entity is the one
     * used; when none exists, a new unsaved UserProperty is returned, and changes to it persist
     * only after saveUserProperty.
     */
    public static UserProperty getUserProperty() {
        ObjectBoxInit.initBoxStore(PuzzleApplication.appContext);
        Box<UserProperty> propertyDao = ObjectBoxInit.boxStore.boxFor(UserProperty.class);
        // Every stored entity is read, but only the first is returned.
        List<UserProperty> list = propertyDao.getAll();
        if (list.isEmpty()) {
            return new UserProperty();
        }
        return list.get(0);
    }

    public static void saveUserProperty(UserProperty property) {
        ObjectBoxInit.initBoxStore(PuzzleApplication.appContext);
        Box<UserProperty> propertyDao = ObjectBoxInit.boxStore.boxFor(UserProperty.class);
        // put inserts a new entity or updates the one with the same id.
        propertyDao.put(property);
    }

    public static List<PuzzleItem> getPuzzleItems() {
        // Copies the cached items into a new list, so the caller can change the list without
        // touching the cache's own list; the items themselves are shared.
        ArrayList<PuzzleItem> list = CoverCacheUtil.getInstance(PuzzleApplication.appContext).getItems();
        List<PuzzleItem> puzzleList = new ArrayList<>();
        for (PuzzleItem item : list) {
            puzzleList.add(item);
        }
        return puzzleList;
    }

    public static List<PuzzleItem> getWonItems() {
        // Keeps only items whose isWin is true, in cache order.
        ArrayList<PuzzleItem> list = CoverCacheUtil.getInstance(PuzzleApplication.appContext).getItems();
        List<PuzzleItem> playingList = new ArrayList<>();
        for (PuzzleItem bean : list) {
            if (bean.isWin()) {
                playingList.add(bean);
            }
        }
        return playingList;
    }

    public static List<PuzzleItem> getPlayingItems() {
        // Keeps only items whose isPlaying is true, in cache order.
        ArrayList<PuzzleItem> list = CoverCacheUtil.getInstance(PuzzleApplication.appContext).getItems();
        List<PuzzleItem> playingList = new ArrayList<>();
        for (PuzzleItem bean : list) {
            if (bean.isPlaying()) {
                playingList.add(bean);
            }
        }
        return playingList;
    }

    public static void showCountdownDialog(Activity activity, String ladder, UnlockDialog.UnlockDialogListener listener) {
        UnlockDialog unlockDialog = new UnlockDialog(activity);
        // The views are looked up after show(), once the dialog's content exists. The timer runs
        // for countdownSeconds × 1000 ms with a tick each second, writes into countdown_tv, and is
        // stored on the dialog.
        unlockDialog.show();
        unlockDialog.setCancelable(true);
        unlockDialog.listener = listener;
        TextView tvTitle2 = unlockDialog.findViewById(R.id.tv_title2);
        if (tvTitle2 != null) {
            tvTitle2.setVisibility(View.VISIBLE);
            tvTitle2.setText(R.string.waiting);
        }
        TextView countdownTv = unlockDialog.findViewById(R.id.countdown_tv);
        countdownTv.setVisibility(View.VISIBLE);
        unlockDialog.countDownTimer = new UnlockCountdownTimer(unlockDialog, unlockDialog.countdownSeconds * 1000, 1000L, countdownTv).start();
    }

    public static void showCompletionDialog(Activity activity, PuzzleItem bean, String ladder, boolean enableWxShare, DataChangeListener listener) {
        new ResultDialog(activity, bean, ladder, enableWxShare, listener).show();

        // Which event is logged depends on enableWxShare: completed_show when true,
        // inprogress_show otherwise.
        if(enableWxShare){
            logEvent("completed_show");
        }else{
            logEvent("inprogress_show");
        }
    }

    public static void logEvent(String eventName) {
        // Exceptions from the analytics call are printed and swallowed, so an analytics failure
        // does not break the caller; the two setters below work the same way.
        try {
            AdAnalyticsUtil.INSTANCE.logEvent(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAnalyticsProperty(String key, String value) {
        try {
            AdAnalyticsUtil.INSTANCE.setUserProperty(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAnalyticsList(String propertyName, List<String> values) {
        try {
            AdAnalyticsUtil.INSTANCE.setUserPropertyList(propertyName, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getScreenWidth(Activity activity) {
        // Without an activity, a fixed width of 1080 pixels is returned.
        if (activity == null) {
            return 1080;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Read-modify-write of the stored hint count, clamped at 0. Example: 2 hints plus −5 stores
     * and returns 0.
     */
    public static int addToUserCount(int count) {
        UserProperty property = AppUtils.getUserProperty();
        int result = property.getHintCount() + count;
        if (result < 0){
            result = 0;
        }
        property.setHintCount(result);
        AppUtils.saveUserProperty(property);
        return result;
    }

    /**
     * 抛一个提示
     * @param context 上下文
     * @param pStrTips str tips
     */
    public static void showToast(Context context, String pStrTips) {
        // The context is only checked for null; the toast itself goes through ToastHelper.
        if (context != null) {
            try {
                ToastHelper.show(pStrTips);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 抛一个提示
     * @param context 上下文
     * @param pStrResId r.string id
     */
    public static void showToastResId(Context context, int pStrResId) {
        if (context != null) {
            try {
                ToastHelper.show(context.getApplicationContext().getResources().getText(pStrResId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each character is drawn uniformly from the 62 letters and digits, and nextInt(62) covers
     * that whole alphabet. A length of 0 or less gives the empty string.
     */
    public static String generateRandomString(int length) {
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            buffer.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(random.nextInt(62)));
        }
        return buffer.toString();
    }

    public static String getHintLabel(Context context) {
        // When either flag from isVibeOrSoundOn is set, the infinity sign is shown; otherwise the
        // hint count, or "+" when it is zero or below.
        if (AppUtils.isVibeOrSoundOn(context)) {
            return "\u221e";
        } else {
            int result = AppUtils.getUserProperty().getHintCount();
            return result > 0 ? String.valueOf(result) : "+";
        }
    }

    public static String getHintCountText() {
        int hintCount = AppUtils.getUserProperty().getHintCount();
        // Zero or negative counts show as "0".
        return hintCount > 0 ? String.valueOf(hintCount) : "0";
    }

    /**
     * Scales the view up by 0.1 on each axis from its current scale and back. The delay argument
     * is used as the repeat count, and AnimatorSet.setDuration sets each animator's cycle length.
     * Example: duration 300 with delay 2 runs about 900 ms. A null view does nothing.
     */
    public static void pulseView(View view, int duration, int delay) {
        if (view != null){
            float scaleXBase = view.getScaleX();
            float scaleYBase = view.getScaleY();
            AnimatorSet set = new AnimatorSet();
            float scaleMax = Math.max((scaleXBase + 0.1f), (scaleYBase + 0.1f));
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX",
                    new float[]{scaleXBase, scaleXBase + 0.1f, scaleXBase});
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY",
                    new float[]{scaleYBase, scaleYBase + 0.1f, scaleYBase});
            animatorX.setRepeatCount(delay);
            animatorY.setRepeatCount(delay);
            set.setDuration(duration);
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.play(animatorX).with(animatorY);
            set.start();
        }
    }

    public static void loadImageInto(Context pActivity,
            View btnView,
            String pStrPrgKey,
            String pStrUrl,
            ImageView pTargetView,
            ImageLoadCallback listener) {
        // Glide keeps results in memory and on disk (DiskCacheStrategy.ALL) and ties the request
        // to btnView's lifecycle. The same placeholder drawable shows while loading and on error,
        // and ImageLoadListener receives the URL, the activity and pStrPrgKey.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        Glide.with(btnView).load(pStrUrl)
	        .apply(requestOptions)
            .listener(new ImageLoadListener(pStrUrl, pActivity, null, pStrPrgKey))
	        .placeholder(ContextCompat.getDrawable(pActivity, R.drawable.img_loading_placeholder))
	        .transform(new RoundedCorners(AppEnv.RADIUS))
	        .error(R.drawable.img_loading_placeholder)
	        .into(pTargetView);
    }

    public static void vibrateIfEnabled(Context context, long milliseconds) {
        // Vibration defaults to on when the preference was never set.
        if (PrefsHelper.getBoolean(context, "p_vibrator_open", true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // milliseconds is the length of the one-shot vibration.
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Returns true for a click within one second of the last accepted one. Rejected clicks do not
     * move lastClickTime. Example: taps at 0, 500 and 1000 ms are accepted, rejected and accepted.
     */
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000L) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static Drawable tintDrawable(Drawable drawable, int colorFrom, boolean highlight) {
        // mutate() gives this drawable its own state, so the colour change does not reach other
        // drawables loaded from the same resource. The highlight path applies an SRC_IN colour
        // filter and invalidates; the other path sets a tint through DrawableCompat.
        if (highlight) {
            drawable.clearColorFilter();
            drawable.mutate().setColorFilter(colorFrom, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        } else {
            Drawable myDr = drawable.mutate();
            DrawableCompat.setTint(myDr, colorFrom);
            return myDr;
        }
    }

    public static boolean isWatchedVideo(Context context, String id) {
        // A null value means no id was ever stored, so the answer is false.
        String watchIds = PrefsHelper.getString(context, "sp:watch:video");
        if (watchIds == null) {
            return false;
        }
        // Whole "|"-separated tokens are matched, so "1" does not match a stored "12".
        return Arrays.asList(watchIds.split("\\|")).contains(id);
    }

    public static void addWatchedVideo(Context context, String id) {
        // Appends "|" and the id with duplicates kept; the first write leaves a leading "|", which
        // produces an empty first token when split.
        String watchIds = PrefsHelper.getString(context, "sp:watch:video");
        if (watchIds == null) {
            watchIds = "";
        }
        watchIds = watchIds + "|" + id;
        PrefsHelper.putString(context, "sp:watch:video", watchIds);
    }

    public static float subtractRatio(float dividend, float divisor, float base, float offset) {
        // Example: base 1, 3 / 4 and offset 0.25 give 1 − 0.75 − 0.25 = 0.
        return base - dividend / divisor - offset;
    }

    public static float interpolate(float end, float start, float fraction, float offset) {
        // start is not added back, so offset serves as the base. Example: end 10, start 2,
        // fraction 0.5 and offset 2 give 8 × 0.5 + 2 = 6.
        return (end - start) * fraction + offset;
    }

}
