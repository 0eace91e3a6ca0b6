/*
 * Tracks which fixed-size pages of positions have been reached, as a bit set where bit i stands
 * for the page ending at position (i+1)*pageSize. Positions are rounded up to the next page end
 * before a bit is set or cleared, so with pageSize 5 positions 1 to 5 all mark bit 0 and position
 * 0 marks nothing. The word array grows on demand and holds bits high-order first. Sets are parsed
 * from a list or from ranges, saved to and restored from a pipe-separated string, combined with
 * set operations, and walked as runs of consecutive pages.
 */
package com.syverex.la.coursedetails.progress;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Iterator;

public class PageSet implements Iterable<PageRange> {

    /**
     * Matches a whole fragment made of two non-negative integers joined by a dash, such as
     * "10-25"; spaces or signs inside it do not match.
     */
    private static final String PATTERN_RANGE = "^\\d+\\-\\d+$";

    public static PageSet createEmpty() {
        // The empty string fails to parse as an int, so this yields a set with pageSize 5 and no
        // words.
        return PageSet.parseList("", 5);
    }

    public static PageSet parseList(String csv, int pageSize) {
        String[] fragments = csv.split("\\s*,\\s*");
        int[] values = parseInts(fragments, 0, fragments.length);
        // One unparseable fragment, or an empty input, discards the whole list and gives an empty
        // set rather than a partial one.
        if (values == null || values.length <= 0) {
            return new PageSet(pageSize, 0);
        }
        // The last value only pre-sizes the words; addPosition still grows the array if an earlier
        // value is larger.
        int maxValue = values[values.length - 1];
        PageSet pageSet = new PageSet(pageSize, maxValue);
        for (int i : values) {
            pageSet.addPosition(i);
        }

        return pageSet;
     }

    /**
     * Parses length fragments starting at offset. Returns null when fewer remain or any one is not
     * an int; length 0 yields an empty array.
     */
    private static int[] parseInts(String[] fragments, int offset, int length) {
        if (fragments.length - offset < length) {
            return null;
        }

        try {
            int[] values = new int[length];
            for (int i = 0; i < length; ++i) {
                values[i] = Integer.parseInt(fragments[offset+i]);
            }

            return values;
        } catch (Exception e) {
            return null;
        }
    }

    public static PageSet parseRangesDefault(String text) {
        return parseRanges(text, 5);
    }

    /**
     * Each range is sampled every step positions from its start through its end, and each sample
     * is added. The result always uses pageSize 5, whatever step is. With step 5, "0-20" adds 0
     * (dropped), 5, 10, 15 and 20, setting bits 0 to 3.
     */
    public static PageSet parseRanges(String text, int step) {
        PageSet result = createEmpty();
        if (TextUtils.isEmpty(text)) {
            return result;
        }

        String[] fragments = text.split("\\s*,\\s*");
        for (String fragment : fragments) {
            // Fragments that are not a plain range are skipped rather than treated as errors.
            if (!fragment.matches(PATTERN_RANGE)) {
                continue;
            }

            int index = fragment.indexOf("-");
            int start = Integer.parseInt(fragment.substring(0, index));
            int end = Integer.parseInt(fragment.substring(index + 1));
            for (int i = start; i <= end; i += step) {
                result.addPosition(i);
            }
        }

        return result;
    }

    /**
     * Reverses serialize: the first field is the page size and the rest are bit words. Returns
     * null for null input or for a missing, unparseable or non-positive page size. If any word
     * fails to parse, the page size is kept and the set comes back empty.
     */
    @Nullable
    public static PageSet deserialize(String content) {
        String[] segs = content != null ? content.split("\\|") : null;
        if (segs == null || segs.length <= 0) {
            return null;
        }

        try {
            int pageSize = Integer.parseInt(segs[0]);
            // With only a page size present, segs.length - 1 is 0 and parseInts returns an empty
            // array.
            int[] bits = parseInts(segs, 1, segs.length - 1);
            if (pageSize > 0) {
                return new PageSet(pageSize, bits == null ? new int[0] : bits);
            }
        } catch (Exception e) {
            // nop
        }

        return null;
    }

    private int pageSize;
    /**
     * Word index/32 holds bit index, and bit 0 of each word sits in its sign position.
     */
    private @NonNull int[] bits;

    /**
     * Sizes the words so that maxValue's bit fits. With maxValue 200 and pageSize 5, maxIndex is
     * 39, giving two words; a maxValue below pageSize gives none.
     */
    private PageSet(int pageSize, int maxValue) {
        this.pageSize = pageSize;
        int maxIndex = maxValue / pageSize - 1;
        if (maxIndex >= 0) {
            bits = new int[maxIndex / 32 + 1];
        } else {
            bits = new int[0];
        }
    }

    private PageSet(int pageSize, int[] bits) {
        this.pageSize = pageSize;
        this.bits = bits;
    }

    public void addPosition(int position) {
        if (position < 0) {
            return;
        }

        // Rounds up to the end of the page that contains the position. With pageSize 5, position 7
        // becomes 10 and sets bit 1, while 10 stays 10.
        if (position % pageSize != 0) {
            position += pageSize - position % pageSize;
        }

        // Position 0 gives index -1 and is dropped.
        int index = position / pageSize - 1;
        if (index >= 0) {
            setBit(index);
        }
    }

    private void setBit(int index) {
        ensureCapacity(index);
        // Bits fill each word from the top: index 0 is Integer.MIN_VALUE in word 0, and index 33
        // is Integer.MIN_VALUE >>> 1 in word 1.
        bits[index/Integer.SIZE] |= Integer.MIN_VALUE >>> index % Integer.SIZE;
    }

    public void removePosition(int position) {
        if (position < 0) {
            return;
        }

        // Uses the same rounding as addPosition, so removing 7 clears the page ending at 10.
        if (position % pageSize != 0) {
            position += pageSize - position % pageSize;
        }

        int index = position / pageSize - 1;
        if (index >= 0) {
            clearBit(index);
        }
    }

    private void clearBit(int index) {
        int word = index / Integer.SIZE;
        // Bits past the array are already clear, so the array is not grown here.
        if (word < bits.length) {
            bits[word] &= ~(Integer.MIN_VALUE >>> index % Integer.SIZE);
        }
    }

    /**
     * Writes the page size, then each word as a signed decimal, separated by '|', keeping trailing
     * zero words. With pageSize 5 and only bit 0 set this gives "5|-2147483648"; a set with no
     * words gives "5".
     */
    public String serialize() {
        StringBuilder result = new StringBuilder();
        result.append(pageSize);
        for (int value : bits) {
            result.append("|").append(value);
        }

        return result.toString();
    }

    /**
     * Zeroes every word but keeps their count and the page size.
     */
    public void clear() {
        for (int i=0; i<bits.length; ++i) {
            bits[i] = 0;
        }
    }

    // true when every bit set in the argument is also set in this set
    public boolean isSubsetOf(PageSet superSet) {
        // Page sizes are not compared, and a null argument holds no bits, so it counts as
        // contained.
        if (superSet == null) {
            return true;
        }

        for (int i=0; i<superSet.bits.length; ++i) {
            // Words past the end of this set count as zero, so the argument must have no bits set
            // there.
            if (bits.length <= i) {
                if (superSet.bits[i] != 0) {
                    return false;
                }
            } else {
                if ((bits[i] | superSet.bits[i]) != bits[i]) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Writes into result the bits of this set that are not in posterier, overwriting result's
     * earlier bits but not its page size.
     */
    public void differenceInto(PageSet posterier, PageSet result) {
        // Grows result to at least this set's word count and to at least one word; clear then
        // zeroes any longer tail in result.
        result.ensureCapacity(bits.length * Integer.SIZE - 1);
        result.clear();
        for (int i=0; i<bits.length; ++i) {
            result.bits[i] = bits[i];
        }

        // Words of posterier beyond this set's length are ignored, and words of this set beyond
        // posterier's length are copied unchanged; a null posterier removes nothing.
        int length = Math.min(posterier != null ? posterier.bits.length : 0, bits.length);
        for (int i=0; i<length; ++i) {
            result.bits[i] &= ~(posterier != null ? posterier.bits : new int[0])[i];
        }
    }

    /**
     * Adds other's bits to this set in place and returns this; a null argument or a different page
     * size leaves the set unchanged.
     */
    public PageSet unionWith(PageSet other) {
        if (other == null || pageSize != other.pageSize) {
            return this;
        }

        if (bits.length < other.bits.length) {
            ensureCapacity(other.bits.length * Integer.SIZE - 1);
        }

        for (int i=0; i<other.bits.length; ++i) {
            bits[i] |= other.bits[i];
        }

        return this;
    }

    @Override
    public int hashCode() {
        // Weights each word by its index, so word 0 never affects the hash. Trailing zero words
        // add nothing, which keeps equal sets with arrays of different lengths at the same hash.
        int value = 0;
        for (int i = 0; i< bits.length; ++i) {
            value += bits[i] * i;
        }

        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PageSet)) {
            return false;
        }

        PageSet other = (PageSet)obj;
        if (other.pageSize != pageSize) {
            return false;
        }

        // Arrays may differ in length, so the extra words of the longer one must all be zero for
        // the sets to match.
        if (bits.length > other.bits.length) {
            for (int i = other.bits.length; i< bits.length; ++i) {
                if (bits[i] != 0) {
                    return false;
                }
            }
        } else if (bits.length < other.bits.length) {
            for (int i = bits.length; i< other.bits.length; ++i) {
                if (other.bits[i] != 0) {
                    return false;
                }
            }
        }

        int length = Math.min(bits.length, other.bits.length);
        for (int i=0; i<length; ++i) {
            if (bits[i] != other.bits[i]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public String toString() {
        // Lists each run of pages from iterator(), each followed by a comma; an empty set gives an
        // empty string.
        StringBuilder builder = new StringBuilder();
        for (PageRange range : this) {
            builder.append(range.toString()).append(",");
        }

        return builder.toString();
    }

    @NonNull
    @Override
    public Iterator<PageRange> iterator() {
        // Iterates over a copy, so changing the set during iteration does not alter the ranges
        // returned.
        int[] clonedBits = new int[bits.length];
        System.arraycopy(bits, 0, clonedBits, 0, bits.length);

        return new PageSetIterator(clonedBits);
    }

    /**
     * Grows the word array to exactly the count needed for bit index, keeping the existing words,
     * and never shrinks it. An index of -1 still demands one word, because -1 / 32 is 0 in Java.
     */
    private void ensureCapacity(int index) {
        int minCapacity = index / Integer.SIZE + 1;
        if (bits == null || bits.length < minCapacity) {
            int[] newBits = new int[minCapacity];
            if (bits != null) {
                System.arraycopy(bits, 0, newBits, 0, bits.length);
            }

            bits = newBits;
        }
    }

    /**
     * Yields each run of consecutive set bits as one PageRange, using the enclosing set's page
     * size. For bits 0, 1 and 3 with pageSize 5 it returns 0 to 10 and then 15 to 20.
     */
    private class PageSetIterator implements Iterator<PageRange> {
        private int[] bits;
        /**
         * First bit index not yet covered by a returned range.
         */
        private int cursor;
        private int nextBit = -1;
        private boolean prefetched;

        private PageSetIterator(int[] bits) {
            this.bits = bits;
        }

        /**
         * Finds the next run start at or after cursor only once, so hasNext can be called
         * repeatedly before next without rescanning.
         */
        private void prefetch() {
            if (!prefetched) {
                nextBit = findSetBit(cursor);
                prefetched = true;
            }
        }

        /**
         * Returns the lowest set bit at or after start, or -1 if there is none; it scans from bit
         * 0 each time and skips indexes below start.
         */
        private int findSetBit(int start) {
            for (int i=0; i<bits.length; ++i) {
                for (int j=0; j<Integer.SIZE; ++j) {
                    int index = i * Integer.SIZE + j;
                    if (index >= start && (bits[i] & Integer.MIN_VALUE >>> j) != 0) {
                        return index;
                    }
                }
            }

            return -1;
        }

        /**
         * Returns the last set bit of the run beginning at start, found as the first clear bit at
         * or after start minus one. If no clear bit follows, the run reaches the end of the array
         * and the last index scanned is returned.
         */
        private int findClearBit(int start) {
            int index = -1;
            for (int i=0; i<bits.length; ++i) {
                for (int j=0; j<Integer.SIZE; ++j) {
                    index = i * Integer.SIZE + j;
                    if (index >= start && (bits[i] & Integer.MIN_VALUE >>> j) == 0) {
                        return index - 1;
                    }
                }
            }

            return index;
        }

        @Override
        public boolean hasNext() {
            prefetch();
            return nextBit >= 0;
        }

        @Override
        public PageRange next() {
            prefetch();
            int toward = findClearBit(nextBit);
            int start = nextBit;
            cursor = toward + 1;
            nextBit = -1;
            prefetched = false;

            // Bit i covers positions i*pageSize to (i+1)*pageSize, and cursor is one past the
            // run's last bit, so the range spans start*pageSize to (toward+1)*pageSize.
            return new PageRange(start * pageSize, cursor * pageSize);
        }
    }
}
