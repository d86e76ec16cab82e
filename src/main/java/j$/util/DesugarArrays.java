package j$.util;

import j$.util.stream.IntStream;
import j$.util.stream.StreamSupport;

/**
 * Array spliterator and stream helpers with the same shape as java.util.Arrays.
 */
public class DesugarArrays {
    public static Spliterator.OfDouble spliterator(double[] arr, int fromIndex, int i) {
        // 1040 is Spliterator.ORDERED (16) | Spliterator.IMMUTABLE (1024).
        return Spliterators.spliterator(arr, fromIndex, i, 1040);
    }

    public static Spliterator.OfInt spliterator(int[] arr, int fromIndex, int i) {
        return Spliterators.spliterator(arr, fromIndex, i, 1040);
    }

    public static Spliterator.OfLong spliterator(long[] arr, int fromIndex, int i) {
        return Spliterators.spliterator(arr, fromIndex, i, 1040);
    }

    public static Spliterator spliterator(Object[] arr, int fromIndex, int i) {
        return Spliterators.spliterator(arr, fromIndex, i, 1040);
    }

    public static IntStream stream(int[] iArr) {
        return stream(iArr, 0, iArr.length);
    }

    public static IntStream stream(int[] iArr, int fromIndex, int i) {
        // Sequential stream; false means not parallel.
        return StreamSupport.intStream(spliterator(iArr, fromIndex, i), false);
    }
}
