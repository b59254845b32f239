/*
 * Keeps a list of distinct values with a one-based pointer to the current one, where 0 means none.
 * add inserts a new value just after the current one and moves the pointer to it, or moves the
 * pointer to an equal value already present. removeCurrent keeps the pointer in range, wrapping to
 * 1 when it passes the end.
 */
package com.telneria.chart;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings("unchecked")
public class PointerList extends ArrayList {
	int pointer = 0;

	public Object current() {
		return pointer > 0 ? super.get(pointer - 1) : null;
	}

	/**
	 * Takes a zero-based index: setPointer(0) makes the first element current.
	 */
	public void setPointer(int key) {
		this.pointer = key + 1;
	}

	@Override
	public boolean add(Object value) {
		int index = indexOf(value);
		if (index > -1) {
			if (index + 1 == pointer) {
				return false;
			}
			pointer = index + 1;
		} else {
			super.add(pointer ++, value);
		}
		return true;
	}

	@Override
	public boolean addAll(Collection values) {
		boolean added = false;
		if (values.size() > 0) {
			// The first appended value becomes current; with none appended the current one stays.
			int first = size() + 1;
			for (Object value : values) {
				if (indexOf(value) < 0) {
					super.add(value);
				}
			}
			if (size() >= first) {
				pointer = first;
				added = true;
			}
		}
		return added;
	}

	public int getPointer() {
		return pointer;
	}

	public boolean removeCurrent() {
		boolean removed = false;
		if (pointer != 0) {
			super.remove(pointer - 1);
			removed = true;
			if (size() == 0) {
				pointer = 0;
			} else {
				if (pointer > size()) {
					pointer = 1;
				}
			}
		}
		return removed;
	}

	@Override
	public void clear() {
		super.clear();
		pointer = 0;
	}
}
