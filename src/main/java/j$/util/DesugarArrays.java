/*
 * Array helpers for the j$ stream library: each spliterator covers the half-open range from
 * fromIndex to toIndex with the same characteristics value 1040, and stream wraps the int version
 * in an IntStream.
 */
package j$.util;

import j$.util.stream.IntStream;
import j$.util.stream.StreamSupport;

public class DesugarArrays {
    public static Spliterator.OfDouble spliterator(double[] array, int fromIndex, int toIndex) {
        return Spliterators.spliterator(array, fromIndex, toIndex, 1040);
    }

    public static Spliterator.OfInt spliterator(int[] array, int fromIndex, int toIndex) {
        return Spliterators.spliterator(array, fromIndex, toIndex, 1040);
    }

    public static Spliterator.OfLong spliterator(long[] array, int fromIndex, int toIndex) {
        return Spliterators.spliterator(array, fromIndex, toIndex, 1040);
    }

    public static Spliterator spliterator(Object[] array, int fromIndex, int toIndex) {
        return Spliterators.spliterator(array, fromIndex, toIndex, 1040);
    }

    public static IntStream stream(int[] array) {
        // Covers the whole array, from 0 to its length.
        return stream(array, 0, array.length);
    }

    public static IntStream stream(int[] array, int fromIndex, int toIndex) {
        // Passing false requests a sequential stream.
        return StreamSupport.intStream(spliterator(array, fromIndex, toIndex), false);
    }
}
