/*
 * Keeps a fixed number of decoded bitmaps in reusable slots and finds them by string key.
 * putBitmap picks a slot, recycles any bitmap it held, decodes the new bytes into it, and stamps
 * it in use with the key and time. indexOfKey returns the slot index for a live key, and getBitmap
 * reads the bitmap at that index. When every slot exists and is in use, evictOldest frees the
 * least recently used ones by lastUsedTime. With timeouts on, a slot stored longer ago than
 * timeoutNanos counts as expired on lookup. recycleAll drops every bitmap but keeps the slots.
 */
package app.telemetry;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class BitmapManager {
    /**
     * Number of slots. Zero or less leaves both arrays null, so the capacity loops and range
     * checks then do nothing.
     */
    public final int capacity;

    public TileLayerHolder callback;

    public final BitmapSlot[] slots;

    /**
     * Scratch buffer of length selectCount, reused by each evictOldest call, where the eviction
     * candidates are kept sorted oldest first.
     */
    public final BitmapSlot[] selected;

    /**
     * How many slots one eviction frees at once.
     */
    public final int selectCount;

    public boolean timeoutEnabled = false;

    /**
     * Age limit in nanoseconds, compared with System.nanoTime differences; 500 ms gives
     * 500,000,000.
     */
    public long timeoutNanos = 0;

    public Paint paint = null;

    public Path path = null;

    public class BitmapSlot {
        public Bitmap bitmap = null;

        public String key = "";

        /**
         * Set once a decode succeeds. Lookups skip slots where this is false, and putBitmap may
         * reuse them.
         */
        public boolean inUse = false;

        /**
         * System.nanoTime of the last store or hit; a smaller value means older for eviction.
         */
        public long lastUsedTime = 0;

        /**
         * The slot's own position in slots, set when the slot is created, so evictOldest can
         * report it.
         */
        public int index = -1;

        /**
         * nanoTime of the last store, set only when timeouts are on.
         */
        public long createdTime = 0;
    }

    public BitmapManager(int capacity, int selectCount, boolean isTimeout, long timeoutMillis, TileLayerHolder callback) {
        this.capacity = capacity;
        this.selectCount = selectCount;
        this.callback = callback;
        this.timeoutEnabled = isTimeout;
        timeoutNanos = 1000000 * timeoutMillis;
        if (capacity > 0) {
            slots = new BitmapSlot[capacity];
            selected = new BitmapSlot[selectCount];
        } else {
            slots = null;
            selected = null;
        }
    }

    // Frees the least recently used slots and returns the index of the first one
    public int evictOldest() {
        int leastUsedIndex = -1;

        // Clearing first keeps candidates from an earlier eviction out of this one.
        for (int j = 0; j < selectCount; j++){
            selected[j] = null;
        }
        // Runs only after putBitmap found every slot created, so no entry is null. This is
        // insertion into a list sorted by lastUsedTime: each slot walks down selected, swapping
        // with any newer candidate and carrying the displaced one on, until it fills an empty
        // place or falls off the end. With capacity 3, selectCount 2 and times 5, 2, 9, the list
        // becomes slot 1 (2), then slot 0 (5), and slot 2 drops out.
        for (int i = 0; i < capacity; i++){
            BitmapSlot mapSlot = slots[i];
            for (int j = 0; j < selectCount; j++) {
                if (selected[j] == null) {
                    selected[j] = mapSlot;
                    break;
                } else if (selected[j].lastUsedTime > mapSlot.lastUsedTime) {
                    BitmapSlot displaced = selected[j];
                    selected[j] = mapSlot;
                    mapSlot = displaced;
                }
            }
        }
        // Every chosen slot is freed, and the index of selected[0], the oldest, is returned. The
        // result is -1 only when nothing was chosen.
        for (int j = 0; j < selectCount; j++) {
            if (selected[j] != null) {
                selected[j].inUse = false;
                if (leastUsedIndex < 0) {
                    leastUsedIndex = selected[j].index;
                }
            }
        }
        return leastUsedIndex;
    }

    /**
     * A slot with a matching key that is free, expired or holds no bitmap is passed over, since the
     * key may have been stored again in a later slot; -1 when no slot serves it. An expired match is
     * marked free, and a hit refreshes lastUsedTime for eviction order.
     */
    public int indexOfKey(String patternID) {
        // A null or empty key returns -1 before any slot is examined.
        if (patternID == null || patternID.equals("")) {
            return -1;
        }
        for (int i = 0; i < capacity; i++){
            if (slots[i] != null && slots[i].key != null && slots[i].key.equals(patternID)) {
                if (!slots[i].inUse) {
                    continue;
                } else if (timeoutEnabled && System.nanoTime() - slots[i].createdTime > timeoutNanos) {
                    slots[i].inUse = false;
                    continue;
                } else if (slots[i].bitmap == null) {
                    continue;
                } else {
                    slots[i].lastUsedTime = System.nanoTime();
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Slot choice: the first never-created slot, then the first free one, then eviction. With
     * usePrimary set, primary is decoded; otherwise, or when primary is null, fallback is decoded.
     * A failed decode returns -1 and leaves the slot without a bitmap.
     */
    public synchronized int putBitmap(byte[] primary, byte[] fallback, boolean usePrimary, List<Object> data, String key) {
        int index = -1;
        // With neither byte array there is nothing to decode, and no slot is touched.
        if (primary != null || fallback != null){
            int freeIndex = -1;
            int i = 0;

            try {
                // Scans once. The first null slot is created and taken at once; otherwise the
                // first free slot seen is remembered and used when the scan reaches the end.
                while (true) {
                    if (i >= capacity){
                        index = freeIndex;
                        break;
                    } else if (slots[i] == null) {
                        slots[i] = new BitmapSlot();
                        slots[i].index = i;
                        index = i;
                        break;
                    } else {
                        if (!slots[i].inUse && freeIndex < 0){
                            freeIndex = i;
                        }
                        i++;
                    }
                }
                // Reached only when every slot exists and is in use.
                if (index < 0){
                    index = evictOldest();
                }
                if (index >= 0){
                    try {
                        if (slots != null){
                            // The old bitmap is recycled before decoding, so a failed decode
                            // leaves the slot with no bitmap rather than the old image under the
                            // old key.
                            if (slots[index] != null && slots[index].bitmap != null && !slots[index].bitmap.isRecycled()){
                                slots[index].bitmap.recycle();
                                slots[index].bitmap = null;
                            }
                            if (usePrimary && primary != null){
                                try {
                                    slots[index].bitmap = BitmapFactory.decodeByteArray(primary, 0, primary.length);
                                } catch (OutOfMemoryError e) {
                                    // the slot stays empty
                                } catch (Throwable th) {
                                    SdkLogger.reportError(th, "BitmapManager", "setBitmapData");
                                }
                            } else if (fallback != null) {
                                try {
                                    slots[index].bitmap = BitmapFactory.decodeByteArray(fallback, 0, fallback.length);
                                } catch (OutOfMemoryError e) {
                                    // the slot stays empty
                                } catch (Throwable th) {
                                    SdkLogger.reportError(th, "BitmapManager", "setBitmapData");
                                }
                            }
                            // The chosen slot was new, free or just evicted, so on failure it
                            // stays free, keeping its old key and no bitmap.
                            if (slots[index].bitmap == null) {
                                return -1;
                            } else {
                                if (slots[index] != null) {
                                    slots[index].inUse = true;
                                    slots[index].key = key;
                                    slots[index].lastUsedTime = System.nanoTime();
                                    if (timeoutEnabled) {
                                        slots[index].createdTime = System.nanoTime();
                                    }
                                }
                                return index;
                            }
                        }else {
                            return -1;
                        }
                    } catch (Throwable th) {
                        SdkLogger.reportError(th, "BitmapManager", "setBitmapData");
                        return index;
                    }
                }else {
                    return -1;
                }
            } catch (Throwable th) {
                // After an unexpected error, the error is logged and the remembered free index is
                // returned, which is -1 when none was seen.
                index = freeIndex;

                SdkLogger.reportError(th, "BitmapManager", "setBitmapData");
                return index;
            }
        }else {
            return -1;
        }
    }

    /**
     * Returns whatever bitmap the slot holds, without checking inUse, key or timeout. Out-of-range
     * indexes and never-created slots give null.
     */
    public Bitmap getBitmap(int index) {
        if (index < 0 || index >= capacity){
            return null;
        }
        if (slots[index] == null){
            return null;
        }
        return slots[index].bitmap;
    }

    /**
     * Keys and inUse flags survive, but with bitmap set to null indexOfKey skips every slot until
     * putBitmap refills it.
     */
    public void recycleAll() {
        for (int i = 0; i < capacity; i++) {
            if (slots[i] != null) {
                if (slots[i].bitmap != null && !slots[i].bitmap.isRecycled()) {
                    slots[i].bitmap.recycle();
                }
                slots[i].bitmap = null;
            }
        }
    }
}
