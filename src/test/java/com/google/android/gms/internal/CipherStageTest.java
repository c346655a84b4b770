package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public class CipherStageTest {

    /**
     * Each stage is a bitsliced circuit: running it on random registers gives, in every bit lane
     * k, what running it on registers that hold only lane k's bits (0 or all ones) gives.
     */
    @Test
    public void everyStageComputesEachBitLaneOnItsOwn() throws Exception {
        checkLanes(sh::new);
        checkLanes(sl::new);
        checkLanes(BitslicedBlockProcessor::new);
    }

    private static void checkLanes(Function<CipherState, BlockProcessor> stage) throws Exception {
        Field[] fields = CipherState.class.getFields();
        CipherState mixed = new CipherState();
        int[] before = new int[fields.length];
        Random random = new Random(7);
        for (int i = 0; i < fields.length; i++) {
            before[i] = random.nextInt();
            fields[i].setInt(mixed, before[i]);
        }
        CipherState[] lanes = new CipherState[32];
        for (int k = 0; k < 32; k++) {
            lanes[k] = new CipherState();
            for (Field field : fields) {
                field.setInt(lanes[k], (field.getInt(mixed) >>> k & 1) == 0 ? 0 : -1);
            }
            stage.apply(lanes[k]).process(new byte[0], new byte[0]);
        }
        stage.apply(mixed).process(new byte[0], new byte[0]);

        int changed = 0;
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            int lanewise = 0;
            for (int k = 0; k < 32; k++) {
                int lane = field.getInt(lanes[k]);
                assertTrue(field.getName() + " mixes lanes", lane == 0 || lane == -1);
                lanewise |= lane & (1 << k);
            }
            assertEquals(field.getName() + " lane by lane", lanewise, field.getInt(mixed));
            changed += before[i] != field.getInt(mixed) ? 1 : 0;
        }
        assertTrue("the stage changes the registers", changed > 0);
    }
}
