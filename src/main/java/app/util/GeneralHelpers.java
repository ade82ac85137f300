/*
 * Stateless static helpers that fold repeated snippets into one call: arithmetic, hash steps,
 * string and StringBuilder concatenation, SparseArray filling, Parcel reading, logging,
 * HTML-to-text and a relative post date. No method keeps state. The methods that take a
 * StringBuilder append to the caller's builder, and most of them return its full contents, so text
 * already in the builder is included.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import d.e.b.c.e.r.f_2;
import d.e.b.c.i.a.tr;
import d.e.b.c.i.k.l0;
import org.jsoup.Jsoup;

import java.util.List;

public class GeneralHelpers {
    public static float scaleOffset(float value, float offset, float scale, float base) {
        // Subtracts the offset, scales, then adds the base: value 5, offset 1, scale 2 and base 3
        // give (5-1)*2+3 = 11.
        return ((value - offset) * scale) + base;
    }

    public static int combineHash(Integer value, int i, int addend) {
        // Unboxing a null value throws NullPointerException before the combining call runs; the
        // addend is added to that call's result.
        return tr.c(i, value.intValue()) + addend;
    }

    public static int combineHashLong(Long l, int i, int addend) {
        return tr.c(i, l.longValue()) + addend;
    }

    public static int lengthPlus(String text, int i) {
        // String.valueOf turns null into "null", so a null text counts as four characters: (null,
        // 2) gives 6.
        return String.valueOf(text).length() + i;
    }

    public static RemoteException remoteError(String message, Throwable error) {
        f_2.b(message, error);
        // The exception is returned, not thrown, and carries neither the message nor the cause, so
        // callers must throw it themselves.
        return new RemoteException();
    }

    public static com.google.android.gms.dynamic.IObjectWrapper readInterface(Parcel parcel) {
        com.google.android.gms.dynamic.IObjectWrapper wrapper = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled right after its binder is read, so the caller must not use it
        // again.
        parcel.recycle();
        return wrapper;
    }

    public static Object getListItem(l0 kind, int i, List list, int index) {
        f_2.a(kind.name(), i, list);
        // An index outside the list throws IndexOutOfBoundsException.
        return list.get(index);
    }

    public static String appendViewDescription(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.toString());
        // Returns everything in the builder, including any text appended before this call.
        return sb.toString();
    }

    public static String appendClassNames(Class<?> clazz, StringBuilder sb, String text1, String text2) {
        // The simple name appears twice: String.class with "(" and ")" appends "String(String)".
        sb.append(clazz.getSimpleName());
        sb.append(text1);
        sb.append(clazz.getSimpleName());
        sb.append(text2);
        return sb.toString();
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, android.net.Uri uri) {
        return prefix + uri;
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThree(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String appendIntString(StringBuilder sb, int num, String text) {
        sb.append(num);
        sb.append(text);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String s1, String s2, String s3) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        return sb.toString();
    }

    public static String appendParserPosition(org.xmlpull.v1.XmlPullParser parser, StringBuilder sb, String text) {
        sb.append(parser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder buildStringWithInt(String prefix, int num, String suffix) {
        return new StringBuilder().append(prefix).append(num).append(suffix);
    }

    public static StringBuilder buildStringWithTwoInts(String s1, int i1, String s2, int i2, String s3) {
        return new StringBuilder().append(s1).append(i1).append(s2).append(i2).append(s3);
    }

    public static java.util.Map unmodifiableCopy(java.util.HashMap source) {
        // Copying first means later changes to the source do not show through, and the returned
        // map rejects writes with UnsupportedOperationException.
        return java.util.Collections.unmodifiableMap(new java.util.HashMap(source));
    }

    public static void requireCondition(int code, String msg, int value, boolean condition) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(condition, new StringBuilder(code).append(msg).append(value).toString());
    }

    public static void putListAndStrings(SparseArray array, int key1, List list1, String s2, int key2, String s3, int key3) {
        // The puts run in this order, so if keys repeat, the later value replaces the earlier one.
        array.put(key1, list1);
        array.put(key2, java.util.Collections.singletonList(s2));
        array.put(key3, java.util.Collections.singletonList(s3));
    }

    public static void putStringSingletons(String s1, SparseArray array, int key1, String s2, int key2, String s3, int key3, String s4, int key4) {
        // Each string is wrapped in its own one-element list, and a repeated key keeps the last
        // list.
        array.put(key1, java.util.Collections.singletonList(s1));
        array.put(key2, java.util.Collections.singletonList(s2));
        array.put(key3, java.util.Collections.singletonList(s3));
        array.put(key4, java.util.Collections.singletonList(s4));
    }

    public static void setFormattedText(String html, TextView textView) {
        // Jsoup strips the markup and normalises whitespace, so "<p>Hi <b>there</b></p>" shows as
        // "Hi there".
        textView.setText(Jsoup.parse(html).text());
    }

    public static void putPair(String first, String second, SparseArray array, int key) {
        array.put(key, new Pair(first, second));
    }

    public static void appendWithChar(StringBuilder sb, String s1, char c, String s2) {
        sb.append(s1);
        sb.append(c);
        sb.append(s2);
    }

    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder newBuilderConcat(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static StringBuilder newBuilderConcatThree(String s1, String s2, String s3) {
        return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static void logWarning(String msg, int value, String tag) {
        // The tag comes last in the parameters but first in Log.w, and the value is appended to
        // the message with no separator.
        Log.w(tag, msg + value);
    }

    /**
     * A post date as the lists show it: how long ago, e.g. "2 hours ago" (the date as given if it
     * is not a WordPress date).
     */
    public static String timeAgo(String date) {
        try {
            // The pattern has no zone, so the text is read in the device's default time zone, and
            // parsing may stop after the seconds and ignore any trailing suffix.
            long time = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).parse(date).getTime();
            // The span is measured against the current time, so the same date gives different text
            // as time passes.
            return android.text.format.DateUtils.getRelativeTimeSpanString(time).toString();
        } catch (java.text.ParseException e) {
            // Text that does not match the pattern is returned unchanged.
            return date;
        }
    }
}
