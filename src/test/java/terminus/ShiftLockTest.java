/*
 * Checks ShiftLock's 16-bit key against hand-worked values.
 */
package terminus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ShiftLockTest {

    @Test
    void lesDecalagesTournentSurSeizeBitsEtLEchangeIgnoreLOrdreEtLesGroupesInvalides() {
        ShiftLock verrou = new ShiftLock(0x8001);
        verrou.shiftRight();
        // Shifts rotate within 16 bits: 0x8001 shifted right gives 0xc000, and two left shifts
        // give 0x8001 then 0x0003.
        assertEquals(0xc000, verrou.getKey());
        verrou.shiftLeft();
        verrou.shiftLeft();
        assertEquals(0x0003, verrou.getKey());

        verrou = new ShiftLock(0x9463);
        verrou.swap(4, 2);
        // Groups are the four nibbles, counted 1 to 4 from the left; swapping 4 and 2 exchanges
        // the 3 and the 4 in 9 4 6 3.
        assertEquals(0x9364, verrou.getKey());
        verrou.swap(3, 3);
        verrou.swap(0, 2);
        verrou.swap(2, 5);
        assertEquals("1001 0011 0110 0100", verrou.toString());
    }
}
