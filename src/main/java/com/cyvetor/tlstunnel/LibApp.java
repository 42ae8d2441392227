/*
 * Declares static native entry points whose bodies live outside Java, each taking an int id first
 * and then a mix of object and primitive arguments. Java picks a method by name and parameter
 * types only, so entries whose parameter lists coincide but whose return types differ carry a
 * numeric suffix, while the rest share the plain name a. Calling any of them before the native
 * library that implements them is loaded and linked throws UnsatisfiedLinkError.
 */
package com.cyvetor.tlstunnel;

public class LibApp {
    /**
     * Returns byte; a_3, a_7, a_11, a_20, a_42, a_54, a_55 and a_56 take the same single int and
     * differ only in return type, which Java cannot overload on, hence their own names.
     */
    public static native byte a(int id);

    /**
     * a_4, a_8, a_12, a_24, a_44, a_51 and a_57 share this (int, Object) list and return int,
     * long, Object, void, boolean, byte[] and Object[] respectively.
     */
    public static native byte a(int id, Object obj);

    /**
     * a(id, obj, 65) lands here and returns char, while a(id, obj, 'A') resolves to the char
     * overload returning Object and a(id, obj, (byte) 1) to the byte overload returning void; a_5,
     * a_9, a_13, a_26, a_45, a_52 and a_58 share these parameters.
     */
    public static native char a(int id, Object obj, int num);

    public static native int a_3(int id);

    /**
     * a(id, 5, 6) resolves here and returns int; a_22 takes the same three ints and returns
     * nothing.
     */
    public static native int a(int id, int num, int num2);

    public static native int a_4(int id, Object obj);

    /**
     * Only a float third argument selects this int-returning form; a_25 has the same parameters
     * and returns void.
     */
    public static native int a(int id, Object obj, float floatValue);

    public static native int a_5(int id, Object obj, int num);

    public static native int a(int id, Object obj, int num, int num2);

    /**
     * Shares (int, Object, Object) with a_10, a_15, a_31, a_47, a_53 and a_59.
     */
    public static native int a(int id, Object obj, Object obj2);

    /**
     * Shares (int, Object, Object, int) with a_16, a_32, a_48 and a_60.
     */
    public static native int a(int id, Object obj, Object obj2, int num);

    public static native int a(int id, Object obj, Object obj2, int num, int num2);

    public static native int a(int id, Object obj, Object obj2, Object obj3);

    public static native int a(int id, Object obj, Object obj2, Object obj3, Object obj4);

    public static native long a_7(int id);

    public static native long a_8(int id, Object obj);

    public static native long a_9(int id, Object obj, int num);

    public static native long a_10(int id, Object obj, Object obj2);

    /**
     * The only long-returning a; a_17 and a_33 take the same parameters and return Object and
     * void.
     */
    public static native long a(int id, Object obj, Object obj2, long value);

    public static native Object a_11(int id);

    /**
     * a(id, 7) resolves here because an int literal matches int exactly, whereas a(id, 7L) goes to
     * the long form, a(id, (byte) 7) to the void byte form and a(id, true) to the boolean form.
     */
    public static native Object a(int id, int num);

    public static native Object a(int id, int num, Object obj);

    public static native Object a(int id, long value);

    public static native Object a_12(int id, Object obj);

    public static native Object a(int id, Object obj, char ch);

    public static native Object a_13(int id, Object obj, int num);

    public static native Object a_14(int id, Object obj, int num, int num2);

    /**
     * a_28 and a_46 take these same parameters and return void and boolean.
     */
    public static native Object a(int id, Object obj, int num, Object obj2);

    public static native Object a(int id, Object obj, int num, Object obj2, int num2);

    public static native Object a(int id, Object obj, int num, Object obj2, Object obj3, Object obj4);

    public static native Object a(int id, Object obj, int num, Object obj2, boolean flag);

    public static native Object a(int id, Object obj, long value);

    public static native Object a_15(int id, Object obj, Object obj2);

    public static native Object a_16(int id, Object obj, Object obj2, int num);

    public static native Object a_17(int id, Object obj, Object obj2, long value);

    public static native Object a(int id, Object obj, Object obj2, long value, boolean flag);

    public static native Object a_18(int id, Object obj, Object obj2, Object obj3);

    /**
     * a_35 and a_49 share these parameters, returning void and boolean.
     */
    public static native Object a(int id, Object obj, Object obj2, Object obj3, int num);

    public static native Object a_19(int id, Object obj, Object obj2, Object obj3, Object obj4);

    public static native Object a(int id, Object obj, Object obj2, Object obj3, Object obj4, int num);

    public static native Object a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int num);

    public static native Object a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);

    public static native Object a(int id, Object obj, Object obj2, Object obj3, boolean flag);

    public static native Object a(int id, Object obj, Object obj2, boolean flag);

    public static native Object a(int id, Object obj, boolean flag);

    public static native Object a(int id, Object obj, boolean flag, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6,
            Object obj7);

    /**
     * a_41 takes the same (int, boolean) and returns void.
     */
    public static native Object a(int id, boolean flag);

    public static native void a_20(int id);

    /**
     * Reached only with a byte-typed argument; a plain int literal goes to a(int, int), as Java
     * never narrows arguments when choosing a method.
     */
    public static native void a(int id, byte byteValue);

    public static native void a_21(int id, int num);

    public static native void a_22(int id, int num, int num2);

    public static native void a(int id, int num, int num2, int num3, int num4, int num5);

    public static native void a_23(int id, long value);

    public static native void a(int id, long value, Object obj);

    public static native void a_24(int id, Object obj);

    public static native void a(int id, Object obj, byte byteValue);

    public static native void a_25(int id, Object obj, float floatValue);

    public static native void a_26(int id, Object obj, int num);

    public static native void a_27(int id, Object obj, int num, int num2);

    /**
     * This and the next two differ only in how many ints follow obj, three, four or five, so the
     * argument count alone picks among them.
     */
    public static native void a(int id, Object obj, int num, int num2, int num3);

    public static native void a(int id, Object obj, int num, int num2, int num3, int num4);

    public static native void a(int id, Object obj, int num, int num2, int num3, int num4, int num5);

    public static native void a(int id, Object obj, int num, int num2, Object obj2);

    public static native void a(int id, Object obj, int num, long value);

    public static native void a_28(int id, Object obj, int num, Object obj2);

    public static native void a_29(int id, Object obj, int num, Object obj2, int num2);

    public static native void a(int id, Object obj, int num, Object obj2, int num2, int num3);

    public static native void a(int id, Object obj, int num, Object obj2, Object obj3);

    public static native void a(int id, Object obj, int num, boolean flag);

    public static native void a_30(int id, Object obj, long value);

    public static native void a(int id, Object obj, long value, long value2);

    public static native void a(int id, Object obj, long value, long value2, long value3);

    public static native void a_31(int id, Object obj, Object obj2);

    public static native void a(int id, Object obj, Object obj2, byte byteValue);

    public static native void a_32(int id, Object obj, Object obj2, int num);

    public static native void a(int id, Object obj, Object obj2, int num, byte byteValue);

    public static native void a(int id, Object obj, Object obj2, int num, Object obj3, int num2, int num3, int num4);

    /**
     * Identical to the previous one except for the trailing obj4, so adding or dropping that last
     * argument switches between them.
     */
    public static native void a(int id, Object obj, Object obj2, int num, Object obj3, int num2, int num3, int num4, Object obj4);

    public static native void a_33(int id, Object obj, Object obj2, long value);

    public static native void a_34(int id, Object obj, Object obj2, Object obj3);

    public static native void a(int id, Object obj, Object obj2, Object obj3, byte byteValue);

    public static native void a(int id, Object obj, Object obj2, Object obj3, byte byteValue, boolean flag);

    public static native void a_35(int id, Object obj, Object obj2, Object obj3, int num);

    public static native void a(int id, Object obj, Object obj2, Object obj3, int num, int num2);

    public static native void a(int id, Object obj, Object obj2, Object obj3, int num, Object obj4, byte byteValue);

    public static native void a_36(int id, Object obj, Object obj2, Object obj3, Object obj4);

    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, byte byteValue);

    public static native void a_37(int id, Object obj, Object obj2, Object obj3, Object obj4, int num);

    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, int num, int num2, boolean flag,
            Object obj5);

    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5);

    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte byteValue);

    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean flag);

    /**
     * The longest list here, thirteen parameters, with the boolean and int placed between object
     * groups, so argument order must follow it exactly.
     */
    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean flag, int num,
            Object obj6, Object obj7, Object obj8, Object obj9, Object obj10);

    public static native void a(int id, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, boolean flag, boolean flag2);

    public static native void a_38(int id, Object obj, Object obj2, Object obj3, boolean flag);

    public static native void a(int id, Object obj, Object obj2, Object obj3, boolean flag, boolean flag2);

    public static native void a_39(int id, Object obj, Object obj2, boolean flag);

    public static native void a(int id, Object obj, Object obj2, boolean flag, boolean flag2);

    public static native void a_40(int id, Object obj, boolean flag);

    public static native void a(int id, Object obj, boolean flag, boolean flag2);

    public static native void a_41(int id, boolean flag);

    /**
     * The boolean-returning forms all carry suffixes, as each shares its parameter list with a
     * differently typed overload.
     */
    public static native boolean a_42(int id);

    public static native boolean a_43(int id, int num);

    public static native boolean a_44(int id, Object obj);

    public static native boolean a_45(int id, Object obj, int num);

    public static native boolean a_46(int id, Object obj, int num, Object obj2);

    public static native boolean a_47(int id, Object obj, Object obj2);

    public static native boolean a_48(int id, Object obj, Object obj2, int num);

    public static native boolean a(int id, Object obj, Object obj2, int num, int num2, Object obj3);

    public static native boolean a_49(int id, Object obj, Object obj2, Object obj3, int num);

    public static native boolean a_50(int id, Object obj, Object obj2, boolean flag);

    /**
     * Array results are references, so the Java signature permits null and callers receive
     * whatever the native side returns.
     */
    public static native byte[] a_51(int id, Object obj);

    public static native byte[] a_52(int id, Object obj, int num);

    public static native byte[] a_53(int id, Object obj, Object obj2);

    public static native int[] a_54(int id);

    public static native long[] a_55(int id);

    public static native Object[] a_56(int id);

    public static native Object[] a_57(int id, Object obj);

    public static native Object[] a_58(int id, Object obj, int num);

    public static native Object[] a_59(int id, Object obj, Object obj2);

    /**
     * The widest array form; it shares (int, Object, Object, int) with a and a_16, a_32 and a_48.
     */
    public static native Object[] a_60(int id, Object obj, Object obj2, int num);
}
