/*
 * Exercises PointerList, a list of unique names with a pointer to the current one. add inserts a
 * new name after the current one or makes an existing one current, addAll appends only names not
 * yet present, and removeCurrent drops the current name and makes its successor current. Each
 * call's boolean tells whether the list or its pointer changed.
 */
package com.telneria.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PointerListTest {

    @Test
    public void addPutsNewNamesAfterTheCurrentOneAndMakesThemCurrent() {
        PointerList list = new PointerList();
        assertNull(list.current());
        assertTrue(list.add("A"));
        assertTrue(list.add("C"));
        // Pointer 0 makes A current, so B is inserted between A and C rather than at the end.
        list.setPointer(0);
        assertTrue(list.add("B"));
        assertEquals(Arrays.asList("A", "B", "C"), list);
        assertEquals("B", list.current());
        // A name already there becomes current; the current one again changes nothing.
        assertTrue(list.add("C"));
        assertEquals(3, list.getPointer());
        assertFalse(list.add("C"));
        assertEquals(3, list.size());
    }

    @Test
    public void addAllAppendsNewNamesAndPointsAtTheFirstOfThem() {
        PointerList list = new PointerList();
        list.add("A");
        // A is already present, so only B and C are appended, and the pointer moves to B, the
        // first appended name, not to A, the first argument.
        assertTrue(list.addAll(Arrays.asList("A", "B", "C")));
        assertEquals(Arrays.asList("A", "B", "C"), list);
        assertEquals("B", list.current());
        // With nothing new to append nothing changes, and the current name stays.
        assertFalse(list.addAll(Arrays.asList("C", "A")));
        assertEquals("B", list.current());
        assertFalse(list.addAll(Collections.emptyList()));
    }

    @Test
    public void removeCurrentSlidesTheNextInAndWrapsToTheFirst() {
        PointerList list = new PointerList();
        list.addAll(Arrays.asList("A", "B", "C"));
        list.setPointer(1);
        assertTrue(list.removeCurrent());
        assertEquals("C", list.current());
        assertTrue(list.removeCurrent());
        assertEquals("A", list.current());
        // The third removal empties the list and leaves the pointer at 0; removing from an empty
        // list then reports false.
        assertTrue(list.removeCurrent());
        assertEquals(0, list.getPointer());
        assertFalse(list.removeCurrent());
    }
}
