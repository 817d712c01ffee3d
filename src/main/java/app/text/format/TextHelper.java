/*
 * Static helpers that join strings, ints and objects with + or StringBuilder, plus a few one-call
 * Android utilities for logging, for a map insert after null checks, and for reading a binder from
 * a Parcel. Methods that take a StringBuilder append to the caller's builder, so its contents grow
 * across calls, and most then return the builder's whole text rather than only the added part. The
 * class has no fields, so no call depends on an earlier one.
 */
package app.text.format;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import b.r.u;

import c.f.b.c.e.a.j22;

import com.google.android.gms.dynamic.IObjectWrapper;

import de.mrapp.android.util.ElevationUtil;

import java.util.LinkedHashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * Maps input linearly: (5 - 2) * 3 + 1 gives 10, and an input equal to startPoint maps to
     * offset.
     */
    public static float scaleOffset(float input, float startPoint, float scale, float offset) {
        return ((input-startPoint)*scale)+offset;
    }

    /**
     * The three-way sum wraps on int overflow before it is rotated by distance bits.
     */
    public static int rotateLeftSum(int first, int second, int third, int distance) {
        // Example: 1, 1 and 0 sum to 2, and rotating 2 left by 31 brings bit 1 round to bit 0,
        // giving 1.
        return Integer.rotateLeft(first+second+third, distance);
    }

    /**
     * Concatenation renders a null prefix as null and the int in decimal, so "id" and 7 give id7.
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * The fragment appears through its toString, or as null when it is null.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatOrientation(String prefix, ElevationUtil.Orientation orientation) {
        return prefix + orientation;
    }

    public static String concatStrings(String firstPart, String secondPart) {
        return firstPart + secondPart;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndText(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendTwoTexts(StringBuilder builder, String firstText, String secondText) {
        builder.append(firstText);
        builder.append(secondText);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String text) {
        builder.append(parser.getPositionDescription());
        builder.append(text);
        return builder.toString();
    }

    /**
     * capacity only presizes the builder, which grows for longer parts; the builder is returned so
     * callers can keep appending.
     */
    public static StringBuilder buildFour(int capacity, String partA, String partB, String partC, String partD) {
        return new StringBuilder(capacity).append(partA).append(partB).append(partC).append(partD);
    }

    public static StringBuilder newBuilder(String content) {
        return new StringBuilder().append(content);
    }

    /**
     * String.valueOf turns a null text into the four-character string null, so null with offset 1
     * gives 5 rather than throwing.
     */
    public static int textLengthPlus(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    public static StringBuilder buildWithNumber(String start, int value, String end) {
        return new StringBuilder().append(start).append(value).append(end);
    }

    public static StringBuilder buildPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Each requireNonNull throws NullPointerException with its message, so the map is written only
     * when text and object are both non-null. The stored value is the separate value argument, and
     * an existing key has its value replaced.
     */
    public static void putValidated(String text, String textMessage, j22 object, String objectMessage, LinkedHashMap map, String key, j22 value) {
        Objects.requireNonNull(text, textMessage);
        Objects.requireNonNull(object, objectMessage);
        map.put(key, value);
    }

    /**
     * The builder is appended to before logging, so the error-level line under tag is the
     * builder's whole content.
     */
    public static void logAppend(StringBuilder builder, char letter, String text, String tag) {
        builder.append(letter);
        builder.append(text);
        Log.e(tag, builder.toString());
    }

    public static void appendSeparated(StringBuilder builder, String start, char delimiter, String end) {
        builder.append(start);
        builder.append(delimiter);
        builder.append(end);
    }

    /**
     * message and e go to u.f3; the RemoteException is created with no message or cause.
     */
    public static RemoteException newRemoteError(String message, Throwable e) {
        u.f3(message, e);
        return new RemoteException();
    }

    /**
     * The binder is read before recycle, since a recycled Parcel must not be read again; the
     * caller must not use parcel afterwards.
     */
    public static IObjectWrapper readBinderAndRecycle(Parcel parcel) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return binder;
    }

    public static String buildIntPair(int initialCapacity, String firstText, int secondValue) {
        return new StringBuilder(initialCapacity).append(firstText).append(secondValue).toString();
    }

    public static String buildTwoPairs(int initialCapacity, String first, int second, String third, int fourth) {
        return new StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String buildThreeParts(int initialCapacity, String a, String b, String c) {
        return new StringBuilder(initialCapacity).append(a).append(b).append(c).toString();
    }

    /**
     * Each part uses its toString, so a missing adapter or layout manager shows as null; the text
     * starts with a space.
     */
    public static String appendRecyclerViewLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * getName writes nested classes with a dollar sign, as in Outer$Inner.
     */
    public static String appendClassName(Class cls, StringBuilder builder, String text) {
        builder.append(cls.getName());
        builder.append(text);
        return builder.toString();
    }
}
