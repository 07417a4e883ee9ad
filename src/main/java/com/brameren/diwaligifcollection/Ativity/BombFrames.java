/*
 * Holds, for each grid position, the drawable ids a cracker animation steps through and the raw
 * sound it plays, as two parallel static arrays that the cracker screen reads with the same
 * position. Both arrays must keep one entry per picture in ImageGrid.pictureIds, in that order,
 * which BombCrackerTest checks by comparing all three lengths.
 */
package com.brameren.diwaligifcollection.Ativity;

import com.brameren.diwaligifcollection.R;

/**
 * Each cracker's animation frames and sound, indexed by grid position, in the order of
 * ImageGrid.pictureIds.
 */
public class BombFrames {
    /**
     * Eight rows of ten frame ids each, where row i holds cracker i+1's frames in display order,
     * so frames[5] runs from cracker6_1 to cracker6_10. The tests expect the tap animation to have
     * exactly its row's length in frames, so adding or dropping an id here changes that frame
     * count and how long the animation runs.
     */
    public static int[][] frames = new int[][] {
            {R.drawable.cracker1_1, R.drawable.cracker1_2, R.drawable.cracker1_3, R.drawable.cracker1_4,
             R.drawable.cracker1_5, R.drawable.cracker1_6, R.drawable.cracker1_7, R.drawable.cracker1_8,
             R.drawable.cracker1_9, R.drawable.cracker1_10},
            {R.drawable.cracker2_1, R.drawable.cracker2_2, R.drawable.cracker2_3, R.drawable.cracker2_4,
             R.drawable.cracker2_5, R.drawable.cracker2_6, R.drawable.cracker2_7, R.drawable.cracker2_8,
             R.drawable.cracker2_9, R.drawable.cracker2_10},
            {R.drawable.cracker3_1, R.drawable.cracker3_2, R.drawable.cracker3_3, R.drawable.cracker3_4,
             R.drawable.cracker3_5, R.drawable.cracker3_6, R.drawable.cracker3_7, R.drawable.cracker3_8,
             R.drawable.cracker3_9, R.drawable.cracker3_10},
            {R.drawable.cracker4_1, R.drawable.cracker4_2, R.drawable.cracker4_3, R.drawable.cracker4_4,
             R.drawable.cracker4_5, R.drawable.cracker4_6, R.drawable.cracker4_7, R.drawable.cracker4_8,
             R.drawable.cracker4_9, R.drawable.cracker4_10},
            {R.drawable.cracker5_1, R.drawable.cracker5_2, R.drawable.cracker5_3, R.drawable.cracker5_4,
             R.drawable.cracker5_5, R.drawable.cracker5_6, R.drawable.cracker5_7, R.drawable.cracker5_8,
             R.drawable.cracker5_9, R.drawable.cracker5_10},
            {R.drawable.cracker6_1, R.drawable.cracker6_2, R.drawable.cracker6_3, R.drawable.cracker6_4,
             R.drawable.cracker6_5, R.drawable.cracker6_6, R.drawable.cracker6_7, R.drawable.cracker6_8,
             R.drawable.cracker6_9, R.drawable.cracker6_10},
            {R.drawable.cracker7_1, R.drawable.cracker7_2, R.drawable.cracker7_3, R.drawable.cracker7_4,
             R.drawable.cracker7_5, R.drawable.cracker7_6, R.drawable.cracker7_7, R.drawable.cracker7_8,
             R.drawable.cracker7_9, R.drawable.cracker7_10},
            {R.drawable.cracker8_1, R.drawable.cracker8_2, R.drawable.cracker8_3, R.drawable.cracker8_4,
             R.drawable.cracker8_5, R.drawable.cracker8_6, R.drawable.cracker8_7, R.drawable.cracker8_8,
             R.drawable.cracker8_9, R.drawable.cracker8_10},
    };

    /**
     * One raw sound per row of frames, at the same index, so sounds[5] is cracker6 and plays with
     * frames[5]. The trailing comma adds no element, and the length stays eight.
     */
    public static int[] sounds = new int[] {R.raw.cracker1, R.raw.cracker2, R.raw.cracker3,
            R.raw.cracker4, R.raw.cracker5, R.raw.cracker6, R.raw.cracker7, R.raw.cracker8, };
}
